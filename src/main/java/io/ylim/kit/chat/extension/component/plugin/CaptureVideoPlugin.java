/*
 * Records a video with the system camera app and sends it as a video message. onClick, inside the
 * camera-permission callback, prepares a cache folder, stores the target path and FileProvider Uri
 * in the fields, and launches the recorder only if some activity can handle the intent.
 * onActivityResult then reads width, height and duration from the stored path and passes the
 * message and the recorded file, uncompressed, to MessageManager. The fields link the two calls,
 * so a result is only sent after onClick has filled them.
 */
package io.ylim.kit.chat.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;

import java.io.File;

/**
 * @description: 录制视频
 */
public class CaptureVideoPlugin implements ChatPluginModule {

    /**
     * Output Uri given to the recorder. onActivityResult requires it to be non-null.
     */
    private Uri uri;
    /**
     * Absolute path of the recording. It is read both when sending and when extracting metadata.
     */
    private String absPath;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.yl_im_ext_plugin_capture_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.yl_im_ext_plugin_capture);
    }

    @Override
    public void onClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        if (currentFragment.isDetached()) return;
        if (!IMCenter.getInstance().getOptions().checkPermission()) return;
        IMCenter.getInstance().getOptions().getPermissionListener().isHasCameraPermission(currentFragment.getActivity(), "使用（相机权限）用于App聊天发送视频功能的使用！", () -> {
            Intent videoRecordIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);

            //video file
            File videoFile = createVideoPath(chatExtension.getContext());

            if (!TextUtils.isEmpty(absPath = new File(videoFile, "Video" + System.currentTimeMillis() + ".mp4").getAbsolutePath())) {
                // If no app handles ACTION_VIDEO_CAPTURE, nothing is launched; absPath has already
                // been overwritten by this point, while uri keeps its earlier value.
                if (videoRecordIntent.resolveActivity(currentFragment.getContext().getPackageManager()) != null) {
                    uri = FileProvider.getUriForFile(chatExtension.getContext(), chatExtension.getContext().getPackageName() + ".fileprovider", new File(absPath));
                    videoRecordIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // EXTRA_VIDEO_QUALITY 1 requests high quality from the recorder (0 is low).
                    videoRecordIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    videoRecordIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    currentFragment.startActivityForResult(videoRecordIntent, getActivityResultCode());
                }
            }
        });
    }

    @Override
    public boolean onLongClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ChatExtension chatExtension) {
        if (resultCode == Activity.RESULT_OK && requestCode == getActivityResultCode()) {

            if (!TextUtils.isEmpty(absPath) && null != uri) {
                // Yields {width, height, durationMs}. Missing or unparsable metadata leaves zeros,
                // and these are passed on unchanged.
                long[] sizes = getImageDimensions(chatExtension.getContext(), uri);//宽、高、长
                // Width and height are narrowed from long to int; the duration stays a long.
                VideoMessage videoMessage = VideoMessage.obtain("", uri, (int) sizes[0], (int) sizes[1], sizes[2]);
                Message chatMessage = Message.obtain(chatExtension.getConversationUser().getTargetUser(), chatExtension.getConversationType(), 103, videoMessage);
                chatMessage.setStatus(1);
                // The recording at absPath is uploaded as it is, with no compression step.
                MessageManager.getInstance().uploadAndSendMediaMessage(chatMessage, new File(absPath));
                return true;
            }
        }
        return false;
    }

    /**
     * The imageUri argument is not used; the retriever reads the file at the absPath field.
     * Example: metadata "1280", "720" and "8000" give {1280, 720, 8000}. A NumberFormatException
     * lands in the catch and keeps whatever entries were already filled.
     */
    private long[] getImageDimensions(Context context, Uri imageUri) {
        long[] dimensions = new long[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(absPath);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Width and height are written only as a pair. If either string is null, both stay 0.
            if (widthStr != null && heightStr != null) {
                int width = Integer.parseInt(widthStr);
                int height = Integer.parseInt(heightStr);
                dimensions[0] = width;
                dimensions[1] = height;
                Log.e("VideoSize", "Width: " + width + ", Height: " + height);
            }
            if (durationStr != null) {
                long duration = Long.parseLong(durationStr);
                dimensions[2] = duration;
                Log.e("VideoDuration", "Duration: " + duration + " milliseconds");
            }

        } catch (Exception e) {
            Log.e("VideoSize", "Exception while retrieving video size: " + e.getMessage());
        } finally {
            // release() can itself throw. That is swallowed so the dimensions are still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return dimensions;
    }

    /**
     * video saved file
     */
    private File createVideoPath(Context context) {
        // Builds the path <cacheDir>/video.
        File file = context.getCacheDir();
        File videoFile = new File(file.getAbsolutePath() + File.separator + "video");

        // An existing entry at this path is passed to delete() and then recreated by mkdirs().
        // File.delete() only removes an empty directory, and neither boolean result is checked.
        if (videoFile.exists()) {
            videoFile.delete();
        }

        videoFile.mkdirs();
        return videoFile;
    }

    @Override
    public int getPermissionRequestCode() {
        // -1: the permission request goes through the listener callback, not through a request
        // code of this plugin.
        return -1;
    }

    @Override
    public int getActivityResultCode() {
        // Request code compared against in onActivityResult.
        return 2140822664;
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, ChatExtension chatExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
