/*
 * Four no-argument lifecycle hooks plus onActivityResult_2, which receives the request code,
 * result code and Intent of a finished page.
 */
package io.ylim.kit.listener;

import android.content.Intent;

/**
 * 聊天页面的生命周期，ChatFragment 转给各扩展和 ViewModel。
 */
public interface IMLifecycle {

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * 页面结果；返回 true 表示已处理。
     */
    boolean onActivityResult_2(int requestCode, int resultCode, Intent data);
}
