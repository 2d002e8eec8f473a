/*
 * Serializable name and value pair, paramName and paramValue, both strings.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class CanShuBean implements Serializable {
    public String paramName;
    public String paramValue;
}
