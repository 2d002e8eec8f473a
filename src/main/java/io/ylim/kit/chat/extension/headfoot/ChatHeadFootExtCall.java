package io.ylim.kit.chat.extension.headfoot;

import android.view.View;

/**
 * Adds and removes chat header and footer views; each remove method takes the ID its add method
 * returned.
 */
public interface ChatHeadFootExtCall {
    /**
     * 添加头部
     *
     * @param mView 头部View
     * @return 头部ID
     */
    int addHeadView(View mView);

    /**
     * 添加尾部
     * @param mView 尾部View
     * @return 尾部ID
     */
    int addFootView(View mView);

    /**
     * 移除头部
     * @param position 头部ID
     */
    void removeHeadView(int position);

    /**
     * 移除尾部
     * @param position 尾部ID
     */
    void removeFootView(int position);
}
