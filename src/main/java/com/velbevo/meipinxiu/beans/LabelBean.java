/*
 * Serializable pair of strings, activeLabel and activeValue, with no logic.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class LabelBean implements Serializable {
    public String activeLabel; //活动标签名称
    public String activeValue;//优惠金额
}
