/*
 * Binds chat messages to rows through the message list provider taken from the chat config when
 * the adapter is built.
 */
package io.ylim.kit.chat;

import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.BaseAdapter;
import io.ylim.kit.widget.adapter.IViewProviderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：样式来自 YLIMConfigCenter.chatConfig() 登记的消息 provider。
 */
public class MessageListAdapter extends BaseAdapter<UiMessage> {

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener, YLIMConfigCenter.chatConfig().getMessageListProvider());
    }

    /**
     * 换数据时复制一份，避免与调用方共用同一个列表。
     */
    @Override
    public void setDataCollection(List<UiMessage> dataCollection) {
        // A null list becomes an empty one, and notifyDataSetChanged then redraws every row
        // whatever actually changed.
        super.setDataCollection(dataCollection == null ? new ArrayList<>() : new ArrayList<>(dataCollection));
        notifyDataSetChanged();
    }
}
