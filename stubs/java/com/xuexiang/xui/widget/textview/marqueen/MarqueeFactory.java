// Stand-in for XUI (com.xuexiang.xui): turns a list of data into the item views a MarqueeView
// flips through, and reports taps on them.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private final List<ViewHolder<T, E>> holders = new ArrayList<>();
    private OnItemClickListener<T, E> listener;

    public interface OnItemClickListener<V extends View, D> {
        void onItemClickListener(V view, ViewHolder<V, D> holder);
    }

    public static class ViewHolder<V extends View, D> {
        private final V view;
        private final D data;
        private final int position;

        ViewHolder(V view, D data, int position) {
            this.view = view;
            this.data = data;
            this.position = position;
        }

        public V getView() {
            return view;
        }

        public D getData() {
            return data;
        }

        public int getPosition() {
            return position;
        }
    }

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * The item views are rebuilt here, but no MarqueeView is told. A view already showing this
     * factory keeps its old items until setMarqueeFactory is called again, unlike XUI, which
     * refreshes the attached view.
     */
    public void setData(List<E> data) {
        holders.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ViewHolder<T, E> h = new ViewHolder<>(generateMarqueeItemView(data.get(i)), data.get(i), i);
            h.view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClickListener(h.view, h);
                }
            });
            holders.add(h);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.listener = listener;
    }

    List<T> getMarqueeViews() {
        List<T> views = new ArrayList<>();
        for (ViewHolder<T, E> h : holders) {
            views.add(h.view);
        }
        return views;
    }
}
