/*
 * Has no fields; receivers react to the type alone.
 */
package com.velbevo.meipinxiu.beans.event;

public class FocusOnShopEvent {
}
