/*
 * Pairs a reason text with its identifier.
 */
package com.velbevo.meipinxiu.beans;

public class ReasonBean {
    public String id;
    public String reason;
}
