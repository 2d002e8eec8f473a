/*
 * Shows one group-buy goods item. A header view sits above a paged list of other group goods. The
 * header holds a square banner pager, prices, address, shop, two reviews, open groups,
 * combinations and an HTML description WebView. initAllMembersView builds the header, wires the
 * tabs and buttons, and starts the presenter's list load, groupGoodsDetail, goodsReviewList and
 * groupOrderList(3). Their responses fill detailsBean, pinDanBeans and the header views. Buying
 * goes through a GuiGePop picker whose callbacks start SubmitActivity with type 1, or type 3 plus
 * a groupId. A MyCount timer counts down once per second, and onDestroy cancels it, unregisters
 * EventBus and destroys the WebView.
 */
package com.velbevo.meipinxiu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PinTuanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.AddOrderBean;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.PinDanBean;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.ProduceBuyBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BaoZhangPop;
import com.velbevo.meipinxiu.dialog.CanShuPop;
import com.velbevo.meipinxiu.dialog.GuiGePop;
import com.velbevo.meipinxiu.dialog.LingQuanPop;
import com.velbevo.meipinxiu.dialog.PinDanPop;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.dialog.XiaJiaPop;
import com.velbevo.meipinxiu.fragment.BannersFragment;
import com.velbevo.meipinxiu.fragment.VideoFragment;
import com.velbevo.meipinxiu.helper.AndroidWebJsHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.TuanProduceDetailsPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.widget.PileAvertView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter, recyclerView, adapter, page and count used below are not declared here and come
 * from SwipeRefreshActivity. The adapter is the PinTuanAdapter that holds the list under the
 * header.
 */
public class TuanProduceDetailsActivity extends SwipeRefreshActivity<TuanProduceDetailsPresenter, PinTuanAdapter, PinTuanBean>  implements View.OnClickListener {
    public ViewPager view_pager;
    public FrameLayout fl_top;
    public LinearLayout ll1;
    public LinearLayout ll2;
    public LinearLayout ll_xiangqing;
    public LinearLayout ll_guige;
    public LinearLayout ll_address;
    public LinearLayout ll_active;
    public LinearLayout ll_baozhang;
    public LinearLayout ll_huodong;
    public LinearLayout ll_canshu;
    public LinearLayout ll_pingjia;
    public LinearLayout ll_shop;
    public LinearLayout ll_zuhe;
    public ImageView iv_back;
    public ImageView iv_shopcar;
    public ImageView iv_share;
    public ImageView iv_shop_logo;
    public TextView tv_pos;
    public TextView tv_manjian;
    public TextView tv_fanjifen;
    public TextView tv_look;
    public TextView tv_produce_name;
    public TextView tv_content;
    public TextView tv_price;
    public TextView tv_old_Price;
    public TextView tv_num;
    public TextView tv_guige;
    public TextView tv_city;
    public TextView tv_yunfei;
    public TextView tv_address;
    public TextView tv_baozhang;
    public TextView tv_huodong;
    public TextView tv_canshu;
    public TextView tv_ping_num;
    public TextView tv_haopingdu;
    public TextView tv_shop_name;
    public TextView tv_pingfen;
    public TextView tv_guanzhuliang;
    public RecyclerView recyclerView_ping;
    public RecyclerView recyclerView_zuhe;
    public ScaleRatingBar star_shangpin;
    public BridgeWebView wv_recharge;
    public RecyclerView recyclerView_pindan;
    public LinearLayout ll_more_pindan;
    public LinearLayout ll_more_pingjia;
    public LinearLayout ll_more_zuhe;
    public LinearLayout ll_pindan;
    /**
     * Row for the upper end of a price range. It is shown when minPrice and maxPrice differ, or
     * when the picker is cleared, and hidden once a spec with its own activePrice is chosen.
     */
    public LinearLayout ll_max;
    public TextView tv_max_price;
    public LinearLayout shop_cert_ll;//店铺认证

    /**
     * Header view inflated in initAllMembersView with no parent. initHeadView looks up every
     * header field in it, and it is then added as the adapter's header, which shifts each list
     * item down by one adapter position.
     */
    View head;
    /**
     * Intent extra "from", defaulting to 1. When it is 2, groupGoodsDetail opens the picker as
     * soon as the detail arrives, and onBuy there sends the intent's groupId.
     */
    public int from;
    //默认拼团列表
    public PinDanAdapter pinDanAdapter;
    /**
     * Latest response of groupOrderList, or null before the first one. Each call replaces it, the
     * page-size-100 call included, and tv_pin and isGroupOrder index into it.
     */
    public ArrayList<PinDanBean> pinDanBeans;
    TabLayout tabLayout;
    LinearLayout llTab;
    PileAvertView pileHead;
    TextView tvPeople, tvTime;
    LinearLayout llPindanOne;
    TextView tvCollect;
    LinearLayout ll_buy;
    TextView tvBuyPrice;
    TextView tvPinPrice;
    /**
     * Goods id and group id taken from the launching intent. Either is null when the extra is
     * missing. id goes into every detail, review, group-list and order request, and both go into
     * the share URL.
     */
    public String id,groupId;
    /**
     * Created at most once, when the first page-size-3 group response is non-empty. The null check
     * in groupOrderList keeps a later response from starting a second timer.
     */
    public MyCount myCount;
    /**
     * Banner fragments rebuilt on every groupGoodsDetail success, with one per URL in
     * shareUrlList.
     */
    private List<Fragment> list;
    /**
     * Running sum of every dy passed to onScrolled, treated as the list's current vertical offset
     * in pixels. For example, scrolls of 120 and then -40 leave 80.
     */
    public int index = 0;
    // 滚动同步选中tab时为true，此时不触发跳转
    private boolean syncingTab;
    /**
     * Null until groupGoodsDetail succeeds. groupGoodsDetailAsAddressId replaces it again after an
     * address change, and the guarded click handlers read it.
     */
    public DetailsBean detailsBean; //详情页
    /**
     * Its length sets how many tabs are added, and index i labels tab i. The four tabs map to the
     * four section offsets used in onScrolled and onTabSelected.
     */
    private String[] titles = {"商品", "评价", "详情", "热门"};
    public PingJiaAdapter pingJiaAdapter;
    public ZuHeAdapter zuHeAdapter;
    /**
     * Delivery address passed as the "address" extra to SubmitActivity. It is set from the default
     * entry of the detail's address list, or from the AddressPop choice, and stays null if neither
     * happened.
     */
    public AddressBeans addressBean;
    /**
     * Number of banner pages, used as the divisor in the page label. It starts at 6 and keeps that
     * value when shareUrlList is null.
     */
    public int allnum = 6;
    /**
     * Seconds left for the first open group, from surplusTime. Each MyCount tick lowers it by one
     * until it reaches 0, and tvTime shows time*1000 milliseconds formatted by TimeUtil.
     */
    public long time = 0;

    /**
     * The most recently opened coupon popup from tv_look or ll_huodong. onSafeReceive forwards a
     * "coupon_success" id to it, and does nothing while it is null.
     */
    private LingQuanPop lingQuanPop;


