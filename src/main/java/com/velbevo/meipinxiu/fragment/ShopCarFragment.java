/*
 * Shows the shopping cart as a list of shop rows, each holding an extendsList of cart entries, and
 * tracks which entries are selected. The bottom button either deletes the selected entries or
 * packs them into order data for SubmitActivity. When the server returns an empty cart, the list
 * is swapped for a two-column grid of recommended goods fed by collectAdapter. initAllMembersView
 * wires views and listeners, registers for the "refresh_shopcar" broadcast and EventBus, shows any
 * list held in the shared live data, then calls carList for the server copy. Selection changes
 * arrive as BaseNoticeBean events and end in changePrice, which counts locally, asks the presenter
 * for prices, and lets setUi write the bottom bar.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.activity.SubmitActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.ShopCarAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.AddOrderBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.ProduceBuyBean;
import com.velbevo.meipinxiu.beans.SelectCarBean;
import com.velbevo.meipinxiu.beans.ShopCarBean;
import com.velbevo.meipinxiu.helper.instances.Data;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ShopCarPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import io.velbevo.livecommon.listener.LiveClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies recyclerView, adapter, presenter, page, count, mRefreshLayout, tv_edit
 * and iv_back, which are used below but not declared here.
 */
public class ShopCarFragment extends SwipeRefreshFragment<ShopCarPresenter, ShopCarAdapter, ShopCarBean> implements View.OnClickListener {

    ImageView ivAll;
    TextView tvAll;
    TextView tvNum;
    TextView tvAllPrice;
    LinearLayout llHeji;
    TextView tvPay, tv_jianmian;

    LinearLayout llBottom;

    /**
     * Sum of goodsNumber over selected entries, rebuilt from zero by every changePrice call and
     * shown in the pay button label and the item count.
     */
    public int allnum = 0;
    /**
     * Both are parsed in setUi from the server's SelectCarBean, not summed locally; allJianMian
     * above zero makes the discount line visible.
     */
    public double allPrice = 0.00, allJianMian = 0;
    /**
     * isAll mirrors the select-all icon; isEdit decides whether tv_pay deletes the selected
     * entries or starts checkout.
     */
    public boolean isAll, isEdit;
    /**
     * Set to true during checkout assembly as soon as any entry is selected, and reset to false at
     * the start of each attempt.
     */
    public boolean haveGoods;

    /**
     * Inflated once and attached to collectAdapter; it is removed from the recycler whenever the
     * cart list replaces the recommendation grid.
     */
    public View header;

