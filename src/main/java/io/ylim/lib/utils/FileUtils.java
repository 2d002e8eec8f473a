/*
 * Tells whether a uri leads to something present: file and scheme-less uris are checked on disk,
 * content uris by opening them through the ContentResolver.
 */
package io.ylim.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileUtils {

    /**
     * file:// 与路径查文件是否存在，content:// 试着打开。
     */
    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Opening the stream is the test; it is closed at once, and any exception counts as
            // absent.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        // Any other scheme, for example http, answers false.
        return false;
    }
}
