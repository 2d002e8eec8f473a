/*
 * Plain holder of an int type code with id, name, img and avatar strings.
 */
package com.velbevo.meipinxiu.beans;

public class AdminBean {

    public int type;//对方类型 0用户 1官方
    public String id;
    public String name;
    public String img;
    public String avatar;

}