    public CollectAdapter collectAdapter;
    /**
     * The spacing is computed once from the app resources when the fragment is created, so it does
     * not depend on the fragment's own context.
     */
    private final ProduceGridDecoration decoration = new ProduceGridDecoration(2, BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.core_dp10), true) {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The parent sets the grid offsets first; only the top edge is then overridden, so
            // only adapter position 0 gets top spacing and every other cell gets none.
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = getSpacing();
            } else {
                outRect.top = 0;
            }
        }

    };

    /**
     * Defaults to false when the fragment has no arguments or lacks the "showBack" key.
     */
    private boolean showBack = false;

    @Override
    protected int provideContentViewId() {
        return com.velbevo.meipinxiu.R.layout.ui_fragment_shopcar;
    }

    @Override
    protected String provideTitle() {
        return "购物车";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShopCarAdapter provideAdapter() {
        return new ShopCarAdapter();
    }

    @Override
    public ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        // Base setup runs first because recyclerView, adapter, tv_edit and iv_back must exist
        // before the listeners below are attached.
        super.initAllMembersView(view);
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack", false);
        } else {
            showBack = false;
        }

        ivAll = (ImageView) view.findViewById(com.velbevo.meipinxiu.R.id.iv_all);
        tvAll = (TextView) view.findViewById(com.velbevo.meipinxiu.R.id.tv_all);
        tvNum = (TextView) view.findViewById(com.velbevo.meipinxiu.R.id.tv_num);
        tvAllPrice = (TextView) view.findViewById(com.velbevo.meipinxiu.R.id.tv_all_price);
        llHeji = (LinearLayout) view.findViewById(com.velbevo.meipinxiu.R.id.ll_heji);
        tvPay = (TextView) view.findViewById(com.velbevo.meipinxiu.R.id.tv_pay);
        tv_jianmian = (TextView) view.findViewById(com.velbevo.meipinxiu.R.id.tv_jianmian);
        llBottom = (LinearLayout) view.findViewById(com.velbevo.meipinxiu.R.id.ll_bottom);

        tv_edit.setOnClickListener(this);
        ivAll.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // The broadcast is handled in onSafeReceiv, and the EventBus registration is undone in
        // onDestroyView.
        regBroadcastRecv("refresh_shopcar");
        EventBus.getDefault().register(this);


        header = View.inflate(getContext(), com.velbevo.meipinxiu.R.layout.ui_head_car, null);
        collectAdapter = new CollectAdapter();
        collectAdapter.addHeaderView(header);
        // The decoration is added once and stays attached to recyclerView after later layout and
        // adapter swaps, so it applies to the cart list as well as the grid.
        recyclerView.addItemDecoration(decoration);

        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped recommendation.
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("id", collectAdapter.getData().get(position).getId()));
            }
        });

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        animator.setChangeDuration(0);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("id", collectAdapter.getData().get(position).getId()));
            }
        });


        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("编辑");

        // The back arrow finishes the host activity only when the caller asked for it; otherwise
        // it is hidden.
        if (showBack) {
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    mActivity.finish();
                }
            });
        } else {
            iv_back.setVisibility(View.GONE);
        }

        // Cached rows are drawn before carList so the cart appears while the network request is
        // pending.
        getFirstCache();

        carList(null);

    }

    /**
     * 先展示缓存的购物车数据
     */
    private void getFirstCache() {
        // Reads whatever list the last successful carList stored; a null or empty value leaves the
        // view as the base class set it up.
        ArrayList<ShopCarBean> value = (ArrayList<ShopCarBean>) Data.get().getShopCarLiveData().getValue();
        if (value != null && value.size() > 0) {
            // Same rebuild as in carList: the header is dropped and a fresh linear manager and
            // ShopCarAdapter replace the recommendation grid before the rows are handed to
            // addNews.
            recyclerView.removeAllViews();
            recyclerView.removeHeaderView(header);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            adapter = new ShopCarAdapter();
            adapter.getData().clear();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            addNews(value);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.velbevo.meipinxiu.R.id.tv_edit:
                // Each tap flips between edit and normal mode, swapping the label, its color, the
                // total block visibility and the select-all text visibility.
                isEdit = !isEdit;
                if (isEdit) {
                    tv_edit.setText("完成");
                    tv_edit.setTextColor(getResources().getColor(com.velbevo.meipinxiu.R.color.theme_color));
                    llHeji.setVisibility(View.INVISIBLE);
                    tvAll.setVisibility(View.VISIBLE);
                    // With nothing selected, the button shows its bare label; otherwise it appends
                    // the count, for example a count of 3 in parentheses.
                    if (allnum == 0) {
                        tvPay.setText("删除");
                    } else
                        tvPay.setText("删除(" + allnum + ")");

                } else {
                    tv_edit.setText("编辑");
                    tv_edit.setTextColor(getResources().getColor(com.velbevo.meipinxiu.R.color.text_edit_color));
                    llHeji.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.GONE);
                    if (allnum == 0) {
                        tvPay.setText("去结算");
                    } else
                        tvPay.setText("去结算(" + allnum + ")");

                }

                break;
            case com.velbevo.meipinxiu.R.id.iv_all:
            case com.velbevo.meipinxiu.R.id.tv_all:
                // Select-all writes the same flag to every shop row and to each of its entries,
                // then redraws all rows and recounts prices.
                isAll = !isAll;
                if (isAll) {
                    ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect1);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isSelect = true;
                        for (int k = 0; k < adapter.getData().get(i).extendsList.size(); k++) {
                            adapter.getData().get(i).extendsList.get(k).isSelect = true;
                        }
                    }
                } else {
                    ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect0);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).isSelect = false;
                        for (int k = 0; k < adapter.getData().get(i).extendsList.size(); k++) {
                            adapter.getData().get(i).extendsList.get(k).isSelect = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                changePrice();

                break;
            case com.velbevo.meipinxiu.R.id.tv_pay:
                if (isEdit) {
                    // Collects the carId of each selected entry with a leading comma. For selected
                    // ids 11 and 12, the builder holds ",11,12", and substring(1) sends "11,12".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        for (int k = 0; k < adapter.getData().get(i).extendsList.size(); k++) {
                            if (adapter.getData().get(i).extendsList.get(k).isSelect) {
                                builder.append("," + adapter.getData().get(i).extendsList.get(k).carId);
                            }
                        }
                    }
                    if (builder.length() > 0) {
                        String ids = builder.toString().substring(1);
                        presenter.delShopCar(ids);
                        // Calling onClick with tv_edit flips isEdit back to false, leaving edit
                        // mode right after the delete request is sent.
                        onClick(tv_edit);
                    } else {
                        // Reached only when no entry in any shop is selected.
                        ToolsUtils.toast("请选择要删除的商品");
                    }

                } else {
                    //1.数据组合
                    ArrayList<AddOrderBean> goodsInfo = new ArrayList<>();
                    haveGoods = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        AddOrderBean addOrderBean = new AddOrderBean();
                        ArrayList<ProduceBuyBean> arrayList = new ArrayList<>();
                        for (int k = 0; k < adapter.getData().get(i).extendsList.size(); k++) {
                            if (adapter.getData().get(i).extendsList.get(k).isSelect) {
                                haveGoods = true;
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.carId = adapter.getData().get(i).extendsList.get(k).carId;
                                produceBuyBean.goodsId = adapter.getData().get(i).extendsList.get(k).goodsId;
                                produceBuyBean.specId = adapter.getData().get(i).extendsList.get(k).specId;
                                // The quantity is turned into a String by concatenating an empty
                                // string.
                                produceBuyBean.number = adapter.getData().get(i).extendsList.get(k).goodsNumber + "";
                                produceBuyBean.skillFlag = adapter.getData().get(i).extendsList.get(k).skillFlag;
                                produceBuyBean.liveId = adapter.getData().get(i).extendsList.get(k).getLiveId();
                                arrayList.add(produceBuyBean);
                            }
                        }
                        // Shops with no selected entries are skipped, so goodsInfo never holds an
                        // empty goodsInfo list.
                        if (arrayList.size() != 0) {
                            addOrderBean.shopId = adapter.getData().get(i).shopId;
                            addOrderBean.goodsInfo = arrayList;
                            goodsInfo.add(addOrderBean);
                        }
                    }

                    // haveGoods becomes true exactly when some shop's list is non-empty, so both
                    // tests reject the same case: nothing selected.
                    if (!haveGoods || goodsInfo.size() <= 0) {
                        ToolsUtils.toast("请选择要结算的商品");
                        return;
                    }
                    //2.跳转商品订单结算页（携带直播信息）
                    startActivity(new Intent(getContext(), SubmitActivity.class)
                            .putExtra("goodsInfo", goodsInfo)
                            .putExtra("type", 2));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the notice's type code; codes other than 1, 6, 7, 8 and 21 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        // Select-all is recomputed from the shop-level flags only; entry flags are not checked. An
        // empty list leaves isAll true.
        if (baseNoticeBean.type == 1) {
            isAll = true;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!adapter.getData().get(i).isSelect)
                    isAll = false;
            }
            if (isAll) {
                ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect1);
            } else {
                ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect0);
            }

            changePrice();
        } else if (baseNoticeBean.type == 6) {
            // Clears select-all and passes the notice's id, content, specId, itemPosition and
            // shopId to presenter.addShopCar.
            isAll = false;
            ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect0);
            presenter.addShopCar(baseNoticeBean.id, baseNoticeBean.content, baseNoticeBean.specId, baseNoticeBean.itemPosition, baseNoticeBean.shopId);
        } else if (baseNoticeBean.type == 7) {
            changePrice();
        } else if (baseNoticeBean.type == 8) {
            // Clears select-all and reloads the whole cart through the default carList path, which
            // also refreshes the cached live data.
            isAll = false;
            ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect0);
            carList(null);
        } else if (baseNoticeBean.type == 21) {
            // Reloads with a callback, so carList skips its own rebuild and cache update. If rows
            // are shown, only the shop given by shopId is refreshed through notify. Otherwise the
            // list is rebuilt and filled with setNewData.
            carList(data -> {
                if (adapter instanceof ShopCarAdapter) {
                    Logger.e("=====父pos:" + baseNoticeBean.shopId);
                    if (((ShopCarAdapter) adapter).getData().size() > 0) {
                        Logger.e("=====指定数据");
                        ((ShopCarAdapter) adapter).notify(baseNoticeBean.shopId, data);
                    } else {
                        Logger.e("=====重置数据");
                        recyclerView.removeAllViews();
                        recyclerView.removeHeaderView(header);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        adapter = new ShopCarAdapter();
                        adapter.getData().clear();
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);

                        ((ShopCarAdapter) adapter).setNewData(data);
                    }

                }
            });


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(GuiGeBean guiGeBean) {
        // A spec change for one cart entry is forwarded straight to the presenter with its carId,
        // specId and specName.
        presenter.updateShopCar(guiGeBean.carId, guiGeBean.specId, guiGeBean.specName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initAllMembersView, so each new view registers
        // exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if ("refresh_shopcar".equals(action)) {
            // Reloads only while the fragment is attached, since the reload touches views and the
            // adapter.
            if (!isDetached()) {
                //刷新购物车
                Logger.e("刷新购物车====");
                carList(null);
            }
        }
    }

    /**
     * Fetches the cart using the cached "lat" and "lng" values. On an empty result, it clears the
     * rows and switches to recommendations. On a non-empty result, it resets select-all and shows
     * the bottom bar. A non-null call receives the rows itself; otherwise the list is rebuilt and
     * the rows are stored in the shared live data for getFirstCache. changePrice runs in every
     * success case, so an empty cart resets the totals to zero.
     */
    public void carList(Function.Fun1<ArrayList<ShopCarBean>> call) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));

        new SubscriberRes<ArrayList<ShopCarBean>>(Net.getService().carList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ShopCarBean> bean) {
                mRefreshLayout.finishRefresh();
                if (bean.size() == 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    recommandGoodsList();
                } else {
                    isAll = false;
                    ivAll.setImageResource(com.velbevo.meipinxiu.R.mipmap.carselect0);
                    llBottom.setVisibility(View.VISIBLE);
                    if (call != null) {
                        call.apply(bean);
                    } else {
                        // The adapter field is replaced with a new instance, so the earlier
                        // adapter's rows are discarded rather than merged.
                        recyclerView.removeAllViews();
                        recyclerView.removeHeaderView(header);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        adapter = new ShopCarAdapter();
                        adapter.getData().clear();
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);

                        addNews(bean);
                        Data.get().getShopCarLiveData().setValue(bean);
                    }
                }
                changePrice();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    protected void request() {
        // Pull or load-more requests go to the base class only while cart rows exist; an empty
        // cart pages through recommendations instead.
        if (adapter.getData().size() > 0) {
            super.request();
        } else {
            recommandGoodsList();
        }
    }

    /**
     * Requests one page of recommended goods using the base class page and count, the cached
     * location and the user token. Unlike carList, the map is sent without HttpUtils.getMap.
     */
    public void recommandGoodsList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", count);

        map.put("lat", ACache.get(BaseApp.getInstance()).getAsObject("lat"));
        map.put("lng", ACache.get(BaseApp.getInstance()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                // Results that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (isDetached()) return;
                // The first page replaces the cart layout with a two-column grid backed by
                // collectAdapter, hides the checkout bar and clears old recommendations. Later
                // pages are appended and only end the load-more state.
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                    recyclerView.removeAllViews();

                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(getView());
                    }

                    llBottom.setVisibility(View.GONE);

                    collectAdapter.getData().clear();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(collectAdapter);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                collectAdapter.addData(bean);
            }

            @Override
            public void completeDialog() {
                // Ends the load-more indicator when the request finishes.
                mRefreshLayout.finishLoadMore();
            }
        };
    }

    //价格统计
    public void changePrice() {
        // Totals are rebuilt from zero on each call, so repeated calls never double count.
        allnum = 0;
        allPrice = 0.00;
        allJianMian = 0;
        // Builds a comma-terminated id list of selected entries while summing their quantities.
        // Selected entries 11 with quantity 2 and 12 with quantity 3 give allnum 5 and ids
        // "11,12,".
        StringBuilder builder = new StringBuilder();
        //0.循环遍历--店铺层
        for (int i = 0; i < adapter.getData().size(); i++) {
            //1.循环遍历--商品层
            for (int k = 0; k < adapter.getData().get(i).extendsList.size(); k++) {
                if (adapter.getData().get(i).extendsList.get(k).isSelect) {
                    allnum += adapter.getData().get(i).extendsList.get(k).goodsNumber;
                    builder.append(adapter.getData().get(i).extendsList.get(k).carId);
                    builder.append(",");
                }
            }
        }

        //2.获取价格信息
        String ids = builder.toString();
        // With nothing selected, no request is made; a zero-valued SelectCarBean is passed to
        // setUi so the bar shows zero totals at once.
        if (TextUtils.isEmpty(ids)) {
            SelectCarBean selectCarBean = new SelectCarBean();
            selectCarBean.total_discount = "0";
            selectCarBean.discount = "0";
            setUi(selectCarBean);
        } else {
            // Prices come from the presenter's async call and are written in its callback; allnum
            // is already set by then.
            presenter.getSelectPrice(ids, data -> {
                setUi(data);
            });
        }

    }

    //UI设置
    private void setUi(SelectCarBean data) {
        // The presenter callback can arrive after detachment, so the view writes are skipped in
        // that case.
        if (isDetached()) return;
        try {
            // A null total or discount is read as "0". Text that fails to parse jumps to the empty
            // catch and leaves every label unchanged, although allPrice may already hold the new
            // total if only the discount failed.
            allPrice = Double.parseDouble(Null.defaultNullValue(data.total_discount, "0"));
            allJianMian = Double.parseDouble(Null.defaultNullValue(data.discount, "0"));

            // The label follows the current mode and always includes the count, even when it is
            // zero, unlike the edit toggle in onClick.
            if (!isEdit) {
                tvPay.setText("去结算(" + allnum + ")");
            } else {
                tvPay.setText("删除(" + allnum + ")");
            }
            tvNum.setText("共" + allnum + "件");
            tvAllPrice.setText(TextUtil.changTVsize(allPrice));
            // The discount line is shown only for a positive discount; zero or negative values
            // hide it.
            if (allJianMian > 0) {
                tv_jianmian.setVisibility(View.VISIBLE);
                tv_jianmian.setText("共减 ¥ " + TextUtil.changTVsize(allJianMian));
            } else {
                tv_jianmian.setVisibility(View.GONE);
            }

        } catch (NumberFormatException ignored) {
        }
    }
}
