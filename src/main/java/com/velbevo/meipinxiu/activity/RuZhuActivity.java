/*
 * Collects a merchant onboarding application (shop name, region, two certificate images, contact
 * details and back-office credentials) and submits it through the presenter. Each image comes from
 * the gallery or the camera. onActivityResult compresses it, and uploadFile posts it and stores
 * the returned server path in business or qualification according to the code 10086 or 10010. The
 * region picker callback fills province, city and area, and the submit branch of onClick validates
 * the fields in a fixed order. When success() runs, getUserInfo refreshes the cached user and
 * closes the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.ext.helper.CompressHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.helper.PermissionHelper;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.RuZhuPresenter;
import com.velbevo.meipinxiu.utils.CitySelectUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import io.ylim.kit.picker.MediaPickerHelper;
import io.ylim.kit.pop.ChooseMediaPop;
import io.ylim.lib.utils.SavePathUtils;

import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RuZhuActivity extends ToolBarActivity<RuZhuPresenter> implements StateView, View.OnClickListener {
    /**
     * Set only by the picker callback in initAllMembersView; submit sends the three values
     * separately, while tvArea shows them joined.
     */
    public String area, city, province;
    EditText etName;
    EditText etUsername;
    EditText etZhiwu;
    EditText etTel;
    TextView tvArea;
    ImageView ivZhizhao;
    ImageView ivZizhi;
    ImageView ivSelect;
    public boolean isAgree;
    /**
     * Server paths returned by uploadFile, null until the matching image has uploaded; submit
     * stops while either one is empty.
     */
    public String qualification, business;//资质 营业证明
    EditText et_houpassword;
    EditText et_houaccount;
    /**
     * Request codes that keep the four pick flows apart in onActivityResult: each image view has
     * its own gallery and camera code, with 1111/1112 belonging to ivZhizhao and 1113/1114 to
     * ivZizhi.
     */
    private final int zhiZhaoPhotoCode = 1111;
    private final int zhiZhaoCameraCode = 1112;

    private final int ziZhiPhotoCode = 1113;
    private final int ziZhiCameraCode = 1114;
    /**
     * Target of a pending camera capture for ivZhizhao, set just before the camera is launched and
     * read back in onActivityResult, because the camera writes the image to this file rather than
     * returning it in data.
     */
    private Uri cameraUri = null;
    private String cameraPath = null;

    /**
     * The same pair for ivZizhi, kept separate so that one image's capture target never replaces
     * the other's.
     */
    private Uri cameraZiZhiUri = null;
    private String cameraZiZhiPath = null;

    @Override
    public RuZhuPresenter createPresenter() {
        return new RuZhuPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_ruzhu;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etName = findViewById(R.id.et_name);
        tvArea = findViewById(R.id.tv_area);
        ivZhizhao = findViewById(R.id.iv_zhizhao);
        ivZizhi = findViewById(R.id.iv_zizhi);
        etUsername = findViewById(R.id.et_username);
        etTel = findViewById(R.id.et_tel);
        etZhiwu = findViewById(R.id.et_zhiwu);
        et_houaccount = findViewById(R.id.et_houaccount);
        et_houpassword = findViewById(R.id.et_houpassword);
        ivSelect = findViewById(R.id.iv_select);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_area).setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        ivZhizhao.setOnClickListener(this);
        ivZizhi.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        // The picker reports the three levels separately, and storing them here is what lets
        // submit send province, city and area; tvArea only shows them concatenated, so A, B, C
        // displays as "ABC".
        CitySelectUtils.initPicker((province, city, area) -> {
            this.province = province;
            this.city = city;
            this.area = area;
            tvArea.setText(province + city + area);
        });
    }

    @Override
    public void success() {
        // The submission went through, so the stored user is refreshed before leaving; the loading
        // dialog opened on submit is dismissed in that call's onSuccess.
        getUserInfo();
    }

    @Override
    public void verification() {

    }

    /**
     * 获取用户信息接口
     */
    public void getUserInfo() {
        // Fetches the current user, caches it with UserUtil, shows a submitted toast, dismisses
        // the loading dialog and finishes the activity.
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void onSuccess(UserBean userBean) {
                UserUtil.putUser(userBean);
                ToolsUtils.toast("已提交申请");
                dismissSmallDialogLoading();
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both text links open WebUrlActivity with type 2 and differ only in the from value
            // (21 or 22) and the title.
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("type", 2).putExtra("from", 21)
                        .putExtra("title", "商家入驻协议"));
                break;
            case R.id.tv_edit:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("type", 2).putExtra("from", 22)
                        .putExtra("title", "商家入驻规则"));
                break;
            case R.id.tv_submit:
                // This local area holds the displayed text and is only checked for emptiness; the
                // map below takes this.area, the field filled by the picker.
                String area = tvArea.getText().toString();
                String name = etName.getText().toString();
                String integral = etZhiwu.getText().toString();
                String username = etUsername.getText().toString();
                String tel = etTel.getText().toString();
                String account = et_houaccount.getText().toString();
                String password = et_houpassword.getText().toString();
                // Each check shows its toast and returns on the first empty value, so nothing is
                // sent until every field is filled, both images have uploaded and the agreement
                // box is ticked.
                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast("请输入商家名称");
                    return;
                }
                if (StringUtil.isEmpty(area)) {
                    ToolsUtils.toast("请选择所在区域");
                    return;
                }
                if (StringUtil.isEmpty(business)) {
                    ToolsUtils.toast("请选择营业执照");
                    return;
                }
                if (StringUtil.isEmpty(qualification)) {
                    ToolsUtils.toast("请选择营业资质");
                    return;
                }
                if (StringUtil.isEmpty(username)) {
                    ToolsUtils.toast("请输入联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入联系人手机号");
                    return;
                }
                if (StringUtil.isEmpty(integral)) {
                    ToolsUtils.toast("请输入联系人职务");
                    return;
                }
                if (StringUtil.isEmpty(account)) {
                    ToolsUtils.toast("请输入后台账号");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    ToolsUtils.toast("请输入后台账号密码");
                    return;
                }
                if (!isAgree) {
                    ToolsUtils.toast("请阅读并同意商家入驻协议");
                    return;
                }
                // Phone and password pass through AESUtil.encrypt before sending, and the other
                // values go as entered; integral holds the contact title typed into etZhiwu.
                HashMap<String, String> map = new HashMap<>();
                map.put("province", province);
                map.put("city", city);
                map.put("area", this.area);
                map.put("qualification", qualification);
                map.put("business", business);
                map.put("name", name);
                map.put("realName", username);
                map.put("realTel", AESUtil.encrypt(tel));
                map.put("contactTitle", integral);
                map.put("userName", account);
                map.put("passWord", AESUtil.encrypt(password));
                // The loading dialog stays up until getUserInfo succeeds after success() is
                // called.
                smallDialogLoading();
                presenter.shopSettled(map);
                break;
            case R.id.iv_select:
                // Flips the agreement flag that submit checks and swaps the checkbox image to
                // match.
                isAgree = !isAgree;
                if (isAgree) {
                    ivSelect.setImageResource(R.mipmap.lanxuanchose);
                } else {
                    ivSelect.setImageResource(R.mipmap.lanchose);
                }
                break;
            case R.id.iv_zizhi:

                // Offers gallery or camera for ivZizhi; each choice first requests the matching
                // permission and continues only inside the granted callback.
                new XPopup.Builder(this)
                        .asCustom(new ChooseMediaPop(this, new ChooseMediaPop.ChooseMediaCall() {
                            @Override
                            public void onPhoto(ChooseMediaPop chooseMediaPop) {
                                PermissionHelper.checkImagePermission(RuZhuActivity.this, "使用（相册权限）用于App商家入驻功能的使用！", () -> {
                                    // The picked image comes back through onActivityResult under
                                    // ziZhiPhotoCode.
                                    MediaPickerHelper.chooseSingle(RuZhuActivity.this, ziZhiPhotoCode);
                                    chooseMediaPop.dismiss();
                                });
                            }

                            @Override
                            public void onCamera(ChooseMediaPop chooseMediaPop) {
                                PermissionHelper.checkCameraPermission(RuZhuActivity.this, "使用（相机权限）用于App商家入驻功能的使用！", () -> {
                                    chooseMediaPop.dismiss();
                                    // Cleared before a new target is built, so onActivityResult
                                    // only sees the file created for this launch.
                                    cameraZiZhiUri = null;
                                    cameraZiZhiPath = "";
                                    Intent toCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    File savePath = SavePathUtils.getSavePath(getCacheDir());
                                    // A timestamped name such as IMAGE<millis>.png gives each
                                    // capture its own file in the cache save directory.
                                    cameraZiZhiPath = new File(savePath, "IMAGE" + System.currentTimeMillis() + ".png").getAbsolutePath();
                                    if (!TextUtils.isEmpty(cameraZiZhiPath)) {
                                        // FileProvider turns the file into a content URI under the
                                        // authority packageName + ".fileprovider", which is then
                                        // passed to the camera as EXTRA_OUTPUT.
                                        cameraZiZhiUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(cameraZiZhiPath));
                                        toCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraZiZhiUri);
                                        toCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        // Every activity that can handle the capture intent is
                                        // granted read and write access to the URI, so whichever
                                        // camera app handles it can write the image.
                                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(toCamera, PackageManager.MATCH_DEFAULT_ONLY);
                                        for (ResolveInfo resolveInfo : resInfoList) {
                                            String packageName = resolveInfo.activityInfo.packageName;
                                            getContext().grantUriPermission(packageName, cameraZiZhiUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        startActivityForResult(toCamera, ziZhiCameraCode);
                                    }
                                });
                            }
                        }))
                        .show();
                break;
            case R.id.iv_zhizhao:
                // Same flow as the ivZizhi branch, but it uses the zhiZhao codes and
                // cameraUri/cameraPath, so its image ends up in business.
                new XPopup.Builder(this)
                        .asCustom(new ChooseMediaPop(this, new ChooseMediaPop.ChooseMediaCall() {
                            @Override
                            public void onPhoto(ChooseMediaPop chooseMediaPop) {
                                PermissionHelper.checkImagePermission(RuZhuActivity.this, "使用（相册权限）用于App商家入驻功能的使用！", () -> {
                                    MediaPickerHelper.chooseSingle(RuZhuActivity.this, zhiZhaoPhotoCode);
                                    chooseMediaPop.dismiss();
                                });
                            }

                            @Override
                            public void onCamera(ChooseMediaPop chooseMediaPop) {
                                PermissionHelper.checkCameraPermission(RuZhuActivity.this, "使用（相机权限）用于App商家入驻功能的使用！", () -> {
                                    chooseMediaPop.dismiss();
                                    cameraUri = null;
                                    cameraPath = "";
                                    Intent toCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    File savePath = SavePathUtils.getSavePath(getCacheDir());
                                    cameraPath = new File(savePath, "IMAGE" + System.currentTimeMillis() + ".png").getAbsolutePath();
                                    if (!TextUtils.isEmpty(cameraPath)) {
                                        cameraUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(cameraPath));
                                        toCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                        toCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(toCamera, PackageManager.MATCH_DEFAULT_ONLY);
                                        for (ResolveInfo resolveInfo : resInfoList) {
                                            String packageName = resolveInfo.activityInfo.packageName;
                                            getContext().grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        startActivityForResult(toCamera, zhiZhaoCameraCode);
                                    }
                                });
                            }
                        }))
                        .show();
                break;
            case R.id.ll_area:
                // Hides the keyboard so it does not cover the picker, and passes the currently
                // shown region text to it.
                hideSoftKeyBoard();
                CitySelectUtils.showPickerViewThree(this, tvArea.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results go to MediaPickerHelper together with resultCode, and a null Picker
        // means there is nothing to upload; camera results are handled only when resultCode is -1,
        // which is Activity.RESULT_OK.
        if (requestCode == zhiZhaoPhotoCode) {
            Picker picker = MediaPickerHelper.handleOneResult(RuZhuActivity.this, requestCode, resultCode, data, zhiZhaoPhotoCode);
            if (picker != null) {
                CompressHelper.compressPicker(RuZhuActivity.this, picker, file -> {
                    // Code 10086 makes uploadFile store the path in business and show it in
                    // ivZhizhao.
                    uploadFile(file.getAbsolutePath(), 10086);
                });
            }
        } else if (requestCode == zhiZhaoCameraCode && -1 == resultCode) {
            // Needs the target prepared in the camera branch of onClick; the compressed copy, not
            // the raw capture, is uploaded.
            if (!TextUtils.isEmpty(cameraPath) && cameraUri != null) {
                CompressHelper.compressImage(RuZhuActivity.this, new File(cameraPath), file -> {
                    uploadFile(file.getAbsolutePath(), 10086);
                });
            }
        } else if (requestCode == ziZhiPhotoCode) {
            Picker picker = MediaPickerHelper.handleOneResult(RuZhuActivity.this, requestCode, resultCode, data, ziZhiPhotoCode);
            if (picker != null) {
                // Code 10010 makes uploadFile store the path in qualification and show it in
                // ivZizhi.
                CompressHelper.compressPicker(RuZhuActivity.this, picker, file -> uploadFile(file.getAbsolutePath(), 10010));
            }
        } else if (requestCode == ziZhiCameraCode && -1 == resultCode) {
            if (!TextUtils.isEmpty(cameraZiZhiPath) && cameraZiZhiUri != null) {
                CompressHelper.compressImage(RuZhuActivity.this, new File(cameraZiZhiPath), file -> {
                    uploadFile(file.getAbsolutePath(), 10010);
                });
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadFile(String filePath, int code) {
        // Sends one file and, on success, puts the first returned path into the field chosen by
        // code and loads it into the matching ImageView.
        HashMap<String, RequestBody> map = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(filePath));
        // The key closes the quoted part name after files and appends a filename attribute, so a
        // file IMAGE1.png yields the key files"; filename="IMAGE1.png, with the final quote
        // supplied when the name is quoted in the part header.
        map.put("files\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        smallDialogLoading();
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(map)) {
            @Override
            public void onSuccess(ArrayList<String> fileBeans) {
                dismissSmallDialogLoading();
                // A code other than 10010 or 10086 leaves both fields and both images unchanged.
                if (fileBeans != null) {
                    if (code == 10010) {
                        qualification = fileBeans.get(0);
                        TextUtil.getImagePath(getContext(), qualification, ivZizhi, 2);
                    } else if (code == 10086) {
                        business = fileBeans.get(0);
                        TextUtil.getImagePath(getContext(), business, ivZhizhao, 2);
                    }
                }
            }

            @Override
            public void completeDialog() {
                // The loading dialog is also dismissed here, not only in onSuccess.
                dismissSmallDialogLoading();
            }
        };
    }
}
