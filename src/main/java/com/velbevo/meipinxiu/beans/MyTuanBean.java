/*
 * Declares an empty public class with no fields or methods.
 */
package com.velbevo.meipinxiu.beans;

public class MyTuanBean {
}
