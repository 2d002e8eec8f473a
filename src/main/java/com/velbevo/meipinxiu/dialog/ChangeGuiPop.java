/*
 * Shows a bottom sheet for picking one value in each label group of a goods item, and reports the
 * stock spec that matches the full pick. onCreate marks the labels of the goods' current spec as
 * chosen, and getKuCun flags which labels have stock and seeds the choice map from those marks.
 * Each TypeBean posted on EventBus reaches onGetList, which updates the map and rebuilds every
 * group's labels with fresh have and isSelect flags. When every group has a choice, the matching
 * spec becomes guiGeBean and fills the price and image; otherwise guiGeBean is null and the
 * confirm buttons do nothing.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SpacAdapter;
import com.velbevo.meipinxiu.beans.GoodsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.SpecBean;
import com.velbevo.meipinxiu.beans.TypeBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeGuiPop extends BottomPopupView implements View.OnClickListener {

    RoundAngleImageView ivImage;
    TextView tvPrice;
    TextView tvOldPrice;
    RecyclerView recyclerView;
    TextView tvNum;
    LinearLayout llNum;
    TextView tvCar;
    TextView tvBuy;
    TextView tvSure;
    public SpacAdapter spacAdapter;
    /**
     * Quantity chosen with the plus and minus buttons; onCreate starts it at the goods' minimum
     * purchase.
     */
    public int num = 1;
    /**
     * Maps a group's labelValue, which getKuCun copies into each label's fatherName, to the
     * TypeBean chosen in that group; a group with no choice has no entry.
     */
    public HashMap<String, Object> map = new HashMap<>();

    public OnConfirmListener onConfirmListener;
    public GoodsBean detailsBean;
    /**
     * The spec matching the current full choice, or null while some group has no choice; the car,
     * buy and sure clicks act only when it is set.
     */
    public GuiGeBean guiGeBean;

    public ChangeGuiPop(Context context, GoodsBean bean, OnConfirmListener onConfirmListener) {
        super(context);
        this.detailsBean = bean;
        this.onConfirmListener = onConfirmListener;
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
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_jian).setOnClickListener(this);
        findViewById(R.id.iv_jia).setOnClickListener(this);
        tvCar.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // The quantity row and the car and buy buttons are hidden here, so the sheet is confirmed
        // through tv_sure, which passes no quantity.
        llNum.setVisibility(View.GONE);
        tvCar.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        // Built from the goods' own current spec, so pressing sure without changing anything
        // returns that spec.
        guiGeBean = new GuiGeBean();
        guiGeBean.specName = detailsBean.specName;
        guiGeBean.img = detailsBean.goodsImage;
        guiGeBean.price = detailsBean.specUnderlinedPrice;
        guiGeBean.specId = detailsBean.specId;
        guiGeBean.sellingPrice = detailsBean.price;
        // Marks every label in any group whose name equals one comma-split part of the current
        // spec name; getKuCun later collects these marks into map.
        String[] specName = detailsBean.specName.split(",");
        for (int i = 0; i < specName.length; i++) {
            for (int j = 0; j < detailsBean.labelEntityList.size(); j++) {
                for (int m = 0; m < detailsBean.labelEntityList.get(j).labelList.size(); m++) {
                    if (specName[i].equals(detailsBean.labelEntityList.get(j).labelList.get(m).getName())) {
                        detailsBean.labelEntityList.get(j).labelList.get(m).isSelect = true;
                    }
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        spacAdapter = new SpacAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(spacAdapter);
        // The adapter is still empty here; getKuCun adds the groups at the end of onCreate.
        spacAdapter.getData().clear();
        // Pairs with unregister in onDestroy; between the two calls, onGetList receives the label
        // clicks.
        EventBus.getDefault().register(this);
        tvPrice.setText(TextUtil.changTVsize(detailsBean.price));
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextUtil.getImagePath(getContext(), detailsBean.goodsImage, ivImage, 2);
        num = detailsBean.purchase;
        tvNum.setText(detailsBean.purchase + "");
        //获取库存状态
        getKuCun();
    }

    /**
     * Runs on the main thread for each TypeBean posted, since it touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetList(TypeBean typeBean) {
        // With no entry for the group the label is stored; with an entry, the label replaces it
        // while its isSelect is true and otherwise clears the group.
        if (map.get(typeBean.fatherName) == null) {
            map.put(typeBean.fatherName, typeBean);
        } else {
            map.remove(typeBean.fatherName);
            if (typeBean.isSelect) {
                map.put(typeBean.fatherName, typeBean);
            }
        }
        // Both lists hold the chosen names in group order, skipping groups with no choice.
        ArrayList<String> spec = new ArrayList<>();
        ArrayList<String> specName = new ArrayList<>();
        for (int m = 0; m < detailsBean.labelEntityList.size(); m++) {
            TypeBean bean1 = (TypeBean) map.get(detailsBean.labelEntityList.get(m).labelValue);
            if (bean1 != null) {
                spec.add(bean1.getName());
                specName.add(bean1.getName());
            }
        }
        // Every group has a choice here, so spec holds one name per group and index j is group j's
        // choice.
        if (map.size() == detailsBean.labelEntityList.size()) {
            ArrayList<SpecBean> allSpic = new ArrayList<>();
            for (int j = 0; j < detailsBean.labelEntityList.size(); j++) {
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> list2 = new ArrayList<>();
                for (int k = 0; k < detailsBean.labelEntityList.get(j).labelList.size(); k++) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < specName.size(); i++) {
                        strings.add(specName.get(i));
                    }
                    // Swaps group j's choice for label k, e.g. groups Color and Size with Red and
                    // S chosen: for label Blue, strings becomes [S, Blue] and matches only specs
                    // whose parts include both.
                    strings.remove(j);
                    TypeBean bean = detailsBean.labelEntityList.get(j).labelList.get(k);
                    strings.add(bean.getName());

                    ArrayList<GuiGeBean> gui = new ArrayList<>();
                    for (int m = 0; m < detailsBean.specEntityList.size(); m++) {
                        String[] strings1 = detailsBean.specEntityList.get(m).specName.split(",");
                        ArrayList<String> strings2 = new ArrayList<>();
                        for (int n = 0; n < strings1.length; n++) {
                            strings2.add(strings1[n]);
                        }
                        // Compares comma-split parts exactly, as the check below does.
                        if (strings2.containsAll(strings)) {
                            gui.add(detailsBean.specEntityList.get(m));
                        }
                    }
                    // A label is available if some matching spec holds the current choice of its
                    // group or has a number other than 0; isSelect follows the last matching spec,
                    // e.g. for Red with Red and S chosen, spec "Red,S" contains Red, so isSelect
                    // is true.
                    bean.have = false;
                    for (int l = 0; l < gui.size(); l++) {
                        if (Arrays.asList(gui.get(l).specName.split(",")).contains(spec.get(j))) {
                            bean.isSelect = true;
                            bean.have = true;
                        } else {
                            bean.isSelect = false;
                            if (gui.get(l).number != 0) {
                                bean.have = true;
                            }
                        }
                    }
                    list2.add(bean);
                }
                specBean.labelList = list2;
                specBean.labelValue = detailsBean.labelEntityList.get(j).labelValue;
                allSpic.add(specBean);
            }
            spacAdapter.getData().clear();
            spacAdapter.addData(allSpic);
            // Looks for a spec containing every chosen name; if several match, the last one sets
            // the image, prices and guiGeBean.
            for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
                String[] strs = detailsBean.specEntityList.get(i).specName.split(",");
                ArrayList<String> strings1 = new ArrayList<>();
                for (int j = 0; j < strs.length; j++) {
                    strings1.add(strs[j]);
                }
                if (strings1.containsAll(spec)) {
                    TextUtil.getImagePath(getContext(), detailsBean.specEntityList.get(i).img, ivImage, 2);
                    tvPrice.setText(TextUtil.changTVsize(detailsBean.specEntityList.get(i).sellingPrice));
                    tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specEntityList.get(i).price));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    guiGeBean = detailsBean.specEntityList.get(i);
                }
            }


        } else {
            // Some group has no choice. For each label, its name is added to the chosen names in
            // place of its own group's choice, if that group has one. have is true when any
            // matching spec has a number other than 0, and isSelect is left unchanged.
            ArrayList<SpecBean> allSpic = new ArrayList<>();
            for (int j = 0; j < detailsBean.labelEntityList.size(); j++) {
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> list2 = new ArrayList<>();
                for (int k = 0; k < detailsBean.labelEntityList.get(j).labelList.size(); k++) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < specName.size(); i++) {
                        strings.add(specName.get(i));
                    }
                    if (!strings.contains(detailsBean.labelEntityList.get(j).labelList.get(k).getName())) {
                        if (map.get(detailsBean.labelEntityList.get(j).labelValue) != null) {
                            strings.remove(((TypeBean) map.get(detailsBean.labelEntityList.get(j).labelValue)).getName());
                        }
                        strings.add(detailsBean.labelEntityList.get(j).labelList.get(k).getName());
                    }
                    TypeBean bean = detailsBean.labelEntityList.get(j).labelList.get(k);
                    ArrayList<GuiGeBean> gui = new ArrayList<>();
                    for (int m = 0; m < detailsBean.specEntityList.size(); m++) {
                        String[] strings1 = detailsBean.specEntityList.get(m).specName.split(",");
                        ArrayList<String> strings2 = new ArrayList<>();
                        for (int n = 0; n < strings1.length; n++) {
                            strings2.add(strings1[n]);
                        }
                        if (strings2.containsAll(strings)) {
                            gui.add(detailsBean.specEntityList.get(m));
                        }
                    }
                    bean.have = false;
                    for (int l = 0; l < gui.size(); l++) {
                        if (gui.get(l).number != 0) {
                            bean.have = true;
                        }
                    }
                    list2.add(bean);
                }
                specBean.labelList = list2;
                specBean.labelValue = detailsBean.labelEntityList.get(j).labelValue;
                allSpic.add(specBean);
            }
            spacAdapter.getData().clear();
            spacAdapter.addData(allSpic);
            // Clearing the spec makes the car, buy and sure clicks do nothing until every group
            // has a choice again.
            guiGeBean = null;
            tvPrice.setText(TextUtil.changTVsize(detailsBean.price));
            tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            TextUtil.getImagePath(getContext(), detailsBean.goodsImage, ivImage, 2);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_jian:
                // Falls back to the minimum with a toast, e.g. with purchase 2 and eachIncrease 2,
                // pressing minus at 2 gives 0, which is reset to 2.
                num -= detailsBean.eachIncrease;
                if (num < detailsBean.purchase) {
                    num = detailsBean.purchase;
                    ToolsUtils.toast("该商品最少" + detailsBean.purchase + "件起购");
                }
                tvNum.setText(num + "");
                break;
            case R.id.iv_jia:
                num += detailsBean.eachIncrease;
                // A limit of 0 means no cap; with limits 5 and eachIncrease 2, pressing plus at 4
                // gives 6, which is cut back to 5.
                if (num > detailsBean.limits && detailsBean.limits != 0) {
                    num = detailsBean.limits;
                    ToolsUtils.toast("该商品最多限购" + detailsBean.limits + "件");
                }
                tvNum.setText(num + "");
                break;
            case R.id.tv_car:
                if (guiGeBean != null) {
                    onConfirmListener.onAddCar(guiGeBean, num);
                    dismiss();
                }
                break;
            case R.id.tv_buy:
                if (guiGeBean != null) {
                    onConfirmListener.onBuy(guiGeBean, num);
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                // Unlike the car and buy cases, confirming hands over only the spec, without the
                // quantity.
                if (guiGeBean != null) {
                    onConfirmListener.onClickfirm(guiGeBean);
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering TypeBean events to a dismissed sheet.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callbacks that receive the chosen spec; onAddCar and onBuy also get the quantity.
     */
    public interface OnConfirmListener {
        void onAddCar(GuiGeBean bean, int num);

        void onBuy(GuiGeBean bean, int num);

        void onClickfirm(GuiGeBean bean);
    }

    /**
     * 规格判断
     */
    public void getKuCun() {
        // Collects the labels onCreate marked as chosen, so they can seed map after every label
        // has its fatherName.
        ArrayList<TypeBean> list1 = new ArrayList<>();
        //循环商品所有属性
        for (int j = 0; j < detailsBean.labelEntityList.size(); j++) {
            //循环单个属性类型
            for (int k = 0; k < detailsBean.labelEntityList.get(j).labelList.size(); k++) {
                // Gives each label its group key, which onGetList uses to store and replace the
                // choice for that group.
                detailsBean.labelEntityList.get(j).labelList.get(k).fatherName = detailsBean.labelEntityList.get(j).labelValue;
                //循环规格
                for (int l = 0; l < detailsBean.specEntityList.size(); l++) {
                    //单个规格包含单个属性并且有库存为可以选择
                    if (Arrays.asList(detailsBean.specEntityList.get(l).specName.split(",")).contains(detailsBean.labelEntityList.get(j).labelList.get(k).getName())) {
                        // have only ever turns true here, never false. A label counts as available
                        // if any spec that has it as one of its comma-split parts has stock above 0.
                        if (detailsBean.specEntityList.get(l).number > 0) {
                            detailsBean.labelEntityList.get(j).labelList.get(k).have = true;
                        }

                    }
                }
                //属性选中放集合
                if (detailsBean.labelEntityList.get(j).labelList.get(k).isSelect) {
                    list1.add(detailsBean.labelEntityList.get(j).labelList.get(k));
                }
            }
        }
        // The current spec's labels are the groups' choices, so picking one other label completes
        // a choice.
        for (TypeBean chosen : list1) {
            // A label marked in two groups is stored under its own fatherName, so each group keeps
            // one entry.
            map.put(chosen.fatherName, chosen);
        }
        // Shows the groups as loaded; the first event handled by onGetList replaces them with
        // rebuilt SpecBean lists.
        spacAdapter.addData(detailsBean.labelEntityList);
    }
}
