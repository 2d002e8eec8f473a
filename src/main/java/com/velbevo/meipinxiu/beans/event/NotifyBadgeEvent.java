/*
 * Field-less event; only its type distinguishes it from others.
 */
package com.velbevo.meipinxiu.beans.event;

public class NotifyBadgeEvent {
}
