/*
 * Serializable pair of dealer and ordinary counts.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class RegisterPageBean implements Serializable {
    public int dealer;
    public int ordinary;

    public RegisterPageBean(int dealer, int ordinary) {
        this.dealer = dealer;
        this.ordinary = ordinary;
    }

    /**
     * The no-argument constructor leaves both counts at zero.
     */
    public RegisterPageBean() {
    }
}
