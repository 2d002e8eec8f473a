/*
 * Logs error-level messages only while the static liveDebug flag is true, splitting long text into
 * 2000-character pieces whose tags carry a piece number.
 */
package io.velbevo.livecommon.utils;

import android.util.Log;

public class LiveLog {
    public static boolean liveDebug = true;

    public static void e(String msg) {
        e("LiveLog", msg);
    }


    public static void e(String tag, String msg) {
        if (liveDebug) {
            int segmentSize = 2000;
            int totalLength = msg.length();
            int start = 0;
            int end = 0;
            int count = 0;
            // segmentSize holds the end offset of the next piece; 4500 characters log as tag0
            // [0,2000), tag1 [2000,4000), tag2 [4000,4500), and after 100 pieces anything beyond
            // 200,000 characters is not logged.
            while (count < 100) {
                if (totalLength <= segmentSize) {
                    end = totalLength;
                    Log.e(tag + count, msg.substring(start, end));
                    break;
                } else {
                    end = segmentSize;
                    Log.e(tag + count, msg.substring(start, end));
                    start = end;
                    count = count + 1;
                    segmentSize = end + 2000;
                }
            }
        }
    }

}
