/*
 * Holds nothing; posting an instance is the whole signal.
 */
package com.velbevo.meipinxiu.beans.event;

public class RefreshSessionEvent {
}
