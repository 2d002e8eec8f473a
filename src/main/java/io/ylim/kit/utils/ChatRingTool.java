/*
 * A lazily created singleton that plays the chat alert sound from a raw resource, creating a fresh
 * MediaPlayer on each call.
 */
package io.ylim.kit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import io.ylim.kit.R;
import io.ylim.lib.utils.YLIMLogger;

public class ChatRingTool {

    private static ChatRingTool tool;

    private ChatRingTool(){};

    /**
     * The null test is repeated inside the class lock so that concurrent first calls still create
     * only one instance.
     */
    public static ChatRingTool getInstance(){
        if (tool == null){
            synchronized (ChatRingTool.class){
                if (tool == null){
                    tool = new ChatRingTool();
                }
            }
        }
        return tool;
    }

    public void initSound(Context context){

    }

    public void soundPlay(Context context){
        try {
            YLIMLogger.e("=====播放提示音===");
            // MediaPlayer.create returns a player that is already prepared, or null on failure. A
            // null makes the next line throw, which lands in the catch below, so no sound plays
            // and the message is logged.
            MediaPlayer player = MediaPlayer.create(context,R.raw.yl_im_ring);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(mp -> {
                YLIMLogger.e("提示音====onPrepared");
                player.start();
            });
            player.setOnCompletionListener(mp -> {
                YLIMLogger.e("提示音====onCompletion");
                mp.reset();
                // Each player releases itself once playback ends, so repeated calls do not pile up
                // open players.
                mp.release();
            });
            player.setOnErrorListener((mp,what,extra)->{
                YLIMLogger.e("提示音===播放失败:"+what+","+extra);
                // Returning false makes MediaPlayer go on to call the completion listener, which
                // resets and releases the player after an error too.
                return false;
            });
            player.start();
        }catch (Exception e){
            YLIMLogger.e("=====播放提示音===:"+e.getMessage());
        }
    }

}
