package com.velbevo.meipinxiu.beans;

/**
 * The listed style codes skip 2; styles defaults to 0 when never set.
 */
public class RegisterBean {
    public int styles;//0:单选   1:多选  3:单行文本   4:多行文本
    public String id;
    public String name;
    public String detail;
    public String fromValue;
}
