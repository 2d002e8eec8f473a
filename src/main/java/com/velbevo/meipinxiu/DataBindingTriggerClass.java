/*
 * An empty class with no members, so nothing in it runs or holds state.
 */
package com.velbevo.meipinxiu;

public class DataBindingTriggerClass {
}
