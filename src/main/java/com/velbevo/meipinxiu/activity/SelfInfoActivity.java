/*
 * Shows the user's avatar and nickname and lets the user replace the avatar. Tapping the avatar
 * offers gallery or camera. The chosen image is compressed, sent to WechatIOSUCropActivity with
 * request code 201, and the cropped file is uploaded; the first returned URL is then shown and
 * passed to presenter.editAvatar. The capture file path and its content Uri are kept in fields
 * between launching the camera and onActivityResult. onResume reloads the avatar and nickname from
 * UserUtil, so a name changed in ChangeNameActivity shows on return.
 */
package com.velbevo.meipinxiu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.XPopup;
import com.ucrop.kit.WechatIOSUCropActivity;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.ext.helper.CompressHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.helper.CropHelper;
import com.velbevo.meipinxiu.helper.PermissionHelper;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.SelfInfoPresenter;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import io.ylim.kit.picker.MediaPickerHelper;
import io.ylim.kit.pop.ChooseMediaPop;
import io.ylim.lib.utils.SavePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jfz.media.picker.core.utils.PathUtils;

public class SelfInfoActivity extends ToolBarActivity<SelfInfoPresenter> implements StateView {

    ImageView ivHead;
    TextView tvName;

    /**
     * Request codes for the gallery and camera steps; the crop step uses 201 and is matched in
     * onActivityResult.
     */
    private final int PhotoCode = 111;
    private final int CameraCode = 112;


    @Override
    protected void initChildView() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        ivHead.setOnClickListener(v -> {
            new XPopup.Builder(SelfInfoActivity.this).asCustom(new ChooseMediaPop(this, new ChooseMediaPop.ChooseMediaCall() {
                @Override
                public void onPhoto(ChooseMediaPop pop) {
                    PermissionHelper.checkImagePermission(SelfInfoActivity.this, "使用（相册权限）用于App上传头像功能的使用！", () -> {
                        // The popup is dismissed only after the permission check passes and the
                        // picker has been launched.
                        MediaPickerHelper.chooseSingle(SelfInfoActivity.this, PhotoCode);
                        pop.dismiss();
                    });
                }

                @Override
                public void onCamera(ChooseMediaPop pop) {
                    PermissionHelper.checkCameraPermission(SelfInfoActivity.this, "使用（相机权限）用于App上传头像功能的使用！", () -> {
                        pop.dismiss();
                        // Both fields are reset before each capture. If this attempt stops early,
                        // the check in onActivityResult then finds them empty and does not reuse a
                        // file from an earlier attempt.
                        cameraUri = null;
                        cameraPath = "";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File dir = SavePathUtils.getSavePath(getCacheDir());
                        // The capture file goes in the app's cache save directory, named IMAGE
                        // followed by the current milliseconds and .png.
                        String file = dir.getAbsolutePath() + "/" + "IMAGE" + System.currentTimeMillis() + ".png";
                        File localFile = new File(file);
                        cameraPath = localFile.getAbsolutePath();
                        if (TextUtils.isEmpty(cameraPath)) {
                            return;
                        }
                        // The camera app writes through a content Uri from this app's
                        // FileProvider, whose authority is the package name plus .fileprovider.
                        cameraUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(cameraPath));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // Read and write access to the Uri is granted explicitly to each package
                        // that can handle the capture Intent.
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            getContext().grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(intent, CameraCode);
                    });
                }
            })).show();
        });
        findViewById(R.id.ll_name).setOnClickListener(v -> {
            startActivity(ChangeNameActivity.class);
        });
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_self_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once, so changes made on other screens appear when
        // the user returns.
        TextUtil.getImagePath(getContext(), UserUtil.getUser().getAvatar(), ivHead, 1);
        tvName.setText(UserUtil.getUser().getNickname());
    }

    private Uri cameraUri = null;  //图片位置
    private String cameraPath = null;  //图片位置

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoCode) {
            // A null Picker ends handling. Otherwise the picked image is compressed, and the
            // compressed file is passed to the crop screen.
            Picker picker = MediaPickerHelper.handleOneResult(this, requestCode, resultCode, data, PhotoCode);
            if (picker == null) return;
            CompressHelper.compressPicker(SelfInfoActivity.this, picker, file -> {
                startActivityForResult(new Intent(SelfInfoActivity.this, WechatIOSUCropActivity.class)
                        .putExtra("in_uri", Uri.fromFile(file)).putExtra("out_uri", CropHelper.getOutUri()), 201);
            });
        } else if (requestCode == CameraCode) {
            // Both capture fields must be set. A result other than RESULT_OK, such as a cancelled
            // capture, does nothing.
            if (TextUtils.isEmpty(cameraPath) || cameraUri == null) return;
            if (Activity.RESULT_OK == resultCode) {
                CompressHelper.compressImage(SelfInfoActivity.this, new File(cameraPath), file -> {
                    startActivityForResult(new Intent(SelfInfoActivity.this, WechatIOSUCropActivity.class)
                            .putExtra("in_uri", Uri.fromFile(file)).putExtra("out_uri", CropHelper.getOutUri()), 201);
                });
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            // The crop screen returns its file under the OutputUri extra, which is turned into a
            // path for upload.
            String path = PathUtils.getPath(this, data.<Uri>getParcelableExtra("OutputUri"));
            uploadFile(path);
        }
    }

    /**
     * Uploads one image file as a multipart map entry and shows a small loading dialog until the
     * request ends.
     */
    public void uploadFile(String img) {
        HashMap files = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(img));
        // The key splices a filename attribute after the part name files, so a file named a.png
        // yields the key files"; filename="a.png.
        files.put("files" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        smallDialogLoading();
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(files)) {

            @Override
            public void onSuccess(ArrayList<String> fileBean) {
                dismissSmallDialogLoading();
                // Only the first returned URL is used; the avatar view is updated before the URL
                // is passed to presenter.editAvatar.
                TextUtil.getImagePath(getContext(), fileBean.get(0), ivHead, 1);
                presenter.editAvatar(fileBean.get(0));
            }

            @Override
            public void completeDialog() {
                // Dismisses the loading dialog when SubscriberRes calls this completion hook.
                dismissSmallDialogLoading();
            }
        };
    }


    @Override
    public void verification() {

    }

    @Override
    public void success() {

    }
}
