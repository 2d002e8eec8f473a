/*
 * Lets the user write a follow-up review of an item, attach up to nine pictures or videos, and
 * submit it. The grid of attachments is backed by albumBeans, which always ends with a "jia"
 * placeholder entry that acts as the add tile. Picking media leads to onActivityResult, which
 * fills list with local paths. verification then uploads them one at a time, and each upload
 * success calls verification again until the queue is empty. onClick reads the uploaded paths back
 * out of the adapter and sends them to the presenter with the text.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import com.velbevo.meipinxiu.presenter.ZhuPingPresenter;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ZhuPingActivity extends ToolBarActivity<ZhuPingPresenter> implements StateView {
    public AddPicAdapter addPicAdapter;
    /**
     * Allocated in initAllMembersView but not read anywhere in this class.
     */
    public ArrayList<String> imglist;
    public String id;
    public String appraiseVideo;
    public String appraiseImg;
    public int type;
    /**
     * Local file paths from the latest gallery pick, waiting to be uploaded; count is the index of
     * the next one.
     */
    public ArrayList<String> list = new ArrayList<>();
    public ArrayList<AlbumBean> albumBeans = new ArrayList<>();
    EditText etContent;
    RecyclerView recycleViewPic;
    /**
     * Index into list of the next file to upload; it is reset to 0 when a new pick arrives and
     * when the queue finishes.
     */
    private int count = 0;

    @Override
    public ZhuPingPresenter createPresenter() {
        return new ZhuPingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etContent = findViewById(R.id.et_content);
        recycleViewPic = findViewById(R.id.recycle_view_pic);
        id = getIntent().getStringExtra("id");
        // type defaults to 1, which sends the review through addGoodsAppendsAppraise in onClick;
        // any other value uses the integral-goods call.
        type = getIntent().getIntExtra("type", 1);

        tv_edit.setTextColor(getResources().getColor(R.color.theme_color));
        // tv_edit is the toolbar button whose label comes from provideButton, so tapping it
        // submits the review.
        tv_edit.setOnClickListener(v -> onClick());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapter();
        addPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Any tap short of the last albumBeans entry (the placeholder) previews
                        // the tapped media; tapping the placeholder opens the picker.
                        if (position < albumBeans.size() - 1) {
                            ArrayList<String> temp = new ArrayList<>();
                            int index = 0;
                            // Collects only still images, skipping the final adapter item, and
                            // records where the tapped item lands among them. Example: data [img,
                            // clip.mp4, img, jia] with position 2 gives temp [img0, img2] and
                            // index 1.
                            for (int i = 0; i < addPicAdapter.getData().size() - 1; i++) {
                                if (!addPicAdapter.getData().get(i).getImgpath().endsWith("mp4") && !addPicAdapter.getData().get(i).getImgpath().endsWith("MP4")) {
                                    if (i == position) {
                                        index = temp.size();
                                    }
                                    temp.add(addPicAdapter.getData().get(i).getImgpath());
                                }
                            }
                            // Videos open full screen instead of in the picture popup, because
                            // temp holds images only.
                            if (addPicAdapter.getData().get(position).getImgpath().endsWith("mp4") || addPicAdapter.getData().get(position).getImgpath().endsWith("MP4")) {
                                startActivity(new Intent(getContext(), VideoFullActivity.class)
                                        .putExtra("url", addPicAdapter.getData().get(position).getImgpath()));
                            } else {
                                ToolsUtils.showPopwindowPic(getContext(), view, temp, index);
                            }
                        } else {
                            // The adapter size includes the placeholder. With 2 images plus the
                            // placeholder (size 3), up to 7 more can be picked.
                            PermissionDeadAlert.chooseImage(ZhuPingActivity.this, () -> setPicture(10 - addPicAdapter.getData().size()));
                        }
                        break;
                    case R.id.iv_del:
                        // Removes the tapped entry; if the last entry was not the placeholder, a
                        // new "jia" tile is appended so the grid can add media again.
                        if ("jia".equals(albumBeans.get(albumBeans.size() - 1).getImgpath())) {
                            albumBeans.remove(position);
                        } else {
                            albumBeans.remove(position);
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setImgpath("jia");
                            albumBeans.add(albumBean);
                        }
                        // albumBeans is pushed back into the adapter after every removal, so the
                        // list and the grid stay in step.
                        addPicAdapter.replaceData(albumBeans);
                        break;
                }
            }
        });
        recycleViewPic.setLayoutManager(gridLayoutManager);
        recycleViewPic.setAdapter(addPicAdapter);
        imglist = new ArrayList<>();
        // Seeds the grid with only the add tile before anything has been picked.
        AlbumBean albumBean = new AlbumBean();
        albumBean.setImgpath("jia");
        albumBeans.add(albumBean);
        addPicAdapter.addData(albumBeans);
    }

    /**
     * num caps the total pick count, while images and a single video may be mixed in one pick. The
     * camera entry is hidden and picks are compressed. Results come back through onActivityResult
     * with request code 188.
     */
    public void setPicture(int num) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .isWithSelectVideoImage(true)
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(num)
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
        BaseNoticeBean noticeBean = new BaseNoticeBean();
        // Subscribers to BaseNoticeBean receive type 9 once the review has been saved.
        noticeBean.type = 9;
        EventBus.getDefault().post(noticeBean);
        ToolsUtils.toast("评论成功");
        finishActivity();
    }

    @Override
    public void verification() {
        // Each call uploads one file and advances count; the upload callback calls back here.
        // Example with 3 paths: calls 1 to 3 upload indexes 0, 1 and 2 with progress 1, 2 and 3,
        // and call 4 resets the count and closes the dialog.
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
        // A cancelled picker returns null data, so nothing happens and earlier attachments stay as
        // they were.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            // Starts a fresh upload queue for this pick; media already uploaded stays in
            // albumBeans.
            list.clear();
            count = 0;
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    list.add(selectList.get(i).getRealPath());
                }
                // The dialog stays up while the queue drains and is closed by verification once
                // count reaches list.size().
                showDialog();
                verification();
            }
        }
    }

    public void onClick() {
        String trim = etContent.getText().toString();
        if (StringUtil.isEmpty(trim)) {
            ToolsUtils.toast("请输入评价内容");
        } else {
            StringBuilder url = new StringBuilder();
            appraiseVideo = null;
            appraiseImg = null;
            // The loop stops before the last adapter item, the add tile. If more than one video is
            // present, the last one wins.
            for (int i = 0; i < addPicAdapter.getData().size() - 1; i++) {
                if (addPicAdapter.getData().get(i).getImgpath().endsWith("mp4") || addPicAdapter.getData().get(i).getImgpath().endsWith("MP4")) {
                    appraiseVideo = addPicAdapter.getData().get(i).getImgpath();
                } else {
                    url.append("," + addPicAdapter.getData().get(i).getImgpath());
                }
            }
            // Every path was prefixed with a comma, so the first character is dropped. Example:
            // ",a.jpg,b.jpg" becomes "a.jpg,b.jpg".
            if (url.length() != 0) {
                appraiseImg = url.substring(1);
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", id);
            hashMap.put("appraiseContent", trim);
            // Image and video keys are sent only when something was attached; id and
            // appraiseContent are always sent.
            if (!StringUtil.isEmpty(appraiseImg)) {
                hashMap.put("appraiseImg", appraiseImg);
            }
            if (!StringUtil.isEmpty(appraiseVideo)) {
                hashMap.put("appraiseVideo", appraiseVideo);
            }
            if (type == 1) {
                presenter.addGoodsAppendsAppraise(hashMap);
            } else {
                presenter.addIntegralGoodsAppendsAppraise(hashMap);
            }
        }
    }

    public void uploadFile(String img) {
        HashMap<String, RequestBody> params = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(img));
        // The map key embeds the file name after the part name "files", in the quoted form used by
        // a multipart Content-Disposition header.
        params.put("files\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(params)) {
            @Override
            public void onSuccess(ArrayList<String> list) {
                if (list != null) {
                    // Drops the trailing placeholder, appends the first path returned by the
                    // server, then re-appends the placeholder so it stays last.
                    albumBeans.remove(albumBeans.size() - 1);
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setImgpath(list.get(0));
                    albumBeans.add(albumBean);

                    AlbumBean albumBean2 = new AlbumBean();
                    albumBean2.setImgpath("jia");
                    albumBeans.add(albumBean2);
                    // At 10 entries (nine media plus the placeholder), only the first nine are
                    // shown, which hides the add tile. Example: after the ninth upload, albumBeans
                    // has 10 entries and the grid shows indexes 0 to 8.
                    if (albumBeans.size() < 10) {
                        addPicAdapter.replaceData(albumBeans);
                    } else {
                        List<AlbumBean> temp = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            temp.add(albumBeans.get(i));
                        }
                        addPicAdapter.replaceData(temp);
                    }
                    // Continues the queue with the next file; a null response ends the chain
                    // without advancing it.
                    verification();
                }
            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        };
    }

    @Override
    protected String provideButton() {
        return "提交";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuiping;
    }

    @Override
    protected String provideTitle() {
        return "追加评价";
    }
}
