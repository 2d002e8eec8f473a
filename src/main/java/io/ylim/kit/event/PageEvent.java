/*
 * An empty interface with no methods, usable as a marker type.
 */
package io.ylim.kit.event;

public interface PageEvent {
}
