/*
 * Loads a file fully into memory and returns its bytes as single-line Base64, or an empty string
 * when the path is not a regular file or a read fails, the failure being logged.
 */
package io.ylim.lib.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64ImageUtils {

    /**
     * 图片文件内容的 Base64 编码（不换行）；读不到文件时为空字符串。
     */
    public static String imageToBase64(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // A read may return fewer bytes than asked, so it loops; if the file ends early, only
            // the bytes actually read are encoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            YLIMLogger.e("imageToBase64:" + e.getMessage());
            return "";
        }
    }
}
