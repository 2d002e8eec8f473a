/*
 * Shows one product as a single scrolling list: a header view holds a media pager, prices, spec,
 * address, promotions, reviews, combos, shop info and an HTML description, and below it a
 * two-column grid of other items loaded page by page through the presenter. goodsDetail fills the
 * header from the network and stores the DetailsBean that most click handlers read; until it
 * arrives, those handlers return without acting. A four-tab bar fades in once the list scrolls
 * past the top block, and the running scroll total in index, compared with offsets measured on
 * header sections, keeps tab selection and scroll position in step in both directions. The spec,
 * add-to-cart and buy popups either call presenter.addCar or build order data for SubmitActivity.
 * EventBus notices and a "coupon_success" broadcast bring outside events into the screen.
 */
package com.velbevo.meipinxiu.activity.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AddAddressActivity;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.SubmitActivity;
import com.velbevo.meipinxiu.activity.ZuHeActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.beans.AddOrderBean;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.ProduceBuyBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.databinding.V2FragmentGoodsDetailBinding;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BaoZhangPop;
import com.velbevo.meipinxiu.dialog.CanShuPop;
import com.velbevo.meipinxiu.dialog.GuiGePop;
import com.velbevo.meipinxiu.dialog.LingQuanPop;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.dialog.XiaJiaPop;
import com.velbevo.meipinxiu.fragment.BannersFragment;
import com.velbevo.meipinxiu.fragment.VideoFragment;
import com.velbevo.meipinxiu.helper.AndroidWebJsHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.DetailsPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;
import com.velbevo.meipinxiu.view.ArrayView;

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
 * As an ArrayView<CollectBean> it receives the grid pages that presenter.getList loads, through
 * addNews; as a View.OnClickListener it handles the buttons in the fixed bottom bar and the top
 * back button.
 */
