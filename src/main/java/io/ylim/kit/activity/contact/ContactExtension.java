/*
 * Hook for attaching custom behaviour to ContactListFragment: init binds the extension to the
 * fragment, and the click and long-click callbacks receive the tapped UserInfo.
 */
package io.ylim.kit.activity.contact;

import android.content.Context;
import android.view.View;

import io.ylim.lib.model.UserInfo;

/**
 * 对界面上的各种点击事件，插入自定义方法
 */
public interface ContactExtension {

    /**
     * 各种事件绑定到ContactListFragment上
     *
     * @param fragment
     */
    public void init(ContactListFragment fragment);

    public void onItemClick(Context context, View view, UserInfo t);

    public boolean onItemLongClick(Context context, View view, UserInfo t);
}
