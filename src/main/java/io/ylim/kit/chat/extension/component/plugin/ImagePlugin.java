/*
 * Lets the user pick a single image, GIF or video from the gallery and sends it as a chat message.
 * onClick opens the picker with this plugin's request code, but only inside the image-permission
 * callback. onActivityResult passes every result to MediaPickerHelper.handleOneResult and, when it
 * yields a Picker, builds the matching media message and hands it, together with the Picker, to
 * MessageManager. Nothing is stored between the two calls.
 */
package io.ylim.kit.chat.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velbevo.core.bean.Picker;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.picker.MediaPickerHelper;
import io.ylim.lib.message.GIFMessage;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.message.MediaMessage;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;

/**
 * @description: 相册（中）
 */
public class ImagePlugin implements ChatPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.yl_im_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.yl_im_ext_plugin_image2);
    }

    @Override
    public void onClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        if (currentFragment.isDetached()) return;
        if (!IMCenter.getInstance().getOptions().checkPermission()) return;
        // The picker is launched only from inside the permission callback.
        IMCenter.getInstance().getOptions().getPermissionListener().isHasImagePermission(currentFragment.getActivity(), "使用（相册权限）用于App聊天发送图片功能的使用！", () -> {
            MediaPickerHelper.chooseSingleWithVideo(currentFragment, getActivityResultCode());
        });
    }

    @Override
    public boolean onLongClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ChatExtension chatExtension) {
        // There is no result-code check of its own here. The request and result codes go to
        // handleOneResult together with the expected code, and a null return ends in false.
        Picker pick = MediaPickerHelper.handleOneResult(chatExtension.getContext(), requestCode, resultCode, data, getActivityResultCode());
        if (null != pick) {

            int type;
            MediaMessage mediaMessage;
            // GIF is checked before video, and anything else is treated as an image. Types: 102
            // for GIFs and images, 103 for videos.
            if (pick.isGif()) {
                mediaMessage = GIFMessage.obtain("", pick.uri, pick.getWidth(), pick.getHeight());
                type = 102;

            } else if (pick.isVideo()) {
                // A video's width, height and duration are read from the file at pick.path;
                // entries stay 0 if reading fails.
                long[] sizes = getImageDimensions(chatExtension.getContext(), pick.path);//宽、高、长
                // Width and height are narrowed to int, while the duration in milliseconds stays a
                // long.
                mediaMessage = VideoMessage.obtain("", pick.uri, (int) sizes[0], (int) sizes[1], sizes[2]);
                type = 103;

            } else {
                mediaMessage = ImageMessage.obtain("", pick.uri, pick.getWidth(), pick.getHeight());
                type = 102;
            }

            Message chatMessage = Message.obtain(chatExtension.getConversationUser().getTargetUser(), chatExtension.getConversationType(), type, mediaMessage);
            // Status 1 is set before the hand-off, as in the other plugins.
            chatMessage.setStatus(1);
            // The Picker goes to the upload as it is; nothing is compressed on this route.
            MessageManager.getInstance().uploadAndSendMediaMessage(chatMessage, pick);
            return true;
        }
        return false;
    }

    /**
     * 宽高
     */
    private long[] getImageDimensions(Context context, String filePath) {
        long[] dimensions = new long[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Width and height are written only as a pair. A null in either leaves both 0, and a
            // parse error drops into the catch.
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
            // A failure in release() is swallowed so the array is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return dimensions;
    }

    @Override
    public int getPermissionRequestCode() {
        // -1: the permission goes through the listener callback rather than a request code.
        return -1;
    }

    @Override
    public int getActivityResultCode() {
        // The same value as ImageMenuPlugin's request code.
        return -544932786;
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, ChatExtension chatExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
