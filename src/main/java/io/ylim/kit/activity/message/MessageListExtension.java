/*
 * Hook for attaching custom behaviour to MessageListFragment: init binds the extension to the
 * fragment, and the click and long-click callbacks receive the tapped Message.
 */
package io.ylim.kit.activity.message;

import android.content.Context;
import android.view.View;

import io.ylim.lib.model.Message;

/**
 * 对界面上的各种点击事件，插入自定义方法
 */
public interface MessageListExtension {

    /**
     * 各种事件绑定到MessageListFragment上
     *
     * @param fragment
     */
    public void init(MessageListFragment fragment);

    public void onItemClick(Context context, View view, Message t);

    public boolean onItemLongClick(Context context, View view, Message t);
}
