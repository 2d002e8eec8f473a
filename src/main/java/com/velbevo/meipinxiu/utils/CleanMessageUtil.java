/*
 * Measures and clears the app's internal and external cache directories, the external one only
 * when external storage is mounted. getFolderSize sums sizes recursively and getFormatSize turns
 * them into a KB, MB or GB string. Clearing deletes each directory tree depth-first.
 */
package com.velbevo.meipinxiu.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CleanMessageUtil {
    /**
     * 获取应用缓存大小
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // If getExternalCacheDir() returns null, getFolderSize catches the resulting
        // NullPointerException and adds 0.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除所有缓存
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断sd卡是否挂载
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录
     *
     * @param dir
     * @return
     */
    private static boolean deleteDir(File dir) {
        // Children are deleted before their directory, because a non-empty directory cannot be
        // deleted. The first failure stops the walk and returns false, and a null dir counts as
        // success. The cache directory itself is removed too.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }

    /**
     * 获取目录文件大小
     *
     * @param dir
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File dir) throws Exception {
        long size = 0;
        try {
            // Any exception, including one from a null dir, ends the walk and returns the bytes
            // counted so far.
            File[] fileList = dir.listFiles();// 文件夹下的所有文件包括子目录
            if (fileList != null) {
                for (File file : fileList) {
                    if (file.isDirectory()) {
                        size += getFolderSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, below 1 MB, so the result is "1.50KB". Anything under
        // 1024 bytes gives "0KB", and 1024 GB or more gives "".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, applied at two decimals.
            return result1.setScale(2, 4).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        return "";
    }
}
