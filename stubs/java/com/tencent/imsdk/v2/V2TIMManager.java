// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager) together with the IM cloud it talks
// to, kept in this process: logins, user profiles, groups with their members, and group messages.
// Callbacks come later on the main thread, as the SDK's do. A group message reaches the group's
// listeners of every other member; like the SDK, it does not come back to its sender. A live room's
// group that nobody created in this process (its anchor pushes from elsewhere) exists once joined.
// Error codes as the SDK's: 6014 not logged in, 6017 bad parameter, 10007 not a member or not
// allowed, 10010 group gone, 10021 group id in use.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_MEMBER = 10007;
    static final int ERR_GROUP_GONE = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** A group of the cloud. */
    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, Boolean> members = new LinkedHashMap<>();
        final List<V2TIMMessage> history = new ArrayList<>();
        boolean dismissed;
    }

    final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private String loginUser;
    private long nextMsgId = 1;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        // Any userID with a non-empty userSig logs in here; the SDK checks the signature with the
        // server and fails a bad or expired one.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) {
            leaveAll(loginUser);
        }
        loginUser = userID;
        ok(callback);
    }

    /** Logging out leaves every live-room group, as the SDK does. */
    public synchronized void logout(V2TIMCallback callback) {
        if (loginUser != null) {
            leaveAll(loginUser);
        }
        loginUser = null;
        ok(callback);
    }

    /** The logged-in user's id, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * These listeners are stored but never called here: no connection, kick-out or
     * signature-expiry events arise, as they do in the SDK.
     */
    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // Each call replaces the stored profile with one built from only the nickname and face URL
        // of info, while the SDK changes only the fields that were set.
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.setNickname(info.nickName);
        copy.setFaceUrl(info.faceUrl);
        profiles.put(loginUser, copy);
        ok(callback);
    }

    /** The profiles of these users (as they set them; empty for users who never did). */
    public synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMUserFullInfo profile = profiles.get(userID);
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.userID = userID;
            if (profile != null) {
                info.setNickname(profile.nickName);
                info.setFaceUrl(profile.faceUrl);
            }
            list.add(info);
        }
        ok(callback, list);
    }

    public synchronized void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // An empty groupID fails with 6017 here, while the SDK lets the server pick an id and
        // returns it.
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Group group = groups.get(groupID);
        if (group != null && !group.dismissed) {
            fail(callback, ERR_GROUP_ID_IN_USE, "group id is already used");
            return;
        }
        group = newGroup(groupID, groupType, groupName, loginUser);
        group.members.put(loginUser, Boolean.TRUE);
        ok(callback, groupID);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Group group = groups.get(groupID);
        if (group != null && group.dismissed) {
            fail(callback, ERR_GROUP_GONE, "group has been dismissed");
            return;
        }
        if (group == null) {
            group = newGroup(groupID, GROUP_TYPE_AVCHATROOM, groupID, null);
        }
        if (group.members.put(loginUser, Boolean.TRUE) == null) {
            List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
            entered.add(member(loginUser));
            final String user = loginUser;
            main.post(() -> {
                for (V2TIMGroupListener l : listenersOfOthers(user)) {
                    l.onMemberEnter(groupID, entered);
                }
            });
        }
        ok(callback);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group group = groups.get(groupID);
        if (group == null || group.dismissed) {
            fail(callback, ERR_GROUP_GONE, "group does not exist");
            return;
        }
        if (group.members.remove(loginUser) == null) {
            fail(callback, ERR_NOT_MEMBER, "not a member of the group");
            return;
        }
        // Other members get no onMemberLeave here, whereas the SDK reports a member's quit to the
        // group's listeners.
        ok(callback);
    }

    /** Only the owner dismisses a group; its other members hear of it. */
    public synchronized void dismissGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group group = groups.get(groupID);
        if (group == null || group.dismissed) {
            fail(callback, ERR_GROUP_GONE, "group does not exist");
            return;
        }
        if (!loginUser.equals(group.info.owner)) {
            fail(callback, ERR_NOT_MEMBER, "only the owner dismisses the group");
            return;
        }
        group.dismissed = true;
        group.members.clear();
        V2TIMGroupMemberInfo op = member(loginUser);
        final String user = loginUser;
        main.post(() -> {
            for (V2TIMGroupListener l : listenersOfOthers(user)) {
                l.onGroupDismissed(groupID, op);
            }
        });
        ok(callback);
    }

    /** Sends a custom message to a group the user is in; it is kept in the group's history. */
    public synchronized String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                                      V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is ignored here; the SDK uses it to choose which messages a crowded live room
        // may drop.
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group group = groups.get(groupID);
        if (group == null || group.dismissed) {
            fail(callback, ERR_GROUP_GONE, "group does not exist");
            return null;
        }
        if (!group.members.containsKey(loginUser)) {
            fail(callback, ERR_NOT_MEMBER, "not a member of the group");
            return null;
        }
        String msgID = "msg-" + (nextMsgId++);
        V2TIMMessage message = new V2TIMMessage(msgID, loginUser, groupID, customData);
        group.history.add(message);
        V2TIMGroupMemberInfo sender = member(loginUser);
        final String user = loginUser;
        main.post(() -> {
            for (V2TIMSimpleMsgListener l : msgListenersOfOthers(user)) {
                l.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        });
        ok(callback, message);
        return msgID;
    }

    // The listeners of this process belong to the logged-in user: events caused by that same user
    // are not delivered to them.
    private List<V2TIMGroupListener> listenersOfOthers(String causer) {
        return causer.equals(getLoginUser()) ? new ArrayList<>() : groupListeners;
    }

    private List<V2TIMSimpleMsgListener> msgListenersOfOthers(String causer) {
        return causer.equals(getLoginUser()) ? new ArrayList<>() : msgListeners;
    }

    private Group newGroup(String groupID, String type, String name, String owner) {
        Group group = new Group();
        group.info.groupID = groupID;
        group.info.groupType = type;
        group.info.groupName = name;
        group.info.owner = owner;
        groups.put(groupID, group);
        return group;
    }

    /**
     * Drops the user from every group of any type; in the SDK, logging out leaves only live-room
     * groups, and membership of other groups stays.
     */
    private void leaveAll(String user) {
        for (Group group : groups.values()) {
            group.members.remove(user);
        }
    }

    synchronized V2TIMGroupMemberFullInfo member(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        return new V2TIMGroupMemberFullInfo(userID, profile == null ? null : profile.nickName,
                profile == null ? null : profile.faceUrl);
    }

    /** The group the logged-in user may read, or null after failing the callback. */
    synchronized Group readable(String groupID, V2TIMValueCallback<?> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group group = groups.get(groupID);
        if (group == null || group.dismissed) {
            fail(callback, ERR_GROUP_GONE, "group does not exist");
            return null;
        }
        if (!group.members.containsKey(loginUser)) {
            fail(callback, ERR_NOT_MEMBER, "not a member of the group");
            return null;
        }
        return group;
    }

    void ok(V2TIMCallback callback) {
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            main.post(() -> callback.onSuccess(value));
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }
}
