/*
 * One row style for list items of type T. ProviderManager calls isItemViewType to pick it, then
 * the adapter creates and binds its rows.
 */
package io.ylim.kit.widget.adapter;

import android.view.ViewGroup;

import java.util.List;

/**
 * 一种列表项的样式：判断是否由它显示、创建和绑定 ViewHolder。
 */
public interface IViewProvider<T> {

    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T t, int position, List<T> list, IViewProviderListener<T> listener);
}
