/*
 * Serializable pair of strings, serviceName and serviceContnet, spelled as declared.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class BaoZhangBean implements Serializable {
    public String serviceName;
    public String serviceContnet;
}
