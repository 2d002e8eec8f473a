/*
 * Message-list adapter that uses a single MessageItemProvider for every row; each data replacement
 * redraws the whole list.
 */
package io.ylim.kit.activity.message;

import io.ylim.kit.widget.adapter.BaseAdapter;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ProviderManager;
import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter<Message> {
    public MessageListAdapter(IViewProviderListener<Message> listener) {
        super(listener, new ProviderManager<Message>());
        mProviderManager.addProvider(new MessageItemProvider());
    }

    @Override
    public void setDataCollection(List<Message> dataCollection) {
        // A null list becomes an empty one, so the base adapter always holds a list and the screen
        // simply shows no rows.
        dataCollection = dataCollection == null ? new ArrayList<>() : dataCollection;
        super.setDataCollection(dataCollection);
        notifyDataSetChanged();
    }
}
