/*
 * Serializable, so an address can travel in an Intent or Bundle; fields are exposed through
 * getters only.
 */
package com.velbevo.core.bean;

import java.io.Serializable;

/**
 * A delivery address of the user. isDefault: 1 for the default address, 0 otherwise.
 */
public class AddressBean implements Serializable {

    private String id;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String area;
    private String detailed;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDetailed() {
        return detailed;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        // Name and phone are separated by spaces, but the address parts run together: "A", "1",
        // "P", "C", "R", "D" give "A 1 PCRD". A null field prints as "null".
        return name + " " + tel + " " + province + city + area + detailed;
    }
}
