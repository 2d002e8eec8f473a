/*
 * Takes a photo with the system camera and sends it as an image message. onClick waits for the
 * camera-permission callback, then starts the capture intent with a cache file as its output,
 * keeping that file's path and content Uri in the two fields. onActivityResult later reads those
 * fields, compresses the photo, measures it and hands it to MessageManager for upload. A result is
 * therefore only acted on after onClick has set the fields.
 */
package io.ylim.kit.chat.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.velbevo.core.ext.helper.CompressHelper;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.SavePathUtils;

import java.io.File;

/**
 * @description: 拍照
 */
public class CapturePlugin implements ChatPluginModule {


    /**
     * Content Uri handed to the camera app as its output target. It is set in onClick and must be
     * non-null for onActivityResult to send anything.
     */
    private Uri uri;
    /**
     * Path of the file behind uri, used after the camera returns to find the photo on disk.
     */
    private String absPath;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.yl_im_ext_plugin_capture_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.yl_im_ext_plugin_capture_pic);
    }

    @Override
    public void onClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        if (currentFragment.isDetached()) return;
        if (!IMCenter.getInstance().getOptions().checkPermission()) return;
        IMCenter.getInstance().getOptions().getPermissionListener().isHasCameraPermission(currentFragment.getActivity(), "使用（相机权限）用于App聊天发送图片功能的使用！", () -> {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes into a save folder under the app cache dir. It is named IMAGE<current
            // millis>.png, so successive shots get distinct names.
            File photoFile = SavePathUtils.getSavePath(chatExtension.getContext().getCacheDir());
            if (!TextUtils.isEmpty(absPath = new File(photoFile, "IMAGE" + System.currentTimeMillis() + ".png").getAbsolutePath())) {
                // The authority is the package name plus ".fileprovider"; getUriForFile throws if
                // no FileProvider with that authority and a matching path is declared. The camera
                // app writes through this Uri, which is why the write-grant flag is added.
                uri = FileProvider.getUriForFile(chatExtension.getContext(), chatExtension.getContext().getPackageName() + ".fileprovider", new File(absPath));
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                //添加Flag 应用有临时访问的权限
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                currentFragment.startActivityForResult(captureIntent, getActivityResultCode());
            }
        });
    }

    @Override
    public boolean onLongClick(Fragment currentFragment, ChatExtension chatExtension, int containerId) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ChatExtension chatExtension) {
        // Only RESULT_OK results carrying this plugin's own request code are handled; anything
        // else returns false.
        if (resultCode == Activity.RESULT_OK && requestCode == getActivityResultCode()) {
            if (!TextUtils.isEmpty(absPath) && null != uri) {
                // Compression runs with a callback, and true is returned right away, before the
                // message is built or sent.
                CompressHelper.compressImage(chatExtension.getContext(), new File(absPath), file -> {
                    Uri uri = Uri.fromFile(file);
                    // Width and height are read from the compressed file; they stay {0, 0} if
                    // decoding fails.
                    int[] sizes = getImageDimensions(chatExtension.getContext(), uri);
                    ImageMessage imageMessage = ImageMessage.obtain("", uri, sizes[0], sizes[1]);
                    Message chatMessage = Message.obtain(chatExtension.getConversationUser().getTargetUser(), chatExtension.getConversationType(), 102, imageMessage);
                    chatMessage.setStatus(1);
                    // The message keeps the first compressed file's Uri and size, while the upload
                    // receives the output of a second compression pass over that file.
                    CompressHelper.compressImage(chatExtension.getContext(), file, file1 -> MessageManager.getInstance().uploadAndSendMediaMessage(chatMessage, file1));
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the full bitmap only to read its size. Any exception is printed and leaves the zero
     * defaults, so callers get {0, 0} rather than an error.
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
        // -1, since the camera permission is requested through the permission listener's callback
        // rather than with a request code of this plugin.
        return -1;
    }

    @Override
    public int getActivityResultCode() {
        return -1627503111;
    }

    @Override
    public boolean onRequestPermissionResult(Fragment currentFragment, ChatExtension chatExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
