/*
 * Serializable holder of a single platformUrl string, with no logic.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class PlatformUrl implements Serializable {
    public String platformUrl;//返回链接
}
