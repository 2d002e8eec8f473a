/*
 * Serializable spec group: a label value and its TypeBean options.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecBean implements Serializable {
    public String labelValue;
    public ArrayList<TypeBean> labelList;//类型
}
