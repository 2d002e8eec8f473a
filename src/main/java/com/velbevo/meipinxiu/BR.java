/*
 * Holds data-binding resource id constants; only _all, with value 0, is declared.
 */
package com.velbevo.meipinxiu;

public class BR {

    public static final int _all = 0;
}