    @Override
    public TuanProduceDetailsPresenter createPresenter() {
        return new TuanProduceDetailsPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuan_details;
    }


    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected PinTuanAdapter provideAdapter() {
        return new PinTuanAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * A single one-second ticker drives two countdowns: the header's time and expireTime of every
     * item in the main list. onFinish is empty, so nothing happens when the total duration runs
     * out.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // time stops at 0, so the label freezes there. From 3 the ticks show 2000, 1000 and
            // then 0 ms formatted, after which tvTime is no longer updated.
            if (time != 0){
                time--;
                tvTime.setText(TimeUtil.timeFormat(time*1000));
            }
            // The header countdown above still runs when the list is empty or the adapter is
            // missing, and only the per-item updates are skipped.
            if (adapter  == null || ((PinTuanAdapter) adapter).getData().size() == 0){
                return;
            }
            // Every item is notified every tick, even when its expireTime is already 0. Adding
            // getHeaderLayoutCount maps data index i to adapter position i+1 with the one header,
            // and the payload "time" goes with each change.
            for (int i = 0; i < ((PinTuanAdapter)adapter).getData().size(); i++){
                if (!StringUtil.isEmpty(((PinTuanAdapter)adapter).getData().get(i).expireTime + "") && ((PinTuanAdapter)adapter).getData().get(i).expireTime != 0){
                    ((PinTuanAdapter)adapter).getData().get(i).expireTime--;
                }
                adapter.notifyItemChanged(i + ((PinTuanAdapter)adapter).getHeaderLayoutCount(),"time");
            }
        }

        @Override
        public void onFinish() {}
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        pileHead = (PileAvertView) findViewById(R.id.pile_head);
        tvPeople = (TextView) findViewById(R.id.tv_people);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llPindanOne = (LinearLayout) findViewById(R.id.ll_pindan_one);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvBuyPrice = (TextView) findViewById(R.id.tv_buy_price);
        tvPinPrice = (TextView) findViewById(R.id.tv_pin_price);
        ll_buy = (LinearLayout) findViewById(R.id.ll_buy);
        // Registers for the "coupon_success" action delivered to onSafeReceive. The EventBus
        // registration below is what lets onGetBoolean receive posts, and onDestroy undoes it.
        regBroadcastRecv("coupon_success");
        EventBus.getDefault().register(this);

        titles = new String[]{"商品", "评价", "详情", "热门"};
        // Both extras are read before any request is built, because groupGoodsDetail,
        // goodsReviewList and groupOrderList put id into their parameters.
        id = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");

        // Resets the immersion bar state, sets dark status-bar text and pans the window for the
        // soft keyboard.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        // head must be inflated before initHeadView, which finds all of its child views and
        // attaches their listeners.
        head = View.inflate(getContext(), R.layout.ui_head_tuan_produce_details, null);

        initHeadView();
        // Read before groupGoodsDetail is called further down. Its onSuccess checks from == 2, and
        // the request is asynchronous, so the value is in place by then.
        from = getIntent().getIntExtra("from", 1);

        // Adds one empty tab per title and then labels them in a second pass, so tab positions 0
        // to 3 line up with titles[0] to titles[3].
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
            /*配置适配器*/

