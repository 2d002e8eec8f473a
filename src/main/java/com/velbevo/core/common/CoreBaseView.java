/*
 * Marker interface that bounds the view types presenters may attach.
 */
package com.velbevo.core.common;

public interface CoreBaseView {
}
