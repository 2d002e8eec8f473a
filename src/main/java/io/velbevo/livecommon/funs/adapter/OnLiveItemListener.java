/*
 * Receives clicks and long clicks on live message rows, along with the view type, holder,
 * position, item and the whole list.
 */
package io.velbevo.livecommon.funs.adapter;

import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.funs.adapter.provider.LiveBaseItemProvider;

import java.util.List;

public interface OnLiveItemListener {
    /**
     * Both root codes are -1, so the value alone cannot tell a click from a long click.
     */
    int CLICK_TYPE_ROOT = -1;
    int LONG_CLICK_TYPE_ROOT = -1;

    /**
     * 条目点击回调
     */
    void onItemClick(int viewType, LiveBaseItemProvider.LiveMessageViewHolder holder, int position, LiveUiMessage item,
                     List<LiveUiMessage> datas);

    boolean onItemLongClick(int viewType, LiveBaseItemProvider.LiveMessageViewHolder holder, int position, LiveUiMessage item,
                            List<LiveUiMessage> datas);
}
