/*
 * Drives hold-to-talk voice recording through one shared instance. startRecord prepares a
 * MediaRecorder that writes AAC to a cache file, shows a centered popup and starts the tick loop
 * on the main looper. While recording, tick refreshes the seconds label and a volume image every
 * 150 ms, and it ends the recording at the time limit. willCancelRecord and continueRecord flip
 * the shared cancel flag and the popup text as the finger moves. stopRecord stops and releases the
 * recorder and closes the popup, then either deletes the file or hands it to sendVoice, which
 * builds an outgoing message and passes it to MessageManager for upload. A non-null recorder marks
 * a recording in progress.
 */
package io.ylim.kit.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.databinding.YlImVoiceRecordPopupBinding;
import io.ylim.kit.utils.ToastUtils;
import io.ylim.lib.message.HQVoiceMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.SavePathUtils;
import io.ylim.lib.utils.YLIMLogger;

import java.io.File;

/**
 * 按住说话（MediaRecorder，AAC）：录音时在页面中间显示音量/取消提示；松手后不足 1 秒的丢弃，
 * 上滑取消的丢弃，其余作为语音消息（类型 105）上传并发送。最长 60 秒，到时自动结束。
 */
public class AudioRecordManager {

    /**
     * Single shared instance; all recording state lives in its fields, so only one recording can
     * run at a time.
     */
    private static final AudioRecordManager instance = new AudioRecordManager();
    /**
     * Recordings shorter than this many milliseconds are deleted instead of sent.
     */
    private static final long MIN_DURATION = 1000;
    private static final long MAX_DURATION = 60_000;

