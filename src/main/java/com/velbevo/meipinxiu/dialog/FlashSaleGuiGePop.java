/*
 * Shows a bottom sheet in which the buyer picks one option per spec group of a flash sale item,
 * sees the matched spec's price, image and stock, sets a quantity, then buys or adds to the cart
 * through OnConfirmListener. onCreate wires the views and calls getKuCun, which preselects the
 * options of the first in-stock spec and posts each selected TypeBean on the default EventBus. The
 * popup subscribes to those events itself in onGetList. That method keeps one selection per group
 * in map, recomputes every option's have and isSelect flags and reloads the adapter; once every
 * group has a choice, it also sets guiGeBean and allNumber. onClick then reads num, guiGeBean and
 * allNumber to clamp the quantity and to gate the buy and cart buttons.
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

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SpacAdapter;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.SpecBean;
import com.velbevo.meipinxiu.beans.TypeBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.instances.PreviewImage;
import com.velbevo.meipinxiu.helper.instances.PreviewIndexCall;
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

/**
 * Also a PreviewIndexCall, so it gets index and finish callbacks from the shared PreviewImage for
 * as long as it stays registered there, from the constructor until onDismiss.
 */
public class FlashSaleGuiGePop extends BottomPopupView implements PreviewIndexCall, View.OnClickListener {

    /**
     * Receives the close, buy and add-to-cart results; onClick calls it without a null check, so
     * it has to be set.
     */
    public OnConfirmListener onConfirmListener;
    RoundAngleImageView ivImage;
    /**
     * Stock of the last spec matched by a full selection, written only by refreshButtonState; it
     * stays 0 until a spec is matched, so buy and cart clicks show the out-of-stock toast until
     * then.
     */
    private int allNumber;
    RecyclerView recyclerView;
    public SpacAdapter spacAdapter;
    /**
     * Keyed by a group's labelValue, which getKuCun copies into each option's fatherName, and
     * holding that group's selected TypeBean; its size is compared with the group count to tell
     * whether the selection is complete.
     */
    public HashMap<String, Object> map;
    public boolean isFirst;
    /**
     * Quantity to order; it starts at detailsBean.purchase, the minimum purchase, and is clamped
     * by the minus, plus and number-input handlers.
     */
    public int num = 1;
    /**
     * Spec whose comma-split name contains every selected option; it is null while any group lacks
     * a choice, and then buy, cart, confirm and number input do nothing.
     */
    public GuiGeBean guiGeBean;
    public FlashSaleDetailBean detailsBean;
    TextView tv_car, tv_kucun, tvPrice, tvOldPrice;
    TextView tvBuy, tvSure;
    LinearLayout llNum;
    TextView tvNum;
    /**
     * Only 1 and 2 are special-cased when the buttons are shown; any other value shows both
     * buttons.
     */
    public int type;// 0立即购买加购物车都展示   1仅展示购买  2仅展示加购物车   //判断购买数量，是否限购使用
    /**
     * Called from refreshButtonState with the stock of each newly matched spec.
     */
    private Function.Fun1<Integer> canBuyCall; //是否可以购买回调  库存为0时 不可点击

