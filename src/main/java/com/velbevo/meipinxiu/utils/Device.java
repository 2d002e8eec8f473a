package com.velbevo.meipinxiu.utils;

import com.velbevo.core.config.Channel;

/**
 * Facts about this install of the app.
 */
public class Device {

    /**
     * The release channel from the manifest (meta-data UMENG_CHANNEL); "" when it is not set.
     */
    public static String getChannel() {
        String channel = Channel.getChannel();
        return channel == null ? "" : channel;
    }
}
