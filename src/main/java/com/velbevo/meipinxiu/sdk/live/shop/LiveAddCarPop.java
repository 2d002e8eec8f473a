/*
 * Bottom sheet for adding one goods to the cart: the user picks a spec in a flexbox list and sets
 * a quantity with minus and plus. The spec adapter calls back into specUpdate on each selection,
 * which clamps the shared count against that spec's stock and minimum purchase and reloads the
 * image and prices. The minus, plus and add buttons read the same count and the selected spec.
 * Adding sends the goods id, live id, count and spec id through the presenter, then posts a cart
 * refresh event and closes the sheet. When buttonEnableAndShowPrice is false, prices show as ???
 * and the add button is disabled.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.ext.span.TextSpan;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.core.widgets.safestatus.SafeFrameLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.sdk.live.adapter.LiveGoodsGuiGeAdapter;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import io.velbevo.livecommon.core.LivePresenter;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.PlaceOrderGoods;
import io.velbevo.livecommon.widgets.text.AbcNumBoldText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveAddCarPop extends BottomPopupView {
    private LivePresenter presenter;
    private String liveId;
    /**
     * Spec rows for the goods, passed through Null.compat before use.
     */
    private final List<PlaceOrderGoods> list;
    private final LiveDataBean.Goods goods;
    private final LiveGoodsGuiGeAdapter adapter = new LiveGoodsGuiGeAdapter();

    private SafeFrameLayout root_sfl;
    private ShapeableImageView image;
    private AbcNumBoldText goods_price;
    private TextView goods_sale_price, countTv, add_car;
    private ImageView remove, add;

    /**
     * Quantity shared by specUpdate and the three buttons; it starts at 0 until a spec is chosen.
     */
    private int count;

    public LiveAddCarPop(Activity context, boolean buttonEnableAndShowPrice, LivePresenter presenter, String liveId, LiveDataBean.Goods goods, List<PlaceOrderGoods> list) {
        super(context);
        this.presenter = presenter;
        this.liveId = liveId;
        this.list = Null.compat(list);
        this.goods = goods;
        // The field is declared at the end of the class but set here, before onCreate reads it for
        // the prices and the add button.
        this.buttonEnableAndShowPrice = buttonEnableAndShowPrice;
    }

    @Override
    protected void onCreate() {
        root_sfl = findViewById(R.id.root_sfl);
        image = findViewById(R.id.image);
        goods_price = findViewById(R.id.goods_price);
        goods_sale_price = findViewById(R.id.goods_sale_price);
        remove = findViewById(R.id.remove);
        countTv = findViewById(R.id.count);
        RecyclerView recycler = findViewById(R.id.recycler);
        add = findViewById(R.id.add);
        add_car = findViewById(R.id.add_car);

        recycler.setLayoutManager(new FlexboxLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // Tapping a spec selects it through the adapter, which then reports the change.
        adapter.setOnItemClickListener((adapter1, view, position) -> adapter.changeItem(position));

        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });

        initListener();

        // The change callback is set before the list is loaded and item 0 is selected, so that
        // first selection can reach specUpdate.
        adapter.setOnItemChangeCall(this::specUpdate);

        adapter.setNewInstance(list);
        adapter.changeItem(0);
    }

    /**
     * Example: with count 0, choosing a spec with stock 10 and minimum 2 gives 2, and a spec with
     * stock 1 and minimum 3 gives 1. Moving from count 5 to a spec with stock 3 gives 3, and to
     * one with stock 0 gives 0. Without a selected spec, the goods picture is shown and its live
     * price fills both price texts.
     */
    private void specUpdate() {
        PlaceOrderGoods selectItem = adapter.getChangeItem();
        //选中规格后，产品图片、价格获取选中规格的
        if (selectItem != null) {
            //已选数量超过所选规格库存时，改为库存
            if (count > selectItem.getNumber()) {
                //这里先赋值 后对比
                count = selectItem.getNumber();
                if (count == selectItem.getPurchase() && selectItem.getNumber() != 0) {
                    count = selectItem.getPurchase();
                }
            }
            //数量为0而库存不为0时，处理成起购量或1
            if (count == 0 && selectItem.getNumber() != 0) {
                if (selectItem.getNumber() >= selectItem.getPurchase()) {
                    count = selectItem.getPurchase();
                } else {
                    count = 1;
                }
            }
            countTv.setText(String.valueOf(count));

            loadHeadData(selectItem.getSpecImg(), selectItem.getLivePrice(), selectItem.getDashingPrice());
        } else {
            loadHeadData(goods.getPicUrl(), goods.getLivePrice(), goods.getLivePrice());
        }
    }

    /**
     * Only the image always follows the arguments; both price texts are masked with ??? when
     * buttonEnableAndShowPrice is false.
     */
    private void loadHeadData(String url, double livePrice, double dashingPrice) {
        Glide.with(image).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(image);

        if (buttonEnableAndShowPrice) {
            goods_price.setText(TextSpan.get()
                    .add(TextSpan.build("¥").textSize(12))
                    .add(TextSpan.build(NumberUtil.getPrice(livePrice)).textSize(20))
                    .build());
            goods_sale_price.setText("售价：¥" + NumberUtil.getPrice(dashingPrice));
        } else {
            goods_price.setText(TextSpan.get()
                    .add(TextSpan.build("¥").textSize(12))
                    .add(TextSpan.build("???").textSize(20))
                    .build());
            goods_sale_price.setText("售价：¥???");
        }
    }

    private void initListener() {
        // A tap on the root container closes the sheet, the same as the close button.
        root_sfl.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });

        // Example: count 2 with minimum 3 drops to 1, is raised back to 3 and shows the minimum
        // toast. If stock is 0 it then becomes 0 and shows the out-of-stock toast. Nothing happens
        // before a spec is selected.
        remove.setOnClickListener(v -> {
            PlaceOrderGoods selectItem = adapter.getChangeItem();
            if (selectItem != null) {
                //点击减号时，1是最小值
                count = Math.max(1, count - 1);
                //减时，如果数量小于起购量，则赋值起购量
                if (count < selectItem.getPurchase()) {
                    count = selectItem.getPurchase();
                    ToolsUtils.toast("该商品最少" + selectItem.getPurchase() + "件起购");
                }
                if (count > selectItem.getNumber()) {
                    if (selectItem.getNumber() == 0) {
                        //如果库存为0，则数量=0
                        count = 0;
                        ToastUtil.showToast("库存不足");
                    }
                }
                countTv.setText(String.valueOf(count));
            }
        });

        // Plus is capped at stock: with stock 5, count 5 goes to 6 and back to 5, and the
        // out-of-stock toast is shown.
        add.setOnClickListener(v -> {
            PlaceOrderGoods selectItem = adapter.getChangeItem();
            if (selectItem != null) {
                //点击加号时，进行判断最大值，当数量大于库存时，赋值库存
                count++;
                if (count > selectItem.getNumber()) {
                    count = selectItem.getNumber();
                    ToastUtil.showToast("库存不足");
                }
                countTv.setText(String.valueOf(count));
            }
        });

        // The button is disabled while prices are masked, so its click handler below is not
        // reached in that mode.
        add_car.setClickable(buttonEnableAndShowPrice);
        add_car.setEnabled(buttonEnableAndShowPrice);
        add_car.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The zero check comes before the spec check, so a zero count is reported even
                // when no spec is selected.
                if (count == 0) {
                    ToastUtil.showToast("购买数量不能为0");
                    return;
                }
                PlaceOrderGoods selectItem = adapter.getChangeItem();
                if (selectItem != null) {
                    // The cart refresh and dismissal happen in the callback passed to liveAddCar,
                    // not directly after the call.
                    presenter.liveAddCar(goods.getGoodsId(), liveId, count, selectItem.getGoodsSpecId(), () -> {
                        EventBus.getDefault().post(BaseNoticeBean.refreshShopCar());
                        dismiss();
                    });
                } else {
                    ToastUtil.showToast("请选择商品规格");
                }
            }
        });
    }

    /**
     * Read by loadHeadData and initListener, both of which run after the constructor has set it.
     */
    boolean buttonEnableAndShowPrice;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_add_car;
    }
}