    /**
     * Bound to the main looper so tick runs on the UI thread and may touch the popup views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    /**
     * Set while the finger is over the cancel area; stopRecord then deletes the file instead of
     * sending it.
     */
    private boolean cancel;
    private PopupWindow popup;
    private YlImVoiceRecordPopupBinding popupBinding;
    private Conversation.ConversationType conversationType;
    private ChatConversationUserCall userCall;
    private Context context;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // stopRecord clears recorder, so a tick still queued after stopping does nothing and
            // does not reschedule itself.
            if (recorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            // At the limit the recording ends through the normal stop path, so a 60-second clip is
            // still sent unless cancel is set.
            if (elapsed >= MAX_DURATION) {
                ToastUtils.s(context, R.string.yl_im_voice_too_long);
                stopRecord();
                return;
            }
            // While cancel is set, the popup keeps the cancel image instead of the volume image.
            if (popupBinding != null && !cancel) {
                popupBinding.rcAudioTimer.setText((elapsed / 1000) + "\"");
                int level = 0;
                try {
                    // Maps the peak amplitude since the last call (0..32767) onto indexes 0..6:
                    // 16384 * 7 / 32768 = 3, and 32767 gives 6. min keeps the index inside
                    // VOLUMES, and a failing call leaves level at 0.
                    level = Math.min(6, recorder.getMaxAmplitude() * 7 / 32768);
                } catch (Exception ignored) {
                }
                popupBinding.rcAudioStateImage.setImageResource(VOLUMES[level]);
            }
            // Reschedules itself, so the loop lasts until stopRecord removes it or recorder
            // becomes null.
            handler.postDelayed(this, 150);
        }
    };

    private static final int[] VOLUMES = {
            R.drawable.yl_im_voice_volume_0, R.drawable.yl_im_voice_volume_1, R.drawable.yl_im_voice_volume_2,
            R.drawable.yl_im_voice_volume_3, R.drawable.yl_im_voice_volume_4, R.drawable.yl_im_voice_volume_5,
            R.drawable.yl_im_voice_volume_6
    };

    public static AudioRecordManager getInstance() {
        return instance;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void startRecord(View rootView, Conversation.ConversationType type, ChatConversationUserCall call) {
        // A second press while recording is ignored, so the running recording keeps its file and
        // callback.
        if (recorder != null) {
            return;
        }
        context = rootView.getContext();
        conversationType = type;
        userCall = call;
        cancel = false;
        file = new File(SavePathUtils.getSavePath(context.getCacheDir()), "VOICE" + System.currentTimeMillis() + ".aac");
        MediaRecorder mediaRecorder = new MediaRecorder();
        // The MediaRecorder calls must run in this order: source, format, encoder, encoder
        // settings, output file, prepare, start. Any failure releases the half-set recorder, shows
        // a failure toast and leaves recorder null, so isRecording stays false.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            YLIMLogger.e("AudioRecordManager", "record failed:" + e.getMessage());
            mediaRecorder.release();
            ToastUtils.s(context, R.string.yl_im_voice_failure);
            releaseRefs();
            return;
        }
        // recorder is assigned only after start succeeds, so isRecording and stopRecord never see
        // a recorder that is not running.
        recorder = mediaRecorder;
        // elapsedRealtime does not jump when the wall clock is changed, so durations stay correct.
        startTime = SystemClock.elapsedRealtime();
        showPopup(rootView);
        handler.post(tick);
    }

    /**
     * 手指滑到取消区
     */
    public void willCancelRecord() {
        cancel = true;
        if (popupBinding != null) {
            popupBinding.rcAudioStateImage.setImageResource(R.drawable.yl_im_voice_volume_cancel);
            popupBinding.rcAudioStateText.setText(R.string.yl_im_voice_cancel);
            popupBinding.rcAudioStateText.setBackgroundResource(R.drawable.yl_im_voice_cancel_background);
        }
    }

    /**
     * 手指回到录音区
     */
    public void continueRecord() {
        cancel = false;
        if (popupBinding != null) {
            popupBinding.rcAudioStateText.setText(R.string.yl_im_voice_rec);
            popupBinding.rcAudioStateText.setBackgroundResource(0);
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Removing the tick first keeps it from running against the recorder while it is being
        // stopped and released.
        handler.removeCallbacks(tick);
        // Duration is taken before stop, so the time spent stopping is not counted.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when it is called right after starting; that file is discarded below.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        // Cleared before any early return, so isRecording is false on every path out.
        recorder = null;
        dismissPopup();
        // A cancelled or failed recording is deleted silently, with no too-short toast.
        if (cancel || !ok) {
            file.delete();
            releaseRefs();
            return;
        }
        if (duration < MIN_DURATION) {
            ToastUtils.s(context, R.string.yl_im_voice_short);
            file.delete();
            releaseRefs();
            return;
        }
        // Rounds to whole seconds: 1499 ms gives 1 and 1500 ms gives 2. By this point duration is
        // at least MIN_DURATION.
        int seconds = (int) Math.max(1, Math.round(duration / 1000.0));
        sendVoice(file, seconds);
        releaseRefs();
    }

    /**
     * Drops the page context and callback after each recording, so the singleton holds no
     * reference to the page between recordings.
     */
    private void releaseRefs() {
        context = null;
        userCall = null;
    }

    private void sendVoice(File voice, int seconds) {
        // userCall supplies the target user; without it nothing is sent and the file stays in the
        // cache.
        if (userCall == null) {
            return;
        }
        HQVoiceMessage body = HQVoiceMessage.obtain("", Uri.fromFile(voice), seconds);
        Message message = Message.obtain(userCall.getTargetUser(), conversationType, 105, body);
        // Marked as sending so the chat list shows the message in progress while the upload runs.
        message.setStatus(Message.SentStatus.SENDING.getValue());
        MessageManager.getInstance().uploadAndSendMediaMessage(message, voice);
    }

    private void showPopup(View rootView) {
        popupBinding = YlImVoiceRecordPopupBinding.inflate(LayoutInflater.from(rootView.getContext()));
        popupBinding.rcAudioStateText.setText(R.string.yl_im_voice_rec);
        popup = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the page beneath keeps input focus during the press.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        try {
            // If the popup cannot be shown, the error is logged and recording goes on without a
            // visible popup.
            popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } catch (RuntimeException e) {
            YLIMLogger.e("AudioRecordManager", "popup:" + e.getMessage());
        }
    }

    private void dismissPopup() {
        // Works when no popup exists. Both references are cleared, so tick and the cancel methods
        // skip view updates afterwards.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
        popupBinding = null;
    }
}
