/*
 * Shows a popup with two ways to send media: pick one item from the gallery, or take a photo with
 * the camera. Both routes start an activity under the same request code. onActivityResult
 * therefore first asks MediaPickerHelper for a picked item and, when there is none, falls back to
 * the camera file whose path and Uri onCamera stored in the fields. Picked items become GIF, video
 * or image messages by their type, while camera photos are compressed and measured first; both
 * routes end at MessageManager.uploadAndSendMediaMessage.
 */
package io.ylim.kit.chat.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.ext.helper.CompressHelper;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.picker.MediaPickerHelper;
import io.ylim.kit.pop.ChooseMediaPop;
import io.ylim.lib.message.GIFMessage;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.message.MediaMessage;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.SavePathUtils;

import java.io.File;

/**
 * @description: 图片/视频(图库)/拍摄
 */
public class ImageMenuPlugin implements ChatPluginModule {

    /**
     * Output Uri of the latest camera capture. It is only set by the camera route, and the
     * fallback in onActivityResult requires it to be non-null.
     */
    private Uri uri;
    /**
     * Path of the latest camera capture. An empty value disables the camera fallback in
     * onActivityResult.
     */
    private String absPath;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.yl_im_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.yl_im_ext_plugin_image);
    }

    @Override
    public void onClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        if (currentFragment.isDetached()) return;
        if (!IMCenter.getInstance().getOptions().checkPermission()) return;
        // A new popup is built on each click, and each choice runs its own permission check before
        // doing anything.
        new XPopup.Builder(currentFragment.getActivity()).asCustom(new ChooseMediaPop(currentFragment.getActivity(), new ChooseMediaPop.ChooseMediaCall() {
            @Override
            public void onPhoto(ChooseMediaPop chooseMediaPop) {
                IMCenter.getInstance().getOptions().getPermissionListener().isHasImagePermission(currentFragment.getActivity(), "使用（相册权限）用于App聊天发送图片功能的使用！", () -> {
                    // Launches the single-item picker and then closes the popup, both only after
                    // the permission callback fires.
                    MediaPickerHelper.chooseSingle(currentFragment, getActivityResultCode());
                    chooseMediaPop.dismiss();
                });
            }

            @Override
            public void onCamera(ChooseMediaPop chooseMediaPop) {
                IMCenter.getInstance().getOptions().getPermissionListener().isHasCameraPermission(currentFragment.getActivity(), "使用（相册权限）用于App聊天发送图片功能的使用！", () -> {
                    // On this route the popup is closed first, and the stored uri and path are
                    // cleared before new values are assigned.
                    chooseMediaPop.dismiss();
                    uri = null;
                    absPath = "";
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = SavePathUtils.getSavePath(chatExtension.getContext().getCacheDir());
                    // The photo file is IMAGE<current millis>.png inside the save folder under the
                    // cache dir.
                    absPath = new File(photoFile, "IMAGE" + System.currentTimeMillis() + ".png").getAbsolutePath();
                    if (!TextUtils.isEmpty(absPath)) {
                        // The authority must match a declared FileProvider (package name plus
                        // ".fileprovider"), or getUriForFile throws.
                        uri = FileProvider.getUriForFile(chatExtension.getContext(), chatExtension.getContext().getPackageName() + ".fileprovider", new File(absPath));
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        //添加Flag 应用有临时访问的权限
                        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        currentFragment.startActivityForResult(captureIntent, getActivityResultCode());
                    }
                });
            }
        })).show();
    }

    @Override
    public boolean onLongClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ChatExtension chatExtension) {
        // The picker and the camera share this one request code, so the source is told apart by
        // what handleOneResult returns.
        if (resultCode == Activity.RESULT_OK && requestCode == getActivityResultCode()) {
            // A null pick sends control to the camera branch below.
            Picker pick = MediaPickerHelper.handleOneResult(chatExtension.getContext(), requestCode, resultCode, data, getActivityResultCode());
            if (null != pick) {
                int type;
                MediaMessage mediaMessage;
                // GIF is tested before video, and anything else is an image. GIFs and images both
                // use message type 102; videos use 103.
                if (pick.isGif()) {
                    mediaMessage = GIFMessage.obtain("", pick.uri, pick.getWidth(), pick.getHeight());
                    type = 102;
                } else if (pick.isVideo()) {
                    // For videos, width, height and duration come from the file at pick.path, read
                    // through the String overload below.
                    long[] sizes = getImageDimensions(chatExtension.getContext(), pick.path);//宽、高、长
                    mediaMessage = VideoMessage.obtain("", pick.uri, (int) sizes[0], (int) sizes[1], sizes[2]);
                    type = 103;
                } else {
                    mediaMessage = ImageMessage.obtain("", pick.uri, pick.getWidth(), pick.getHeight());
                    type = 102;
                }
                Message chatMessage = Message.obtain(chatExtension.getConversationUser().getTargetUser(), chatExtension.getConversationType(), type, mediaMessage);
                chatMessage.setStatus(1);
                // The Picker itself is passed to the upload, with no compression on this branch.
                MessageManager.getInstance().uploadAndSendMediaMessage(chatMessage, pick);
                return true;

            } else if (!TextUtils.isEmpty(absPath) && null != uri) {
                // Camera branch: compress, measure the compressed file, then compress again for
                // the upload. True is returned before these callbacks run.
                CompressHelper.compressImage(chatExtension.getContext(), new File(absPath), file -> {
                    // This local uri points at the compressed file and shadows the field.
                    Uri uri = Uri.fromFile(file);
                    int[] sizes = getImageDimensions(chatExtension.getContext(), uri);
                    ImageMessage imageMessage = ImageMessage.obtain("", uri, sizes[0], sizes[1]);
                    Message chatMessage = Message.obtain(chatExtension.getConversationUser().getTargetUser(), chatExtension.getConversationType(), 102, imageMessage);
                    chatMessage.setStatus(1);
                    CompressHelper.compressImage(chatExtension.getContext(), file, file1 -> MessageManager.getInstance().uploadAndSendMediaMessage(chatMessage, file1));
                });
                return true;
            }
        }
        return false;
    }

    /**
     * 视频宽高
     */
    private long[] getImageDimensions(Context context, String filePath) {
        long[] dimensions = new long[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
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
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return dimensions;
    }

    /**
     * 图片宽高
     */
    private int[] getImageDimensions(Context context, Uri imageUri) {
        int[] dimensions = new int[2];
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            dimensions[0] = bitmap.getWidth();
            dimensions[1] = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dimensions;
    }

    @Override
    public int getPermissionRequestCode() {
        // -1, as permissions are asked through the listener callbacks rather than with a request
        // code.
        return -1;
    }

    @Override
    public int getActivityResultCode() {
        // The same value that ImagePlugin returns.
        return -544932786;
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, ChatExtension chatExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
