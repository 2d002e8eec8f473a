/*
 * Wraps a CommentBean list with number and praiseRate as strings, plus int appendNum and imgNum.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class PingJiaBean {
    public ArrayList<CommentBean> list;
    public String number;
    public String praiseRate;
    public int appendNum; //总追评数
    public int imgNum; //总晒图数

}