    public FlashSaleGuiGePop(Context context, FlashSaleDetailBean detailsBean, int type, Function.Fun1<Integer> canBuyCall, OnConfirmListener onConfirmListener) {
        super(context);
        this.canBuyCall = canBuyCall;
        this.type = type;
        this.detailsBean = detailsBean;
        this.onConfirmListener = onConfirmListener;
        // The null check guards only this line; onCreate reads detailsBean without one, so the
        // bean must be non-null by the time the popup is created.
        if (detailsBean != null) {
            num = detailsBean.purchase;
        }
        clearFocus();
        PreviewImage.getInstance().addPreviewCall(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_pop_flash_sale_guige;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View iv_close = findViewById(R.id.iv_close);
        ivImage = findViewById(R.id.iv_image);
        tvPrice = findViewById(R.id.tv_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        recyclerView = findViewById(R.id.recyclerView);
        tvNum = findViewById(R.id.tv_num);
        llNum = findViewById(R.id.ll_num);
        tvBuy = findViewById(R.id.tv_buy);
        tvSure = findViewById(R.id.tv_sure);
        tv_kucun = findViewById(R.id.tv_kucun);
        tv_car = findViewById(R.id.tv_car);
        iv_close.setOnClickListener(this);
        findViewById(R.id.iv_jian).setOnClickListener(this);
        findViewById(R.id.iv_jia).setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvNum.setOnClickListener(this);
        tv_car.setOnClickListener(this);
        // Unregistering first and then registering only when not registered leaves a single
        // EventBus registration even if this object was already registered; the try keeps a
        // failing unregister from stopping setup.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Type 1 hides the cart button and type 2 hides the buy button.
        if (type == 1) {
            tvBuy.setVisibility(VISIBLE);
            tv_car.setVisibility(GONE);
        } else if (type == 2) {
            tvBuy.setVisibility(GONE);
            tv_car.setVisibility(VISIBLE);
        } else {
            tvBuy.setVisibility(VISIBLE);
            tv_car.setVisibility(VISIBLE);
        }

        // The quantity row is always shown and the confirm button is always hidden at this point.
        llNum.setVisibility(VISIBLE);
        tvSure.setVisibility(GONE);
        tvBuy.setText("立即购买");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        spacAdapter = new SpacAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(spacAdapter);
        // The adapter starts empty; getKuCun fills it with the raw groups, and onGetList then
        // replaces that list with rebuilt SpecBean groups.
        spacAdapter.getData().clear();
        map = new HashMap<>();

        // Until a full selection matches a spec, the item-level price, the struck-through old
        // price and the main picture are shown.
        tvPrice.setText(TextUtil.changTVsize(detailsBean.price));
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.underlinedPrice));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ArrayList<String> list = new ArrayList<>();
        list.add(detailsBean.picUrl);
        previewImage(detailsBean.picUrl, 0, list);

        setNum();
        // getKuCun runs last because the events it posts drive onGetList, which needs map,
        // spacAdapter and the views set up above.
        getKuCun();

    }


    /*******************************  图片预览点击监听**********************************/

    @Override
    public void onPreviewIndex(int index) {
        // The null check covers callbacks that arrive before onCreate has created the adapter,
        // since the preview registration already happens in the constructor.
        if (spacAdapter != null) {
            spacAdapter.changeChildIndex(index);
        }
    }

    @Override
    public void onPreviewFinish() {
        // Forwards the end of the preview to the adapter, with the same guard against an adapter
        // that does not exist yet.
        if (spacAdapter != null)
            spacAdapter.changeItem();
    }

    /**************************************************************************************/

    private void setNum() {
        if (type != 2) { // 只展示加入购物车情况下 保持上次的购物车数量
            // Because onGetList calls this on each full match, the quantity falls back to the
            // minimum purchase whenever a spec is matched, unless type is 2.
            num = detailsBean.purchase;
        }
        tvNum.setText(num + "");
    }

    private void previewImage(String url, int position, ArrayList<String> imgs) {
        // Loads url into the main picture and makes a tap open the full-screen preview of imgs at
        // position; each call replaces the previous click listener.
        TextUtil.getImagePath(getContext(), url, ivImage, 2);
        ivImage.setOnClickListener(v -> {
            //非弹框形式预览
            JumpHelper.toBigImagePreview(getContext(), position, imgs);
        });
    }


    //*******************订阅归类************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetList(TypeBean typeBean) {

        // map存储所有的分类订阅

        if (map.get(typeBean.fatherName) == null) {
            // A group's first event stores its option whatever its isSelect is; a later event for
            // the same group stores the option again only if it is selected, so a deselect empties
            // that group's slot.
            map.put(typeBean.fatherName, typeBean);
        } else {
            map.remove(typeBean.fatherName);
            if (typeBean.isSelect) {
                map.put(typeBean.fatherName, typeBean);
            }
        }

        //集合存放选中的规格
        ArrayList<String> selectGuiGes = new ArrayList<>();
        //选中规格的副本，用于逐项检测库存
        ArrayList<String> checkGuiGes = new ArrayList<>();


