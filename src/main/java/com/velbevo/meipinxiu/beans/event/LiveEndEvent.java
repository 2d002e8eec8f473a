/*
 * An empty event class; its arrival is the only signal.
 */
package com.velbevo.meipinxiu.beans.event;

public class LiveEndEvent {
}
