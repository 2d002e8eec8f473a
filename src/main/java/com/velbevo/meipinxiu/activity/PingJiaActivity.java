/*
 * Collects a review of an order item and sends it to the server. Three star bars rate the goods,
 * the shop and the delivery, start at 5, and each shows a text grade. A three-column grid of
 * AlbumBean tiles holds the server paths of uploaded images and videos, followed by a "jia" add
 * tile. Picked files are queued in list and uploaded one at a time: verification starts the upload
 * at the count cursor, and each successful uploadFile callback adds the returned path to
 * albumBeans and calls verification again. The toolbar button checks the inputs, builds a
 * parameter map and calls the presenter, and success() broadcasts an event and closes the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.AddPicAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.AlbumBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.PingJiaPresenter;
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

public class PingJiaActivity extends ToolBarActivity<PingJiaPresenter> implements StateView, View.OnClickListener {
    ScaleRatingBar starShangpin;
    TextView tvShangpin;
    EditText etContent;
    RecyclerView recycleViewPic;
    ImageView ivNiming;
    ScaleRatingBar starDianpu;
    TextView tvDianpu;
    ScaleRatingBar starWuliu;
    TextView tvWuliu;
    public AddPicAdapter addPicAdapter;
    /**
     * Local paths of the current pick batch, read in order through count during the upload chain.
     */
    public ArrayList<String> list = new ArrayList<>();
    /**
     * Server paths of uploaded items in upload order, with the "jia" add tile as the last entry.
     */
    public ArrayList<AlbumBean> albumBeans = new ArrayList<>();
    /**
     * id comes from the intent and is sent as "id"; appraiseImg and appraiseVideo are rebuilt from
     * the grid on each submit.
     */
    public String id,appraiseImg,appraiseVideo;
    /**
     * A type of 1 sends the review through addGoodsAppraise and any other value through
     * addIntegralGoodsAppraise; isAnonymity is the value sent with the review.
     */
    public int type, isAnonymity = 0;
    /**
     * Flipped by each tap on ll_niming; isAnonymity is 0 while this is true and 1 while it is
     * false.
     */
    public boolean niming = true;
    public ArrayList<String> imglist;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pingjia;
    }

    @Override
    protected String provideTitle() {
        return "商品评价";
    }

    @Override
    protected String provideButton() {
        return "提交";
    }

    @Override
    public PingJiaPresenter createPresenter() {
        return new PingJiaPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        starShangpin = findViewById(R.id.star_shangpin);
        tvShangpin = findViewById(R.id.tv_shangpin);
        etContent = findViewById(R.id.et_content);
        recycleViewPic = findViewById(R.id.recycle_view_pic);
        ivNiming = findViewById(R.id.iv_niming);
        starDianpu = findViewById(R.id.star_dianpu);
        tvDianpu = findViewById(R.id.tv_dianpu);
        starWuliu = findViewById(R.id.star_wuliu);
        tvWuliu = findViewById(R.id.tv_wuliu);

        id = getIntent().getStringExtra("id");
        // Defaults to 1 when the intent has no "type", which selects addGoodsAppraise.
        type = getIntent().getIntExtra("type",1);
        tv_edit.setTextColor(getResources().getColor(R.color.theme_color));
        // tv_edit is the toolbar button labelled by provideButton, and onClick treats a tap on it
        // as submit.
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_niming).setOnClickListener(this);
        starShangpin.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBar ratingBar, float v) {
                // The bar reports a float, and only the whole values 1 to 5 change the label, so a
                // value such as 3.5 leaves the previous text in place.
                if (v == 1) {
                    tvShangpin.setText("非常差");
                } else if (v == 2) {
                    tvShangpin.setText("差");
                } else if (v == 3) {
                    tvShangpin.setText("一般");
                } else if (v == 4) {
                    tvShangpin.setText("好");
                } else if (v == 5) {
                    tvShangpin.setText("非常好");
                }
            }
        });
        starDianpu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBar ratingBar, float v) {
                // Same value-to-text mapping as the goods bar, shown in the shop label.
                if (v == 1) {
                    tvDianpu.setText("非常差");
                } else if (v == 2) {
                    tvDianpu.setText("差");
                } else if (v == 3) {
                    tvDianpu.setText("一般");
                } else if (v == 4) {
                    tvDianpu.setText("好");
                } else if (v == 5) {
                    tvDianpu.setText("非常好");
                }
            }
        });
        starWuliu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBar ratingBar, float v) {
                if (v == 1) {
                    tvWuliu.setText("非常差");
                } else if (v == 2) {
                    tvWuliu.setText("差");
                } else if (v == 3) {
                    tvWuliu.setText("一般");
                } else if (v == 4) {
                    tvWuliu.setText("好");
                } else if (v == 5) {
                    tvWuliu.setText("非常好");
                }
            }
        });
        // All three bars start at full marks, so a review can be submitted without touching them.
        starShangpin.setRating(5);
        starDianpu.setRating(5);
        starWuliu.setRating(5);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapter();
        addPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Any index before the last albumBeans entry is an uploaded item; the last
                        // entry is the add tile, which opens the picker instead.
                        if (i < albumBeans.size() - 1) {
                            ArrayList<String> strings = new ArrayList<>();
                            int pos = 0;
                            // Builds the preview list from images only, leaving out videos and the
                            // last adapter item, and maps the tapped index into that list. For
                            // example, tiles a.jpg, b.mp4, c.jpg, jia and a tap on index 2 give
                            // strings a.jpg, c.jpg with pos 1.
                            for (int j = 0; j < addPicAdapter.getData().size() - 1; j++) {
                                if (!addPicAdapter.getData().get(j).getImgpath().endsWith("mp4")&&!addPicAdapter.getData().get(j).getImgpath().endsWith("MP4")){
                                    if (j == i) pos = strings.size();
                                    strings.add(addPicAdapter.getData().get(j).getImgpath());
                                }

                            }
                            // A video tile opens full-screen playback of its path instead of the
                            // image pager.
                            if (!addPicAdapter.getData().get(i).getImgpath().endsWith("mp4")&&!addPicAdapter.getData().get(i).getImgpath().endsWith("MP4")){
                                ToolsUtils.showPopwindowPic(getContext(), view, strings, pos);

                            }else {
                                startActivity(new Intent(getContext(), VideoFullActivity.class).putExtra("url",addPicAdapter.getData().get(i).getImgpath()));
                            }

                        } else {
                            // The picker is opened from the callback given to chooseImage, not
                            // directly from this click.
                            PermissionDeadAlert.chooseImage(PingJiaActivity.this,
                                    () -> {
                                        // The add tile does not count toward this limit: 3 uploads
                                        // plus the tile leave 9 - 3 = 6 picks.
                                        setPicture(9 - (addPicAdapter.getData().size() - 1));
                                    });
                        }

                        break;
                    case R.id.iv_del:
                        // If the list still ends in the add tile, removing the tapped entry is
                        // enough. Otherwise a new add tile is appended after the removal, so the
                        // user can add again once there is free room.
                        if ("jia".equals(albumBeans.get(albumBeans.size() - 1).getImgpath())) {
                            albumBeans.remove(i);
                        } else {
                            albumBeans.remove(i);
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setImgpath("jia");
                            albumBeans.add(albumBean);
                        }

                        // The adapter is refreshed from albumBeans, so the grid and the list agree
                        // after a delete.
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

    }

    /**
     * Opens one gallery for both images and videos, where maxCount caps the whole pick and at most
     * one picked item can be a video. Images pass through the shared compress engine, and request
     * code 188 is the code onActivityResult listens for.
     */
    public void setPicture(int maxCount) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .isWithSelectVideoImage(true)
                .setMaxVideoSelectNum(1)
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
        // Type 9 is posted on EventBus so that subscribers learn a review was sent, and then the
        // screen closes.
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
        baseNoticeBean.type = 9;
        EventBus.getDefault().post(baseNoticeBean);
        ToolsUtils.toast("评论成功");
        finishActivity();
    }

    /**
     * Index in list of the next file to upload; onActivityResult resets it and verification
     * advances it.
     */
    private int count = 0;

    @Override
    public void verification() {
        // Each call uploads list[count] and then advances the cursor; the next call comes from
        // uploadFile's success callback, so files go one at a time in pick order. For example,
        // with three picks showNumber gets 1, 2 and 3, and the fourth call resets count and hides
        // the dialog.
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
                // A new batch clears the previous paths and the cursor before the upload chain
                // restarts.
                list.clear();
                count = 0;
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each pick's getRealPath value is queued in selection order.
                        list.add(selectList.get(i).getRealPath());
                    }
                    showDialog();
                    verification();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                String contentText = etContent.getText().toString();
                // Ratings are cut to int, so 4.5 is sent as 4, and a 0 on any bar blocks
                // submission with a prompt for that bar.
                int goodsStar=(int)starShangpin.getRating();
                int shopStar=(int)starDianpu.getRating();
                int logisticsStar=(int)starWuliu.getRating();
                if (StringUtil.isEmpty(contentText)){
                    ToolsUtils.toast("请输入评价内容");
                }else if (goodsStar==0){
                    ToolsUtils.toast("请选择商品评分");
                }else if (shopStar==0){
                    ToolsUtils.toast("请选择店铺评分");
                }else if (logisticsStar==0){
                    ToolsUtils.toast("请选择物流评分");
                }else {
                    // Both fields are cleared so that a second submit does not reuse paths left
                    // from the first.
                    appraiseImg=null;
                    appraiseVideo=null;
                    StringBuilder stringBuilder=new StringBuilder();
                    // Walks every adapter item except the last one. A path ending in mp4 or MP4
                    // goes to appraiseVideo, where a later one replaces an earlier one; every
                    // other path is appended with a leading comma.
                    for (int i = 0; i <addPicAdapter.getData().size()-1 ; i++) {
                        if (!addPicAdapter.getData().get(i).getImgpath().endsWith("mp4")&&!addPicAdapter.getData().get(i).getImgpath().endsWith("MP4")){
                            stringBuilder.append(","+addPicAdapter.getData().get(i).getImgpath());
                        }else {
                            appraiseVideo=addPicAdapter.getData().get(i).getImgpath();
                        }
                    }
                    // substring(1) drops the first comma, so ",a,b" becomes "a,b"; with no images
                    // appraiseImg stays null.
                    if (stringBuilder.length()!=0){
                        appraiseImg=stringBuilder.substring(1);
                    }
                    Map<String,Object> map=new HashMap<>();
                    map.put("id",id);
                    map.put("appraiseContent",contentText);
                    map.put("goodsStar",goodsStar);
                    map.put("isAnonymity",isAnonymity);
                    map.put("logisticsStar",logisticsStar);
                    map.put("shopStar",shopStar);
                    // The image and video keys are sent only when there is a path to send.
                    if (!StringUtil.isEmpty(appraiseImg)) {
                        map.put("appraiseImg", appraiseImg);
                    }
                    if (!StringUtil.isEmpty(appraiseVideo)) {
                        map.put("appraiseVideo", appraiseVideo);
                    }
                    if (type==1) {
                        presenter.addGoodsAppraise(map);
                    }else {
                        presenter.addIntegralGoodsAppraise(map);
                    }
                }

                break;
            case R.id.ll_niming:
                // niming starts true with isAnonymity 0, and each tap flips both values and swaps
                // the icon.
                niming = !niming;
                if (niming) {
                    isAnonymity=0;
                    ivNiming.setImageResource(R.mipmap.niming);
                }else {
                    isAnonymity=1;
                    ivNiming.setImageResource(R.mipmap.icon_unselect);
                }

                break;

        }
    }


    public void uploadFile(String str) {
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(ToolsUtils.getFilePath(str));// 创建文件
        // The key closes the quoted part name and adds a filename attribute, so the file part is
        // named files and carries the file's own name.
        params.put("files\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));// 创建文件请求参数体
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(params)) {
            @Override
            public void onSuccess(ArrayList<String> httpResult) {
                // A null result calls nothing more here: verification is not called again, so the
                // rest of the batch is not uploaded.
                if (httpResult!=null) {
                    // 用上传结果替换末尾的添加占位项，再补回占位项
                    albumBeans.remove(albumBeans.size() - 1);
                    AlbumBean albumBean = new AlbumBean();
                    // Only the first returned path is stored, one tile for each uploaded file.
                    albumBean.setImgpath(httpResult.get(0));
                    albumBeans.add(albumBean);
                    AlbumBean albumBeana = new AlbumBean();
                    albumBeana.setImgpath("jia");
                    albumBeans.add(albumBeana);
                    // At ten or more entries only the first nine reach the adapter. For example, 8
                    // uploads plus a new one make 9 uploads and the tile, which is 10 entries, so
                    // the grid shows the 9 uploads without an add tile while albumBeans keeps it.
                    if (albumBeans.size()<10) {
                        addPicAdapter.replaceData(albumBeans);
                    }else {
                        List<AlbumBean> list=new ArrayList<>();
                        for (int i = 0; i <9 ; i++) {
                            list.add(albumBeans.get(i));
                        }
                        addPicAdapter.replaceData(list);
                    }
                    // Calling back into verification starts the next file of the batch, or ends
                    // the chain.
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
