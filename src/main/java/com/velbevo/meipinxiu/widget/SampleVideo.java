/*
 * Keeps one state value that every event updates: start, pause and resume calls, the VideoView
 * prepared, completion and error callbacks, and start-button clicks. Each change ends in
 * showControls, which sets the cover, spinner, start button and bottom bar from the state and
 * starts or stops the progress ticker. Callers give the address with setUps before startPlayLogic.
 * Horizontal seeking works in dispatchTouchEvent and onInterceptTouchEvent, and both apply only
 * while the state is playing or paused.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.velbevo.meipinxiu.R;

import java.util.Locale;

/**
 * A small video player over android.widget.VideoView (layout sample_video): a cover (the thumb
 * view) with a start button until playback starts, then the video with a bar of elapsed time,
 * seek bar and duration. The start button plays, pauses and resumes; with setIsTouchWiget(true) a
 * horizontal swipe over the picture seeks (setSeekRatio slows it down). onVideoPause/onVideoResume
 * follow the host's lifecycle and release() stops and frees the player.
 * This player has no full-screen mode, so the rotation and full-screen settings
 * (setRotateViewAuto, setLockLand, setShowFullAnimation, setAutoFullWithSize, setNeedLockFull) are
 * only kept.
 */
public class SampleVideo extends FrameLayout {

    /**
     * PREPARING covers the time from startPlayLogic to the prepared callback; COMPLETE and ERROR
     * act like NORMAL for the start button, which starts playback over.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    /** The player's own back button (callers hide it and use their own). */
    public ImageView back;
    /** True until playback has been started once; onVideoResume does nothing before that. */
    public boolean isFirst = true;

    private final VideoView videoView;
    private final ViewGroup thumbContainer;
    private final ImageView start;
    private final TextView title;
    private final TextView current;
    private final TextView total;
    private final SeekBar progress;
    private final ProgressBar loading;
    private final View bottom;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String url;
    private int state = STATE_NORMAL;
    private int resumePosition;
    private boolean pausedByHost;
    private boolean touchWidget = true;
    private float seekRatio = 1f;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean showFullAnimation;
    private boolean autoFullWithSize;
    private boolean needLockFull;
    private float downX;
    private boolean seeking;

