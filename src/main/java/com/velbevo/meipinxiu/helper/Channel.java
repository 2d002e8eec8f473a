/*
 * Checks the channel name reported by Device against two fixed names, exposing one static
 * yes-or-no test for each.
 */
package com.velbevo.meipinxiu.helper;

import com.velbevo.meipinxiu.utils.Device;

public class Channel {

    public static final String guan_fang = "guanfang";
    public static final String local_config = "local_config";

    public static boolean isGuanFang() {
        // The match is exact and case-sensitive; a null channel from Device would throw here
        // rather than return false.
        return Device.getChannel().equals(guan_fang);
    }

    public static boolean isLocalConfig() {
        return Device.getChannel().equals(local_config);
    }

}
