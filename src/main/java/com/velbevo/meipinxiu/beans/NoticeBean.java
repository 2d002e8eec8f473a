package com.velbevo.meipinxiu.beans;

/**
 * Each flag is an int, 1 for on and 0 for off, and the getters return raw values unchecked.
 */
public class NoticeBean {
//    notification	通知 1开启 0 关闭
//    signNotice	签到通知 1开启 0 关闭
//    event	活动通知 1开启 0 关闭
//    sound	声音通知 1开启 0 关闭

    private int notification;
    private int signNotice;
    /**
     * A notice toggle, not one of the event codes in BaseNoticeBean.
     */
    private int event;
    private int sound;

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getSignNotice() {
        return signNotice;
    }

    public void setSignNotice(int signNotice) {
        this.signNotice = signNotice;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }
}
