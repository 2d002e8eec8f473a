/*
 * Sends each line produced by HttpLoggingInterceptor to Logger.e under the tag
 * "OkHttpLoggerInterceptor".
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.core.utils.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpLoggerInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logger.e("OkHttpLoggerInterceptor", message);
    }
}
