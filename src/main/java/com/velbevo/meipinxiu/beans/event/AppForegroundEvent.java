/*
 * Carries no data; the event's type is its entire message.
 */
package com.velbevo.meipinxiu.beans.event;

public class AppForegroundEvent {

}
