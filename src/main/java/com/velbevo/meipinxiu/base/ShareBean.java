/*
 * Empty class with no fields or methods.
 */
package com.velbevo.meipinxiu.base;

public class ShareBean{
}
