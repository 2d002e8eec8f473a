/*
 * Plain holder of id, titile, msgContent, createBy and createTime strings.
 */
package com.velbevo.meipinxiu.beans;

public class GongGaoBean {
    public String id;
    public String titile;
    public String msgContent;
    public String createBy;
    public String createTime;
}
