/*
 * Serializable category node with an id, title, parent id and leaf flag, all stored as strings.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class ShopClassBean implements Serializable {
    public String id;
    public String title;
    public String pid;
    public String isLeaf;
}
