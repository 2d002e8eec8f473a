/*
 * Keeps an ArrayList within maxSize by trimming after each add. Appends drop the oldest items at
 * the front, while inserting at index 0 drops items from the end.
 */
package io.ylim.kit.widget.cache;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 有上限的消息列表：追加到末尾超出上限时丢掉最早的，插到开头（加载更早的记录）超出时丢掉末尾的。
 */
public class MessageList<T> extends ArrayList<T> {

    private final int maxSize;

    public MessageList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T t) {
        boolean added = super.add(t);
        trimHead();
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean added = super.addAll(c);
        trimHead();
        return added;
    }

    /**
     * Inserting at 0 (older history prepended) trims the tail. For example, with maxSize 3 and
     * list [c,d], addAll(0,[a,b]) gives [a,b,c,d] and then removes d. Any other index trims the
     * head instead.
     */
    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean added = super.addAll(index, c);
        if (index == 0) {
            while (size() > maxSize) {
                remove(size() - 1);
            }
        } else {
            trimHead();
        }
        return added;
    }

    private void trimHead() {
        if (size() > maxSize) {
            removeRange(0, size() - maxSize);
        }
    }
}
