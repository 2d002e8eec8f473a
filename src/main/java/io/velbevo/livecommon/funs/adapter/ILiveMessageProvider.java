/*
 * Defines the renderer for one message view type: it creates a holder for that type and binds an
 * item. Binding also receives the adapter, the full item list and the click listener, so the
 * renderer can attach callbacks and read nearby items.
 */
package io.velbevo.livecommon.funs.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;

import java.util.List;

public interface ILiveMessageProvider<VH extends LiveMessageDiffAdapter.LiveViewHolder> {

    /**
     * 创建ViewHolder
     */
    VH onCreateViewHolder(Context context, ViewGroup parent, int viewType);

    /**
     * 绑定ViewHolder
     */
    void onBindViewHolder(LiveMessageDiffAdapter helper, VH holder, int position, @Nullable LiveUiMessage item,
                                 @Nullable List<LiveUiMessage> list,
                                 OnLiveItemListener headerFooterEventListener);


}
