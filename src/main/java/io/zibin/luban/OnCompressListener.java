/*
 * Callbacks reporting compression start, the output file on success, or failure.
 */
package io.zibin.luban;

import java.io.File;

/**
 * 压缩监听器
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
