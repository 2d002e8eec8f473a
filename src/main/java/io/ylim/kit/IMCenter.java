/*
 * A process-wide singleton that sits in front of Core and ties the IM kit together. The static
 * init hands the Application to Core, records the login user type and keeps the given Options,
 * then sets up the language configuration, emoji and ring sounds. It has to run before getContext
 * or the chat-config methods, which read their context back from Core. connect marks the user
 * online, saves them, builds the connection URL, registers the internal receive listener and
 * passes the request to Core. unConnect undoes this by clearing the connect listeners, marking the
 * user offline and closing the connection. Chat config is stored as JSON in the "im_config" shared
 * preferences.
 */
package io.ylim.kit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonSyntaxException;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.utils.DeviceCompat;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.kit.bean.ChatConfigBean;
import io.ylim.kit.config.Options;
import io.ylim.kit.utils.ChatRingTool;
import io.ylim.kit.utils.language.RongConfigurationManager;
import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.Core;
import io.ylim.lib.core.socket.ConnectRequest;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.database.DbManager;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.model.ChatUserType;
import io.ylim.lib.model.Message;

/**
 * 初始化
 */
public class IMCenter {

    /**
     * Options shared by the whole kit; each init call replaces it, and getOptions recreates it if
     * it is null.
     */
    private Options innerOptions = new Options();

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return SingletonHolder.sInstance;
    }

    public boolean isInitialized() {
        return Core.isInitialized();
    }

    public Context getContext() {
        return Core.getContext();
    }

    /**
     * 初始化
     *
     * @param context
     * @param chatUserType
     */
    public static void init(Application context, ChatUserType chatUserType) {
        // Delegates with a fresh default Options.
        init(context,chatUserType, new Options());
    }

    /**
     * 初始化
     *
     * @param application
     * @param options     配置
     * @param chatUserType
     */
    public static void init(Application application, ChatUserType chatUserType, Options options) {
        // Core receives the application here; getContext and the chat-config methods later read it
        // back from Core.
        Core.init(application);
        Core.setLoginUserType(chatUserType.getValue());
        // A null options argument falls back to a default Options, so callers of getOptions always
        // get a usable instance after init.
        if (options != null) {
            getInstance().innerOptions = options;
        } else {
            getInstance().innerOptions = new Options();
        }

        //多语言
        RongConfigurationManager.init(application);
        //表情
        LiveAndroidEmoji.init(application);
        //铃声
        ChatRingTool.getInstance().initSound(application);
    }

    /**
     * 连接
     *
     * @param context
     * @param token
     * @param userId
     * @param userName
     * @param avatar
     */
    public void connect(Context context, String token, String userId, String userName, String avatar, int chatUserType) {
        // The online flag is set before the connection is attempted, and unConnect clears it
        // again.
        Core.setOnLineState(true);
        Core.saveConnUser(userId, userName, avatar, chatUserType);
        // Example: with token "abc" and type 2 this gives
        // Ws?version=<Core.version>&token=abc&type=2&device=android_<android id>.
        String url = BaseHttpUrl.Ws
                + "?version=" + Core.version
                + "&token=" + token
                + "&type=" + chatUserType
                + "&device=" + "android_" + DeviceCompat.getAndroidId(context);

        // Registered on every connect, so message errors go to the connect listener of the Options
        // current at that moment.
        YLIMClientCore.getInstance().setOnMessageReceiveListener(_innerMessageReceiveListener);

        Core.connect(ConnectRequest.get().url(url));
    }

    public static DbManager getDbManager() {
        return Core.getDbManager();
    }

    public static String getLoginUserId() {
        return Core.getLoginUserId();
    }

    public static void saveConnUser(String userId, String userName, String avatar, int chatUserType) {
        Core.saveConnUser(userId, userName, avatar, chatUserType);
    }

    public static void updateLoginAvatar(String avatar) {
        Core.updateLoginAvatar(avatar);
    }

    public static void updateLoginName(String name) {
        Core.updateLoginName(name);
    }

    public Options getOptions() {
        if (innerOptions == null) {
            innerOptions = new Options();
        }
        return innerOptions;
    }

    public static boolean isOnLine() {
        return Core.isOnLine();
    }
    public static void setOnLineState(boolean onLine) {
        Core.setOnLineState(onLine);
    }


    /**
     * 更新和设置ChatConfig
     */
    public static void setChatConfig(ChatConfigBean chatConfigBean) {
        // A null bean is ignored and leaves any stored config unchanged.
        if (chatConfigBean != null) {
            SharedPreferences sp = getInstance().getContext().getSharedPreferences("im_config", Context.MODE_PRIVATE);
            String json = OkHttpUtil.GSON.toJson(chatConfigBean);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getChatConfig already sees the new JSON.
            sp.edit().putString("chat_config", json).apply();
        }
    }


    /**
     * 获取ChatConfig
     *
     * @return
     */
    public static ChatConfigBean getChatConfig() {
        SharedPreferences sp = getInstance().getContext().getSharedPreferences("im_config", Context.MODE_PRIVATE);
        String json = sp.getString("chat_config", "");
        // Starts from the defaults, which are replaced only when stored JSON exists and parses;
        // malformed JSON is swallowed and the defaults stay.
        ChatConfigBean chatConfigBean = ChatConfigBean.defaultConfig();
        if (!TextUtils.isEmpty(json)) {
            try {
                chatConfigBean = OkHttpUtil.GSON.fromJson(json, ChatConfigBean.class);
            } catch (JsonSyntaxException e) {
            }
        }
        // An empty customer id, whether stored or from the defaults, is filled with the current
        // login user id.
        if(TextUtils.isEmpty(chatConfigBean.getCustomerId()) ){
            chatConfigBean.setCustomerId(getLoginUserId());
        }
        return chatConfigBean;
    }

    public static boolean checkRequest() {
        return Core.checkRequest();
    }

    /**
     * 关闭连接
     */
    public static void unConnect() {
        // The listeners are cleared before the state turns offline and Core closes, so the
        // shutdown is not reported to them.
        getInstance().getOptions().clearAllConnectListener();
        setOnLineState(false);
        Core.unConnect();
    }

    /**
     * Received messages are ignored here; errors are forwarded to the Options connect listener
     * through onConnected, carrying the ErrorResult.
     */
    private final OnMessageReceiveListener _innerMessageReceiveListener = new OnMessageReceiveListener() {
        @Override
        public void onMessage(@NonNull Message message, int nodeCount) {

        }

        @Override
        public void onMessageError(@NonNull Message message, ErrorResult errorResult) {
            getOptions().getConnectListener().onConnected(errorResult);
        }
    };

    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is created when getInstance first touches this class, and JVM
         * class initialisation makes that creation thread-safe.
         */
        public static volatile IMCenter sInstance = new IMCenter();
    }
}
