/*
 * Shows the detail page for one points-redeemable product, whose id comes from the "id" intent
 * extra. The product header is inflated as its own view and added above a two-column grid of other
 * points products. That grid comes from the base class's list loading. On startup, three
 * independent requests run: customer-service info, product details and the first two reviews.
 * Their callbacks fill the header fields and the nullable detailsBean and adminBean, which the
 * click handlers check before acting. A running scroll offset drives the fading tab bar and its
 * tab selection, and selecting a tab scrolls back to the matching section. EventBus registration
 * starts in initAllMembersView and ends in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.http.SslError;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.JiFenProduceAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BaoZhangPop;
import com.velbevo.meipinxiu.dialog.CanShuPop;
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
import com.velbevo.meipinxiu.presenter.JiFenDetailsPresenter;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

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
 * Keeps the header views as fields because they live inside the separately inflated head view
 * rather than the activity layout, so they are looked up once in initHeadView and reused by every
 * request callback.
 */
public class JiFenDetailsActivity extends SwipeRefreshActivity<JiFenDetailsPresenter, JiFenProduceAdapter, JiFenProduceBean> implements View.OnClickListener {

    public ImageView iv_back;
    public ImageView iv_share;
    public ImageView iv_shopcar;
    public ImageView iv_shop_logo;
    public TextView tv_pos;
    public TextView tv_produce_name;
    public TextView tv_content;
    public TextView tv_price;
    public TextView tv_old_Price;
    public TextView tv_num;
    public TextView tv_city;
    public TextView tv_yunfei;
    public TextView tv_address;
    public TextView tv_baozhang;
    public TextView tv_canshu;
    public TextView tv_jifen;
    public TextView tv_ping_num;
    public TextView tv_haopingdu;
    View head;
    public ViewPager view_pager;
    public BridgeWebView wv_recharge;
    public RecyclerView recyclerView_ping;
    public FrameLayout fl_top;
    public PingJiaAdapter pingJiaAdapter;
    public AddressBeans addressBean;
    public LinearLayout ll_address;
    public LinearLayout ll_baozhang;
    public LinearLayout ll_canshu;
    public LinearLayout ll_pingjia;
    public LinearLayout ll_more_pingjia;

    LinearLayout llTab;
    public LinearLayout ll1;
    public LinearLayout ll2;
    public LinearLayout ll_xiangqing;
    /**
     * Running total of vertical scroll in pixels, built by adding each dy from the grid's scroll
     * listener; both the tab bar visibility and scrollByDistance measure against it.
     */
    public int index = 0;
    /**
     * Null until getIntegralGoodsDetails succeeds; the exchange, address, guarantee and parameter
     * handlers return early while it is null.
     */
    public DetailsBean detailsBean;
    /**
     * Filled by getCustomer; the customer-service button does nothing until both this and
     * detailsBean are loaded.
     */
    public AdminBean adminBean;
    /**
     * Banner page fragments, rebuilt on every details success; the pager listener reads its size
     * to show the "current/total" label.
     */
    private List<Fragment> list;
    public String id;
    /**
     * Tab order must match the section branches in the scroll and tab listeners: index 0 uses
     * fl_top, 1 uses ll1, 2 uses ll1 and ll2, and 3 uses all three.
     */
    private String[] titles = {"商品","评价","详情","热门"};
    TabLayout tabLayout;

    @Override
    public JiFenDetailsPresenter createPresenter() {
        return new JiFenDetailsPresenter();
    }

