package io.ylim.kit.event.uievent;

import io.ylim.kit.event.PageEvent;

/**
 * 滚动到底部
 */
public class ScrollToEndEvent implements PageEvent {
}
