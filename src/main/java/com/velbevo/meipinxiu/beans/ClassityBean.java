package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

/**
 * A goods category (first or second level). It is kept in ACache, so it stays Serializable.
 * The lists set isSelect on the chosen row and type on its neighbours (1 above, 2 below, 0 other)
 * to round their corners.
 */
public class ClassityBean implements Serializable {
    private String id;
    private String name;
    private String image;
    public String pic;
    public int jump;
    public String businessId;
    public int type;
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
