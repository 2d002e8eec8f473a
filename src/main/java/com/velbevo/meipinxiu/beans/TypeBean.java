package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

/**
 * One value of a spec group (e.g. "red" of "colour"). The spec pop-ups keep its state in the public
 * flags: isSelect when chosen, have when some in-stock spec still goes with it, fatherName the
 * group it belongs to.
 */
public class TypeBean implements Serializable {
    private String name;
    public boolean isSelect;
    public boolean have;
    public String fatherName;

    public String getName() {
        return name;
    }
}
