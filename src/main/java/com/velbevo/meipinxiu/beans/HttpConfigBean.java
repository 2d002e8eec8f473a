/*
 * Serializable pair of string fields, and_url and ios_url, with no logic.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class HttpConfigBean implements Serializable {
    public String and_url;
    public String ios_url;
}
