/*
 * Lets the user apply for a refund or after-sales service on one ordered item, described by an
 * OrderProduceBean passed in the intent. initAllMembersView reads the intent extras, requests the
 * reason list, fills the product summary and sets up a three-column picture grid whose backing
 * list albumBeans ends with an add tile marked by the path "jia". Picked images come back through
 * onActivityResult and are uploaded one at a time: verification starts the next upload and each
 * upload success calls verification again, with count as the shared cursor into list. Submitting
 * joins the uploaded paths with commas and sends the form to presenter.refund when from is 1 or
 * presenter.applyAftermarket otherwise; success() then closes this screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.AddPicAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.AlbumBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.beans.ReasonBean;
import com.velbevo.meipinxiu.dialog.ReasonPop;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.TuiHuoPresenter;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.StateView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * @function 申请退款/售后.
 */
public class TuiHuoActivity extends ToolBarActivity<TuiHuoPresenter> implements StateView, View.OnClickListener {
    EditText etContent;
    RoundAngleImageView ivImage;
    TextView tvName;
    TextView tvGuige;
    TextView tvReason;
    EditText shop_num;
    TextView tv_num;
    LinearLayout shop_num_ll;
    RecyclerView recycleViewPic;
    RadioGroup refund_type_rg;
    LinearLayout refund_type_ll;

    /**
     * Local file paths from the latest gallery pick, uploaded in order by verification.
     */
    public ArrayList<String> list = new ArrayList<>();
    public AddPicAdapter addPicAdapter;
    /**
     * Backing list for the picture grid: uploaded image URLs followed by one "jia" add tile.
     */
    public ArrayList<AlbumBean> albumBeans = new ArrayList<>();
    public ArrayList<String> imglist;
    public OrderProduceBean orderProduceBean;
    View refund_type_line;
    /**
     * Null until getRefundReason succeeds; tapping the reason row does nothing before then.
     */
    public ArrayList<ReasonBean> reasonBeans;
    /**
     * Read from the "type" extra (default 0) and sent unchanged as the "type" form field.
     */
    public int type;

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuihuo;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvGuige = findViewById(R.id.tv_guige);
        tvReason = findViewById(R.id.tv_reason);
        shop_num = findViewById(R.id.shop_num);
        etContent = findViewById(R.id.et_content);
        tv_num = findViewById(R.id.tv_num);
        shop_num_ll = findViewById(R.id.shop_num_ll);
        recycleViewPic = findViewById(R.id.recycle_view_pic);
        refund_type_rg = findViewById(R.id.refund_type_rg);
        refund_type_ll = findViewById(R.id.refund_type_ll);
        refund_type_line = findViewById(R.id.refund_type_line);
        // The "from" extra defaults to 1; only from == 1 shows the full/partial refund choice and
        // sends a refund request, any other value goes to after-sales.
        this.from = getIntent().getIntExtra("from", 1);
        refund_type_ll.setVisibility(from == 1 ? View.VISIBLE : View.GONE);
        refund_type_line.setVisibility(from == 1 ? View.VISIBLE : View.GONE);

        type = getIntent().getIntExtra("type", 0);
        // The intent must carry orderProduceBean; its fields are read a few lines below with no
        // null check.
        orderProduceBean = (OrderProduceBean) getIntent().getSerializableExtra("orderProduceBean");
        // Asynchronous; its result lands in reasonBeans later.
        getRefundReason();

        tvName.setText(orderProduceBean.goodsName);
        tvGuige.setText(orderProduceBean.specName);
        tv_num.setText("x" + orderProduceBean.shoppingNumber);
        TextUtil.getImagePath(getContext(), orderProduceBean.specImage, ivImage, 2);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        addPicAdapter = new AddPicAdapter();

        addPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_del) {
                    // If the list still ends with the add tile, removing the tapped image is
                    // enough; otherwise the list had no tile, so one is appended after the removal
                    // to let the user pick again.
                    if ("jia".equals(albumBeans.get(albumBeans.size() - 1).getImgpath())) {
                        albumBeans.remove(position);
                    } else {
                        albumBeans.remove(position);

                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setImgpath("jia");
                        albumBeans.add(albumBean);
                    }
                    addPicAdapter.replaceData(albumBeans);
                } else if (id == R.id.iv_img) {
                    // Every position before the last is an uploaded image; the preview list skips
                    // the last adapter item, which is taken to be the add tile.
                    if (position < albumBeans.size() - 1) {
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < addPicAdapter.getData().size() - 1; i++) {
                            imageUrls.add(addPicAdapter.getData().get(i).getImgpath());
                        }
                        ToolsUtils.showPopwindowPic(getContext(), view, imageUrls, position);
                    } else {
                        // Remaining picks are 4 minus the adapter size, tile included: with only
                        // the add tile that is 4 - 1 = 3, with two images plus the tile 4 - 3 = 1.
                        // The picker opens only through PermissionDeadAlert's callback.
                        PermissionDeadAlert.chooseImage(TuiHuoActivity.this, () -> setPicture(4 - addPicAdapter.getData().size()));
                    }
                }
            }
        });

        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(addPicAdapter);

        refund_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Full refund hides the quantity row and sets refundType 1; any other checked
                // button shows it and sets 2, which later requires a quantity.
                if (checkedId == R.id.refund_all) {
                    shop_num_ll.setVisibility(View.GONE);
                    refundType = 1;
                } else {
                    shop_num_ll.setVisibility(View.VISIBLE);
                    refundType = 2;
                }
            }
        });

        // The grid starts with a single add tile so the first tap opens the picker.
        imglist = new ArrayList<>();
        AlbumBean albumBean = new AlbumBean();
        albumBean.setImgpath("jia");
        albumBeans.add(albumBean);
        addPicAdapter.addData(albumBeans);

        findViewById(R.id.ll_produce).setOnClickListener(this);
        findViewById(R.id.ll_reason).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public TuiHuoPresenter createPresenter() {
        return new TuiHuoPresenter();
    }

    //打开相册
    public void setPicture(int selecteTotal) {
        // selecteTotal caps how many images may be chosen; images pass through ConfigPresenter's
        // compress engine and the result comes back to onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(selecteTotal)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)// 是否可预览图片
                .isDisplayCamera(false)
                .isOriginalSkipCompress(false)  // 开启原图功能后，是否跳过压缩
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void success() {
        // Broadcasts "tuikuan_commit" app-wide and finishes the held SelectTypeActivity instance
        // if there is one, so both screens close together.
        ToolsUtils.toast("已提交申请");
        SendReceiverHelper.send(BaseApp.getContext(), "tuikuan_commit");
        if (SelectTypeActivity.mActivity != null) {
            SelectTypeActivity.mActivity.finish();
        }
        finishActivity();
    }


    /**
     * Sent only when from == 1; the radio group listener keeps it in step with the checked button.
     */
    private int refundType = 1;//退款类型 1:全款退  2:部分退

    public int from;

    @Override
    public void verification() {
        // Example with two picked paths: the first call shows 1 and uploads list[0], count becomes
        // 1; that upload's success calls back here, shows 2 and uploads list[1], count 2; the next
        // success finds count equal to size, shows 0, resets count and dismisses the dialog.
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

    /**
     * Index of the next path in list to upload; reset to 0 on each new pick and when the chain
     * ends.
     */
    private int count = 0;

    /**
     * 上传图片到服务器
     */
    public void uploadFile(String file) {
        HashMap<String, RequestBody> param = new HashMap<>();
        File file1 = new File(ToolsUtils.getFilePath(file));
        // The part name embeds quote characters so the multipart header carries the field name
        // files together with a filename equal to the local file's name.
        param.put("files\"; filename=\"" + file1.getName(), ToolsUtils.getBody(file1));
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(param)) {
            @Override
            public void onSuccess(ArrayList<String> albumBean) {
                // Only the first returned URL is used: the trailing add tile is removed, the URL
                // appended and a fresh tile appended, so the tile stays last.
                if (albumBean != null) {
                    albumBeans.remove(albumBeans.size() - 1);
                    AlbumBean albumBean1 = new AlbumBean();
                    albumBean1.setImgpath(albumBean.get(0));
                    albumBeans.add(albumBean1);

                    AlbumBean albumBean2 = new AlbumBean();
                    albumBean2.setImgpath("jia");
                    albumBeans.add(albumBean2);

                    // At 10 entries (nine images plus the tile) only the first nine are shown,
                    // dropping the add tile from the grid while albumBeans still holds it.
                    if (albumBeans.size() < 10) {
                        addPicAdapter.replaceData(albumBeans);
                    } else {
                        List<AlbumBean> picBeens = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            picBeens.add(albumBeans.get(i));
                        }
                        addPicAdapter.replaceData(picBeens);
                    }
                    // Drives the next upload; when the response is null no further upload starts.
                    verification();
                }
            }

            @Override
            public void completeDialog() {
                // Dismisses the progress dialog from SubscriberRes's completion hook.
                dismissDialog();
            }
        };
    }

    //获取退货原因
    public void getRefundReason() {
        new SubscriberRes<ArrayList<ReasonBean>>(Net.getService().getRefundReason(HttpUtils.getMap())) {
            @Override
            public void onSuccess(ArrayList<ReasonBean> reasonBeans) {
                TuiHuoActivity.this.reasonBeans = reasonBeans;

            }

            @Override
            public void completeDialog() {
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a result gives null data, which is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                // A new pick replaces paths left from the previous one and restarts the cursor;
                // showDialog comes before the first verification so the dialog stays up through
                // the whole chain.
                list.clear();
                count = 0;
                List<LocalMedia> list1 = PictureSelector.obtainSelectorList(data);
                if (list1 != null) {
                    for (int i = 0; i < list1.size(); i++) {
                        list.add(list1.get(i).getAvailablePath());
                    }
                    showDialog();
                    verification();
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // from == 1 opens the regular product details, any other value the points-goods details,
        // both keyed by goodsId.
        if (id == R.id.ll_produce) {

            if (from==1){
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", orderProduceBean.goodsId));

            }else {
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class).putExtra("id", orderProduceBean.goodsId));
            }
        } else if (id == R.id.ll_reason) {
            // Reasons have not loaded yet, so no picker is shown.
            if (reasonBeans == null) {
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new ReasonPop(getContext(), reasonBeans, new ReasonPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String str) {
                            tvReason.setText(str);
                        }

                    })).show();
        } else if (id == R.id.tv_submit) {
            String reason = tvReason.getText().toString();
            String description = etContent.getText().toString();
            // The reason is required every time; the description may be empty.
            if (StringUtil.isEmpty(reason)) {
                ToolsUtils.toast("请选择申请原因");
                return;
            }

            StringBuilder buffer = new StringBuilder();
            // Add tiles are skipped and each real path is appended with a leading comma, e.g. a
            // and b give ",a,b", which substring(1) below trims to "a,b"; with no images retImg is
            // sent as "".
            for (int i = 0; i < addPicAdapter.getData().size(); i++) {
                String path = addPicAdapter.getData().get(i).getImgpath();
                if (!path.equals("jia")) {

                    buffer.append("," + path);
                }
            }

            Logger.e("拼接了后:" + buffer.toString());
            String path = "";

            if (!StringUtil.isEmpty(buffer.toString())) {
                path = buffer.toString().substring(1);
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("reason", reason);
            map.put("type", type);
            map.put("description", description);
            map.put("retImg", path);
            if (from == 1) {
                map.put("refund", refundType);
                // A partial refund needs a quantity no larger than the ordered count; e.g. with
                // shoppingNumber 3, entering 4 is rejected. An empty field shows its hint as the
                // message.
                if (refundType == 2) {
                    String shopNum = shop_num.getText().toString().trim();
                    if (TextUtils.isEmpty(shopNum)) {
                        ToastUtil.custom(shop_num.getHint().toString());
                        return;
                    }
                    if (Integer.valueOf(shopNum) > orderProduceBean.shoppingNumber) {
                        ToastUtil.custom("超出退款商品数量");
                        return;
                    }
                    map.put("refundNumber", shopNum);

                }
                // Refund requests key on the item id, while after-sales requests below key on
                // orderId.
                map.put("ordersId", orderProduceBean.id);

                presenter.refund(map);
            } else {
                map.put("id", orderProduceBean.orderId);
                presenter.applyAftermarket(map);
            }
        }

    }
}