        // 遍历数据 —— 选中的部分
        // 通过数据存放的map找到选中的——订阅——集合
        for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
            // selectGuiGes lists the chosen option names in group order and skips groups without a
            // choice; once every group has a choice, index i holds group i's option, which the
            // index removal below relies on.
            TypeBean typeBean1 = (TypeBean) map.get(detailsBean.labelEntityList.get(i).labelValue);
            if (typeBean1 != null) {
                selectGuiGes.add(typeBean1.getName());
                checkGuiGes.add(typeBean1.getName());
            }
        }


        //判断是否已经选择全部

        if (map.size() == detailsBean.labelEntityList.size()) {
            //已经选择所有——单个判断每个类型
            ArrayList<SpecBean> specBeans = new ArrayList<>();

            // 遍历所有的分类类型
            for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
                // Full selection: each option of group i is tested in combination with the other
                // groups' choices.
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> labelList = new ArrayList<>();
                // 遍历类型中的所有的规格
                for (int m = 0; m < detailsBean.labelEntityList.get(i).labelList.size(); m++) {
                    // 规格集合
                    ArrayList<String> guigelist = new ArrayList<>();
                    // 将选中的规格数据添加到集合中
                    for (int j = 0; j < checkGuiGes.size(); j++) {
                        guigelist.add(checkGuiGes.get(j));
                    }
                    // 移除此规格
                    guigelist.remove(i);
                    // 添加当前检测的规格到list中
                    TypeBean type = detailsBean.labelEntityList.get(i).labelList.get(m);
                    // guigelist.remove(i) above drops group i's own choice by index. Example: with
                    // groups Color {Red, Blue} and Size {S, M} and the choice [Red, M], Size
                    // option S is tested as [Red, S] and Color option Blue as [M, Blue].
                    guigelist.add(type.getName());


                    // 找到和规格集合相对应的实际库存
                    ArrayList<GuiGeBean> aa = new ArrayList<>();
                    for (int k = 0; k < detailsBean.specEntityList.size(); k++) {

                        String[] ss = detailsBean.specEntityList.get(k).specName.split(",");
                        ArrayList<String> ss2 = new ArrayList<>();
                        for (int s = 0; s < ss.length; s++) {
                            ss2.add(ss[s]);
                        }
                        // A spec matches when its comma-split parts include every name in the test
                        // list, in any order.
                        if (ss2.containsAll(guigelist)) {
                            // 添加匹配的item
                            aa.add(detailsBean.specEntityList.get(k));
                        }
                    }
                    // 重置库存为无
                    type.have = false;
                    // 将库存的规格遍历出来
                    for (int k = 0; k < aa.size(); k++) {
                        // With one group, the spec name must equal the choice. With several
                        // groups, the comma-split parts are compared exactly. The selected option
                        // is always marked as having stock, even if its spec shows zero.
                        if (detailsBean.labelEntityList.size() == 1) {
                            // 与选择了的数据做比较
                            if (aa.get(k).specName.equals(selectGuiGes.get(i))) {
                                type.isSelect = true;
                                type.have = true;
                            } else {
                                type.isSelect = false;
                                if (aa.get(k).number != 0) {
                                    type.have = true;
                                }
                            }
                        } else {
                            if (Arrays.asList(aa.get(k).specName.split(",")).contains(selectGuiGes.get(i))) {
                                type.isSelect = true;
                                type.have = true;
                            } else {
                                type.isSelect = false;
                                if (aa.get(k).number != 0) {
                                    type.have = true;
                                }
                            }
                        }
                    }
                    // When no spec matches, have stays false and isSelect keeps its old value. In
                    // the example, with specs Red,S stock 0, Red,M stock 5 and Blue,S stock 3,
                    // Blue matches nothing and S matches only Red,S with 0, so both show no stock.
                    labelList.add(type);
                }
                specBean.labelList = labelList;
                specBean.labelValue = detailsBean.labelEntityList.get(i).labelValue;
                specBeans.add(specBean);
            }
            // The adapter list is rebuilt from scratch on every event rather than updated in
            // place.
            spacAdapter.getData().clear();
            spacAdapter.addData(specBeans);


            //循环查找与选中规格匹配的规格
            for (int i = 0; i < detailsBean.specEntityList.size(); i++) {

                String[] specData = detailsBean.specEntityList.get(i).specName.split(",");
                ArrayList<String> specList = new ArrayList<>();
                for (String s : specData) {
                    specList.add(s);
                }

                // Every spec that contains all the selected names is applied in turn, so if
                // several match, the last one's image, price and stock are what stay on screen.
                if (specList.containsAll(selectGuiGes)) {
                    // The preview list holds every spec's image in spec order, so passing the spec
                    // index i opens the preview on this spec's picture.
                    ArrayList<String> imgs = new ArrayList<>();
                    for (GuiGeBean bean : detailsBean.specEntityList) {
                        imgs.add(bean.img);
                    }
                    previewImage(detailsBean.specEntityList.get(i).img, i, imgs);
                    tvPrice.setText(TextUtil.changTVsize(detailsBean.specEntityList.get(i).price));
                    tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.specEntityList.get(i).underlinedPrice));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    guiGeBean = detailsBean.specEntityList.get(i);
                    tv_kucun.setVisibility(VISIBLE);
                    setNum();
                    tv_kucun.setText("库存" + guiGeBean.number);
                    // Stores the stock in allNumber, enables or disables buying and notifies
                    // canBuyCall; in the example, Red,M gives stock 5.
                    refreshButtonState(guiGeBean.number);
                }
            }

        } else {
            //未全部选择
            tv_kucun.setVisibility(GONE);

            // Partial selection: each option is tested together with the other groups' choices;
            // the stock label is hidden and isSelect is not changed here.
            ArrayList<SpecBean> specBeans = new ArrayList<>();
            // 遍历选择的项
            for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
                SpecBean specBean = new SpecBean();
                ArrayList<TypeBean> labelList = new ArrayList<>();
                for (int m = 0; m < detailsBean.labelEntityList.get(i).labelList.size(); m++) {

                    // 规格集合
                    ArrayList<String> guigelist = new ArrayList<>();
                    // 将选中的规格数据添加到集合中
                    for (int j = 0; j < checkGuiGes.size(); j++) {
                        guigelist.add(checkGuiGes.get(j));
                    }
                    //如果没有添加此标签 并且 订阅中没有此标签的选中状态
                    if (!guigelist.contains(detailsBean.labelEntityList.get(i).labelList.get(m).getName())) {
                        if (map.get(detailsBean.labelEntityList.get(i).labelValue) != null) {
                            guigelist.remove(((TypeBean) map.get(detailsBean.labelEntityList.get(i).labelValue)).getName());
                        }
                        // If the option is not chosen yet, this group's current choice is swapped
                        // for it. In the example, with only Red chosen, Blue is tested as [Blue]
                        // and S as [Red, S].
                        guigelist.add(detailsBean.labelEntityList.get(i).labelList.get(m).getName());
                    }


                    // 检测当前集合包含的所有标签，然后取出所有匹配的item——来判断是否有库存
                    TypeBean type = detailsBean.labelEntityList.get(i).labelList.get(m);
                    ArrayList<GuiGeBean> aa = new ArrayList<>();
                    // 循环遍历出所有匹配的规格,进行与的判断
                    //规格列表
                    for (int k = 0; k < detailsBean.specEntityList.size(); k++) {
                        // 本规格的标签
                        String[] ss = detailsBean.specEntityList.get(k).specName.split(",");
                        //每个规格的标签列表
                        ArrayList<String> ss2 = new ArrayList<>();
                        for (int s = 0; s < ss.length; s++) {
                            ss2.add(ss[s]);
                        }
                        if (ss2.containsAll(guigelist)) {
                            //与运算预期
                            aa.add(detailsBean.specEntityList.get(k));
                        }
                    }

                    // An option counts as available if any matching spec has non-zero stock.
                    type.have = false;
                    // 将库存的规格遍历出来
                    for (int k = 0; k < aa.size(); k++) {
                        if (aa.get(k).number != 0) {
                            type.have = true;
                        }
                    }
                    labelList.add(type);
                }
                specBean.labelList = labelList;
                specBean.labelValue = detailsBean.labelEntityList.get(i).labelValue;
                specBeans.add(specBean);
            }

            spacAdapter.getData().clear();
            spacAdapter.addData(specBeans);

            // Clearing guiGeBean makes buy, cart and quantity input do nothing until the selection
            // is complete again, while allNumber keeps the last matched stock.
            guiGeBean = null;

            tvPrice.setText(TextUtil.changTVsize(detailsBean.price));
            tvOldPrice.setText("¥" + DFUtils.getNumPrice(detailsBean.underlinedPrice));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(detailsBean.picUrl);
            previewImage(detailsBean.picUrl, 0, imgs);
        }
    }

    // 刷新购买按钮状态
    private void refreshButtonState(int allNum) {
        allNumber = allNum;
        // Stock above zero enables the buy button, and zero or less disables it; the cart button
        // is not touched here, and its clicks are gated by allNumber in onClick.
        if (allNum > 0) {
            tvBuy.setClickable(true);
            tvBuy.setEnabled(true);
        } else {
            tvBuy.setClickable(false);
            tvBuy.setEnabled(false);
        }
        if (canBuyCall != null)
            canBuyCall.apply(allNumber);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing reports the current spec, which may be null, through onClickConfirm
                // before dismissing.
                onConfirmListener.onClickConfirm(guiGeBean);
                dismiss();
                break;
            case R.id.iv_jian:
                num--;
                // Going below the minimum purchase resets num to it. Example: with purchase 2 and
                // num 2, num drops to 1 and is set back to 2 with a toast.
                if (num < detailsBean.purchase) {
                    num = detailsBean.purchase;
                    ToolsUtils.toast("该商品最少" + detailsBean.purchase + "件起购");
                }
                tvNum.setText(num + "");
                break;
            case R.id.iv_jia:

                // Stock is checked only once a spec is matched; before that only the limit
                // applies.
                if (guiGeBean != null && num + 1 > guiGeBean.number) {
                    ToolsUtils.toast("库存不足");
                    return;
                }
                num++;
                // A limit of 0 means no upper bound. Past the limit, num is set back to it and the
                // method returns before updating the text, which already shows that value when num
                // started at the limit.
                if (num > detailsBean.limits && detailsBean.limits != 0) {
                    num = detailsBean.limits;
                    ToolsUtils.toast("该商品最多限购" + detailsBean.limits + "件");
                    return;
                }
                tvNum.setText(num + "");
                break;
            case R.id.tv_buy:
                // allNumber decides the stock toast; with a matched spec, num goes out as its
                // absolute value and the popup closes.
                if (allNumber <= 0) {
                    ToolsUtils.toast("库存不足");
                    return;
                }
                if (guiGeBean != null) {
                    onConfirmListener.onBuy(guiGeBean, Math.abs(num));
                    dismiss();
                }
                break;
            case R.id.tv_car:
                // Same gate as buying, but the result goes to onAddCar.
                if (allNumber <= 0) {
                    ToolsUtils.toast("库存不足");
                    return;
                }
                if (guiGeBean != null) {
                    onConfirmListener.onAddCar(guiGeBean, Math.abs(num));
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                // Confirms only with a matched spec and then dismisses.
                if (guiGeBean != null) {
                    onConfirmListener.onClickConfirm(guiGeBean);
                    dismiss();
                }


                break;
            case R.id.tv_num:
                if (guiGeBean != null) {
                    Activity context = ActivityManager.getAppInstance().currentActivity();
                    // Opens the number dialog on the current activity with the quantity, the
                    // matched stock, the minimum purchase and the limit; its result replaces num
                    // directly.
                    new InputNumberDialog(context, num, guiGeBean.number, detailsBean.purchase, detailsBean.limits, integer -> {
                        num = integer;
                        tvNum.setText(num + "");

                    }).show();
                }
        }
    }

    @Override
    protected void onDismiss() {
        Logger.e("规格弹窗关闭====");
        // Ends the PreviewImage registration made in the constructor, then unregisters from
        // EventBus, with the try catching an unregister that throws.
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
        // Repeats the EventBus unregistration on destroy, guarded the same way.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
        }
    }

    //*****************初始化库存数据***********************

    public void getKuCun() {
        //订阅集合
        ArrayList<TypeBean> names = new ArrayList<>();


        // ss receives the comma-split name of the first spec with stock above zero; if no spec has
        // stock it stays null and no option is preselected here.
        String[] ss = null;
        for (int i = 0; i < detailsBean.specEntityList.size(); i++) {
            if (detailsBean.specEntityList.get(i).number > 0) {
                if (detailsBean.specEntityList.get(i).specName.contains(",")) {
                    ss = detailsBean.specEntityList.get(i).specName.split(",");
                } else {
                    ss = new String[1];
                    ss[0] = detailsBean.specEntityList.get(i).specName;
                }
                break;
            }
        }


        if (ss != null && ss.length != 0) {
            //循环遍历每个类型标签
            for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
                //循环遍历每个类型的值
                for (int j = 0; j < detailsBean.labelEntityList.get(i).labelList.size(); j++) {
                    // 循环遍历标签与第一组标签做比较,
                    for (int k = 0; k < ss.length; k++) {
                        // Every option whose name equals one of those parts is marked selected; in
                        // the example the first stocked spec is Red,M, so Red and M are
                        // preselected.
                        if (detailsBean.labelEntityList.get(i).labelList.get(j).getName().equals(ss[k])) {
                            detailsBean.labelEntityList.get(i).labelList.get(j).isSelect = true;
                        }
                    }
                }
            }
        }

        // 选择有库存的第一个规格作为默认，修改其他没有库存的数据  —— 选项是否有库存
        for (int i = 0; i < detailsBean.labelEntityList.size(); i++) {
            for (int j = 0; j < detailsBean.labelEntityList.get(i).labelList.size(); j++) {

                //记录每个父类型的labelvalue
                detailsBean.labelEntityList.get(i).labelList.get(j).fatherName = detailsBean.labelEntityList.get(i).labelValue;
                //循环判断是否有库存
                for (int k = 0; k < detailsBean.specEntityList.size(); k++) {
                    // Any spec with stock that has this option as one of its comma-split parts
                    // marks it as available.
                    if (Arrays.asList(detailsBean.specEntityList.get(k).specName.split(",")).contains(detailsBean.labelEntityList.get(i).labelList.get(j).getName())) {
                        //表示此项下有库存规格
                        if (detailsBean.specEntityList.get(k).number > 0) {
                            // have is only ever set to true here, never reset, so an option starts
                            // as available if any stocked spec contains it.
                            detailsBean.labelEntityList.get(i).labelList.get(j).have = true;
                        }
                    }
                }
                // Options already flagged isSelect in the data are collected too, not only the
                // ones preselected above.
                if (detailsBean.labelEntityList.get(i).labelList.get(j).isSelect) {
                    names.add(detailsBean.labelEntityList.get(i).labelList.get(j));
                }
            }
        }
        // The raw groups are shown first; handling the events below replaces them with the rebuilt
        // list.
        spacAdapter.addData(detailsBean.labelEntityList);

        // Each posted option runs onGetList, which fills map one group at a time; in the example
        // the Red event takes the partial branch and the M event completes the selection.
        for (int i = 0; i < names.size(); i++) {
            EventBus.getDefault().post(names.get(i));
        }
    }


    /**
     * Result callbacks of the popup; onClickConfirm can receive null from the close button.
     */
    public interface OnConfirmListener { //确定按钮的监听
        void onClickConfirm(GuiGeBean guiGeBean);

        /**
         * num arrives as the absolute value of the chosen quantity, and guiGeBean is never null
         * here.
         */
        void onBuy(GuiGeBean guiGeBean, int num);

        void onAddCar(GuiGeBean guiGeBean, int num);

    }


}