public class GoodsDetailFragment extends V2BaseFragment<V2FragmentGoodsDetailBinding, DetailsPresenter>
        implements View.OnClickListener, ArrayView<CollectBean> {
    public TextView tv_produce_name;
    /**
     * Goods id read from the "id" argument in initAllMembersView; it is sent with every detail,
     * review, cart and collect request and passed on to the screens this one opens.
     */
    public String id;
    public ImageView iv_shopcar;
    //热卖
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * Grid page number, starting at 1. onRefresh resets it to 1 and onLoadMore raises it; addNews
     * reads it to choose between replacing and appending items.
     */
    private int page = 1;
    /**
     * Page size for the grid. A page that comes back with fewer than 20 items tells addNews that
     * no further pages exist.
     */
    private final int count = 20;
    /**
     * Tab labels. Position 0 to 3 maps, in both the scroll listener and the tab listener, to the
     * offset of fl_top, ll1, ll1 plus ll2, and ll1 plus ll2 plus ll_xiangqing.
     */
    private String[] titles = {"商品", "评价", "详情", "热门"};
    // 衡量tablayout滚动位置的值
    public int index = 0;
    // 滚动同步选中tab时为true，此时不触发跳转
    private boolean syncingTab;
    public TextView tv_pos;
    public ViewPager view_pager;
    public DetailsBean detailsBean;
    public TextView tv_content;
    public TextView tv_num;
    public TextView tv_guige;
    public TextView tv_city;
    public TextView tv_yunfei;
    public TextView tv_address;
    public FrameLayout fl_top;
    public LinearLayout ll_shop;

    @Override
    protected void initAllMembersView(View parentView) {
        // getArguments() returns null unless arguments were set, so the fragment has to be built
        // through instance(), which stores the "id" key read here.
        id = getArguments().getString("id");
        // Two columns for the grid; the decoration variant with a head is used because the first
        // adapter position is the header view, not a grid item.
        binding.recycleView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.recycleView.addItemDecoration(ProduceGridDecoration.getDefaultWithHead());
        binding.recycleView.setAdapter(adapter);
        // The matching broadcast arrives in onSafeReceiv, which refreshes the coupon state inside
        // the coupon popup if one has been opened.
        regBroadcastRecv("coupon_success");
        // Registration delivers BaseNoticeBean posts to onGetBoolean; onDestroy unregisters, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        // The header is inflated before initHeadView because that method looks up every header
        // field from head; later code, including goodsDetail's callback, uses those fields.
        head = View.inflate(getContext(), R.layout.ui_head_details, null);
        initHeadView();
        //添加Tab
        for (int a = 0; a < titles.length; a++) {
            // Tabs are created first so that getTabAt(a) in the next loop finds a tab at every
            // index of titles instead of returning null.
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        //循环设置Tab名字
        for (int a = 0; a < titles.length; a++) {
            binding.tabLayout.getTabAt(a).setText(titles[a]);
        }

        // Adding the header makes it scroll with the grid as adapter position 0; it also makes
        // getHeaderLayoutCount nonzero, which addNews checks before showing its empty view.
        adapter.addHeaderView(head);
        // First grid page; the result reaches addNews.
        presenter.getList(page, count);

        binding.recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动的距离
                index += dy;
                // Once the tracked distance reaches the value ToolsUtils.getScrollY gives for
                // fl_top, the tab bar fades in; above that point it fades out.
                if (index > ToolsUtils.getScrollY(fl_top) || index == ToolsUtils.getScrollY(fl_top)) {
                    ToolsUtils.fadeIn(binding.llTab);
                    // Marks the selections below as coming from scrolling, so onTabSelected
                    // ignores them and does not start a scroll back to the section.
                    syncingTab = true;
                    // Each tab is chosen only inside a 20 pixel window around its section offset.
                    // Example: with an fl_top offset of 500, index 515 gives 15 and selects tab 0,
                    // while index 530 falls outside that window and leaves the current tab
                    // unchanged unless another section's window matches.
                    if ((index - ToolsUtils.getScrollY(fl_top)) > -20 && (index - ToolsUtils.getScrollY(fl_top)) < 20) {
                        binding.tabLayout.getTabAt(0).select();
                    } else if ((index - ToolsUtils.getScrollY(ll1)) > -20 && (index - ToolsUtils.getScrollY(ll1)) < 20) {
                        binding.tabLayout.getTabAt(1).select();
                    } else if ((index - ToolsUtils.getScrollY(ll1, ll2)) > -20 && (index - ToolsUtils.getScrollY(ll1, ll2)) < 20) {
                        binding.tabLayout.getTabAt(2).select();
                    } else if ((index - ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing)) > -20 && (index - ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing)) < 20) {
                        binding.tabLayout.getTabAt(3).select();
                    }
                    // Cleared right after the checks, so taps made by the user on tabs again
                    // trigger scrolling.
                    syncingTab = false;
                } else {
                    ToolsUtils.fadeOut(binding.llTab);
                }
            }
        });

        // 设置点击事件
        binding.ivBacks.setOnClickListener(this);
        binding.tvShop.setOnClickListener(this);
        binding.tvKefu.setOnClickListener(this);
        binding.tvAddcar.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvCollect.setOnClickListener(this);

        //给tablayout设置选中事件（跳到滚动的指定位置）
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made by the scroll listener are only status updates and must not move
                // the list.
                if (syncingTab) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    // Each tab scrolls to the same offset the scroll listener uses to select that
                    // tab, so arriving at a section selects its own tab.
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
        // Both header requests start only after initHeadView has bound the views their callbacks
        // write to.
        goodsDetail();
        goodsReviewList();

        // Opens another detail screen for the tapped grid item; the lambda's adapter parameter
        // shadows the field, hence this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("id", this.adapter.getData().get(position).getId()));
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; addNews appends it because page is no longer 1.
                page++;
                presenter.getList(page, count);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page, which addNews uses to replace the grid contents instead
                // of appending.
                page = 1;
                presenter.getList(page, count);
            }
        });
    }

    public ImageView iv_back;
    public BridgeWebView wv_recharge;
    public LinearLayout ll_guige;
    public LinearLayout ll_address;
    public LinearLayout ll_baozhang;
    public LinearLayout ll_huodong;
    public LinearLayout ll_active;
    public ImageView iv_share;
    public LinearLayout ll_xiangqing;
    public TextView tv_manjian;
    public TextView tv_fanjifen;
    /**
     * Delivery address passed to SubmitActivity. goodsDetail fills it with the default entry of
     * the returned address list, and the address popup replaces it with the user's pick; it stays
     * null when neither has happened.
     */
    public AddressBeans addressBean;
    public LinearLayout ll_more_pingjia;
    /**
     * ll1 and ll2, together with ll_xiangqing, are the header sections whose offsets decide tab
     * selection and tab scroll targets.
     */
    public LinearLayout ll1;
    public LinearLayout ll2;

    /**
     * Binds every header view from head, so head must be inflated before this runs; it then
     * configures the pager, the description web view, the three inner lists and the header's click
     * handlers.
     */
    public void initHeadView() {
        view_pager = head.findViewById(R.id.view_pager);
        fl_top = head.findViewById(R.id.fl_top);
        unit_start = head.findViewById(R.id.unit_start);
        ll1 = head.findViewById(R.id.ll_1);
        ll2 = head.findViewById(R.id.ll_2);
        ll_xiangqing = head.findViewById(R.id.ll_xiangqing);
        ll_guige = head.findViewById(R.id.ll_guige);
        ll_address = head.findViewById(R.id.ll_address);
        ll_baozhang = head.findViewById(R.id.ll_baozhang);
        ll_huodong = head.findViewById(R.id.ll_huodong);
        ll_canshu = head.findViewById(R.id.ll_canshu);
        ll_pingjia = head.findViewById(R.id.ll_pingjia);
        ll_shop = head.findViewById(R.id.ll_shop);
        ll_zuhe = head.findViewById(R.id.ll_zuhe);
        iv_back = head.findViewById(R.id.iv_back);
        iv_shopcar = head.findViewById(R.id.iv_shopcar);
        iv_share = head.findViewById(R.id.iv_share);
        iv_shop_logo = head.findViewById(R.id.iv_shop_logo);
        tv_pos = head.findViewById(R.id.tv_pos);
        tv_manjian = head.findViewById(R.id.tv_manjian);
        tv_fanjifen = head.findViewById(R.id.tv_fanjifen);
        tv_look = head.findViewById(R.id.tv_look);
        tv_produce_name = head.findViewById(R.id.tv_produce_name);
        tv_content = head.findViewById(R.id.tv_content);
        tv_price = head.findViewById(R.id.tv_price);
        tv_old_Price = head.findViewById(R.id.tv_old_Price);
        tv_num = head.findViewById(R.id.tv_num);
        tv_guige = head.findViewById(R.id.tv_guige);
        tv_city = head.findViewById(R.id.tv_city);
        tv_yunfei = head.findViewById(R.id.tv_yunfei);
        ll_active = head.findViewById(R.id.ll_active);
        tv_address = head.findViewById(R.id.tv_address);
        tv_baozhang = head.findViewById(R.id.tv_baozhang);
        tv_huodong = head.findViewById(R.id.tv_huodong);
        tv_canshu = head.findViewById(R.id.tv_canshu);
        tv_ping_num = head.findViewById(R.id.tv_ping_num);
        tv_haopingdu = head.findViewById(R.id.tv_haopingdu);
        tv_shop_name = head.findViewById(R.id.tv_shop_name);
        tv_pingfen = head.findViewById(R.id.tv_pingfen);
        tv_guanzhuliang = head.findViewById(R.id.tv_guanzhuliang);
        recyclerView_ping = head.findViewById(R.id.recyclerView_ping);
        recyclerView_zuhe = head.findViewById(R.id.recyclerView_zuhe);
        star_shangpin = head.findViewById(R.id.star_shangpin);
        wv_recharge = head.findViewById(R.id.wv_recharge);
        recyclerView_pindan = head.findViewById(R.id.recyclerView_pindan);
        ll_more_pindan = head.findViewById(R.id.ll_more_pindan);
        ll_more_pingjia = head.findViewById(R.id.ll_more_pingjia);
        ll_more_zuhe = head.findViewById(R.id.ll_more_zuhe);
        ll_max = head.findViewById(R.id.ll_max);
        tv_max_price = head.findViewById(R.id.tv_max_price);
        shop_cert_ll = head.findViewById(R.id.shop_cert_ll);
        discount_price_tv = head.findViewById(R.id.discount_price_tv);
        // Tapping the brief switches it from one line to as many lines as its text needs.
        tv_content.setOnClickListener(v -> {
            tv_content.setSingleLine(false);
            tv_content.postInvalidate();
        });
        // Makes the media pager a square whose side equals the screen width.
        ViewGroup.LayoutParams params = view_pager.getLayoutParams();
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        params.height = ToolsUtils.M_SCREEN_WIDTH;
        view_pager.setLayoutParams(params);
        // Settings for the product description page: zoom controls, form data saving, JavaScript
        // and DOM storage are turned on.
        WebSettings settings = wv_recharge.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page script can reach AndroidWebJsHelper under the name "webApp".
        wv_recharge.addJavascriptInterface(new AndroidWebJsHelper(mActivity), "webApp");
        wv_recharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the web view refuse the resource that failed the SSL check
                // instead of loading it.
                handler.cancel();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        pingJiaAdapter = new PingJiaAdapter();
        recyclerView_ping.setLayoutManager(layoutManager);
        recyclerView_ping.setAdapter(pingJiaAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        zuHeAdapter = new ZuHeAdapter();
        recyclerView_zuhe.setLayoutManager(layoutManager1);
        recyclerView_zuhe.setAdapter(zuHeAdapter);
        // A child click in a combo row opens order submission with that combo's id, the current
        // address and type 4.
        zuHeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //去组合购买
            startActivity(new Intent(getContext(), SubmitActivity.class)
                    .putExtra("combinationId", zuHeAdapter.getData().get(position).id)
                    .putExtra("address", addressBean)
                    .putExtra("type", 4));
        });


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        pinDanAdapter = new PinDanAdapter();
        recyclerView_pindan.setLayoutManager(layoutManager2);
        recyclerView_pindan.setAdapter(pinDanAdapter);
        pinDanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });


        iv_back.setOnClickListener(v -> {
            finishActivity();
        });
        // After the login check, posts a notice of type 14 for other subscribers and then closes
        // the other activities through ActivityUtil.
        iv_shopcar.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(mActivity)) {
                return;
            }
            BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
            baseNoticeBean.type = 14;
            EventBus.getDefault().post(baseNoticeBean);
            ActivityUtil.finishOtherActivitys();
        });

        ll_more_zuhe.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ZuHeActivity.class)
                    .putExtra("id", id));
        });
        // Opens the shop of the loaded goods; nothing happens before goodsDetail has stored
        // detailsBean.
        ll_shop.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            startActivity(new Intent(mActivity, ShopActivity.class)
                    .putExtra("id", detailsBean.shopInfoEntity.id));
        });
        // Opens the shop certificate view for the same shop id.
        shop_cert_ll.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            JumpHelper.toShopCert(mActivity, detailsBean.shopInfoEntity.id);
        });
        //去评论页
        ll_more_pingjia.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CommentActivity.class)
                    .putExtra("id", id));
        });
        //选规格
        ll_guige.setOnClickListener(v -> {
            // Opening the spec popup needs a logged-in user and loaded details; the popup is built
            // from detailsBean.
            if (!ToolsUtils.isLogin(mActivity)) {
                return;
            }
            if (detailsBean == null) {
                return;
            }
            // This popup gets mode 1 and cannot be closed by touching outside; the bottom-bar
            // versions in onClick pass 11 and 12 and close on outside touch.
            new XPopup.Builder(mActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .autoFocusEditText(false)
                    .moveUpToKeyboard(false)
                    .asCustom(new GuiGePop(mActivity, detailsBean, 1, new GuiGePop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(GuiGeBean guiGeBean) {
                            // A null selection clears the spec label instead of showing stale
                            // text.
                            if (guiGeBean == null) {
                                tv_guige.setText("");
                            } else {
                                tv_guige.setText(guiGeBean.specName);
                            }
                        }

                        @Override
                        public void onAddCar(GuiGeBean guiGeBean, int number) {
                            // Adds the chosen spec and quantity of this goods id to the cart
                            // through the presenter.
                            presenter.addCar(id, number, guiGeBean.specId);
                        }

                        @Override
                        public void onBuy(GuiGeBean guiGeBean, int number) {
                            // Wraps the single spec and quantity into the nested form
                            // SubmitActivity expects: one AddOrderBean for the shop holding one
                            // ProduceBuyBean, with the quantity as a string, sent with type 1.
                            ArrayList<AddOrderBean> goodsList = new ArrayList<>();
                            ArrayList<ProduceBuyBean> list = new ArrayList<>();
                            ProduceBuyBean buyBean = new ProduceBuyBean();
                            buyBean.goodsId = id;
                            buyBean.specId = guiGeBean.specId;
                            buyBean.number = number + "";
                            list.add(buyBean);
                            AddOrderBean bean = new AddOrderBean();
                            bean.shopId = detailsBean.shopInfoEntity.id;
                            bean.goodsInfo = list;
                            goodsList.add(bean);
                            startActivity(new Intent(getContext(), SubmitActivity.class)
                                    .putExtra("goodsInfo", goodsList)
                                    .putExtra("address", addressBean)
                                    .putExtra("type", 1));
                        }
                    }))
                    .show();
        });
        //选地址
        ll_address.setOnClickListener(v -> {
            // Choosing an address needs a logged-in user and loaded details, since the popup lists
            // detailsBean.addressEntityList.
            if (!ToolsUtils.isLogin(mActivity)) {
                return;
            }
            if (detailsBean == null) {
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new AddressPop(mActivity, addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(AddressBeans bean) {
                            // The picked address becomes the one passed to checkout, and the
                            // details are requested again for that address.
                            addressBean = bean;
                            tv_address.setText("配送至：" + bean.address);
                            goodsDetailAsSelectAddress(bean.id);
                        }

                        @Override
                        public void onClickOther() {
                            // After a new address is saved elsewhere, a notice of type 4 reaches
                            // onGetBoolean, which reloads the details.
                            startActivity(AddAddressActivity.class);
                        }
                    }))
                    .show();
        });

        //看保障
        ll_baozhang.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            // Shows the service guarantees that came with the loaded details.
            new XPopup.Builder(getContext())
                    .asCustom(new BaoZhangPop(mActivity, detailsBean.servicesList))
                    .show();
        });
        //看领券
        tv_look.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            // Coupons and activity labels are merged into one list for the popup; a null list is
            // skipped, so the popup may open with an empty list.
            ArrayList<YouHuiBean> beans = new ArrayList<>();
            if (detailsBean.couponList != null) {
                beans.addAll(detailsBean.couponList);
            }
            if (detailsBean.activeLabelEntityList != null) {
                beans.addAll(detailsBean.activeLabelEntityList);
            }
            new XPopup.Builder(getContext())
                    .asCustom(lingQuanPop = new LingQuanPop(mActivity, beans))
                    .show();
        });
        //查看优惠
        ll_huodong.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            // Same merged list as the coupon link above, opened from the promotion row.
            ArrayList<YouHuiBean> beans = new ArrayList<>();
            if (detailsBean.couponList != null) {
                beans.addAll(detailsBean.couponList);
            }
            if (detailsBean.activeLabelEntityList != null) {
                beans.addAll(detailsBean.activeLabelEntityList);
            }
            new XPopup.Builder(getContext())
                    .asCustom(lingQuanPop = new LingQuanPop(mActivity, beans))
                    .show();
        });
        //产品参数
        ll_canshu.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            // Shows the full parameter list; the header row only shows the names joined by spaces.
            new XPopup.Builder(mActivity)
                    .asCustom(new CanShuPop(mActivity, detailsBean.parameterEntityList))
                    .show();
        });

        iv_share.setOnClickListener(v -> {
            if (detailsBean == null) {
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new SharePop(mActivity, flag -> {
                        // Flag 3 copies the goods share link to the clipboard; any other flag
                        // shares as a web page with the cover image.
                        if (flag == 3) {
                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("text", ShareUrlHelper.shareGoodURL(id)));
                            ToolsUtils.toast(" 已复制");
                        } else {
                            // The cover image is downloaded on a background thread before sharing.
                            // An IOException shows a toast, and nothing is shared.
                            new Thread(() -> {
                                Bitmap image = null;
                                // The stream is opened from detailsBean.picUrl and closed by
                                // try-with-resources. BitmapFactory.decodeStream returns null for
                                // data it cannot decode, and shareWeb then receives a null image.
                                try (InputStream in = new URL(detailsBean.picUrl).openStream()) {
                                    image = BitmapFactory.decodeStream(in);
                                    ToolsUtils.shareWeb(getContext(), flag, ShareUrlHelper.shareGoodURL(id), detailsBean.name, detailsBean.brief, image);
                                } catch (IOException e) {
                                    // The toast is posted to the main thread through iv_share
                                    // because this code runs on the download thread.
                                    iv_share.post(() -> ToolsUtils.toast("分享失败"));
                                }

                            }).start();

                        }
                    }))
                    .show();
        });


    }

    /**
     * Callback handed in by instance(); stored here only.
     */
    public Function.Fun1<Integer> goodsTypeCall;
    public ImageView iv_shop_logo;
    public TextView tv_shop_name;
    public ScaleRatingBar star_shangpin;
    public TextView tv_pingfen;
    public TextView tv_guanzhuliang;
    public RecyclerView recyclerView_ping;
    public PingJiaAdapter pingJiaAdapter;
    public TextView tv_price;
    public TextView tv_old_Price;
    public LinearLayout ll_zuhe;
    public ZuHeAdapter zuHeAdapter;
    public RecyclerView recyclerView_zuhe;
    public TextView tv_ping_num;
    public TextView tv_haopingdu;
    public TextView tv_baozhang;
    public TextView tv_huodong;
    public TextView unit_start;
    public TextView tv_canshu;
    public TextView tv_max_price;
    public TextView tv_look;
    public LinearLayout ll_pingjia;
    public LinearLayout ll_more_pindan;
    public RecyclerView recyclerView_pindan;
    public PinDanAdapter pinDanAdapter;
    public LinearLayout shop_cert_ll;
    public TextView discount_price_tv;
    public LinearLayout ll_max;
    public LinearLayout ll_more_zuhe;
    public LinearLayout ll_canshu;
    /**
     * Header view inflated in initAllMembersView; it holds every header field bound by
     * initHeadView.
     */
    View head;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                finishActivity();
                break;
            case R.id.tv_shop:
                //去店铺
                if (detailsBean == null || detailsBean.shopInfoEntity == null) {
                    return;
                }
                startActivity(new Intent(getContext(), ShopActivity.class)
                        .putExtra("id", detailsBean.shopInfoEntity.id));
                break;
            case R.id.tv_kefu:
                if (!ToolsUtils.isLogin(mActivity)) {
                    return;
                }
                if (detailsBean == null || detailsBean.shopInfoEntity == null) {
                    return;
                }
                // Customer chat needs a logged-in user and loaded details with shop info, which
                // CustomerHelper receives as detailsBean.
                CustomerHelper.goChatWithGoods(mActivity, detailsBean);
                break;
            case R.id.tv_addcar:
                if (!ToolsUtils.isLogin(mActivity)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // Same spec popup and confirm handling as the header spec row, built with mode 11
                // for the add-to-cart button.
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new GuiGePop(mActivity, detailsBean, 11, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(GuiGeBean guiGeBean) {
                                if (guiGeBean == null) {
                                    tv_guige.setText("");
                                } else {
                                    tv_guige.setText(guiGeBean.specName);
                                }
                            }

                            @Override
                            public void onAddCar(GuiGeBean guiGeBean, int number) {
                                presenter.addCar(id, number, guiGeBean.specId);
                            }

                            @Override
                            public void onBuy(GuiGeBean guiGeBean, int number) {
                                ArrayList<AddOrderBean> goodsList = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list = new ArrayList<>();
                                ProduceBuyBean buyBean = new ProduceBuyBean();
                                buyBean.goodsId = id;
                                buyBean.specId = guiGeBean.specId;
                                buyBean.number = number + "";
                                list.add(buyBean);
                                AddOrderBean bean = new AddOrderBean();
                                bean.shopId = detailsBean.shopInfoEntity.id;
                                bean.goodsInfo = list;
                                goodsList.add(bean);
                                startActivity(new Intent(getContext(), SubmitActivity.class)
                                        .putExtra("goodsInfo", goodsList)
                                        .putExtra("address", addressBean)
                                        .putExtra("type", 1));
                            }
                        }))
                        .show();
                break;
            case R.id.tv_buy:
                if (!ToolsUtils.isLogin(mActivity)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }

                // Same spec popup as above, built with mode 12 for the buy button.
                new XPopup.Builder(mActivity)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoFocusEditText(false)
                        .moveUpToKeyboard(false)
                        .asCustom(new GuiGePop(mActivity, detailsBean, 12, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(GuiGeBean guiGeBean) {
                                if (guiGeBean == null) {
                                    tv_guige.setText("");
                                } else {
                                    tv_guige.setText(guiGeBean.specName);
                                }
                            }

                            @Override
                            public void onAddCar(GuiGeBean guiGeBean, int number) {
                                presenter.addCar(id, number, guiGeBean.specId);
                            }

                            @Override
                            public void onBuy(GuiGeBean guiGeBean, int number) {
                                ArrayList<AddOrderBean> goodsList = new ArrayList<>();
                                ArrayList<ProduceBuyBean> list = new ArrayList<>();
                                ProduceBuyBean buyBean = new ProduceBuyBean();
                                buyBean.goodsId = id;
                                buyBean.specId = guiGeBean.specId;
                                buyBean.number = number + "";
                                list.add(buyBean);
                                AddOrderBean bean = new AddOrderBean();
                                bean.shopId = detailsBean.shopInfoEntity.id;
                                bean.goodsInfo = list;
                                goodsList.add(bean);
                                startActivity(new Intent(getContext(), SubmitActivity.class)
                                        .putExtra("goodsInfo", goodsList)
                                        .putExtra("address", addressBean)
                                        .putExtra("type", 1));
                            }
                        }))
                        .show();
                break;
            case R.id.tv_collect:
                if (!ToolsUtils.isLogin(mActivity)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // The state and icon flip before the request is sent. Example: isCollect 0 becomes
                // 1, the filled star is shown and collectGoods gets 0; a second tap sets 0,
                // restores the outline icon and sends 1.
                if (detailsBean.isCollect == 0) {
                    detailsBean.isCollect = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shoucangxing);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    presenter.collectGoods(id, 0);
                } else {
                    detailsBean.isCollect = 0;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shoucang);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    presenter.collectGoods(id, 1);
                }
                break;
        }
    }

    @Override
    public void addNews(List<CollectBean> beans) {
        // A page that arrives after the fragment is detached is dropped.
        if (isDetached()) {
            return;
        }
        if (page == 1) {
            binding.refreshLayout.finishRefresh(true);
            binding.refreshLayout.finishLoadMore(true);
            adapter.replaceData(beans);
            // The empty view appears only when the first page is empty and the adapter has no
            // header; otherwise the list stays visible.
            if (beans.size() == 0 && adapter.getHeaderLayoutCount() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNoBg.setVisibility(View.VISIBLE);
                binding.ivBg.setImageResource(R.mipmap.zanwushujubg);
                tv_content.setText("暂时没有数据");
                binding.tvGuang.setText("去逛逛");

            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNoBg.setVisibility(View.GONE);
            }
        } else {
            binding.refreshLayout.finishLoadMore(true);
            adapter.addData(beans);
        }
        // A short page ends paging. Example: page 3 returning 7 items, fewer than 20, calls
        // setNoMoreData(true).
        if (beans.size() < count) {
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (isDetached()) {
            return;
        }
        if (baseNoticeBean.type == 18) {
            new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new XiaJiaPop(mActivity, baseNoticeBean.content, new XiaJiaPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            finishActivity();
                        }
                    }))
                    .show();
        } else if (baseNoticeBean.type == 4) {
            Logger.e("====地址新增===请求详情");
            goodsDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript and layout timers for every WebView in the process, not
        // only this one, so onResume must resume them.
        wv_recharge.onPause();
        wv_recharge.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        wv_recharge.onResume();
        wv_recharge.resumeTimers();
    }

    @Override
    public void onDestroy() {
        // Stops EventBus deliveries before the views go away.
        EventBus.getDefault().unregister(this);
        if (wv_recharge != null) {
            // After destroy the field is set to null; goodsDetail's callback checks for null so a
            // late response does not touch the destroyed web view.
            wv_recharge.destroy();
            wv_recharge = null;
        }
        super.onDestroy();
    }

    /**
     * Number of media pages shown in the "n/total" counter; goodsDetail replaces the default 6
     * with the size of shareUrlList when that list is present.
     */
    public int allnum = 6;
    /**
     * Pager pages built by goodsDetail; rebuilt on each successful response.
     */
    private List<Fragment> list;

    /**
     * Requests the details again for a chosen delivery address and refreshes only the name, brief,
     * prices and sales; the description, shop block, promotions and media pager keep what
     * goodsDetail showed. detailsBean is replaced by the new response.
     */
    private void goodsDetailAsSelectAddress(String addressId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("addressId", addressId);
        // Coordinates come from the ACache entries "lat" and "lng" as stored objects; the map
        // holds whatever the cache returns for them.
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<DetailsBean>(Net.getService().goodsDetail(map)) {
            @Override
            public void onSuccess(DetailsBean bean) {
                // Responses that arrive after detach, or with no body, change nothing.
                if (isDetached()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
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
                // A single price is shown when minimum and maximum are equal; otherwise the row
                // holding the maximum is shown as well.
                if (bean.minPrice == bean.maxPrice) {
                    ll_max.setVisibility(View.GONE);
                } else {
                    ll_max.setVisibility(View.VISIBLE);
                    tv_max_price.setText(TextUtil.changTVsize(bean.maxPrice));
                }

                // The discount label is hidden on every load, and activeType 5 switches the price
                // prefix to the discounted-price wording.
                discount_price_tv.setVisibility(View.GONE);
                if (bean.activeType == 5) {
                    unit_start.setText("折后价¥ ");
                } else {
                    unit_start.setText("¥ ");
                }

                if (bean.specUnderlinedPrice > 0) {
                    // setFlags replaces all paint flags, so strike-through and anti-aliasing are
                    // the only ones left; a zero or negative underlined price clears the text
                    // instead.
                    tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.specUnderlinedPrice));
                    tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tv_old_Price.setText("");
                }

                tv_num.setText("已售" + bean.sales);
            }

            @Override
            public void completeDialog() {
                if (isDetached()) {
                    return;
                }
            }
        };
    }

    /**
     * Loads the goods details with a loading dialog, then fills the whole header: name, prices,
     * description page, shop block, promotions, services, address, combos and the media pager.
     * completeDialog closes the dialog.
     */
    private void goodsDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        // The dialog is shown before the request and dismissed in completeDialog as well as in
        // onSuccess.
        smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().goodsDetail(map)) {
            @Override
            public void onSuccess(DetailsBean bean) {
                // Skips the update once the fragment is detached or onDestroy has released the web
                // view.
                if (isDetached() || wv_recharge == null) {
                    return;
                }
                if (bean == null) {
                    return;
                }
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
                if (bean.minPrice == bean.maxPrice) {
                    ll_max.setVisibility(View.GONE);
                } else {
                    ll_max.setVisibility(View.VISIBLE);
                    tv_max_price.setText(TextUtil.changTVsize(bean.maxPrice));
                }


                discount_price_tv.setVisibility(View.GONE);
                if (bean.activeType == 5) {
                    unit_start.setText("折后价¥ ");
                } else {
                    unit_start.setText("¥ ");
                }

                if (bean.specUnderlinedPrice > 0) {
                    tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.specUnderlinedPrice));
                    tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tv_old_Price.setText("");
                }


                tv_num.setText("已售" + bean.sales);
                // 加载html
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(bean.content), "text/html", "UTF-8", null);

                TextUtil.getImagePath(getContext(), bean.shopInfoEntity.image, iv_shop_logo, 2);
                tv_shop_name.setText(bean.shopInfoEntity.shopName);
                star_shangpin.setRating(bean.shopInfoEntity.score);
                tv_pingfen.setText("" + bean.shopInfoEntity.score);
                tv_guanzhuliang.setText(bean.shopInfoEntity.follow + "人关注");

                tv_city.setText(bean.shopInfoEntity.address);
                // Activity labels: none hides the row, one shows the first, two or more show only
                // the first two. Example: three labels show labels 0 and 1; all three appear in
                // the promotion popup.
                if (Null.compatNullList(bean.activeLabelEntityList).size() == 0) {
                    ll_active.setVisibility(View.GONE);
                } else if (Null.compatNullList(bean.activeLabelEntityList).size() == 1) {
                    ll_active.setVisibility(View.VISIBLE);
                    tv_manjian.setVisibility(View.VISIBLE);
                    tv_manjian.setText(bean.activeLabelEntityList.get(0).activeValue);
                } else if (Null.compatNullList(bean.activeLabelEntityList).size() > 1) {
                    ll_active.setVisibility(View.VISIBLE);
                    tv_manjian.setVisibility(View.VISIBLE);
                    tv_fanjifen.setVisibility(View.VISIBLE);
                    tv_manjian.setText(bean.activeLabelEntityList.get(0).activeValue);
                    tv_fanjifen.setText(bean.activeLabelEntityList.get(1).activeValue);
                }

                // The collect icon follows the server value; onClick later flips both the value
                // and the icon locally.
                if (bean.isCollect == 0) {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.shoucang);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.shoucangxing);
                    binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }

                if (bean.parameterEntityList != null) {
                    // Parameter names joined with a trailing space each, e.g. "Size Color ".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.parameterEntityList.size(); i++) {
                        sb.append(bean.parameterEntityList.get(i).paramName + " ");
                    }
                    tv_canshu.setText(sb.toString());
                }
                if (bean.servicesList != null) {
                    // Each service name is prefixed with "·" and the first character is dropped.
                    // Example: A and B give "·A·B", shown as "A·B"; a list holding one empty name
                    // gives just "·", length 1, and the label is not set.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < bean.servicesList.size(); i++) {
                        sb.append("·" + bean.servicesList.get(i).serviceName);
                    }
                    if (sb.length() > 1) {
                        tv_baozhang.setText(sb.toString().substring(1));
                    }
                }
                if (bean.couponList != null) {
                    // An empty coupon list hides the row, while a null list leaves the row as it
                    // was. Names are joined the same way as services, with a leading comma
                    // removed.
                    if (bean.couponList.size() == 0) {
                        ll_huodong.setVisibility(View.GONE);
                    } else {
                        ll_huodong.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < bean.couponList.size(); i++) {
                            sb.append("," + bean.couponList.get(i).name);
                        }
                        if (sb.length() > 1) {
                            tv_huodong.setText(sb.toString().substring(1));
                        }
                    }
                }
                if (bean.addressEntityList != null) {
                    // The default entry of the address list becomes the checkout address; if
                    // getDefault returns null the labels keep their earlier text.
                    addressBean = SelectAddressAdapter.getDefault(bean.addressEntityList);
                    if (addressBean != null) {
                        tv_yunfei.setText("店铺：" + addressBean.label);
                        tv_address.setText("配送至：" + addressBean.address);
                    }
                }
                // A null or empty combination list hides the combo section.
                if (bean.combinationList == null || bean.combinationList.size() == 0) {
                    ll_zuhe.setVisibility(View.GONE);
                } else {
                    ll_zuhe.setVisibility(View.VISIBLE);
                    // replaceData swaps the adapter's current items. Each call of goodsDetail
                    // shows only the latest combination list.
                    zuHeAdapter.replaceData(bean.combinationList);
                }


                // Each URL ending in "mp4" or "MP4" becomes a video page, any other becomes an
                // image page; every page gets its index and a callback that opens the full list in
                // the big preview at that index.
                list = new ArrayList<>();
                if (bean.shareUrlList != null) {
                    //轮播图 游览图片
                    allnum = bean.shareUrlList.size();
                    //添加图片
                    for (int i = 0; i < bean.shareUrlList.size(); i++) {
                        BannerBean bean1 = new BannerBean();
                        bean1.image = bean.shareUrlList.get(i);
                        if (bean.shareUrlList.get(i).endsWith("mp4") || bean.shareUrlList.get(i).endsWith("MP4")) {
                            list.add(VideoFragment.newInstance(bean1, i, integer -> {
                                JumpHelper.toBigImagePreview(mActivity, integer, bean.shareUrlList);
                            }));
                        } else {
                            list.add(BannersFragment.newInstance(bean1, i, integer -> {
                                JumpHelper.toBigImagePreview(mActivity, integer, bean.shareUrlList);
                            }));
                        }
                    }

                }
                // Copies the pages into the array form SimpleFragmentPagerAdapter takes.
                Fragment[] fragments = new Fragment[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    fragments[i] = list.get(i);
                }
                // Counter starts at page 1 of allnum, e.g. "1/5" for five media entries.
                TextUtil.setText(tv_pos, "1/" + allnum);
                view_pager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(),
                        getContext(), fragments, null));
                view_pager.setCurrentItem(0);
                // The offscreen limit equals the page count, so every page is kept alive and no
                // page is recreated while swiping.
                view_pager.setOffscreenPageLimit(list.size());
                view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Example: with five pages, position 2 shows "3/5".
                        TextUtil.setText(tv_pos, (position % allnum + 1) + "/" + allnum);
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                        // After the counter update a type 2 notice is posted for other subscribers
                        // on each page change.
                        baseNoticeBean.type = 2;
                        EventBus.getDefault().post(baseNoticeBean);
                    }
                });

            }

            @Override
            public void completeDialog() {
                if (isDetached()) {
                    return;
                }
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Fetches the first two reviews of type 0 for the header preview; the full list opens in
     * CommentActivity. addData appends, so each call adds to what the adapter already holds.
     */
    private void goodsReviewList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        map.put("type", 0);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PingJiaBean bean) {
                // No reviews hide the review section; otherwise the count, the praise rate and the
                // reviews themselves are shown.
                if (Null.compatNullList(bean.list).size() == 0) {
                    ll_pingjia.setVisibility(View.GONE);
                } else {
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

    /**
     * Last coupon popup opened from the header; it stays referenced after the popup closes.
     */
    private LingQuanPop lingQuanPop;

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if (action.equals("coupon_success")) {
            if (lingQuanPop != null) {
                String localId = intent.getStringExtra("id");
                lingQuanPop.changeCouponState(localId);
            }
        }
    }

    /**
     * RecyclerView移动到当前位置
     *
     * @param n 要跳转的位置
     */
    private void scrollByDistance(int n) {
        // When no scroll has been tracked yet, the start is the list's on-screen top, while index
        // keeps counting only real scroll. The distance then measures from where the list sits.
        int from = index;
        // Example: index 300 and a section offset n of 800 give a distance of 500 pixels down;
        // with index 0 the start is the list's on-screen y instead.
        if (index == 0) {
            int[] location = new int[2];
            binding.recycleView.getLocationOnScreen(location);
            from = location[1];
        }
        int distance = n - from;
        // Both calls are given the same distance, and the scroll they produce feeds back into
        // onScrolled, which moves index and updates the tabs.
        binding.recycleView.fling(0, distance);
        binding.recycleView.smoothScrollBy(0, distance);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected V2FragmentGoodsDetailBinding getBinding(@NonNull LayoutInflater inflater) {
        // Inflates the layout binding that the base class exposes as binding.
        return V2FragmentGoodsDetailBinding.inflate(inflater);
    }

    /**
     * Factory to use for this fragment: it puts the goods id into the arguments read in
     * initAllMembersView and stores the callback.
     */
    public static GoodsDetailFragment instance(String id, Function.Fun1<Integer> goodsTypeCall) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.goodsTypeCall = goodsTypeCall;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }
}
