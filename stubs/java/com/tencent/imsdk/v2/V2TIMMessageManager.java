// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessageManager): a group's message history
// as the in-process IM cloud (V2TIMManager) keeps it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** The newest messages first, older than lastMsg when given, at most count. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (manager) {
            V2TIMManager.Group group = manager.readable(groupID, callback);
            if (group == null) {
                return;
            }
            int end = lastMsg == null ? group.history.size() : group.history.indexOf(lastMsg);
            List<V2TIMMessage> list = new ArrayList<>();
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                list.add(group.history.get(i));
            }
            manager.ok(callback, list);
        }
    }
}
