/*
 * player, playingUri and listener are set together after a successful start and cleared together
 * by release, so isPlaying only tests the player. startPlay stops any current playback first, then
 * prepares synchronously and starts. Completion releases the player before calling onComplete, and
 * a player error goes through stopPlay and onStop. None of the methods are synchronized.
 */
package io.ylim.kit.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import io.ylim.kit.listener.IAudioPlayListener;
import io.ylim.lib.utils.YLIMLogger;

/**
 * 语音消息的播放（MediaPlayer），同一时间只放一条：开始新的一条会先停掉正在放的。
 */
public class AudioPlayManager {

    private static final AudioPlayManager instance = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return instance;
    }

    public void startPlay(Context context, Uri audioUri, IAudioPlayListener playListener) {
        if (context == null || audioUri == null) {
            return;
        }
        // The old listener gets onStop before the new one gets onStart.
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setDataSource(context, audioUri);
            mediaPlayer.setOnCompletionListener(mp -> {
                // Captured first because release nulls the fields before the callback runs.
                Uri done = playingUri;
                IAudioPlayListener l = listener;
                release();
                if (l != null) {
                    l.onComplete(done);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepare blocks the calling thread. Any exception releases the new player and returns
            // with no callback, while the previous playback is already stopped.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            YLIMLogger.e("AudioPlayManager", "play failed:" + e.getMessage());
            mediaPlayer.release();
            return;
        }
        player = mediaPlayer;
        playingUri = audioUri;
        listener = playListener;
        if (playListener != null) {
            playListener.onStart(audioUri);
        }
    }

    /**
     * 停止正在放的语音，通知它的监听 onStop。
     */
    public void stopPlay() {
        if (player == null) {
            return;
        }
        Uri stopped = playingUri;
        IAudioPlayListener l = listener;
        try {
            // stop throws IllegalStateException in some player states; it is ignored so release
            // and onStop still run.
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        release();
        if (l != null) {
            l.onStop(stopped);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        playingUri = null;
        listener = null;
    }

    /**
     * True from a successful start until stop, completion or error.
     */
    public boolean isPlaying() {
        return player != null;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }
}
