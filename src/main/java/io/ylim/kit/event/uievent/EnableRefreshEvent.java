/*
 * Page event carrying one flag, set at construction, that tells whether the current page may be
 * refreshed.
 */
package io.ylim.kit.event.uievent;

import io.ylim.kit.event.PageEvent;

/**
 * 设置当前页面是否能够刷新
 */
public class EnableRefreshEvent implements PageEvent {

    private boolean enableRefresh;

    public EnableRefreshEvent(boolean enable) {
        enableRefresh = enable;
    }

    public boolean isEnableRefresh(){
        return enableRefresh;
    }

}
