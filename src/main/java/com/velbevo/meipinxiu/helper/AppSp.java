/*
 * Stores app-wide settings in one lazily created preferences wrapper: the keyboard height, the
 * push-notification switch, whether the push alias was set and whether the notification prompt
 * should show. Each setter and getter pair shares one private key. Getters return a fixed default
 * when the key was never written.
 */
package com.velbevo.meipinxiu.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.meipinxiu.base.BaseApp;

public class AppSp extends BaseSharedPreferences {
    private static AppSp app;

    private AppSp() {
    }

    /**
     * Double-checked lazy creation, so every caller shares the same instance.
     */
    public static AppSp getInstance() {
        if (app == null) {
            synchronized (AppSp.class) {
                if (app == null) {
                    app = new AppSp();
                }
            }
        }
        return app;
    }

    private final String keyboardHeight = "keyboard_height";
    private final String isNotification = "is_notification";
    private final String pushAlias = "push_alias";
    private final String notificationTip = "notification_tip";

    /**
     * 保存键盘的高度
     *
     * @param h h
     */
    public void setKeyboardHeight(int h) {
        // Zero or negative heights are dropped, so the stored value, or the 890 default, is kept.
        if (h > 0) {
            putInt(keyboardHeight, h);
        }
    }

    /**
     * 键盘高度
     *
     * @return 默认高度890
     */
    public int getKeyBoardHeight() {
        return getInt(keyboardHeight, 890);
    }

    /**
     * 存储是否允许消息推送状态
     *
     * @param notification notification
     */
    public void setIsNotification(boolean notification) {
        putBoolForApply(isNotification, notification);
    }

    /**
     * 消息推送状态
     *
     * @return 默认true
     */
    public boolean isNotification() {
        return getBool(isNotification, true);
    }

    /**
     * 存储是否推送成功
     *
     * @param pushAlias pushAlias
     */
    public void setIsPushAlias(boolean pushAlias) {
        putBoolForApply(this.pushAlias, pushAlias);
    }

    /**
     * 推送是否成功
     *
     * @return 默认false
     */
    public boolean isPushAlias() {
        return getBool(this.pushAlias, false);
    }


    /**
     * 通知开启弹窗提示
     *
     * @return 默认true
     */
    public boolean isNotificationTip() {
        return getBool(notificationTip, true);
    }

    /**
     * 设置是否弹窗
     * @param notificationTip bool
     */
    public void setNotificationTip(boolean notificationTip) {
        putBoolForApply(this.notificationTip, notificationTip);
    }


    @Override
    public SharedPreferences getSharedPreference() {
        // All keys above live in the private "app_data" file, opened from the application
        // instance; CommonHelper uses a separate file.
        return BaseApp.getInstance().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }
}
