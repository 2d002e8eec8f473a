/*
 * Lets the user ask the platform to step into an after-sales case, with a required description and
 * optional images. Picked images are uploaded one at a time through the verification and
 * uploadFile chain, and their server paths are stored in albumBeans ahead of a trailing "jia" add
 * tile. The submit button joins every path that is not the add tile with commas and passes the
 * order id, the description and the images to the presenter. success() broadcasts an event and
 * closes the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.AddPicAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.AlbumBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.PingTaiPresenter;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PingTaiActivity extends ToolBarActivity<PingTaiPresenter> implements StateView {
    EditText etContent;
    RecyclerView recycleViewPic;
    public AddPicAdapter addPicAdapter;
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<AlbumBean> albumBeans = new ArrayList<>();
    /**
     * Order id taken from the intent and sent as "id" with the request.
     */
    public String id;
    public ArrayList<String> imglist;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pingtai;
    }

    @Override
    protected String provideTitle() {
        return "申请平台介入";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PingTaiPresenter createPresenter() {
        return new PingTaiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etContent = findViewById(R.id.et_content);
        recycleViewPic = findViewById(R.id.recycle_view_pic);

        id = getIntent().getStringExtra("id");
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapter();
        addPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Any index before the last albumBeans entry is an uploaded image; the
                        // last entry is the add tile and opens the picker.
                        if (i < albumBeans.size() - 1) {
                            ArrayList<String> strings = new ArrayList<>();
                            // Every adapter item except the last is given to the pager, and the
                            // tapped index is used as it is because this screen holds only images.
                            for (int j = 0; j < addPicAdapter.getData().size() - 1; j++) {
                                strings.add(addPicAdapter.getData().get(j).getImgpath());
                            }
                            ToolsUtils.showPopwindowPic(getContext(), view, strings, i);
                        } else {
                            PermissionDeadAlert.chooseImage(PingTaiActivity.this,
                                    () -> {
                                        // The adapter holds the uploads plus the add tile, so 4
                                        // minus its size gives the picks left. For example, with
                                        // one upload 4 - 2 = 2, which allows at most three images
                                        // in all.
                                        setPicture(4 - addPicAdapter.getData().size());
                                    });
                        }

                        break;
                    case R.id.iv_del:
                        // A new add tile is appended after the removal only when the list no
                        // longer ends in one.
                        if ("jia".equals(albumBeans.get(albumBeans.size() - 1).getImgpath())) {
                            albumBeans.remove(i);
                        } else {
                            albumBeans.remove(i);
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setImgpath("jia");
                            albumBeans.add(albumBean);
                        }
                        addPicAdapter.replaceData(albumBeans);
                        break;
                }
            }
        });
        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(addPicAdapter);
        imglist = new ArrayList<>();
        AlbumBean albumBean = new AlbumBean();
        albumBean.setImgpath("jia");
        albumBeans.add(albumBean);
        addPicAdapter.addData(albumBeans);
        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            String contentText = etContent.getText().toString();
            // A description is required, while images are optional.
            if (StringUtil.isEmpty(contentText)) {
                ToolsUtils.toast("请描述申请平台介入的基本原因");
            } else {
                StringBuilder builder = new StringBuilder();
                // 末尾的添加占位项不参与提交
                for (int i = 0; i < addPicAdapter.getData().size(); i++) {
                    // Matching on the value rather than the position drops the add tile wherever
                    // it sits in the list.
                    if ("jia".equals(addPicAdapter.getData().get(i).getImgpath())) {
                        continue;
                    }
                    builder.append("," + addPicAdapter.getData().get(i).getImgpath());
                }
                String imgStr = "";
                // With no images retImg is sent as an empty string; otherwise the leading comma is
                // dropped, so ",a,b" becomes "a,b".
                if (!StringUtil.isEmpty(builder.toString())) {
                    imgStr = builder.toString().substring(1);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("description", contentText);
                map.put("retImg", imgStr);
                presenter.platformAfterSales(map);
            }
        });
    }

    /**
     * Images only, up to maxCount, compressed by the shared engine and returned under request code
     * 188.
     */
    public void setPicture(int maxCount) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxCount)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .forResult(188);
    }

    @Override
    public void success() {
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
        // Type 12 is posted on EventBus so that subscribers learn the request was filed.
        baseNoticeBean.type = 12;
        EventBus.getDefault().post(baseNoticeBean);
        ToolsUtils.toast("已提交申请");
        finishActivity();
    }

    /**
     * Index in list of the next image to upload; onActivityResult resets it and verification
     * advances it.
     */
    private int count = 0;

    @Override
    public void verification() {
        // Uploads list[count] and advances the cursor; uploadFile's success callback calls back
        // here until count passes the end, and then the cursor is reset and the dialog hidden.
        if (count < list.size()) {
            showNumber(count + 1);
            uploadFile(list.get(count));
            count++;
        } else {
            showNumber(0);
            count = 0;
            dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent, such as leaving the picker without choosing, is
        // ignored.
        if (data == null) return;
        switch (requestCode) {
            case 188:
                list.clear();
                count = 0;
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each pick's getAvailablePath value is queued in selection order.
                        list.add(selectList.get(i).getAvailablePath());
                    }
                    showDialog();
                    verification();
                }
                break;
        }
    }

    public void uploadFile(String str) {
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(str));// 创建文件
        // The key closes the quoted part name and adds a filename attribute, so the part is named
        // files and carries the file's own name.
        params.put("files\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));// 创建文件请求参数体
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(params)) {
            @Override
            public void onSuccess(ArrayList<String> httpResult) {
                // A null result does not call verification, so the rest of the batch is not
                // uploaded.
                if (httpResult != null) {
                    // 用上传结果替换末尾的添加占位项，再补回占位项
                    albumBeans.remove(albumBeans.size() - 1);
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setImgpath(httpResult.get(0));
                    albumBeans.add(albumBean);
                    AlbumBean albumBeana = new AlbumBean();
                    albumBeana.setImgpath("jia");
                    albumBeans.add(albumBeana);
                    // At ten or more entries only the first nine reach the adapter, which hides
                    // the trailing add tile when there are exactly ten.
                    if (albumBeans.size() < 10) {
                        addPicAdapter.replaceData(albumBeans);
                    } else {
                        List<AlbumBean> list = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            list.add(albumBeans.get(i));
                        }
                        addPicAdapter.replaceData(list);
                    }
                    // Starts the next image of the batch, or ends the chain.
                    verification();
                }
            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        };
    }


}
