package io.ylim.kit.widget.adapter;

import android.view.View;

import com.lxj.xpopup.XPopup;

/**
 * 列表项的点击与长按；clickType 由各 provider 约定（负数，如 -7 语音、-1 重发）。
 */
public interface IViewProviderListener<T> {

    void onViewClick(View view, int clickType, T data);

    /**
     * builder 是挂在被长按 View 上的弹窗构建器；返回 true 表示已处理。
     */
    boolean onViewLongClick(XPopup.Builder builder, View view, int clickType, T data);
}
