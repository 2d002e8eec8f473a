/*
 * AudioPlayManager calls onStart after playback begins, then at most one of onStop or onComplete.
 */
package io.ylim.kit.listener;

import android.net.Uri;

/**
 * 语音播放的开始、被停止与播完
 */
public interface IAudioPlayListener {

    void onStart(Uri audioPath);

    void onStop(Uri audioPath);

    void onComplete(Uri audioPath);
}
