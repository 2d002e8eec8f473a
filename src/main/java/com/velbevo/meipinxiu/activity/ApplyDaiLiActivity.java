/*
 * Builds the agent application form from server-defined fields and submits it. getUserField(3)
 * loads RegisterBean rows into the adapter, and each row's detail holds the user's answer. Tapping
 * a row child starts an image pick that uses request code 10010. onActivityResult uploads the
 * first picked file, then writes the returned URL into the tapped row's detail and shows it in the
 * tapped ImageView. Submit checks every row in order and stops at the first problem. If all rows
 * pass, it sends them as JSON through presenter.addActing, and success() confirms and closes.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.RegisterAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.RegisterBean;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ApplyDaiLiPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * description 申请成为代理的界面
 */
public class ApplyDaiLiActivity extends ToolBarActivity<ApplyDaiLiPresenter> implements StateView {

    /**
     * The view most recently tapped for an image; the upload result is drawn into it.
     */
    public ImageView imageView;
    /**
     * The adapter position of the row waiting for an image; uploadFile writes the URL into this
     * row's detail.
     */
    public int index = 0;
    RecyclerView recyclerView;
    TextView tvSubmit;

    public RegisterAdapter adapter;

    @Override
    public ApplyDaiLiPresenter createPresenter() {
        return new ApplyDaiLiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new RegisterAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The child view is cast to ImageView, so only image children of a row are
                // expected to fire this listener.
                imageView = (ImageView) view;
                // imageView is stored before the permission check, but index only after it is
                // granted. A denied request can therefore leave imageView pointing at a different
                // row than index.
                PermissionDeadAlert.chooseImage(ApplyDaiLiActivity.this, () -> {
                    index = position;
                    // 10010 must match the request code that onActivityResult checks.
                    presenter.config(ApplyDaiLiActivity.this, 10010);
                });
            }
        });

        // Level 3 is sent as the "type" parameter; the rows that come back become the form fields.
        getUserField(3);

        tvSubmit.setOnClickListener(v -> {
            ArrayList<RegisterBean> arrayList = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // A row with no detail ends the submit at once, so later rows are not checked. For
                // styles 1 the toast asks the user to enter the value; for any other style it asks
                // them to select it.
                if (StringUtil.isEmpty(adapter.getData().get(i).detail)) {
                    if (adapter.getData().get(i).styles == 1) {
                        ToolsUtils.toast("请输入" + adapter.getData().get(i).name);
                    } else {
                        ToolsUtils.toast("请选择" + adapter.getData().get(i).name);
                    }
                    return;
                } else {
                    // Rows with styles 3 are checked with TextUtil.isMobile, so a filled but badly
                    // formatted number also stops the submit.
                    if (adapter.getData().get(i).styles == 3) {
                        if (!TextUtil.isMobile(adapter.getData().get(i).detail)) {
                            ToolsUtils.toast(adapter.getData().get(i).name + "格式不正确");
                            return;
                        }
                    }
                    RegisterBean bean = adapter.getData().get(i);
                    arrayList.add(bean);
                }
            }

            if (arrayList.size() < adapter.getData().size()) {
                ToolsUtils.toast("请完善申请信息");
            } else {
                // All rows go to the server as one "jsonData" value, produced by HttpUtils.getJson
                // from the validated list.
                Map<String, Object> map = new HashMap<>();
                map.put("jsonData", HttpUtils.getJson(arrayList));
                presenter.addActing(map);
            }

        });
    }

    @Override
    public void success() {
        ToolsUtils.toast("已提交申请");
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled pick, are ignored.
        if (data != null) {
            if (requestCode == 10010) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only the first selected item is used, and it is read without a size check.
                uploadFile(selectList.get(0).getAvailablePath());
            }
        }
    }

    public void uploadFile(String path) {
        Map<String, RequestBody> map = new HashMap<>();
        File file;
        file = new File(ToolsUtils.getFilePath(path));
        // The key places a filename clause after the part name. For photo.jpg the key reads
        // files"; filename="photo.jpg, so once it is wrapped in name="..." the part carries both a
        // name and a filename.
        map.put("files" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        smallDialogLoading();
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(map)) {
            @Override
            public void onSuccess(ArrayList<String> fileBean) {
                dismissSmallDialogLoading();
                // Only the first returned URL is kept, and it goes into the row saved in index
                // when the pick began.
                adapter.getData().get(index).detail = fileBean.get(0);
                TextUtil.getImagePath(getContext(), fileBean.get(0), imageView, 2);
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * The level parameter is sent as "type"; each call appends rows and never clears earlier ones.
     */
    public void getUserField(int level) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", level);
        new SubscriberRes<ArrayList<RegisterBean>>(Net.getService().getUserField(map)) {
            @Override
            public void onSuccess(ArrayList<RegisterBean> bean) {
                adapter.addData(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    @Override
    public void verification() {

    }

    @Override
    protected String provideTitle() {
        return "申请成为代理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_apply_daili;
    }

}
