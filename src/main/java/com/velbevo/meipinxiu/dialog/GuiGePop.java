/*
 * Bottom sheet for picking one value per label group of a product, then a quantity, and then
 * confirming, adding to the cart or buying. Each tapped label arrives as a TypeBean over EventBus
 * in onGetList. That method keeps one choice per group in map and recomputes, for every label,
 * whether a combination with it still has stock. Once every group has a choice, it finds the
 * matching spec in specEntityList and shows that spec's image, price and stock. getKuCun runs at
 * the end of onCreate and preselects the first in-stock spec by posting its labels through the
 * same path, so map, the adapter and the EventBus registration must exist before it. The chosen
 * spec (guiGeBean) and num are handed back through OnConfirmListener.
 */
package com.velbevo.meipinxiu.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SpacAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.SpecBean;
import com.velbevo.meipinxiu.beans.TypeBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.instances.PreviewImage;
import com.velbevo.meipinxiu.helper.instances.PreviewIndexCall;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiGePop extends BottomPopupView implements PreviewIndexCall, View.OnClickListener {
    RoundAngleImageView ivImage;
    TextView tvPrice;
    TextView tvOldPrice;
    RecyclerView recyclerView;
    TextView tvNum;
    LinearLayout llNum;
    TextView tvCar;
    TextView tvBuy;
    TextView tvSure;
    TextView tv_kucun;
    /**
     * Starts at 1. setNum overwrites it with the minimum purchase for every type except 2, which
     * hides the quantity row, so type 2 keeps 1.
     */
    public int num = 1;//订单数量
    /**
     * Stock of the last fully matched spec, set only through refreshButtonState. It stays 0 until
     * a spec is matched, so the cart and buy buttons are blocked until then.
     */
    private int allNumber;//规格库存
    /**
     * Chooses the button layout in onCreate. Type 2 also keeps num out of setNum, and type 3
     * switches the shown price to sellingPrice.
     */
    public int type;
    public DetailsBean detailsBean;
    public OnConfirmListener onConfirmListener;
    public SpacAdapter spacAdapter;
    /**
     * Current choice per label group, keyed by TypeBean.fatherName, which getKuCun sets to the
     * group's labelValue. It holds at most one entry per group.
     */
    public HashMap<String, Object> map;
    public boolean isFirst;
    /**
     * Spec matching all current choices, or null while any group has no choice. Cart, buy, confirm
     * and the number dialog act only when it is set.
     */
    public GuiGeBean guiGeBean;

    public GuiGePop(Context context, DetailsBean detailsBean, int type, OnConfirmListener onConfirmListener) {
        super(context);
        this.type = type;
        // The isSelect, have and fatherName flags written by getKuCun and onGetList go to the
        // object returned by copy().
        this.detailsBean = detailsBean.copy();
        this.onConfirmListener = onConfirmListener;
        clearFocus();
        // Registered before onCreate builds spacAdapter, which is why both preview callbacks check
        // spacAdapter for null. onDismiss removes this registration.
        PreviewImage.getInstance().addPreviewCall(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_guige;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.iv_image);
        tvPrice = findViewById(R.id.tv_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        recyclerView = findViewById(R.id.recyclerView);
        tvNum = findViewById(R.id.tv_num);
        llNum = findViewById(R.id.ll_num);
        tvCar = findViewById(R.id.tv_car);
        tvBuy = findViewById(R.id.tv_buy);
        tvSure = findViewById(R.id.tv_sure);
        tv_kucun = findViewById(R.id.tv_kucun);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_jian).setOnClickListener(this);
        findViewById(R.id.iv_jia).setOnClickListener(this);
        tvCar.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvNum.setOnClickListener(this);
        // Drops any earlier registration before registering again, and an exception here is only
        // logged. Registration must be in place before getKuCun posts the preselected labels at
        // the end of this method.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each type shows a different button set. For example, 11 shows only the cart button with
        // the quantity row, 2 and 4 hide the quantity row and show only tvBuy, and any other
        // unlisted type shows only tvSure.
        if (type == 1) {
            llNum.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.VISIBLE);
            tvCar.setText("加入购物车");
            tvBuy.setText("立即购买");
        } else if (type == 11) {
            llNum.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            tvCar.setText("加入购物车");
        } else if (type == 12) {
            llNum.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("立即购买");
        } else if (type == 2) {
            llNum.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("立即拼团");
        } else if (type == 3) {
            llNum.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            // Type 3 reuses tvCar for a direct purchase, so its click still goes through onAddCar.
            tvCar.setText("直接购买");
        } else if (type == 4) {
            llNum.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            tvCar.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvBuy.setText("发起拼单");
        } else {
            llNum.setVisibility(View.GONE);
            tvCar.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        spacAdapter = new SpacAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(spacAdapter);
        spacAdapter.getData().clear();
        map = new HashMap<>();
        // Until a spec is matched, the header shows the product's price range, or a single price
        // when min and max are equal. onGetList restores this view whenever a group loses its
        // choice.
        if (detailsBean.minPrice == detailsBean.maxPrice) {
            tvPrice.setText(TextUtil.changTVsize(detailsBean.minPrice));
        } else {
            tvPrice.setText(TextUtil.changTVsize(detailsBean.minPrice) + "-" + TextUtil.changTVsize(detailsBean.maxPrice));
        }
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ArrayList<String> list = new ArrayList<>();
        list.add(detailsBean.picUrl);
        // Uses index 0 into a one-image list, so tapping the header previews only the main
        // picture.
        previewImage(detailsBean.picUrl, 0, list);
        // setNum runs before getKuCun, whose posts call it again once a spec is matched.
        setNum();
        getKuCun();
    }

    @Override
    public void onPreviewIndex(int index) {
        if (spacAdapter != null) {
            spacAdapter.changeChildIndex(index);
        }
    }

    @Override
    public void onPreviewFinish() {
        if (spacAdapter != null) {
            spacAdapter.changeItem();
        }
    }

    /**
     * For every type except 2, resets num to the product's minimum purchase, so each newly matched
     * spec starts again at that minimum.
     */
    private void setNum() {
        if (type != 2) {
            num = detailsBean.purchase;
        }
        tvNum.setText(num + "");
    }

    /**
     * Loads url into the header with Glide, caching all disk variants. A tap then opens the big
     * preview at index within list, and each call replaces the previous click listener.
     */
    private void previewImage(String url, int index, ArrayList<String> list) {
        Glide.with(BaseApp.getInstance()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
        ivImage.setOnClickListener(v -> JumpHelper.toBigImagePreview(getContext(), index, list));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetList(TypeBean bean) {
        // Toggles the group's entry. A bean for an empty group is always stored. For an occupied
        // group, the old entry is dropped and the bean is stored only if isSelect is true, so a
        // deselect clears the group and a new pick replaces the old one.
        if (map.get(bean.fatherName) == null) {
            map.put(bean.fatherName, bean);
        } else {
            map.remove(bean.fatherName);
            if (bean.isSelect) {
                map.put(bean.fatherName, bean);
            }
        }
        ArrayList<String> selectList = new ArrayList<>();
        ArrayList<String> allList = new ArrayList<>();
        //判断map中有几个数据，有几个数据则和标签数量一致，全启用
        for (int j = 0; j < detailsBean.labelEntityList.size(); j++) {
            TypeBean selectBean = (TypeBean) map.get(detailsBean.labelEntityList.get(j).labelValue);
            if (selectBean != null) {
                selectList.add(selectBean.getName());
                allList.add(selectBean.getName());
            }
        }
        if (map.size() == detailsBean.labelEntityList.size()) {
            ArrayList<SpecBean> beans = new ArrayList<>();
            for (int k = 0; k < detailsBean.labelEntityList.size(); k++) {
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> selectList2 = new ArrayList<>();
                for (int m = 0; m < detailsBean.labelEntityList.get(k).labelList.size(); m++) {
                    //选择list去掉同类数据，添加要查询的同类数据
                    ArrayList<String> selectList3 = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        selectList3.add(allList.get(i));
                    }
                    // Removes the entry at index k, which is group k's own choice. Example: with
                    // groups Color and Size and with Red and S chosen, candidate M in Size gives
                    // [Red], then [Red, M] after the next line.
                    selectList3.remove(k);
                    TypeBean bean2 = detailsBean.labelEntityList.get(k).labelList.get(m);
                    selectList3.add(bean2.getName());
                    //组合判断，给出是否启用
                    ArrayList<GuiGeBean> allSpecList2 = new ArrayList<>();
                    for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
                        String[] type = detailsBean.specEntityList.get(i).specName.split(",");
                        ArrayList<String> specList = new ArrayList<>();
                        for (int j = 0; j < type.length; j++) {
                            specList.add(type[j]);
                        }
                        if (specList.containsAll(selectList3)) {
                            allSpecList2.add(detailsBean.specEntityList.get(i));
                        }
                    }
                    // have becomes true if a matching spec holds the group's current choice or has
                    // nonzero stock. isSelect keeps the result of the last matching spec and is
                    // left unchanged when no spec matches. Example: only spec Red,M matches and
                    // has stock 0 and no S, so M ends with isSelect false and have false.
                    bean2.have = false;
                    for (int i = 0; i < allSpecList2.size(); i++) {
                        // With a single group the spec name is one value, so the whole name is
                        // compared. Otherwise hasSpec compares the comma-separated parts.
                        if (detailsBean.labelEntityList.size() == 1) {
                            if (allSpecList2.get(i).specName.equals(selectList.get(k))) {
                                bean2.isSelect = true;
                                bean2.have = true;
                            } else {
                                bean2.isSelect = false;
                                if (allSpecList2.get(i).number != 0) {
                                    bean2.have = true;
                                }
                            }
                        } else {
                            if (hasSpec(allSpecList2.get(i).specName, selectList.get(k))) {
                                bean2.isSelect = true;
                                bean2.have = true;
                            } else {
                                bean2.isSelect = false;
                                if (allSpecList2.get(i).number != 0) {
                                    bean2.have = true;
                                }
                            }
                        }
                    }
                    selectList2.add(bean2);
                }
                specBean.labelList = selectList2;
                specBean.labelValue = detailsBean.labelEntityList.get(k).labelValue;
                beans.add(specBean);
            }
            // Replaces every row so the adapter shows the recomputed flags.
            spacAdapter.getData().clear();
            spacAdapter.addData(beans);
            //根据选择的条件得到规格，修改样式及价格
            for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
                String[] type = detailsBean.specEntityList.get(i).specName.split(",");
                ArrayList<String> specList = new ArrayList<>();
                for (int j = 0; j < type.length; j++) {
                    specList.add(type[j]);
                }
                // Every spec whose parts include all the choices is applied in turn, so if several
                // match, the last one sets the image, the price and guiGeBean.
                if (specList.containsAll(selectList)) {
                    // Images of all specs in spec order, so index i opens the preview on this
                    // spec's picture.
                    ArrayList<String> list = new ArrayList<>();
                    for (GuiGeBean spec : detailsBean.specEntityList) {
                        list.add(spec.img);
                    }
                    previewImage(detailsBean.specEntityList.get(i).img, i, list);
                    // Type 3 shows sellingPrice and every other type shows activePrice. The
                    // struck-through price becomes the spec's price.
                    if (this.type == 3) {
                        tvPrice.setText(TextUtil.changTVsize(detailsBean.specEntityList.get(i).sellingPrice));
                    } else {
                        tvPrice.setText(TextUtil.changTVsize(detailsBean.specEntityList.get(i).activePrice));
                    }
                    tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specEntityList.get(i).price));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    guiGeBean = detailsBean.specEntityList.get(i);
                    tv_kucun.setVisibility(View.VISIBLE);
                    // Resets num to the minimum purchase (except for type 2) before the stock is
                    // shown and stored for the cart and buy checks.
                    setNum();
                    tv_kucun.setText("库存" + guiGeBean.number);
                    refreshButtonState(guiGeBean.number);
                }
            }
        } else {
            // At least one group has no choice, so this branch hides the stock, recomputes only
            // have, and resets the header to the product-level price and picture.
            tv_kucun.setVisibility(View.GONE);
            ArrayList<SpecBean> beans = new ArrayList<>();
            for (int k = 0; k < detailsBean.labelEntityList.size(); k++) {
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> selectList2 = new ArrayList<>();
                for (int m = 0; m < detailsBean.labelEntityList.get(k).labelList.size(); m++) {
                    ArrayList<String> selectList3 = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        selectList3.add(allList.get(i));
                    }
                    // A candidate takes the place of its group's choice, if the group has one.
                    if (!selectList3.contains(detailsBean.labelEntityList.get(k).labelList.get(m).getName())) {
                        if (map.get(detailsBean.labelEntityList.get(k).labelValue) != null) {
                            selectList3.remove(((TypeBean) map.get(detailsBean.labelEntityList.get(k).labelValue)).getName());
                        }
                        selectList3.add(detailsBean.labelEntityList.get(k).labelList.get(m).getName());
                    }
                    TypeBean bean2 = detailsBean.labelEntityList.get(k).labelList.get(m);
                    ArrayList<GuiGeBean> allSpecList2 = new ArrayList<>();
                    for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
                        String[] type = detailsBean.specEntityList.get(i).specName.split(",");
                        ArrayList<String> specList = new ArrayList<>();
                        for (int j = 0; j < type.length; j++) {
                            specList.add(type[j]);
                        }
                        if (specList.containsAll(selectList3)) {
                            allSpecList2.add(detailsBean.specEntityList.get(i));
                        }
                    }
                    // Example: specs Red,S with stock 5, Red,M with stock 0 and Blue,S with stock
                    // 2, with only Red chosen. M checks [Red, M] and has no stock. Blue replaces
                    // Red, checks [Blue] and is available. isSelect is not changed here.
                    bean2.have = false;
                    for (int i = 0; i < allSpecList2.size(); i++) {
                        if (allSpecList2.get(i).number != 0) {
                            bean2.have = true;
                        }
                    }
                    selectList2.add(bean2);
                }
                specBean.labelList = selectList2;
                specBean.labelValue = detailsBean.labelEntityList.get(k).labelValue;
                beans.add(specBean);
            }
            spacAdapter.getData().clear();
            spacAdapter.addData(beans);
            // Cleared so that cart, buy, confirm and the number dialog do nothing until every
            // group is chosen again.
            guiGeBean = null;
            if (detailsBean.minPrice == detailsBean.maxPrice) {
                tvPrice.setText(TextUtil.changTVsize(detailsBean.minPrice));
            } else {
                tvPrice.setText(TextUtil.changTVsize(detailsBean.minPrice) + "-" + TextUtil.changTVsize(detailsBean.maxPrice));
            }
            tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ArrayList<String> list = new ArrayList<>();
            list.add(detailsBean.picUrl);
            previewImage(detailsBean.picUrl, 0, list);
        }
    }

    /**
     * Requires an exact match with one comma-separated part, so value X does not match Red,XL even
     * though that name contains X.
     */
    private boolean hasSpec(String specs, String value) {
        String[] types = specs.split(",");
        for (String type : types) {
            if (type.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the stock for the allNumber checks in onClick and changes no views.
     */
    private void refreshButtonState(int number) {
        this.allNumber = number;
    }

    @Override
    protected boolean onBackPressed() {
        // Back reports the matched spec to the listener, if there is one, before the default back
        // handling.
        if (onConfirmListener != null && guiGeBean != null) {
            onConfirmListener.onClickfirm(guiGeBean);
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Called even when guiGeBean is null, so the listener must accept null.
                onConfirmListener.onClickfirm(guiGeBean);
                dismiss();
                break;
            case R.id.iv_jia:
                // Stock is checked against num plus the same eachIncrease step added below.
                if (guiGeBean != null && (num + detailsBean.eachIncrease) > guiGeBean.number) {
                    ToolsUtils.toast("库存不足");
                    return;
                }
                Logger.e("detailsBean.eachIncrease:" + detailsBean.eachIncrease);
                // The result is then capped at limits, where 0 means no limit. Example with stock
                // 10, purchase 1, step 2 and limits 4: 1 goes to 3, then to 5, which is capped to
                // 4.
                num = num + detailsBean.eachIncrease;
                if (num > detailsBean.limits && detailsBean.limits != 0) {
                    num = detailsBean.limits;
                    ToolsUtils.toast("该商品最多限购" + detailsBean.limits + "件");
                }
                tvNum.setText(num + "");
                break;
            case R.id.iv_jian:
                // Steps down by 1 rather than by eachIncrease, and never goes below the minimum
                // purchase.
                num = num - 1;
                if (num < detailsBean.purchase) {
                    num = detailsBean.purchase;
                    ToolsUtils.toast("该商品最少" + detailsBean.purchase + "件起购");
                }
                tvNum.setText(num + "");
                break;
            case R.id.tv_num:
                // Manual entry needs a matched spec, because its stock is the dialog's upper
                // bound. The dialog opens on the current activity and writes the accepted value
                // back into num and tvNum.
                if (guiGeBean != null) {
                    Activity activity = ActivityManager.getAppInstance().currentActivity();
                    InputNumberDialog dialog = new InputNumberDialog(activity, num, guiGeBean.number, detailsBean.purchase, detailsBean.limits, number -> {
                        num = number;
                        tvNum.setText(num + "");
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_car:

                // allNumber keeps its last value after a group is deselected, so guiGeBean is
                // checked as well before the listener is called.
                if (allNumber<=0){
                    ToolsUtils.toast("库存不足");
                    return;
                }
                if (guiGeBean != null) {
                    onConfirmListener.onAddCar(guiGeBean, Math.abs(num));
                    dismiss();
                }
                break;
            case R.id.tv_buy:
                if (allNumber<=0){
                    ToolsUtils.toast("库存不足");
                    return;
                }
                if (guiGeBean != null) {
                    onConfirmListener.onBuy(guiGeBean, Math.abs(num));
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                if (guiGeBean != null) {
                    onConfirmListener.onClickfirm(guiGeBean);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onDismiss() {
        Logger.e("规格弹窗关闭====");
        // Undoes the constructor's preview registration and the EventBus registration from
        // onCreate. onDestroy unregisters again, and exceptions from either call are only logged.
        PreviewImage.getInstance().removeCall(this);
        super.onDismiss();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    /**
     * Callbacks to the opener. onClickfirm is called on close, back and confirm, and gets null on
     * close when no spec is matched. onAddCar and onBuy receive the spec and the quantity.
     */
    public interface OnConfirmListener {
        void onClickfirm(GuiGeBean bean);

        void onAddCar(GuiGeBean bean, int num);

        void onBuy(GuiGeBean bean, int num);
    }

    /**
     * Preselects the first spec with stock above 0 and marks every label, in any group, whose name
     * equals one of that spec's comma-separated parts. Example: a first in-stock spec Blue,S marks
     * Blue and S as selected.
     */
    public void getKuCun() {
        ArrayList<TypeBean> beans=new ArrayList<>();
        String[] name = null;
        for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
            if (detailsBean.specEntityList.get(i).number>0){
                if (detailsBean.specEntityList.get(i).specName.contains(",")){
                    name = detailsBean.specEntityList.get(i).specName.split(",");
                }else {
                    name = new String[]{detailsBean.specEntityList.get(i).specName};
                }
                break;
            }
        }
        if (name!=null&&name.length!=0){
            for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
                for (int j = 0; j < detailsBean.labelEntityList.get(i).labelList.size(); j++) {
                    for (int k = 0; k < name.length; k++) {
                        if (detailsBean.labelEntityList.get(i).labelList.get(j).getName().equals(name[k])){
                            detailsBean.labelEntityList.get(i).labelList.get(j).isSelect=true;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
            for (int j = 0; j < detailsBean.labelEntityList.get(i).labelList.size(); j++) {
                // fatherName lets onGetList key map by group. have is set for each label found in
                // a spec with stock.
                detailsBean.labelEntityList.get(i).labelList.get(j).fatherName=detailsBean.labelEntityList.get(i).labelValue;
                for (int k = 0; k < detailsBean.specEntityList.size(); k++) {
                    // Matches by comma-separated part, as hasSpec does.
                    if (hasSpec(detailsBean.specEntityList.get(k).specName, detailsBean.labelEntityList.get(i).labelList.get(j).getName())){
                        if (detailsBean.specEntityList.get(k).number>0){
                            detailsBean.labelEntityList.get(i).labelList.get(j).have=true;
                        }
                    }
                }
                if (detailsBean.labelEntityList.get(i).labelList.get(j).isSelect){
                    beans.add(detailsBean.labelEntityList.get(i).labelList.get(j));
                }
            }
        }
        // The groups are shown before posting. Each post goes to onGetList and rebuilds the rows:
        // the first post, made with map empty, takes the incomplete branch, and with one label per
        // group the last post completes the selection.
        spacAdapter.addData(detailsBean.labelEntityList);
        for (int i = 0; i < beans.size(); i++) {
            EventBus.getDefault().post(beans.get(i));
        }
    }
}
