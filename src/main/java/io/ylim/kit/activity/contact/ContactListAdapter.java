/*
 * Contact-list adapter that uses a single ContactItemProvider for every row; each data replacement
 * redraws the whole list.
 */
package io.ylim.kit.activity.contact;

import io.ylim.kit.widget.adapter.BaseAdapter;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ProviderManager;
import io.ylim.lib.model.UserInfo;

import java.util.List;

public class ContactListAdapter extends BaseAdapter<UserInfo> {

    public ContactListAdapter(IViewProviderListener<UserInfo> listener) {
        super(listener, new ProviderManager<UserInfo>());
        mProviderManager.addProvider(new ContactItemProvider());
    }

    @Override
    public void setDataCollection(List<UserInfo> dataCollection) {
        super.setDataCollection(dataCollection);
        // A full refresh follows every replacement, without item-level change notifications.
        notifyDataSetChanged();
    }
}