    /**
     * Two columns for the recommended product grid; the header added in initAllMembersView sits
     * above these items.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected JiFenProduceAdapter provideAdapter() {
        return new JiFenProduceAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefaultWithHead();
    }

    /**
     * Number of banner pages; starts at 6 and is overwritten with the real fragment count once
     * details load.
     */
    public int allnum = 6;
    /**
     * Builds the tabs, adds the header to the grid adapter, wires scroll, tab and click listeners,
     * then starts the page requests. initHeadView must run before addHeaderView and before the
     * requests, because their callbacks write into the header fields it assigns.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tabLayout = (TabLayout)findViewById(R.id.tabLayout);
        llTab = (LinearLayout)findViewById(R.id.ll_tab);
        // Registered here so onGetBoolean can receive type 18 notices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        ImmersionBar.with(this).reset().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

        head = View.inflate(getContext(), R.layout.ui_head_jifen_details, null);
        initHeadView();

        // Tabs are added empty first and titled in a second pass; getTabAt(j) is only non-null
        // once all four tabs exist.
        for (int i = 0;i<titles.length;i++){
            tabLayout.addTab(tabLayout.newTab());
        }
        //设置对应的标题
        for (int j = 0; j < titles.length; j++) {
            tabLayout.getTabAt(j).setText(titles[j]);
        }

        // Because the header is an adapter item, the header sections scroll inside recyclerView,
        // which is why section positions are compared against the accumulated grid scroll in
        // index.
        adapter.addHeaderView(head);
        // page and count come from the base class; this loads the recommended products shown below
        // the header.
        presenter.getList(page, count);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The total drifts if a scroll is not reported through this listener, since it is
                // never reset except by scrollByDistance's seeding when it is exactly 0.
                index += dy;
                Log.e("TAG", "累计滑动距离：" + index);

                // The condition holds only when index is strictly below fl_top's offset, so the
                // tab bar stays hidden until the top section has scrolled that far and fades in
                // from then on.
                if (index <= ToolsUtils.getScrollY(fl_top) && index != ToolsUtils.getScrollY(fl_top)) {
                    ToolsUtils.fadeOut(llTab);
                } else {
                    ToolsUtils.fadeIn(llTab);
                    // A section's tab is selected only inside a ±20 px window around its offset.
                    // For example, with ll1 at 1200, an index of 1190 selects tab 1, while 1230
                    // leaves the current tab unchanged.
                    if (index-ToolsUtils.getScrollY(fl_top)>-20&&index-ToolsUtils.getScrollY(fl_top)<20){
                        tabLayout.getTabAt(0).select();
                    }else if (index-ToolsUtils.getScrollY(ll1)>-20&&index-ToolsUtils.getScrollY(ll1)<20){
                        tabLayout.getTabAt(1).select();
                    }else if (index-ToolsUtils.getScrollY(ll1,ll2)>-20&&index-ToolsUtils.getScrollY(ll1,ll2)<20){
                        tabLayout.getTabAt(2).select();
                    }else if (index-ToolsUtils.getScrollY(ll1,ll2,ll_xiangqing)>-20&&index-ToolsUtils.getScrollY(ll1,ll2,ll_xiangqing)<20){
                        tabLayout.getTabAt(3).select();
                    }
                }
            }
        });

        // These ids are looked up in the activity layout, separately from the header's own back
        // button wired in initHeadView.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_kefu).setOnClickListener(this);
        findViewById(R.id.tv_duihuan).setOnClickListener(this);

        // Tab taps scroll to the same section offsets the scroll listener uses, so the listener's
        // ±20 px window then keeps the tapped tab selected as the list settles.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    scrollByDistance(ToolsUtils.getScrollY(fl_top));
                }else if (tab.getPosition()==1){
                    scrollByDistance(ToolsUtils.getScrollY(ll1));
                }else if (tab.getPosition()==2){
                    scrollByDistance(ToolsUtils.getScrollY(ll1,ll2));
                }else if (tab.getPosition()==3){
                    scrollByDistance(ToolsUtils.getScrollY(ll1,ll2,ll_xiangqing));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The three requests run independently and may finish in any order; each handler guards
        // against the data it needs still being null.
        getCustomer();
        getIntegralGoodsDetails();
        integralGoodsReviewList();

        // Tapping a recommended product opens a new instance of this same activity for that
        // product's id, stacking detail pages.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class).putExtra("id", ((JiFenProduceAdapter) JiFenDetailsActivity.this.adapter).getData().get(position).id));
            }
        });
    }

    /**
     * Converts an absolute section offset into a relative scroll by subtracting the accumulated
     * index. For example, a target of 1500 with index 400 scrolls by 1100.
     */
    public void scrollByDistance(int offsetY) {
        // Before any scroll has been recorded, index is seeded with the grid's on-screen Y, so the
        // first tab jump subtracts that position instead of 0.
        if (index==0){
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            index = location[1];
        }
        offsetY = offsetY-index;
        // Starts a fling and then a smooth scroll by the same distance; the onScrolled callbacks
        // these produce keep index in step.
        recyclerView.fling(0, offsetY);
        recyclerView.smoothScrollBy(0, offsetY);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen_details;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            // Both login and the two loaded beans are required; a tap before getCustomer and
            // getIntegralGoodsDetails finish is ignored silently.
            case R.id.tv_kefu:
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null || adminBean == null) {
                    return;
                }
                CustomerHelper.goChatJiFenGoods(this, detailsBean, adminBean);
                break;
            case R.id.tv_duihuan:
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // Refreshes the user first, so the point balance compared below is current rather
                // than cached from an earlier screen.
                presenter.getUserInfo(()->{
                    // A price above the balance blocks exchange. For example, 500 points against a
                    // balance of 300 shows the "爱豆余额不足" toast.
                    if (detailsBean.integral > UserUtil.getUser().getUserPoints()){
                        ToolsUtils.toast("爱豆余额不足");
                    }else {
                        // Stock of zero or less blocks exchange; only positive stock with enough
                        // points opens JiFenSubmitActivity with the product id.
                        if (detailsBean.number == 0 || detailsBean.number < 0){
                            ToolsUtils.toast("库存不足，无法兑换");
                        }else {
                            startActivity(new Intent(getContext(), JiFenSubmitActivity.class).putExtra("id", detailsBean.id));
                        }
                    }
                });
                break;
        }
    }


    /**
     * Binds every header field from head and attaches all header click handlers; it must run
     * before anything reads these fields.
     */
    public void initHeadView() {
        view_pager = head.findViewById(R.id.view_pager);
        fl_top = head.findViewById(R.id.fl_top);
        ll1 = head.findViewById(R.id.ll_1);
        ll2 = head.findViewById(R.id.ll_2);
        ll_xiangqing = head.findViewById(R.id.ll_xiangqing);
        ll_address = head.findViewById(R.id.ll_address);
        ll_baozhang = head.findViewById(R.id.ll_baozhang);
        ll_canshu = head.findViewById(R.id.ll_canshu);
        ll_pingjia = head.findViewById(R.id.ll_pingjia);
        iv_back = head.findViewById(R.id.iv_back);
        iv_shopcar = head.findViewById(R.id.iv_shopcar);
        iv_share = head.findViewById(R.id.iv_share);
        iv_shop_logo = head.findViewById(R.id.iv_shop_logo);
        tv_pos = head.findViewById(R.id.tv_pos);
        tv_produce_name = head.findViewById(R.id.tv_produce_name);
        tv_content = head.findViewById(R.id.tv_content);
        tv_price = head.findViewById(R.id.tv_price);
        tv_old_Price = head.findViewById(R.id.tv_old_Price);
        tv_num = head.findViewById(R.id.tv_num);
        tv_city = head.findViewById(R.id.tv_city);
        tv_yunfei = head.findViewById(R.id.tv_yunfei);
        tv_address = head.findViewById(R.id.tv_address);
        tv_baozhang = head.findViewById(R.id.tv_baozhang);
        tv_canshu = head.findViewById(R.id.tv_canshu);
        tv_jifen = head.findViewById(R.id.tv_jifen);
        tv_ping_num = head.findViewById(R.id.tv_ping_num);
        tv_haopingdu = head.findViewById(R.id.tv_haopingdu);
        recyclerView_ping = head.findViewById(R.id.recyclerView_ping);
        wv_recharge = head.findViewById(R.id.wv_recharge);
        ll_more_pingjia = head.findViewById(R.id.ll_more_pingjia);

        // Makes the banner pager a square as wide as the screen.
        ViewGroup.LayoutParams params = view_pager.getLayoutParams();
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        params.height = ToolsUtils.M_SCREEN_WIDTH;
        view_pager.setLayoutParams(params);

        // Tapping the description lifts its single-line limit so the full brief text is shown.
        tv_content.setOnClickListener((View v) -> {
            tv_content.setSingleLine(false);
            tv_content.postInvalidate();
        });
        WebSettings webSettings = wv_recharge.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // Page script in the detail HTML can call AndroidWebJsHelper methods through the name
        // "webApp".
        wv_recharge.addJavascriptInterface(new AndroidWebJsHelper(this), "webApp");
        // Any SSL error cancels that page load instead of proceeding.
        wv_recharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        pingJiaAdapter = new PingJiaAdapter();
        recyclerView_ping.setLayoutManager(layoutManager);
        recyclerView_ping.setAdapter(pingJiaAdapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Requires login, posts a type 14 notice, then calls finishOtherActivitys, so the notice
        // is sent before the other screens are closed.
        iv_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(JiFenDetailsActivity.this)) {
                    return;
                }

                BaseNoticeBean beanEvent = new BaseNoticeBean();
                beanEvent.type = 14;
                EventBus.getDefault().post(beanEvent);

                ActivityUtil.finishOtherActivitys();
            }
        });
        ll_more_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CommentActivity.class).putExtra("id", id));
            }
        });
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(JiFenDetailsActivity.this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // The popup receives the currently chosen address and the product's address list;
                // confirming replaces addressBean and the "配送至" label.
                new XPopup.Builder(getContext())
                        .asCustom(new AddressPop(getContext(), addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(AddressBeans bean) {
                                addressBean = bean;
                                tv_address.setText("配送至：" + bean.detail);
                            }

                            @Override
                            public void onClickOther() {
                                startActivity(AddAddressActivity.class);
                            }
                        }))
                        .show();
            }
        });
        // Shows the guarantee list from the loaded details; it does nothing before details arrive.
        ll_baozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext())
                        .asCustom(new BaoZhangPop(getContext(), detailsBean.servicesList))
                        .show();
            }
        });
        // Shows the parameter list from the loaded details; it does nothing before details arrive.
        ll_canshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext())
                        .asCustom(new CanShuPop(getContext(), detailsBean.parameterEntityList))
                        .show();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolsUtils.isLogin(JiFenDetailsActivity.this)) {
                    return;
                }
                new XPopup.Builder(getContext())
                        .asCustom(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(int type) {
                                // Share type 3 only copies the points-product share link to the
                                // clipboard; other types need the loaded details.
                                if (type == 3) {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("text", ShareUrlHelper.sharePointURL(id)));
                                    ToolsUtils.toast(" 已复制");
                                } else {
                                    if (detailsBean == null) {
                                        return;
                                    }
                                    // The cover image is downloaded off the main thread and
                                    // decoded before ToolsUtils.shareWeb is called; an IOException
                                    // while opening or reading the URL ends the thread without
                                    // sharing.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                URL p = new URL(detailsBean.picUrl);
                                                Bitmap bitmap;
                                                try (InputStream in = p.openStream()) {
                                                    bitmap = BitmapFactory.decodeStream(in);
                                                }
                                                ToolsUtils.shareWeb(getContext(), type, ShareUrlHelper.sharePointURL(id), detailsBean.name, detailsBean.brief, bitmap);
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
     * Delivered on the main thread; only type 18 is handled, showing a popup that cannot be
     * dismissed by touch or back and closes this page on confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean bea) {
        if (bea.type == 18) {
            new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(new XiaJiaPop(getContext(), bea.content, new XiaJiaPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            finishActivity();
                        }
                    })).show();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        wv_recharge.onPause();
        //在onPause中调用pauseTimers来暂停所有WebView 的所有布局、解析和 JavaScript 定时器
        wv_recharge.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复Webview
        wv_recharge.onResume();
        //把所有webview都恢复回来
        wv_recharge.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery before the WebView is torn down; the null assignment marks the view
        // as destroyed.
        EventBus.getDefault().unregister(this);
        if (wv_recharge != null) {
            wv_recharge.destroy();
            wv_recharge = null;
        }

    }

    /**
     * Back first walks the detail WebView's history, and only leaves the screen when it has
     * nowhere to go back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the product by id and token and fills every header field from the result; the loading
     * dialog shown here is closed either in onSuccess or in completeDialog.
     */
    public void getIntegralGoodsDetails() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("token", UserUtil.getToken());
        smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().getIntegralGoodsDetails(map)) {
            @Override
            public void onSuccess(DetailsBean bean) {
                dismissSmallDialogLoading();
                detailsBean = bean;
                tv_produce_name.setText(bean.name);
                tv_content.setText(bean.brief);
                tv_price.setText(TextUtil.changTVsize(bean.price));
                // The old price is shown with a strike-through flag while keeping anti-aliasing.
                tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.specUnderlinedPrice));
                tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_num.setText("已售" + bean.sales);
                tv_jifen.setText(bean.integral + "");
                // The detail HTML passes through ToolsUtils.setWebVIewImage before loading with a
                // null base URL.
                String html = bean.content;
                html = ToolsUtils.setWebVIewImage(html);
                wv_recharge.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                tv_city.setText(bean.address);
                // Parameter names are joined with a trailing space each; for example, names A and
                // B become "A B ".
                if (bean.parameterEntityList != null) {
                    StringBuilder otherParam = new StringBuilder();
                    for (int i = 0; i < bean.parameterEntityList.size(); i++) {
                        otherParam.append(bean.parameterEntityList.get(i).paramName+" ");
                    }
                    tv_canshu.setText(otherParam.toString());
                }
                // Each service is prefixed with "·" and the first dot is stripped. For example, A
                // and B give "·A·B" and then "A·B"; an empty list leaves the label unchanged.
                if (bean.servicesList != null) {
                    StringBuilder otherParam = new StringBuilder();
                    for (int i = 0; i < bean.servicesList.size(); i++) {
                        otherParam.append("·" + bean.servicesList.get(i).serviceName);
                    }
                    if (otherParam.length()>1){
                        tv_baozhang.setText(otherParam.toString().substring(1));
                    }
                }
                // The first address supplies the shop label and delivery text, but addressBean
                // comes from SelectAddressAdapter.getDefault, which may pick a different entry.
                if (bean.addressEntityList != null && bean.addressEntityList.size() != 0) {
                    tv_yunfei.setText("店铺：" + bean.addressEntityList.get(0).label);
                    tv_address.setText("配送至：" + bean.addressEntityList.get(0).detail);
                    addressBean = SelectAddressAdapter.getDefault(bean.addressEntityList);
                }

                // The video page, if any, comes first, followed by one page per image in order;
                // jumpPreview relies on this same ordering.
                list = new ArrayList<>();
                if (!StringUtil.isEmpty(bean.videoUrl)) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.image = bean.videoUrl;
                    list.add(VideoFragment.newInstance(bannerBean, -1, integer -> jumpPreview(integer, bean.videoUrl, bean.shareUrlList)));
                }
                if (bean.shareUrlList != null) {
                    for (int i = 0; i < bean.shareUrlList.size(); i++) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.image = bean.shareUrlList.get(i);
                        list.add(BannersFragment.newInstance(bannerBean, i, integer -> jumpPreview(integer, bean.videoUrl, bean.shareUrlList)));
                    }
                }
                // The pager label starts at "1/N", and the offscreen limit equals N, so every
                // banner fragment stays alive while paging.
                allnum = list.size();
                Fragment[] fragments = new Fragment[list.size()];
                for (int i=0;i<list.size();i++){
                    fragments[i] = list.get(i);
                }

                TextUtil.setText(tv_pos, "1/" + list.size());
                view_pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getContext(), fragments, null));

                view_pager.setCurrentItem(0);
                view_pager.setOffscreenPageLimit(list.size());
                view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    // Updates the "current/total" label and posts a type 2 notice on every page
                    // change.
                    @Override
                    public void onPageSelected(int arg0) {
                        TextUtil.setText(tv_pos, (arg0 + 1) + "/" + list.size());
                        BaseNoticeBean bea = new BaseNoticeBean();
                        bea.type = 2;
                        EventBus.getDefault().post(bea);
                    }


                });
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Rebuilds the preview list as the video URL (if present) followed by the images. Because the
     * video takes slot 0, banner positions shift by one; for example, with a video and three
     * images, banner 1 opens preview index 2.
     */
    private void jumpPreview(int position, String videoUrl, ArrayList<String> shareList) {
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            images.add(videoUrl);
            position += 1;
        }
        if (shareList != null && shareList.size() > 0) {
            images.addAll(shareList);
        }
        // Only a position greater than the list size falls back to 0.
        int newPosition = position > images.size() ? 0 : position;
        JumpHelper.toBigImagePreview(this, newPosition, images);

    }


    /**
     * Stores the returned admin id in the shared Const.ADMINID as well as in adminBean, which the
     * customer-service click needs.
     */
    public void getCustomer() {
        new SubscriberRes<AdminBean>(Net.getService().getCustomer(HttpUtils.getMap())) {
            @Override
            public void onSuccess(AdminBean bean) {
                Const.ADMINID = bean.id;
                adminBean = bean;
            }

            @Override
            public void completeDialog() {
            }
        };

    }

    /**
     * Requests only the first page of two reviews with type 0, as a preview; ll_more_pingjia opens
     * CommentActivity for the full list.
     */
    public void integralGoodsReviewList() {
        HashMap map = new HashMap<>();
        map.put("goodsId", id);
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        map.put("type", 0);
        new SubscriberRes<PingJiaBean>(Net.getService().integralGoodsReviewList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PingJiaBean bean) {
                // An empty result hides the review section; otherwise it shows the total count and
                // praise rate and appends the reviews to pingJiaAdapter.
                if (bean.list.size() == 0) {
                    ll_pingjia.setVisibility(View.GONE);
                } else {
                    ll_pingjia.setVisibility(View.VISIBLE);
                    tv_ping_num.setText(bean.number + "");
                    tv_haopingdu.setText("好评率"+bean.praiseRate);
                    pingJiaAdapter.addData(bean.list);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }


}
