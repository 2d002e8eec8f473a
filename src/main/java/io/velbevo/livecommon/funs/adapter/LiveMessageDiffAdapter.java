/*
 * Renders live chat messages by handing each row to a provider chosen by view type.
 * getItemViewType returns the message's own type. Both holder creation and binding look that type
 * up in LiveOptions' item-provider map and fall back to the default provider when nothing is
 * registered. The listener passed to the constructor is forwarded on every bind.
 */
package io.velbevo.livecommon.funs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;

import java.util.List;

public class LiveMessageDiffAdapter extends BaseQuickAdapter<LiveUiMessage, LiveMessageDiffAdapter.LiveViewHolder> {

    private OnLiveItemListener listener;

    public LiveMessageDiffAdapter(OnLiveItemListener listener) {
        this.listener = listener;
    }


    // 绑定ViewHolder
    @Override
    protected void onBindViewHolder(LiveViewHolder holder, int position, LiveUiMessage item) {
        // The type is recomputed from the current items, so for the same position it picks the
        // same provider that created the holder.
        int viewType = getItemViewType(position, getItems());
        //判断是么类型的消息
        ILiveMessageProvider provider = LiveOptions.getItemProvider().get(viewType);
        if (provider != null) {
            provider.onBindViewHolder(this, holder, position,item, getItems(),listener);
        } else {
            LiveOptions.getDefaultLiveItemProvider().onBindViewHolder(this, holder, position,item, getItems(),listener);
        }
    }

    @Override
    protected LiveViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        //判断是么类型的消息
        ILiveMessageProvider provider = LiveOptions.getItemProvider().get(viewType);
        if (provider != null) {
            return provider.onCreateViewHolder(context, parent, viewType);
        } else {
            return LiveOptions.getDefaultLiveItemProvider().onCreateViewHolder(context, parent, viewType);
        }
    }

    @Override
    protected int getItemViewType(int position, List<? extends LiveUiMessage> list) {
        // The message type is used directly as the view type, so messages with the same type code
        // share a provider and holder kind. The position must lie within the list, or get throws.
        return list.get(position).getType();
    }


    /**
     * IM消息holder
     */
    public static class LiveViewHolder extends QuickViewHolder {

        /**
         * This keeps the context given at creation time so that providers can reach it while
         * binding.
         */
        public Context context;

        public LiveViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
        }

    }


}
