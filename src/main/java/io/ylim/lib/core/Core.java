/*
 * Static holder for the chat layer's process-wide state. init must run first with the Application:
 * it stores the context and restores the last saved login user from SharedPreferences, so the user
 * survives a restart. saveConnUser and the update methods write both the fields and the
 * preferences, while the online flag lives only in memory. Connection calls forward to the
 * CoreSingle singleton, and the Room database is built lazily on first use.
 */
package io.ylim.lib.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import io.ylim.lib.core.socket.ConnectRequest;
import io.ylim.lib.database.DbManager;
import io.ylim.lib.model.ChatUserType;
import io.ylim.lib.utils.YLIMTools;

/**
 * 聊天核心：应用上下文、当前登录的聊天用户（保存在 SharedPreferences，重启后仍在）、在线状态、
 * 本地数据库和 Socket 连接的入口。
 */
public class Core {

    /**
     * SDK 版本号，随连接地址和每条消息发送
     */
    public static final String version = "1.0.0";

    /**
     * 客户端平台
     */
    public static final String os = "android";

    private static final String SP_NAME = "ylim_core";

    /**
     * Null until init runs. getSp needs it, and it must be set before getDbManager builds the
     * database.
     */
    private static Application context;
    /**
     * volatile lets the double-checked locking in getDbManager publish a fully built instance to
     * other threads.
     */
    private static volatile DbManager dbManager;
    private static boolean onLine;

    /**
     * These defaults make the getters return empty values before init or any save.
     */
    private static String loginUserId = "";
    private static String loginUserName = "";
    private static String loginUserAvatar = "";
    private static int loginUserType = ChatUserType.User.getValue();

    public static void init(Application application) {
        context = application;
        SharedPreferences sp = getSp();
        loginUserId = sp.getString("userId", "");
        loginUserName = sp.getString("userName", "");
        loginUserAvatar = sp.getString("avatar", "");
        // The keys match those written in saveConnUser. When no type is stored, the current
        // default is kept.
        loginUserType = sp.getInt("userType", loginUserType);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 保存连接的用户
     */
    public static void saveConnUser(String userId, String userName, String avatar, int chatUserType) {
        loginUserId = YLIMTools.compatNullValue(userId);
        loginUserName = YLIMTools.compatNullValue(userName);
        loginUserAvatar = YLIMTools.compatNullValue(avatar);
        loginUserType = chatUserType;
        // Without init, the values are kept in memory only and are lost when the process ends.
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        if (context != null) {
            getSp().edit()
                    .putString("userId", loginUserId)
                    .putString("userName", loginUserName)
                    .putString("avatar", loginUserAvatar)
                    .putInt("userType", loginUserType)
                    .apply();
        }
    }

    public static String getLoginUserId() {
        return YLIMTools.compatNullValue(loginUserId);
    }

    public static String getLoginUserName() {
        return YLIMTools.compatNullValue(loginUserName);
    }

    public static String getLoginUserAvatar() {
        return YLIMTools.compatNullValue(loginUserAvatar);
    }

    public static int getLoginUserType() {
        return loginUserType;
    }

    /**
     * Unlike saveConnUser, this changes the type in memory only. It is not persisted, so the next
     * init restores the stored type.
     */
    public static void setLoginUserType(int type) {
        loginUserType = type;
    }

    /**
     * Rewrites all four stored fields with only the avatar changed.
     */
    public static void updateLoginAvatar(String avatar) {
        saveConnUser(loginUserId, loginUserName, avatar, loginUserType);
    }

    public static void updateLoginName(String name) {
        saveConnUser(loginUserId, name, loginUserAvatar, loginUserType);
    }

    public static boolean isOnLine() {
        return onLine;
    }

    public static void setOnLineState(boolean state) {
        onLine = state;
    }

    /**
     * 是否需要建立连接（还没有连接，或连接已断开）
     */
    public static boolean checkRequest() {
        return CoreSingle.getInstance().needConnect();
    }

    public static void connect(ConnectRequest request) {
        CoreSingle.getInstance().connect(request);
    }

    public static void unConnect() {
        CoreSingle.getInstance().closeSocket();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the database exists, and the
     * inner check stops two threads from building two databases. Destructive migration means a
     * schema version change drops and recreates the tables, losing local data.
     */
    public static DbManager getDbManager() {
        if (dbManager == null) {
            synchronized (Core.class) {
                if (dbManager == null) {
                    dbManager = Room.databaseBuilder(context, DbManager.class, "ylim_db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return dbManager;
    }

    private static SharedPreferences getSp() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
