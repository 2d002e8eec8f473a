/*
 * A support-ticket form. initData takes the shop from the intent extras and wires the image grid
 * and the commit button. Picks return through onActivityResult, which shows the images in the grid
 * and starts their upload; each uploaded url is written back into the grid by picker id. submit
 * checks the text, the phone number and the grid's upload state, posts the form, and
 * onSubmitSuccess closes the screen when the answer reports success.
 */
package com.velbevo.meipinxiu.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.okhttp.impl.PostParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.ToastHttp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityWorkOrderBinding;
import com.velbevo.meipinxiu.helper.UploadHelper;
import com.velbevo.meipinxiu.network.HttpUrl;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.widget.upload.UploadSelectView;

import io.ylim.kit.picker.MediaPickerHelper;
import io.ylim.kit.picker.UploadImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单：从聊天页右上角打开（JumpHelper.goWorkOrder，带 shopId、shopName），描述问题、可附图片、
 * 留联系电话后提交给该店铺（HttpUrl.submitWorkOrder，字段与 WorkOderPresenterImpl 发送的相同）。
 * 问题描述不能为空，电话须为 11 位手机号；图片选好后先上传，全部传完才能提交。电话经
 * AESUtil.encrypt 加密后发送（本机没有它的原生库，提交停在那里）。提交成功后关闭。
 */
@SuppressWarnings("rawtypes")
public class WorkOrderActivity extends V2BaseToolBarActivity<V2ActivityWorkOrderBinding, BasePresenter> {

    /**
     * The same code goes to the picker in onAdd and to handleResult, so picks can be told apart
     * from other results.
     */
    private static final int REQUEST_IMAGES = 701;
    /**
     * The cap covers all picks together: each new pick may add only what the grid still has room
     * for.
     */
    private static final int MAX_IMAGES = 6;

    /**
     * Both come from the intent extras and are null when an extra is absent; they are sent as
     * receiveId and receiveName.
     */
    private String shopId;
    private String shopName;

    /**
     * The ticket goes straight to the customer-service server (submit below), so no app presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        // The screen works without a presenter, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_work_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yl_im_work_order_t1;
    }

    @Override
    public void initData() {
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        binding.upload.setOnGridImageSelect(new UploadSelectView.OnGridImageSelect() {
            @Override
            public void onAdd() {
                // With 4 images already in the grid the picker allows 2 more; at 6 the t6 message
                // is shown and no picker opens.
                int left = MAX_IMAGES - binding.upload.getFilePath().size();
                if (left <= 0) {
                    ToolsUtils.toast(getString(R.string.yl_im_work_order_t6));
                    return;
                }
                MediaPickerHelper.chooseMaxByImage(WorkOrderActivity.this, left, REQUEST_IMAGES);
            }

            @Override
            public void onLoadImage(ImageView image, int position, UploadImageBean item) {
                // CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut from the
                // cropped square rather than the raw picture.
                Glide.with(image).load(item.getPicker().uri)
                        .transform(new CenterCrop(), new RoundedCorners(8))
                        .into(image);
            }

            @Override
            public void onDelete(int position, UploadImageBean item) {
                binding.upload.delete(item);
            }
        });
        binding.commit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Because of the trim, a description of only spaces counts as empty.
        String question = binding.et.getText().toString().trim();
        String phone = binding.phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            ToolsUtils.toast(getString(R.string.yl_im_work_order_t3));
            return;
        }
        // The whole string must match: "1" followed by exactly ten digits, so eleven digits in
        // all; a leading space was already trimmed away.
        if (!phone.matches("1\\d{10}")) {
            ToolsUtils.toast(getString(R.string.yl_im_work_order_t4));
            return;
        }
        // allComplete tells the user itself which picture is still uploading or failed
        if (!binding.upload.allComplete()) {
            return;
        }
        // Only the phone is passed through AESUtil.encrypt; the description, image list and shop
        // go as they are.
        PostParams.impl(HttpUrl.submitWorkOrder).request(ReqParams.get()
                .add("details", question)
                .add("imageText", binding.upload.getImage())
                .add("receiveId", shopId)
                .add("receiveName", shopName)
                .add("tel", AESUtil.encrypt(phone))
                .build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int statusCode, Exception error) {
                        // A null or empty error message shows nothing, because ToastUtil.custom
                        // returns early on empty text.
                        ToastUtil.custom(error.getMessage());
                    }

                    @Override
                    public void onResponse(Resp data) {
                        // The server's own message is shown first; the closing toast and finish
                        // follow only when data.success(false) is true.
                        ToastHttp.show(data);
                        onSubmitSuccess(data.success(false));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first still lets the base class see the result before the picker handling.
        super.onActivityResult(requestCode, resultCode, data);
        List<Picker> pickers = MediaPickerHelper.handleResult(this, requestCode, resultCode, data, REQUEST_IMAGES);
        // An empty list (cancelled, or not this request) leaves the grid untouched.
        if (pickers.isEmpty()) {
            return;
        }
        List<UploadImageBean> beans = new ArrayList<>();
        for (Picker picker : pickers) {
            beans.add(new UploadImageBean(picker));
        }
        // The grid shows the new images before their upload starts; updateUrl later fills in each
        // url, matched by picker id.
        binding.upload.addPaths(beans);
        // The uploader gets its own copy of the list, so later changes to beans don't reach it.
        UploadHelper.upload(this, new ArrayList<>(beans), (picker, url) -> binding.upload.updateUrl(picker.getId(), url), () -> {
        });
    }

    private void onSubmitSuccess(boolean success) {
        if (success) {
            ToolsUtils.toast(getString(R.string.yl_im_work_order_t7));
            finish();
        }
    }
}