    /**
     * Refreshes the time labels and seek bar every 500 ms, and reposts itself only while playing.
     * showControls removes it before posting it again, so only one copy is ever queued.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (state == STATE_PLAYING) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public SampleVideo(Context context) {
        this(context, null);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before the findViewById calls below. The VideoView is created
        // here and added, centred, to surface_container.
        LayoutInflater.from(context).inflate(R.layout.sample_video, this, true);
        ViewGroup surface = findViewById(R.id.surface_container);
        videoView = new VideoView(context);
        surface.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
        thumbContainer = findViewById(R.id.thumb);
        start = findViewById(R.id.start);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        current = findViewById(R.id.current);
        total = findViewById(R.id.total);
        progress = findViewById(R.id.progress);
        loading = findViewById(R.id.loading);
        bottom = findViewById(R.id.layout_bottom);

        videoView.setOnPreparedListener(this::onPrepared);
        videoView.setOnCompletionListener(mp -> {
            state = STATE_COMPLETE;
            // After completion the saved position is cleared; the next start-button press goes
            // through startPlayLogic and plays from the beginning.
            resumePosition = 0;
            showControls();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            showControls();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. In the error state the cover is shown again.
            return true;
        });
        start.setOnClickListener(v -> clickStart());
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // fromUser skips the setProgress calls made by updateProgress. For example, on a
                // 120000 ms video with a max of 100, moving the bar to 25 seeks to 30000 ms; the
                // long product avoids int overflow.
                if (fromUser && videoView.getDuration() > 0) {
                    videoView.seekTo((int) ((long) videoView.getDuration() * value / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // In the NORMAL state this shows the cover and start button and hides the spinner and
        // bottom bar.
        showControls();
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets what to play. The cache flag is not used: VideoView streams the address as it is.
     */
    public boolean setUps(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        // Returns false when the address is empty; startPlayLogic then does nothing.
        return !TextUtils.isEmpty(url);
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        isFirst = false;
        // The state is set to PREPARING before start, so onPrepared can move it to PLAYING once
        // the video is ready.
        state = STATE_PREPARING;
        resumePosition = 0;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        showControls();
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING || state == STATE_PREPARING) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
            state = STATE_PAUSED;
            // pausedByHost records that this pause came from the host, so onVideoResume restarts
            // only what the host paused, not a pause the user chose (clickStart clears the flag).
            pausedByHost = true;
            showControls();
        }
    }

    public void onVideoResume() {
        if (isFirst || !pausedByHost || state != STATE_PAUSED) {
            return;
        }
        pausedByHost = false;
        // A position of 0 means nothing was saved, so no seek is made.
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
        }
        videoView.start();
        state = STATE_PLAYING;
        showControls();
    }

    /**
     * True from the start of playback until it is released, ends or fails.
     */
    public boolean isInPlayingState() {
        return state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_PAUSED;
    }

    public void release() {
        // The ticker is removed first so it cannot read the player while it is being stopped.
        handler.removeCallbacks(ticker);
        videoView.stopPlayback();
        state = STATE_NORMAL;
        resumePosition = 0;
        pausedByHost = false;
        showControls();
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setSeekRatio(float seekRatio) {
        // A ratio of zero or less falls back to 1, which keeps the division in the swipe seek
        // finite and positive.
        this.seekRatio = seekRatio <= 0 ? 1f : seekRatio;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    private void clickStart() {
        // Playing pauses, and paused resumes. Preparing ignores the tap. Normal, complete and
        // error start over through startPlayLogic, which calls showControls itself, so those cases
        // return early.
        switch (state) {
            case STATE_PLAYING:
                videoView.pause();
                state = STATE_PAUSED;
                pausedByHost = false;
                break;
            case STATE_PAUSED:
                videoView.start();
                state = STATE_PLAYING;
                break;
            case STATE_PREPARING:
                return;
            default:
                startPlayLogic();
                return;
        }
        showControls();
    }

    private void onPrepared(MediaPlayer mp) {
        // Only PREPARING moves to PLAYING, so a video paused while it was loading stays paused
        // once it is ready.
        if (state == STATE_PREPARING) {
            state = STATE_PLAYING;
        }
        showControls();
    }

    private void showControls() {
        boolean started = state != STATE_NORMAL;
        // The cover shows in NORMAL and ERROR, the spinner replaces the start button while
        // preparing, and the bottom bar shows only while playing or paused.
        thumbContainer.setVisibility(started && state != STATE_ERROR ? GONE : VISIBLE);
        loading.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        start.setVisibility(state == STATE_PREPARING ? GONE : VISIBLE);
        start.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        bottom.setVisibility(state == STATE_PLAYING || state == STATE_PAUSED ? VISIBLE : GONE);
        handler.removeCallbacks(ticker);
        if (state == STATE_PLAYING) {
            handler.post(ticker);
        } else {
            updateProgress();
        }
    }

    private void updateProgress() {
        // Both values are clamped at 0 because the player can report negatives before it is ready.
        // For example, 30000 ms of 120000 ms with a max of 100 sets the bar to 25.
        int duration = Math.max(0, videoView.getDuration());
        int position = Math.max(0, videoView.getCurrentPosition());
        current.setText(time(position));
        total.setText(time(duration));
        progress.setProgress(duration > 0 ? (int) ((long) position * progress.getMax() / duration) : 0);
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms shows as "62:05", and leftover milliseconds
     * are cut off.
     */
    static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a swipe has passed the threshold, the move events are taken from the children, so a
        // press that began on the start button turns into a seek.
        return touchWidget && (state == STATE_PLAYING || state == STATE_PAUSED)
                && ev.getActionMasked() == MotionEvent.ACTION_MOVE && seeking;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The DOWN event still reaches the children, but returning true keeps the gesture coming
        // here. A move counts as a swipe beyond 1/20 of the width, which is 54 px on a 1080 px
        // view.
        if (touchWidget && (state == STATE_PLAYING || state == STATE_PAUSED) && videoView.getDuration() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    seeking = false;
                    super.dispatchTouchEvent(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getX() - downX) > getWidth() / 20f) {
                        seeking = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (seeking) {
                        seeking = false;
                        // A swipe across the whole width moves by the whole duration / seekRatio.
                        float share = (ev.getX() - downX) / Math.max(1, getWidth()) / seekRatio;
                        // For example, on a 1000 px view a 250 px swipe on a 120000 ms video moves
                        // 30000 ms ahead with a ratio of 1, or 15000 ms with a ratio of 2. The
                        // target is clamped to [0, duration], and returning true keeps the release
                        // from reaching the children as a click.
                        int target = (int) (videoView.getCurrentPosition() + share * videoView.getDuration());
                        videoView.seekTo(Math.max(0, Math.min(videoView.getDuration(), target)));
                        updateProgress();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the ticker stops the handler from holding and updating a view that has left the
        // window.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
