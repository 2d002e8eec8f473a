/*
 * Holds one courier's tracking response: a status number, image, contact mobile, code and name,
 * plus the WuLiuBean tracking entries in data; getCode returns code passed through Null.compat.
 */
package com.velbevo.meipinxiu.beans.wuliu;

import com.velbevo.core.utils.Null;

import java.util.ArrayList;

public class KuaiDiBean {

    public int status;
    public String image;
    public String mobile;
    public String code;
    public String name;
    public ArrayList<WuLiuBean> data;

    public String getCode() {
        return Null.compat(code);
    }
}
