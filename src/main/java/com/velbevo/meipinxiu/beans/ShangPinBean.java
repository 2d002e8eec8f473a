/*
 * Serializable goods summary with an id, image, name and a string price.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class ShangPinBean implements Serializable {
    public String id;
    public String image;
    public String name;
    public String price;
}
