/*
 * Serializable holder of an instructions string. Its getter passes the stored value to
 * Null.defaultNullValue with an empty-string default.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;

public class CouponDetail implements Serializable {
    private String instructions;//说明

    public String getInstructions() {
        return Null.defaultNullValue(instructions,"");
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
