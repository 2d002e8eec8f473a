/*
 * Wraps a platform VideoView and its MediaController. The caller sets a URL, then drives playback
 * through calls passed straight to the VideoView.
 */
package io.ylim.kit.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 视频预览的播放器：系统 VideoView 加播放控制条。
 */
public class YLIMExo2PlayerView extends FrameLayout {

    private final VideoView videoView;
    private String url;

    public YLIMExo2PlayerView(Context context) {
        this(context, null);
    }

    public YLIMExo2PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Full width with its own height, centered in the frame.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        // Anchoring to the video places the control bar over it.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
    }

    public void setUp(String url) {
        // The raw string is kept for getUrl, while the VideoView receives it parsed as a Uri.
        this.url = url;
        videoView.setVideoURI(Uri.parse(url));
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        // Stops playback and releases the underlying player.
        videoView.stopPlayback();
    }
}
