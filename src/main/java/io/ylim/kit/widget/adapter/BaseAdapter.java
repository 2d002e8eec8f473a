/*
 * RecyclerView adapter that hands row layout to a ProviderManager. An item's view type is the
 * index of the provider that claims it, and creating and binding both look that provider up again
 * by type. The data list and click listener are held here and passed to the provider at bind time.
 */
package io.ylim.kit.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 ProviderManager 选样式的列表适配器。
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected IViewProviderListener<T> mListener;
    protected ProviderManager<T> mProviderManager;
    /**
     * Never null after setDataCollection or clearCollection. Both replace the list without
     * notifying, so the caller must trigger a refresh.
     */
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter() {
        this(null, new ProviderManager<>());
    }

    public BaseAdapter(IViewProviderListener<T> listener, ProviderManager<T> providerManager) {
        this.mListener = listener;
        this.mProviderManager = providerManager;
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getItemViewType(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewProvider<T> provider = mProviderManager.getProvider(viewType);
        // Reached only when no provider claims an item and no default is set, as with the
        // no-argument constructor before any provider is added.
        if (provider == null) {
            throw new IllegalStateException("no view provider for type " + viewType);
        }
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IViewProvider<T> provider = mProviderManager.getProvider(getItemViewType(position));
        if (provider != null) {
            provider.bindViewHolder(holder, getItem(position), position, mDataList, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * 替换数据（空表代替 null）；刷新由子类决定。
     */
    public void setDataCollection(List<T> dataCollection) {
        // The given list itself is stored, not a copy.
        mDataList = dataCollection == null ? new ArrayList<>() : dataCollection;
    }

    public List<T> getDataCollection() {
        return mDataList;
    }

    public void clearCollection() {
        mDataList = new ArrayList<>();
    }

    public void setItemClickListener(IViewProviderListener<T> listener) {
        this.mListener = listener;
    }
}
