/*
 * Empty class with no fields or methods.
 */
package com.velbevo.meipinxiu.beans;

public class TuanInfoBean {
}
