/*
 * Ordered provider registry for BaseAdapter. Lookups walk the list from the front, so when several
 * providers claim the same item, the earliest one wins.
 */
package io.ylim.kit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项样式的登记表。一项由第一个认领它的样式显示，都不认领时用默认样式；
 * 样式在表中的位置就是 RecyclerView 的 viewType，默认样式排在最后。
 */
public class ProviderManager<T> {

    private final List<IViewProvider<T>> mProviders = new ArrayList<>();
    private IViewProvider<T> mDefaultProvider;

    public ProviderManager() {
    }

    public ProviderManager(List<IViewProvider<T>> providers) {
        mProviders.addAll(providers);
    }

    public void addProvider(IViewProvider<T> provider) {
        // Null and already registered providers (compared by equals) are skipped.
        if (provider != null && !mProviders.contains(provider)) {
            mProviders.add(provider);
        }
    }

    public void addProvider(int index, IViewProvider<T> provider) {
        if (provider != null && !mProviders.contains(provider)) {
            // Inserting shifts the view type of every provider after index up by one.
            mProviders.add(index, provider);
        }
    }

    /**
     * 把类型恰为 clazz 的样式换成 provider；没有这种样式时不加入。
     */
    public void replaceProvider(Class clazz, IViewProvider<T> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            // Exact class match, so a subclass of clazz is not replaced.
            if (mProviders.get(i).getClass().equals(clazz)) {
                mProviders.set(i, provider);
                return;
            }
        }
    }

    public void removeProvider(IViewProvider<T> provider) {
        mProviders.remove(provider);
    }

    public void setDefaultProvider(IViewProvider<T> provider) {
        mDefaultProvider = provider;
    }

    public IViewProvider<T> getDefaultProvider() {
        return mDefaultProvider;
    }

    public int getProviderCount() {
        return mProviders.size();
    }

    /**
     * 认领 item 的样式的位置；都不认领时为默认样式的位置（等于样式个数）。
     */
    public int getItemViewType(T item) {
        // Example: with providers [A, B] where only B claims the item, the type is 1. If neither
        // claims it, the type is 2, which getProvider maps to the default.
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return mProviders.size();
    }

    public IViewProvider<T> getProvider(int viewType) {
        // Any type outside the list, negative values included, returns the default provider, which
        // may be null.
        if (viewType >= 0 && viewType < mProviders.size()) {
            return mProviders.get(viewType);
        }
        return mDefaultProvider;
    }

    public IViewProvider<T> getProvider(T item) {
        return getProvider(getItemViewType(item));
    }

    public List<IViewProvider<T>> getProviders() {
        // The live list is returned, so changes made through it also change the view types.
        return mProviders;
    }
}
