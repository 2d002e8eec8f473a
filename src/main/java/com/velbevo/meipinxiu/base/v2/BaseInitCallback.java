package com.velbevo.meipinxiu.base.v2;

import android.view.View;

/**
 * The interface Base init callback.
 */
public interface BaseInitCallback {
    /**
     * 获取 layoutId
     *
     * @return layoutId 布局资源id
     */
    int getLayoutId();

    /**
     * 生成ContentView
     *
     * @return 直接通过子类创建View
     */
    View createView();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();
}