        adapter.addHeaderView(head);
        // Tapping a list item opens another instance of this activity for that item's goodsId with
        // from 1, so no picker opens automatically.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class)
                        .putExtra("id",((PinTuanAdapter)TuanProduceDetailsActivity.this.adapter).getData().get(position).goodsId)
                        .putExtra("from",1)
                        );
            }
        });
        // Child-view taps require login. They then ask the server about that item's groupId before
        // opening a join screen through isGroupOrders.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                    return;
                }
                TuanProduceDetailsActivity.this.isGroupOrders(position,((PinTuanAdapter)TuanProduceDetailsActivity.this.adapter).getData().get(position).groupId);
            }
        });
        // Loads the first page of the list under the header, using the page and count the base
        // class keeps.
        presenter.getList(page,count);

        // Drives the sticky tab bar from index alone. Any path that moves the list without calling
        // onScrolled would leave index, and so the tab highlighting, out of step.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            //滑动时的过度效果
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward the end. For example, three moves of 40, 40
                // and -30 leave index at 50.
                index += dy;
                Log.e("TAG", "累计滑动距离：" + index);

                // The tab bar fades in once index reaches the offset ToolsUtils.getScrollY reports
                // for fl_top, and fades out below it.
                if (index > ToolsUtils.getScrollY(fl_top) || index == ToolsUtils.getScrollY(fl_top) ) {
                    ToolsUtils.fadeIn(llTab);
                    // The flag is set only around the four select() calls and cleared right after
                    // them. Only selections made here skip the tab listener's scroll, while a user
                    // tap scrolls as usual.
                    syncingTab = true;
                    // A tab is selected only when index is within 19 px of its section offset, and
                    // the first match in this order wins. If the ll1 offset is 800, index 790
                    // selects tab 1, while 775 matches no section and leaves the current tab
                    // selected.
                    if( index  - ToolsUtils.getScrollY(fl_top) > -20 && index  - ToolsUtils.getScrollY(fl_top) < 20){
                        tabLayout.getTabAt(0).select();
                    }else if(index  - ToolsUtils.getScrollY(ll1) > -20 && index  - ToolsUtils.getScrollY(ll1) < 20){
                        tabLayout.getTabAt(1).select();
                    }else if( index  - ToolsUtils.getScrollY(ll1,ll2) > -20 && index  - ToolsUtils.getScrollY(ll1,ll2) <20){
                        tabLayout.getTabAt(2).select();
                    }else if( index  - ToolsUtils.getScrollY(ll1,ll2,ll_xiangqing) > -20 && index  - ToolsUtils.getScrollY(ll1,ll2,ll_xiangqing) <20){
                        tabLayout.getTabAt(3).select();
                    }
                    syncingTab = false;
                } else {
                    // Below the fl_top offset only the fade runs, and no tab is changed.
                    ToolsUtils.fadeOut(llTab);
                }
            }
        });
        // Each tab maps to the same offsets onScrolled tests: fl_top, ll1, ll1 plus ll2, and ll1
        // plus ll2 plus ll_xiangqing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections triggered by onScrolled return here, so scrolling near a section
                // never starts a second scroll back toward it.
                if (syncingTab) {
                    return;
                }
                // Each branch passes an absolute offset, and scrollByDistance turns it into a
                // relative move from index.
                if (tab.getPosition() == 0) {
                    scrollByDistance(ToolsUtils.getScrollY(fl_top));
                } else if (tab.getPosition() == 1) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1));
                } else if (tab.getPosition() == 2) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1, ll2));
                } else if (tab.getPosition() == 3) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The three requests are started back to back, and their responses may arrive in any
        // order. Each one writes only its own header parts, and the page size 3 is the value
        // groupOrderList treats as the header preview.
        groupGoodsDetail();
        goodsReviewList();

        groupOrderList(3);
        // These bottom-bar views are handled by the onClick switch below, and the header views get
        // their own listeners in initHeadView.
        findViewById(R.id.iv_backs).setOnClickListener(this);
        findViewById(R.id.tv_pin).setOnClickListener(this);
        findViewById(R.id.tv_shop).setOnClickListener(this);
        findViewById(R.id.tv_kefu).setOnClickListener(this);
        findViewById(R.id.ll_pin).setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        ll_buy.setOnClickListener(this);
    }

    //点Tab 滑动的距离
    public void scrollByDistance(int distance) {
        // index is 0 only before any scroll has been recorded. In that case it is seeded from the
        // list's own scroll offset, so the distance below has a starting point.
        if (index == 0) {
            //如果头部没有隐藏
            int[] location = new int[2];
            // The location array filled here is not read afterwards. The seeding of index comes
            // from computeVerticalScrollOffset on the next line.
            recyclerView.getLocationOnScreen(location);
            // After seeding, index holds the list's real offset, so a tap made before any scroll
            // still measures from the true position.
            index = recyclerView.computeVerticalScrollOffset();
        }
        // distance - index is the move from the current offset to the target. For a target of 1200
        // and an index of 500 the list moves 700 px down, and a negative result moves it up.
        recyclerView.fling(0, distance - index);
        // Both fling and smoothScrollBy are issued with the same delta. The resulting movement
        // feeds back into index through onScrolled.
        recyclerView.smoothScrollBy(0, distance - index);
    }


    /**
     * Every case that needs detailsBean returns early while it is null, so taps before the detail
     * response arrives do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                finishActivity();
                break;
            case R.id.tv_kefu:
                // The chat opens only with a loaded detail and a logged-in user, and
                // CustomerHelper receives the whole detailsBean.
                if (detailsBean == null){
                    return;
                }
                if (!ToolsUtils.isLogin(this)){
                    return;
                }
                CustomerHelper.goChatPinGoods(this, detailsBean);
                break;
            case R.id.tv_shop:
                if (detailsBean == null){
                    return;
                }
                // The shop page is keyed by detailsBean.shopInfoEntity.id, the same id that goes
                // into every order's shopId.
                startActivity(new Intent(getContext(),ShopActivity.class).putExtra("id",detailsBean.shopInfoEntity.id));
                break;
            case R.id.ll_pin:
                if (detailsBean == null){
                    return;
                }
                if (!ToolsUtils.isLogin(this)){
                    return;
                }
                // Opens the picker in mode 2. Its three callbacks update the header prices on
                // selection, start SubmitActivity with type 1 for onAddCar, and use type 3 with an
                // empty groupId for onBuy.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new GuiGePop(getContext(), detailsBean, 2, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(GuiGeBean all_store_num) {
                                // A null selection restores the product-level prices: minPrice in
                                // the header and on the group bar, price on the buy bar, with
                                // ll_max shown. A chosen spec shows its activePrice and
                                // sellingPrice and hides ll_max.
                                if (all_store_num == null){
                                    tv_guige.setText("");
                                }else {
                                    tv_guige.setText(all_store_num.specName);
                                }

                                if (all_store_num == null){
                                    tv_guige.setText("");
                                    tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                    ll_max.setVisibility(View.VISIBLE);
                                    tvBuyPrice.setText("¥ " + detailsBean.price);
                                    tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                }else {
                                    tv_guige.setText(all_store_num.specName);
                                    tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                    tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                    tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                    ll_max.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAddCar(GuiGeBean all_store_num, int num) {
                                // Builds the order payload SubmitActivity reads: a one-element
                                // list holding one AddOrderBean for the shop, with one
                                // ProduceBuyBean. num is stored as text, so 2 becomes "2".
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                // specId is read from the selection, so this callback relies on
                                // the picker passing a non-null spec.
                                produceBuyBean.specId = all_store_num.specId;
                                produceBuyBean.number = num + "";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                // type 1 with no groupId extra, while the onBuy callbacks send
                                // type 3 together with a groupId extra.
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onBuy(GuiGeBean all_store_num, int num) {
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = all_store_num.specId;
                                produceBuyBean.number = num + "";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                // The groupId extra is an empty string here, whereas isGroupOrder
                                // passes the selected group's id and the from == 2 path passes the
                                // intent's groupId.
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",""));
                            }
                        }))
                        .show();
                break;
            case R.id.tv_pin:
                if (detailsBean == null){
                    return;
                }
                if (!ToolsUtils.isLogin(this)){
                    return;
                }
                // Does nothing until groupOrderList has returned at least one group. pinDanBeans is
                // null until the first response arrives, and get(0) needs a non-empty list.
                if (pinDanBeans == null || pinDanBeans.isEmpty()){
                    return;
                }
                // Joins the first group in pinDanBeans. The server check in isGroupOrder runs
                // before any picker appears.
                isGroupOrder(0,pinDanBeans.get(0).groupId);
                break;
            //单独购买
            case R.id.ll_buy:
                if (detailsBean == null){
                    return;
                }
                if (!ToolsUtils.isLogin(this)){
                    return;
                }
                // Mode 3 picker with the same callbacks as ll_pin. onBuy again sends type 3 with
                // an empty groupId.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new GuiGePop(getContext(), detailsBean, 3, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(GuiGeBean all_store_num) {
                                if (all_store_num == null){
                                    tv_guige.setText("");
                                }else {
                                    tv_guige.setText(all_store_num.specName);
                                }

                                if (all_store_num == null){
                                    tv_guige.setText("");
                                    tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                    ll_max.setVisibility(View.VISIBLE);
                                    tvBuyPrice.setText("¥ " + detailsBean.price);
                                    tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                }else {
                                    tv_guige.setText(all_store_num.specName);
                                    tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                    tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                    tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                    ll_max.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAddCar(GuiGeBean all_store_num, int num) {
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = all_store_num.specId;
                                produceBuyBean.number = num + "";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onBuy(GuiGeBean all_store_num, int num) {
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = all_store_num.specId;
                                produceBuyBean.number = num + "";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",""));
                            }
                        }))
                        .show();
                break;

            case R.id.tv_collect:
                //收藏
                if (detailsBean == null){
                    return;
                }
                if (!ToolsUtils.isLogin(this)){
                    return;
                }
                // The state is flipped locally before the request, so the icon changes right away.
                // The second argument to collectGoods is the old state: (id, 0) when adding and
                // (id, 1) when removing.
                if (detailsBean.isCollect == 0) {
                    detailsBean.isCollect = 1;
                    Drawable drawable= getResources().getDrawable(R.mipmap.shoucangxing);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                    presenter.collectGoods(id, 0);
                } else {
                    detailsBean.isCollect = 0;
                    Drawable drawable= getResources().getDrawable(R.mipmap.shoucang);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                    presenter.collectGoods(id, 1);
                }
                break;

        }
    }

    /**
     * Only "coupon_success" is handled. Its "id" extra is passed to the open coupon popup so that
     * entry changes state.
     */
    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("coupon_success")) {
            if (lingQuanPop != null) {
                String id1 = intent.getStringExtra("id");
                lingQuanPop.changeCouponState(id1);
            }
        }

    }

    /**
     * Asks the server whether the group sid may be joined. Type 0 opens a new instance of this
     * activity for the list item at position, with from 2 and that item's groupId, so the new
     * screen opens the picker on load. Any other type shows a toast.
     */
    public void isGroupOrders(int position, String sid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", sid);
        new SubscriberRes<AdminBean>(Net.getService().isGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(AdminBean bean) {
                if (bean.type == 0) {
                    // The item is read from the adapter again when the response arrives, so
                    // position must still point at the same entry.
                    startActivity(new Intent(getContext(),TuanProduceDetailsActivity.class)
                            .putExtra("id",((PinTuanAdapter)TuanProduceDetailsActivity.this.adapter).getData().get(position).goodsId)
                            .putExtra("from",2)
                            .putExtra("groupId",((PinTuanAdapter)TuanProduceDetailsActivity.this.adapter).getData().get(position).groupId)
                    );
                } else {
                    ToolsUtils.toast("不可参与自己发起的拼团");
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Same server check as isGroupOrders, but on success the mode 2 picker opens on this screen
     * instead of a new activity. onBuy takes the groupId from pinDanBeans at pos, and the popup is
     * destroyed when dismissed.
     */
    public void isGroupOrder(int pos, String sid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", sid);
        new SubscriberRes<AdminBean>(Net.getService().isGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(AdminBean bean) {
                if (bean.type == 0) {
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .autoFocusEditText(false)
                            .moveUpToKeyboard(false)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(new GuiGePop(getContext(), detailsBean, 2, new GuiGePop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(GuiGeBean all_store_num) {
                                    if (all_store_num == null){
                                        tv_guige.setText("");
                                    }else {
                                        tv_guige.setText(all_store_num.specName);
                                    }
                                    if (all_store_num == null){
                                        tv_guige.setText("");
                                        tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                        ll_max.setVisibility(View.VISIBLE);
                                        tvBuyPrice.setText("¥ " + detailsBean.price);
                                        tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                    }else {
                                        tv_guige.setText(all_store_num.specName);
                                        tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                        tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                        tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                        ll_max.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAddCar(GuiGeBean all_store_num, int num) {
                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                    produceBuyBean.goodsId = id;
                                    produceBuyBean.specId = all_store_num.specId;
                                    produceBuyBean.number = num + "";
                                    list1.add(produceBuyBean);
                                    AddOrderBean addOrderBean = new AddOrderBean();
                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                    addOrderBean.goodsInfo = list1;
                                    list.add(addOrderBean);
                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                                }

                                @Override
                                public void onBuy(GuiGeBean all_store_num, int num) {
                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                    produceBuyBean.goodsId = id;
                                    produceBuyBean.specId = all_store_num.specId;
                                    // The picker hides the quantity for a group (type 2), so
                                    // one unit is sent.
                                    produceBuyBean.number = "1";
                                    list1.add(produceBuyBean);
                                    AddOrderBean addOrderBean = new AddOrderBean();
                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                    addOrderBean.goodsInfo = list1;
                                    list.add(addOrderBean);
                                    // pinDanBeans.get(pos) is evaluated when Buy is pressed, so it
                                    // reads whatever list groupOrderList stored last, including
                                    // one from the page-size-100 call.
                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",pinDanBeans.get(pos).groupId));
                                }
                            }))
                            .show();
                } else {
                    ToolsUtils.toast("不可参加自己发起的拼团");
                }


            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Must run after head is inflated. It binds the header views, sizes the banner, configures the
     * description WebView, attaches the review, combination and group adapters, and sets up every
     * header click handler.
     */
    public void initHeadView() {
        view_pager = (ViewPager) head.findViewById(R.id.view_pager);
        fl_top = (FrameLayout) head.findViewById(R.id.fl_top);
        ll1 = (LinearLayout) head.findViewById(R.id.ll_1);
        ll2 = (LinearLayout) head.findViewById(R.id.ll_2);

        ll_xiangqing = (LinearLayout) head.findViewById(R.id.ll_xiangqing);
        ll_guige = (LinearLayout) head.findViewById(R.id.ll_guige);
        ll_address = (LinearLayout) head.findViewById(R.id.ll_address);
        ll_active = (LinearLayout) head.findViewById(R.id.ll_active);
        ll_baozhang = (LinearLayout) head.findViewById(R.id.ll_baozhang);
        ll_huodong = (LinearLayout) head.findViewById(R.id.ll_huodong);
        ll_canshu = (LinearLayout) head.findViewById(R.id.ll_canshu);
        ll_pingjia = (LinearLayout) head.findViewById(R.id.ll_pingjia);
        ll_shop = (LinearLayout) head.findViewById(R.id.ll_shop);
        ll_zuhe = (LinearLayout) head.findViewById(R.id.ll_zuhe);
        iv_back = (ImageView) head.findViewById(R.id.iv_back);
        iv_shopcar = (ImageView) head.findViewById(R.id.iv_shopcar);
        iv_share = (ImageView) head.findViewById(R.id.iv_share);
        iv_shop_logo = (ImageView) head.findViewById(R.id.iv_shop_logo);
        tv_pos = (TextView) head.findViewById(R.id.tv_pos);

        tv_manjian = (TextView) head.findViewById(R.id.tv_manjian);
        tv_fanjifen = (TextView) head.findViewById(R.id.tv_fanjifen);

        tv_look = (TextView) head.findViewById(R.id.tv_look);
        tv_produce_name = (TextView) head.findViewById(R.id.tv_produce_name);
        tv_content = (TextView) head.findViewById(R.id.tv_content);
        tv_price = (TextView) head.findViewById(R.id.tv_price);
        tv_old_Price = (TextView) head.findViewById(R.id.tv_old_Price);
        tv_num = (TextView) head.findViewById(R.id.tv_num);
        tv_guige = (TextView) head.findViewById(R.id.tv_guige);
        tv_city = (TextView) head.findViewById(R.id.tv_city);
        tv_yunfei = (TextView) head.findViewById(R.id.tv_yunfei);
        tv_address = (TextView) head.findViewById(R.id.tv_address);
        tv_baozhang = (TextView) head.findViewById(R.id.tv_baozhang);
        tv_huodong = (TextView) head.findViewById(R.id.tv_huodong);
        tv_canshu = (TextView) head.findViewById(R.id.tv_canshu);
        tv_ping_num = (TextView) head.findViewById(R.id.tv_ping_num);
        tv_haopingdu = (TextView) head.findViewById(R.id.tv_haopingdu);
        tv_shop_name = (TextView) head.findViewById(R.id.tv_shop_name);
        tv_pingfen = (TextView) head.findViewById(R.id.tv_pingfen);
        tv_guanzhuliang = (TextView) head.findViewById(R.id.tv_guanzhuliang);
        recyclerView_ping = (RecyclerView) head.findViewById(R.id.recyclerView_ping);
        recyclerView_zuhe = (RecyclerView) head.findViewById(R.id.recyclerView_zuhe);
        star_shangpin = (ScaleRatingBar) head.findViewById(R.id.star_shangpin);
        wv_recharge = (BridgeWebView) head.findViewById(R.id.wv_recharge);
        recyclerView_pindan = (RecyclerView) head.findViewById(R.id.recyclerView_pindan);
        ll_more_pindan = (LinearLayout) head.findViewById(R.id.ll_more_pindan);
        ll_more_pingjia = (LinearLayout) head.findViewById(R.id.ll_more_pingjia);
        ll_more_zuhe = (LinearLayout) head.findViewById(R.id.ll_more_zuhe);
        ll_pindan = (LinearLayout) head.findViewById(R.id.ll_pindan);
        ll_max = (LinearLayout) head.findViewById(R.id.ll_max);
        tv_max_price = (TextView) head.findViewById(R.id.tv_max_price);
        shop_cert_ll = (LinearLayout) head.findViewById(R.id.shop_cert_ll);

        // One tap lifts the single-line limit on the brief, and no handler sets it back.
        tv_content.setOnClickListener(v -> {
            tv_content.setSingleLine(false);
            tv_content.postInvalidate();

        });

        //轮播区域宽高都设为屏幕宽度
        ViewGroup.LayoutParams linearParams = view_pager.getLayoutParams();
        // Makes the banner square, with both sides set to ToolsUtils.M_SCREEN_WIDTH.
        linearParams.width = ToolsUtils.M_SCREEN_WIDTH;
        linearParams.height = ToolsUtils.M_SCREEN_WIDTH;
        view_pager.setLayoutParams(linearParams);

        // Settings for the HTML description loaded in groupGoodsDetail, with JavaScript and DOM
        // storage turned on for that content.
        final WebSettings webSettings = wv_recharge.getSettings();
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);//保存表单数据
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);

        // Exposes AndroidWebJsHelper to page script under the name webApp. Which of its methods
        // script can call depends on their @JavascriptInterface annotations.
        wv_recharge.addJavascriptInterface(new AndroidWebJsHelper(this), "webApp");
        wv_recharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled and never continued.
                handler.cancel();
            }
        });

        //pingjia
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The review list gets its rows from goodsReviewList, which appends at most the two
        // requested reviews.
        pingJiaAdapter = new PingJiaAdapter();
        recyclerView_ping.setLayoutManager(linearLayoutManager);
        recyclerView_ping.setAdapter(pingJiaAdapter);

        //zuhe    //zuHeAdapter
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        zuHeAdapter = new ZuHeAdapter();
        recyclerView_zuhe.setLayoutManager(linearLayoutManager1);
        recyclerView_zuhe.setAdapter(zuHeAdapter);


        //默认拼团列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        // Filled by the page-size-3 response of groupOrderList, which appends to it.
        pinDanAdapter = new PinDanAdapter();
        recyclerView_pindan.setLayoutManager(linearLayoutManager2);
        recyclerView_pindan.setAdapter(pinDanAdapter);
        pinDanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                    return;
                }
                // Each group row checks login and then the server before the join picker opens.
                // position indexes both pinDanAdapter here and pinDanBeans inside isGroupOrder's
                // onBuy.
                isGroupOrder(position,pinDanAdapter.getData().get(position).groupId);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        iv_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                    return;
                }
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                // Posts a BaseNoticeBean with type 14 to its EventBus subscribers, then calls
                // ActivityUtil.finishOtherActivitys.
                baseNoticeBean.type = 14;
                EventBus.getDefault().post(baseNoticeBean);
                ActivityUtil.finishOtherActivitys();
            }
        });

        // The combination screen receives the goods id only, not the combinations already loaded
        // into zuHeAdapter.
        ll_more_zuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),ZuHeActivity.class).putExtra("id",id));
            }
        });
        ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null){
                    return;
                }
                startActivity(new Intent(getContext(),ShopActivity.class).putExtra("id",detailsBean.shopInfoEntity.id));
            }
        });

        // Both shop entries use shopInfoEntity.id and ignore taps until detailsBean exists.
        shop_cert_ll.setOnClickListener(v -> {
            if (detailsBean == null){
                return;
            }
            JumpHelper.toShopCert(this, detailsBean.shopInfoEntity.id);

        });


        ll_more_pindan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any page size other than 3 sends the response to the PinDanPop branch in
                // groupOrderList, which lists up to 100 groups, instead of the header preview.
                // This call also replaces pinDanBeans.
                groupOrderList(100);
            }
        });

        // Opens the full comment list for this goods id. The header itself shows only the two
        // reviews from goodsReviewList.
        ll_more_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CommentActivity.class).putExtra("id",id));
            }
        });

        ll_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                    return;
                }

                // Mode 4 picker. Its onClickfirm uses a single if/else for the price texts, and
                // onAddCar sends type 1.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(false)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new GuiGePop(getContext(), detailsBean, 4, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(GuiGeBean all_store_num) {
                                if (all_store_num == null){
                                    tv_guige.setText("");
                                    tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                    ll_max.setVisibility(View.VISIBLE);
                                    tvBuyPrice.setText("¥ " + detailsBean.price);
                                    tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                }else {
                                    tv_guige.setText(all_store_num.specName);
                                    tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                    tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                    tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                    ll_max.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAddCar(GuiGeBean all_store_num,int num) {
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = all_store_num.specId;
                                produceBuyBean.number = num + "";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onBuy(GuiGeBean all_store_num, int num) {
                                ArrayList<AddOrderBean> list = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = all_store_num.specId;
                                // As in isGroupOrder, onBuy from ll_guige (type 4 hides the
                                // quantity) sends one unit and an empty groupId.
                                produceBuyBean.number = "1";
                                list1.add(produceBuyBean);
                                AddOrderBean addOrderBean = new AddOrderBean();
                                addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                addOrderBean.goodsInfo = list1;
                                list.add(addOrderBean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",""));
                            }
                        }))
                        .show();
            }
        });

        // Needs both login and a loaded detail, because the popup lists
        // detailsBean.addressEntityList and marks the current addressBean.
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                    return;
                }

                if (detailsBean == null){
                    return;
                }
                new XPopup.Builder(getContext())
                        .asCustom(new AddressPop(getContext(), addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(AddressBeans data) {
                                // The chosen address becomes the "address" extra for later orders,
                                // and the detail is requested again with its id so the prices for
                                // that address are shown.
                                addressBean = data;
                                tv_address.setText("配送至："+data.address);
                                groupGoodsDetailAsAddressId(data.id);
                            }

                            @Override
                            public void onClickOther() {
                                // Only opens the add-address screen. The address list shown here
                                // is refreshed only by a later detail load.
                                startActivity(AddAddressActivity.class);
                            }
                        }))
                        .show();
            }
        });
        // Needs detailsBean. Taps before the detail request has returned are ignored, as in
        // ll_shop.
        ll_baozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null){
                    return;
                }
                new XPopup.Builder(getContext())
                        .asCustom(new BaoZhangPop(getContext(), detailsBean.servicesList))
                        .show();
            }
        });
        // The popup list is coupons followed by active labels, and either part is skipped when
        // null. The new popup is kept in lingQuanPop so broadcast updates reach it.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null){
                    return;
                }
                ArrayList<YouHuiBean> list = new ArrayList<>();
                if (detailsBean.couponList != null){
                    list.addAll(detailsBean.couponList);
                }
                if (detailsBean.activeLabelEntityList != null){
                    list.addAll(detailsBean.activeLabelEntityList);
                }
                new XPopup.Builder(getContext())
                        .asCustom(lingQuanPop = new LingQuanPop(getContext(), list))
                        .show();
            }
        });

        // Builds the same combined list and popup as tv_look. A new LingQuanPop is made on each
        // tap and replaces the reference.
        ll_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null){
                    return;
                }
                ArrayList<YouHuiBean> list = new ArrayList<>();
                if (detailsBean.couponList != null){
                    list.addAll(detailsBean.couponList);
                }
                if (detailsBean.activeLabelEntityList != null){
                    list.addAll(detailsBean.activeLabelEntityList);
                }
                new XPopup.Builder(getContext())
                        .asCustom(lingQuanPop = new LingQuanPop(getContext(), list))
                        .show();
            }
        });

        // The parameters popup is built from detailsBean.parameterEntityList, the same list joined
        // into tv_canshu by groupGoodsDetail.
        ll_canshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .asCustom(new CanShuPop(getContext(), detailsBean.parameterEntityList))
                        .show();
            }
        });

        // The share popup reports a type. Type 3 copies the group share URL to the clipboard, and
        // every other type shares a web link with the goods picture.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .asCustom(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(int type) {
                                // The copied URL comes from ShareUrlHelper.shareGroupURL(groupId,
                                // id), and groupId is null when the intent did not carry it.
                                if (type == 3){
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("text", ShareUrlHelper.shareGroupURL(groupId,id)));
                                    ToolsUtils.toast(" 已复制");
                                }else {
                                    if (detailsBean == null){
                                        return;
                                    }
                                    // The image is downloaded off the main thread because
                                    // URL.openStream does network I/O. shareWeb is then called
                                    // from this background thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bitmap bitmap;
                                            try {
                                                URL picUrl = new URL(detailsBean.picUrl);
                                                // try-with-resources closes the stream even if
                                                // decoding fails. decodeStream returns null for data
                                                // it cannot decode, and that null bitmap is still
                                                // passed on.
                                                try (InputStream in = picUrl.openStream()) {
                                                    bitmap = BitmapFactory.decodeStream(in);
                                                }
                                                // Runs only when the URL opened and the stream
                                                // closed without an IOException, because such an
                                                // exception skips sharing with no message.
                                                ToolsUtils.shareWeb(getContext(), type, ShareUrlHelper.shareGroupURL(groupId,id), detailsBean.name, detailsBean.brief, bitmap);
                                            } catch (IOException e) {
                                            }
                                        }
                                    }).start();
                                }
                            }



                        }))
                        .show();
            }
        });
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN and needs the registration in
     * initAllMembersView. Only type 18 is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean bean) {
        if (bean.type == 18) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new XiaJiaPop(getContext(), bean.content, new XiaJiaPop.OnConfirmListener() {

                        @Override
                        public void onClickfirm() {
                            // The popup cannot be dismissed by touch or back, so confirming it is
                            // the only way out, and confirming finishes this screen.
                            finishActivity();
                        }

                    }))
                    .show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers is process-wide in WebView, so it pauses timers for all WebViews in the app
        // until resumeTimers in onResume.
        wv_recharge.onPause();
        wv_recharge.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv_recharge.onResume();
        wv_recharge.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initAllMembersView and stops onGetBoolean from
        // being called on a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops onTick from writing to tvTime and notifying the adapter after
        // the views are gone.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        // destroy releases the WebView, and nulling it keeps later code from reusing the destroyed
        // instance.
        if (wv_recharge != null) {
            wv_recharge.destroy();
            wv_recharge = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the description WebView's history, and only falls through to
        // the normal back handling once it cannot go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /*
     * 执行详情信息
     * */
    private void groupGoodsDetailAsAddressId(String sid) {
        // Same request as groupGoodsDetail plus addressId. On success it refreshes only the name,
        // brief, price range, buy-bar visibility, underlined price, sales and the two bar prices,
        // and leaves the banner, shop, description and lists untouched.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // lat and lng come from ACache as whatever objects were stored, and they are null when
        // nothing was cached.
        params.put("lat", ACache.get(getContext()).getAsObject("lat"));
        params.put("lng", ACache.get(getContext()).getAsObject("lng"));
        params.put("token", UserUtil.getToken());
        params.put("addressId", sid);
        // The loading dialog is dismissed both in onSuccess and in completeDialog.
        smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().groupGoodsDetail(params)) {
            @Override
            public void onSuccess(DetailsBean bean) {
                // detailsBean is replaced by the address-specific response, so later picker and
                // order callbacks use its prices and shopInfoEntity.
                dismissSmallDialogLoading();
                detailsBean = bean;
                tv_produce_name.setText(bean.name);
                if (!TextUtils.isEmpty(bean.brief)) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(bean.brief);
                } else {
                    tv_content.setVisibility(View.GONE);

                }
                tv_price.setText(TextUtil.changTVsize(bean.minPrice));
                // Equal min and max prices show a single price with ll_max hidden. Otherwise
                // ll_max shows the max price formatted by TextUtil.changTVsize.
                if (bean.minPrice == bean.maxPrice){
                    ll_max.setVisibility(View.GONE);
                }else {
                    ll_max.setVisibility(View.VISIBLE);
                    tv_max_price.setText(TextUtil.changTVsize(bean.maxPrice));
                }

                // alone 0 hides the separate-purchase button, and any other value shows it.
                if (bean.alone == 0){
                    ll_buy.setVisibility(View.GONE);
                }else {
                    ll_buy.setVisibility(View.VISIBLE);
                }
                // Only a positive underlined price is shown, struck through. setFlags replaces the
                // paint's flags with exactly these two. A value of 0 leaves the text empty.
                if (bean.specUnderlinedPrice > 0) {
                    tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.specUnderlinedPrice));
                    tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中折线

                } else {
                    tv_old_Price.setText("");

                }
                tv_num.setText("已售" + bean.sales);

                // The buy bar shows price and the group bar shows minPrice, the same defaults
                // onClickfirm restores when the picker is cleared.
                tvBuyPrice.setText("¥ " + bean.price);
                tvPinPrice.setText("¥ " + bean.minPrice);
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }


    /*
    * 执行详情信息
    * */
    public void groupGoodsDetail() {
        // Full load of the goods detail. The success handler fills every header section, rebuilds
        // the banner pager and, when from is 2, opens the join picker. It is called once, from
        // initAllMembersView.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("lat", ACache.get(getContext()).getAsObject("lat"));
        params.put("lng", ACache.get(getContext()).getAsObject("lng"));
        params.put("token", UserUtil.getToken());
        // The loading dialog is closed in both onSuccess and completeDialog, as in
        // groupGoodsDetailAsAddressId.
        smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().groupGoodsDetail(params)) {
            @Override
            public void onSuccess(DetailsBean bean) {
                dismissSmallDialogLoading();

                // Stored before any view is filled, so handlers guarded on detailsBean work from
                // here on, even if a later line in this method throws.
                detailsBean = bean;
                tv_produce_name.setText(bean.name);
                if (!TextUtils.isEmpty(bean.brief)) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(bean.brief);
                } else {
                    tv_content.setVisibility(View.GONE);

                }
                tv_price.setText(TextUtil.changTVsize(bean.minPrice));
                if (bean.minPrice == bean.maxPrice){
                    ll_max.setVisibility(View.GONE);
                }else {
                    ll_max.setVisibility(View.VISIBLE);
                    tv_max_price.setText(TextUtil.changTVsize(bean.maxPrice));
                }
                if (bean.alone == 0){
                    ll_buy.setVisibility(View.GONE);
                }else {
                    ll_buy.setVisibility(View.VISIBLE);
                }
                if (bean.specUnderlinedPrice > 0) {
                    tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.specUnderlinedPrice));
                    tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中折线

                } else {
                    tv_old_Price.setText("");

                }
                tv_num.setText("已售" + bean.sales);
                // The description HTML is first passed through ToolsUtils.setWebVIewImage and then
                // loaded with a null base URL as UTF-8 text/html.
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(bean.content), "text/html", "UTF-8", null);


                // shopInfoEntity is dereferenced without a check, so a response without it stops
                // this handler here.
                TextUtil.getImagePath(getContext(), bean.shopInfoEntity.image, iv_shop_logo, 2);
                tv_shop_name.setText(bean.shopInfoEntity.shopName);
                star_shangpin.setRating(bean.shopInfoEntity.score);
                tv_pingfen.setText(bean.shopInfoEntity.score + "");
                tv_guanzhuliang.setText(bean.shopInfoEntity.follow + "人关注");

                tv_city.setText(bean.shopInfoEntity.address);
                tvBuyPrice.setText("¥ " + bean.price);
                tvPinPrice.setText("¥ " + bean.minPrice);
                // With no labels the row is hidden. With one, the first shows in tv_manjian, and
                // with two or more the first two fill tv_manjian and tv_fanjifen while the rest
                // are not shown.
                if (bean.activeLabelEntityList.size() == 0){
                    ll_active.setVisibility(View.GONE);
                }else {
                    ll_active.setVisibility(View.VISIBLE);
                    if (bean.activeLabelEntityList.size() == 1){
                        tv_manjian.setText(bean.activeLabelEntityList.get(0).activeValue);
                        tv_manjian.setVisibility(View.VISIBLE);
                    }else if (bean.activeLabelEntityList.size() > 1){
                        tv_manjian.setText(bean.activeLabelEntityList.get(0).activeValue);
                        tv_fanjifen.setText(bean.activeLabelEntityList.get(1).activeValue);
                        tv_manjian.setVisibility(View.VISIBLE);
                        tv_fanjifen.setVisibility(View.VISIBLE);
                    }
                }

                // isCollect 0 shows the plain icon and any other value the filled one, matching
                // the toggle in onClick.
                if (bean.isCollect == 0) {
                    Drawable drawable= getResources().getDrawable(R.mipmap.shoucang);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                } else {
                    Drawable drawable= getResources().getDrawable(R.mipmap.shoucangxing);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                }
                // Parameter names are joined with a trailing space each, so "A" and "B" become "A
                // B ".
                if (bean.parameterEntityList != null){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < bean.parameterEntityList.size(); i++) {
                        stringBuilder.append(bean.parameterEntityList.get(i).paramName + " ");
                    }
                    tv_canshu.setText(stringBuilder.toString());
                }
                // Each service name gets a leading "·" and substring(1) drops the first one, so
                // "A" and "B" give "·A·B" and then "A·B". An empty list leaves tv_baozhang
                // unchanged.
                if (bean.servicesList != null){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < bean.servicesList.size(); i++) {
                        stringBuilder.append("·"+bean.servicesList.get(i).serviceName);
                    }
                    if (stringBuilder.length() > 1){
                        tv_baozhang.setText(stringBuilder.toString().substring(1));
                    }
                }

                // Coupon names are joined with commas the same way: ",A,B" becomes "A,B". An empty
                // list hides ll_huodong, and a null list leaves it as it was.
                if (bean.couponList != null){
                    if (bean.couponList.size() == 0){
                        ll_huodong.setVisibility(View.GONE);
                    }else {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < bean.couponList.size(); i++) {
                            stringBuilder.append("," + bean.couponList.get(i).name);
                        }
                        if (stringBuilder.length() > 1){
                            tv_huodong.setText(stringBuilder.toString().substring(1));
                        }
                    }
                }

                // The default entry picked by SelectAddressAdapter.getDefault becomes addressBean,
                // and the labels are set only when it is non-null.
                if (bean.addressEntityList != null && bean.addressEntityList.size() != 0){
                    addressBean = SelectAddressAdapter.getDefault(bean.addressEntityList);
                    if (addressBean != null){
                        tv_yunfei.setText("店铺："+addressBean.label);
                        tv_address.setText("配送至："+addressBean.address);
    
                    }
                }
                //套装
                if (bean.combinationList != null && bean.combinationList.size() != 0){
                    // The section shows only when the response has at least one combination.
                    ll_zuhe.setVisibility(View.VISIBLE);
                    // replaceData swaps the adapter's current items, so each detail load shows
                    // only the latest combinations.
                    zuHeAdapter.replaceData(bean.combinationList);
                }else {
                    ll_zuhe.setVisibility(View.GONE);
                }


                //详情首页轮播
                list = new ArrayList<>();
                // URLs ending in "mp4" or "MP4" get a VideoFragment and the rest a
                // BannersFragment. Each gets its index and a callback that opens the big preview
                // at that position over the whole URL list, videos included.
                if (bean.shareUrlList != null) {
                    allnum = bean.shareUrlList.size();
                    for (int i = 0; i < bean.shareUrlList.size(); i++) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.image = bean.shareUrlList.get(i);
                        if (bean.shareUrlList.get(i).endsWith("mp4") || bean.shareUrlList.get(i).endsWith("MP4")){
                            list.add(VideoFragment.newInstance(bannerBean, i,
                                    pos -> JumpHelper.toBigImagePreview(mContext,pos,bean.shareUrlList)));
                        }else {
                            list.add(BannersFragment.newInstance(bannerBean, i,
                                    pos -> JumpHelper.toBigImagePreview(mContext,pos,bean.shareUrlList)));
                        }

                    }

                }
                // SimpleFragmentPagerAdapter takes an array, so the list is copied in order and
                // page i is the fragment for shareUrlList[i].
                Fragment[] fragments = new Fragment[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    fragments[i] = list.get(i);
                }
                // The label starts at page 1 of allnum, which is the response's URL count, or 6
                // when shareUrlList was null.
                TextUtil.setText(tv_pos, "1/" + allnum);
                // A new pager adapter is set on every successful load, replacing the fragments of
                // the previous one.
                view_pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getContext(), fragments, null));
                view_pager.setCurrentItem(0);
                // The offscreen limit equals the page count, so every banner fragment stays
                // loaded.
                view_pager.setOffscreenPageLimit(list.size());
                view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    // The modulo maps the page to 1-based text, so page 2 of 4 shows "3/4". The
                    // setCurrentItem call targets the same page, and each change posts a
                    // BaseNoticeBean with type 2.
                    @Override
                    public void onPageSelected(int arg0) {
                        TextUtil.setText(tv_pos, (arg0 % allnum) + 1 + "/" + allnum);
                        view_pager.setCurrentItem(arg0 % allnum);
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                        baseNoticeBean.type = 2;
                        EventBus.getDefault().post(baseNoticeBean);
                    }
                });

                // For from 2 the mode 2 picker opens right after the detail fills, if the user is
                // logged in. This return skips only the popup, because it is the last step of
                // onSuccess.
                if (from == 2){
                    if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                        return;
                    }
                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(false)
                            .autoFocusEditText(false)
                            .moveUpToKeyboard(false)
                            .asCustom(new GuiGePop(getContext(), detailsBean, 2, new GuiGePop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(GuiGeBean all_store_num) {
                                    if (all_store_num == null){
                                        tv_guige.setText("");
                                    }else {
                                        tv_guige.setText(all_store_num.specName);
                                    }
                                    if (all_store_num == null){
                                        tv_guige.setText("");
                                        tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                        ll_max.setVisibility(View.VISIBLE);
                                        tvBuyPrice.setText("¥ " + detailsBean.price);
                                        tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                    }else {
                                        tv_guige.setText(all_store_num.specName);
                                        tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                        tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                        tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                        ll_max.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAddCar(GuiGeBean all_store_num,int num) {
                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                    produceBuyBean.goodsId = id;
                                    produceBuyBean.specId = all_store_num.specId;
                                    produceBuyBean.number = num + "";
                                    list1.add(produceBuyBean);
                                    AddOrderBean addOrderBean = new AddOrderBean();
                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                    addOrderBean.goodsInfo = list1;
                                    list.add(addOrderBean);
                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                                }

                                @Override
                                public void onBuy(GuiGeBean all_store_num, int num) {
                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                    produceBuyBean.goodsId = id;
                                    produceBuyBean.specId = all_store_num.specId;
                                    produceBuyBean.number = num + "";
                                    list1.add(produceBuyBean);
                                    AddOrderBean addOrderBean = new AddOrderBean();
                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                    addOrderBean.goodsInfo = list1;
                                    list.add(addOrderBean);
                                    // This onBuy sends the groupId that came with the intent, the
                                    // group chosen on the screen that opened this one through
                                    // isGroupOrders.
                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",groupId));
                                }
                            }))
                            .show();

                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /*
    * 执行评论列表
    * */
    public void goodsReviewList() {
        // Requests page 1 with two reviews of type 0, the same two shown in the header.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        params.put("pageNo", 1);
        params.put("pageSize", 2);
        params.put("type", 0);
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(HttpUtils.getMap(params))) {
            @Override
            public void onSuccess(PingJiaBean bean) {
                // An empty list hides the whole review section. Otherwise the count, the
                // praiseRate text and the reviews are shown, and addData appends to what the
                // adapter already holds.
                if (bean.list.size() == 0){
                    ll_pingjia.setVisibility(View.GONE);
                }else {
                    ll_pingjia.setVisibility(View.VISIBLE);
                    tv_ping_num.setText(bean.number + "");
                    tv_haopingdu.setText("好评率" + bean.praiseRate);

                    pingJiaAdapter.addData(bean.list);
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /*
    * 执行列表
    * */
    public void groupOrderList(int pagesize) {
        // Loads open groups for this goods. A page size of 3 fills the header preview and starts
        // the timer, and any other size opens PinDanPop with the full result. An empty result
        // hides both group sections whatever the page size.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        params.put("pageNo", 1);
        params.put("pageSize", pagesize);
        new SubscriberRes<ArrayList<PinDanBean>>(Net.getService().groupOrderList(HttpUtils.getMap(params))) {
            @Override
            public void onSuccess(ArrayList<PinDanBean> bean) {
                  // Stored before the branches run, so even an empty response replaces the
                  // previous list, and tv_pin then returns early.
                  pinDanBeans = bean;
                if (bean.size() == 0){
                    ll_pindan.setVisibility(View.GONE);
                    llPindanOne.setVisibility(View.GONE);
                }else if (pagesize == 3){
                    ll_pindan.setVisibility(View.VISIBLE);
                    llPindanOne.setVisibility(View.VISIBLE);
                    // The header preview uses the first group only: its avatars, its remaining
                    // head count and its surplusTime.
                    pileHead.setAvertImages(TextUtil.getImageList(bean.get(0).avatar),0);
                    tvPeople.setText("还差" + bean.get(0).surplusNumber + "人拼成，");
                    // surplusTime is in seconds, as MyCount lowers time by one each second and
                    // multiplies it by 1000 for display.
                    time = bean.get(0).surplusTime;

                    // addData appends, so the header list holds the groups from every page-size-3
                    // response.
                    pinDanAdapter.addData(bean);
                    if (myCount == null) {
                        // The timer ticks every 1000 ms for 1,000,000,000 ms in total. It is
                        // started once here and cancelled only in onDestroy.
                        myCount = new MyCount(1000000000, 1000);
                        myCount.start();
                    }
                }else {
                    // The popup lists all groups in the response. Its confirm passes a group id
                    // string, which becomes the groupId extra for onBuy.
                    new XPopup.Builder(getContext())
                            .asCustom(new PinDanPop(getContext(), bean, new PinDanPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String id) {
                                    // Login is checked at confirm time, because this popup opens
                                    // from ll_more_pindan without a login check.
                                    if (!ToolsUtils.isLogin(TuanProduceDetailsActivity.this)){
                                        return;
                                    }
                                    // The same mode 2 picker as the other join paths, built from
                                    // the current detailsBean.
                                    new XPopup.Builder(getContext())
                                            .dismissOnBackPressed(true)
                                            .dismissOnTouchOutside(false)
                                            .autoFocusEditText(false)
                                            .moveUpToKeyboard(false)
                                            .asCustom(new GuiGePop(getContext(), detailsBean, 2, new GuiGePop.OnConfirmListener() {
                                                @Override
                                                public void onClickfirm(GuiGeBean all_store_num) {
                                                    if (all_store_num == null){
                                                        tv_guige.setText("");
                                                    }else {
                                                        tv_guige.setText(all_store_num.specName);
                                                    }
                                                    if (all_store_num == null){
                                                        tv_guige.setText("");
                                                        tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                                                        ll_max.setVisibility(View.VISIBLE);
                                                        tvBuyPrice.setText("¥ " + detailsBean.price);
                                                        tvPinPrice.setText("¥ " + detailsBean.minPrice);
                                                    }else {
                                                        tv_guige.setText(all_store_num.specName);
                                                        tv_price.setText(TextUtil.changTVsize(all_store_num.activePrice));
                                                        tvBuyPrice.setText("¥ " + all_store_num.sellingPrice);
                                                        tvPinPrice.setText("¥ " + all_store_num.activePrice);
                                                        ll_max.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onAddCar(GuiGeBean all_store_num,int num) {
                                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                                    // The goods id is the field set from the intent,
                                                    // not the PinDanPop onClickfirm parameter.
                                                    produceBuyBean.goodsId = TuanProduceDetailsActivity.this.id;
                                                    produceBuyBean.specId = all_store_num.specId;
                                                    produceBuyBean.number = num + "";
                                                    list1.add(produceBuyBean);
                                                    AddOrderBean addOrderBean = new AddOrderBean();
                                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                                    addOrderBean.goodsInfo = list1;
                                                    list.add(addOrderBean);
                                                    // onAddCar sends type 1 and no groupId, so the group
                                                    // picked in the popup does not affect this path.
                                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",1));
                                                }

                                                @Override
                                                public void onBuy(GuiGeBean all_store_num, int num) {
                                                    ArrayList<AddOrderBean> list = new ArrayList<>();
                                                    ArrayList<ProduceBuyBean> list1 = new ArrayList<>();
                                                    ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                                    produceBuyBean.goodsId = TuanProduceDetailsActivity.this.id;
                                                    produceBuyBean.specId = all_store_num.specId;
                                                    produceBuyBean.number = num + "";
                                                    list1.add(produceBuyBean);
                                                    AddOrderBean addOrderBean = new AddOrderBean();
                                                    addOrderBean.shopId = detailsBean.shopInfoEntity.id;
                                                    addOrderBean.goodsInfo = list1;
                                                    list.add(addOrderBean);
                                                    // Inside this block `id` is the String passed to
                                                    // onClickfirm by PinDanPop, not the activity's goods
                                                    // id. It shadows the field here, so goodsId names
                                                    // the field explicitly and only the groupId extra
                                                    // receives the value the popup passed.
                                                    startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo",list).putExtra("address",addressBean).putExtra("type",3).putExtra("groupId",id));
                                                }
                                            }))
                                            .show();
                                }
                            })).show();
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
