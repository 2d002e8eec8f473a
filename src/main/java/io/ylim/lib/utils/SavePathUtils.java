/*
 * Returns the ylim folder under a given root, creating it and any missing parents when absent.
 */
package io.ylim.lib.utils;

import java.io.File;

/**
 * 聊天文件（语音、拍照、下载）的保存目录
 */
public class SavePathUtils {

    private static final String DIR = "ylim";

    /**
     * 给定目录下的 ylim 子目录，不存在时创建。
     */
    public static File getSavePath(File root) {
        File dir = new File(root, DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
