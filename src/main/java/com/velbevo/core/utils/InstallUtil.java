/*
 * Opens the system installer for an apk file, preferring a content uri from the app's
 * FileProvider.
 */
package com.velbevo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {

    /**
     * Hands the downloaded apk to the system installer, through the app's FileProvider
     * (package + ".fileprovider") where one is declared.
     */
    public static void installApk(Context context, File apk) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        } catch (Exception e) {
            // getUriForFile throws when no matching provider or path is declared; the plain file
            // uri is then used.
            uri = Uri.fromFile(apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start it; the grant lets the installer read a
        // content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("installApk", e.getMessage());
        }
    }
}
