/*
 * Shows one product's detail page: a header view with a media pager, prices, shop info,
 * promotions, reviews, combination deals and an HTML description, above a two-column grid that
 * presenter.getList fills. initAllMembersView reads the goods id from the intent, inflates and
 * wires the header through initHeadView, then calls goodsDetail and goodsReviewList, whose
 * callbacks fill the header views. detailsBean stays null until the first detail response, so
 * every handler that reads it checks it first. The running scroll offset in index links the grid's
 * scrolling and the tab bar in both directions. Purchase actions open a spec popup whose callbacks
 * either call presenter.addCar or start SubmitActivity with order beans and the chosen address.
 */
package com.velbevo.meipinxiu.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.a_2;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.g_2;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.AddOrderBean;
import com.velbevo.meipinxiu.beans.AddressBeans;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.ProduceBuyBean;
import com.velbevo.meipinxiu.beans.ShangPinBean;
import com.velbevo.meipinxiu.beans.YouHuiBean;
import com.velbevo.meipinxiu.beans.ZuHeBean;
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
import com.velbevo.meipinxiu.helper.Channel;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareHelper;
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

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import p9.b_2;

import ua.c_2;
import ua.m_2;

/**
 * The type arguments bind the base refresh activity to DetailsPresenter, with CollectAdapter
 * holding CollectBean rows; the inherited recyclerView, adapter, page and count drive the grid
 * below the header.
 */
public class DetailsAcrivity extends SwipeRefreshActivity<DetailsPresenter, CollectAdapter, CollectBean> {
    public LinearLayout ll_more_pingjia;
    public LinearLayout ll_zuhe;
    public LinearLayout ll_more_zuhe;
    public ViewPager view_pager;
    public TextView tv_pos;
    public TextView tv_price;
    public TextView tv_old_Price;
    public TextView tv_num;
    public TextView tv_produce_name;
    public TextView tv_content;
    public LinearLayout ll_more_pindan;
    public LinearLayout ll_guige;
    public LinearLayout ll_address;
    public TextView tv_address;
    public TextView tv_yunfei;
    public TextView tv_city;
    public LinearLayout ll_baozhang;
    public TextView tv_baozhang;
    public LinearLayout ll_huodong;
    public TextView tv_huodong;
    public LinearLayout ll_canshu;
    public TextView tv_canshu;
    public TextView tv_ping_num;
    public TextView tv_haopingdu;
    public RecyclerView recyclerView_ping;
    public TextView tv_shop_name;
    public TextView tv_pingfen;
    public TextView tv_guanzhuliang;
    public ScaleRatingBar star_shangpin;
    public LinearLayout ll_shop;
    public TextView tv_manjian;
    public TextView tv_fanjifen;
    public LinearLayout ll_pingjia;
    public FrameLayout fl_top;
    public LinearLayout ll_xiangqing;
    public LinearLayout ll_active;
    public LinearLayout ll1;
    public LinearLayout ll2;
    /**
     * Renders the product description HTML; onDestroy destroys it and sets the field to null.
     */
    public BridgeWebView wv_recharge;
    public ImageView iv_back;
    public ImageView iv_shopcar;
    public ImageView iv_share;
    /**
     * Running vertical scroll offset of the grid, summed from each onScrolled dy. scrollByDistance
     * seeds it from the list's on-screen position while it is still 0, and the scroll listener
     * compares it against the section offsets to pick a tab.
     */
    public int index = 0;
    public ImageView iv_shop_logo;
    public RecyclerView recyclerView_zuhe;
    public RecyclerView recyclerView_pindan;
    public LinearLayout ll_max;
    public TextView tv_max_price;
    public PinDanAdapter pinDanAdapter;
    public PingJiaAdapter pingJiaAdapter;
    public ZuHeAdapter zuHeAdapter;
    /**
     * Null until goodsDetail's first successful response; each click handler that reads it returns
     * early while it is null.
     */
    public DetailsBean detailsBean;
    public TextView tv_guige;
    public TextView tv_look;
    /**
     * Address handed to SubmitActivity. It is set from SelectAddressAdapter.getDefault once the
     * detail loads and replaced when the user picks one in AddressPop; it stays null if the
     * response has no addresses.
     */
    public AddressBeans addressBean;
    /**
     * Goods id from the intent extra "id"; it is sent with every request made here and passed on
     * to the follow-on screens.
     */
    public String id;
    public TextView unit_start;
    public LinearLayout shop_cert_ll;
    public TextView discount_price_tv;
    /**
     * Header view inflated from ui_head_details; initHeadView looks up every header field from it,
     * so it must be inflated before that call.
     */
    View head;

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;


    /**
     * Default tab titles; initAllMembersView replaces the array depending on
     * Channel.isHuaWeiChannel, and only the fourth entry differs. The four indexes match the four
     * sections that the scroll and tab listeners check.
     */
    private String[] titles = {"商品", "评价", "详情", "推荐"};
    /**
     * The most recently opened coupon popup; onSafeReceive forwards coupon results to it, so only
     * the last one shown gets updated.
     */
    private LingQuanPop lingQuanPop;
    /**
     * Pager fragments, rebuilt from scratch on each detail response.
     */
    private List<Fragment> list;
    /**
     * Page count shown after the slash in tv_pos and used as the modulus in onPageSelected; it is
     * overwritten with the media URL count when the response carries a URL list.
     */
    public int allnum = 6;

    @Override
    public DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    /**
     * Requests the detail with the goods id, the cached lat and lng, and the user token, showing
     * the small loading dialog until onSuccess or completeDialog dismisses it. It runs at startup
     * and again on a type 4 event. Each successful call rebuilds the whole header from the new
     * bean, including a fresh pager adapter.
     */
    public void goodsDetail() {
        //商品详情
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        smallDialogLoading();
        new SubscriberRes<DetailsBean>(Net.getService().goodsDetail(map)) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DetailsBean detailsBean) {
                // The activity may close before the response arrives; returning here keeps the
                // callback from writing to the views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                dismissSmallDialogLoading();
                // The parameter shadows the field, so the bean is stored explicitly; from this
                // point the header click handlers stop returning early.
                DetailsAcrivity.this.detailsBean = detailsBean;
                tv_produce_name.setText(detailsBean.name);
                if(!TextUtils.isEmpty(detailsBean.brief)) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(detailsBean.brief);
                }else {
                    tv_content.setVisibility(View.GONE);
                }
                // When min and max prices are equal only one price shows; otherwise ll_max appears
                // with the upper bound, so min 19.9 and max 29.9 show as a range.
                tv_price.setText(TextUtil.changTVsize(detailsBean.minPrice));
                if (detailsBean.minPrice == detailsBean.maxPrice) {
                    ll_max.setVisibility(View.GONE);
                } else {
                    ll_max.setVisibility(View.VISIBLE);
                    tv_max_price.setText(TextUtil.changTVsize(detailsBean.maxPrice));
                }
                // discount_price_tv is hidden on every load, and nothing in this class makes it
                // visible again; activeType 5 changes only the prefix text.
                discount_price_tv.setVisibility(View.GONE);
                // 按活动类型设置价格前缀
                if (detailsBean.activeType == 5) {
                    unit_start.setText("折后价¥ ");
                } else {
                    unit_start.setText("¥ ");
                }
                tv_old_Price.setText("¥" + DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
                tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                tv_num.setText("已售" + detailsBean.sales);
                // The description is loaded as a data string with a null base URL instead of being
                // fetched, so the page comes only from the response's content field after
                // ToolsUtils.setWebVIewImage processes it.
                wv_recharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(detailsBean.content), "text/html", "UTF-8", null);
                // Shop block: the logo, name, score as both stars and text, follower count and
                // city all come from shopInfoEntity.
                TextUtil.getImagePath(getContext(), detailsBean.shopInfoEntity.image, iv_shop_logo, 2);
                tv_shop_name.setText(detailsBean.shopInfoEntity.shopName);
                star_shangpin.setRating(detailsBean.shopInfoEntity.score);
                tv_pingfen.setText("" + detailsBean.shopInfoEntity.score);
                tv_guanzhuliang.setText(detailsBean.shopInfoEntity.follow + "人关注");
                tv_city.setText(detailsBean.shopInfoEntity.address);
                // At most two activity labels appear inline. An empty or null list hides the row,
                // one label fills tv_manjian, and two or more fill tv_manjian and tv_fanjifen from
                // entries 0 and 1. Any further labels appear only in the coupon popup opened from
                // tv_look or ll_huodong.
                if (Null.compatNullList(detailsBean.activeLabelEntityList).size() == 0) {
                    ll_active.setVisibility(View.GONE);
                } else if (Null.compatNullList(detailsBean.activeLabelEntityList).size() == 1) {
                    ll_active.setVisibility(View.VISIBLE);
                    tv_manjian.setVisibility(View.VISIBLE);
                    tv_manjian.setText(detailsBean.activeLabelEntityList.get(0).activeValue);
                } else if (Null.compatNullList(detailsBean.activeLabelEntityList).size() > 1) {
                    ll_active.setVisibility(View.VISIBLE);
                    tv_manjian.setVisibility(View.VISIBLE);
                    tv_fanjifen.setVisibility(View.VISIBLE);
                    tv_manjian.setText(detailsBean.activeLabelEntityList.get(0).activeValue);
                    tv_fanjifen.setText(detailsBean.activeLabelEntityList.get(1).activeValue);
                }

                Drawable drawable;
                // The collect icon follows isCollect: 0 uses R.mipmap.shoucang and any other value
                // uses R.mipmap.shoucangxing. The tv_collect case in onClick toggles the same
                // field and icons.
                if (detailsBean.isCollect == 0) {
                    drawable = getResources().getDrawable(R.mipmap.shoucang);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.shoucangxing);
                }
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                // Parameter names are joined with a space after each one, so A and B give "A B ";
                // a null list leaves the earlier text in place.
                if (detailsBean.parameterEntityList != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < detailsBean.parameterEntityList.size(); i++)
                        builder.append(detailsBean.parameterEntityList.get(i).paramName + " ");
                    tv_canshu.setText(builder.toString());
                }
                // Each service name is prefixed with a middle dot and the first character is then
                // cut, so A and B give A·B. An empty list leaves the builder empty and the text
                // unchanged.
                if (detailsBean.servicesList != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < detailsBean.servicesList.size(); i++) {
                        builder.append("·" + detailsBean.servicesList.get(i).serviceName);
                    }
                    if (builder.length() > 1)
                        tv_baozhang.setText(builder.toString().substring(1));
                }
                // Coupon names follow the same pattern with a comma, so X and Y become X,Y. An
                // empty list hides the row, while a null list leaves its visibility as it was.
                if (detailsBean.couponList != null) {
                    if (detailsBean.couponList.size() == 0) {
                        ll_huodong.setVisibility(View.GONE);
                    } else {
                        ll_huodong.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < detailsBean.couponList.size(); i++)
                            builder.append("," + detailsBean.couponList.get(i).name);
                        if (builder.length() > 1)
                            tv_huodong.setText(builder.toString().substring(1));
                    }
                }


                // The labels show entry 0 of the list, while addressBean comes from
                // SelectAddressAdapter.getDefault over the same list; addressBean is the value
                // passed to SubmitActivity.
                if (detailsBean.addressEntityList != null && detailsBean.addressEntityList.size() != 0) {
                    //买家默认收货地址和门店名称
                    tv_yunfei.setText("店铺：" + detailsBean.addressEntityList.get(0).label);
                    tv_address.setText("配送至：" + detailsBean.addressEntityList.get(0).detail);
                    addressBean = SelectAddressAdapter.getDefault(detailsBean.addressEntityList);

                }
                // replaceData swaps out the combination rows, so a reload after a type 4 event
                // does not duplicate them.
                if (detailsBean.combinationList != null && detailsBean.combinationList.size() != 0) {
                    ll_zuhe.setVisibility(View.VISIBLE);
                    zuHeAdapter.replaceData(detailsBean.combinationList);
                } else {
                    ll_zuhe.setVisibility(View.GONE);
                }
                //图片和视频轮播
                list = new ArrayList<>();
                // Each media URL becomes one pager page, chosen by suffix: a URL ending in mp4 or
                // MP4 gets VideoFragment, and any other ending or casing gets BannersFragment.
                // Both fragments receive the page index and open the full-size preview of the
                // whole URL list at that index.
                if (detailsBean.shareUrlList!=null){
                    allnum = detailsBean.shareUrlList.size();
                    for (int i=0; i<detailsBean.shareUrlList.size(); i++){
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.image = detailsBean.shareUrlList.get(i);
                        if(detailsBean.shareUrlList.get(i).endsWith("mp4") || detailsBean.shareUrlList.get(i).endsWith("MP4")) {
                            list.add(VideoFragment.newInstance(bannerBean, i, integer -> JumpHelper.toBigImagePreview(mContext, integer, detailsBean.shareUrlList)));
                        }else {
                            list.add(BannersFragment.newInstance(bannerBean, i, integer -> JumpHelper.toBigImagePreview(mContext, integer, detailsBean.shareUrlList)));
                        }
                    }
                }
                // SimpleFragmentPagerAdapter takes an array, so the list is copied in order.
                Fragment[] fragments = new Fragment[list.size()];
                for (int i=0; i<list.size(); i++){
                    fragments[i]=list.get(i);
                }
                // The counter starts at page 1, for example 1/4 for four URLs.
                TextUtil.setText(tv_pos,1+"/"+allnum);
                view_pager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getContext(), fragments, null));
                view_pager.setCurrentItem(0);
                // The offscreen limit equals the page count, so every media fragment stays alive
                // while the user swipes instead of being recreated.
                view_pager.setOffscreenPageLimit(list.size());
                view_pager.setOnPageChangeListener(new ViewPager.i_2() {
                    @Override
                    public void onPageScrolled(int i, float v, int i2) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index is 0-based, so with allnum 4, index 2 shows 3/4. Every
                        // page change also passes a BaseNoticeBean of type 2 to c_2.c().l.
                        TextUtil.setText(tv_pos, i % allnum + 1 + "/" + allnum);
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                        baseNoticeBean.type = 2;
                        c_2.c().l(baseNoticeBean);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }

            @Override
            public void completeDialog() {
                // SubscriberRes calls this at the end of the request; the same finishing guard
                // applies before the dialog is dismissed.
                if (isFinishing()) {
                    return;
                }
                dismissSmallDialogLoading();
            }
        };


    }

    /**
     * Fetches the first review page with pageSize 2 and type 0, passing the map through
     * HttpUtils.getMap, unlike goodsDetail. An empty or null list hides the whole review block;
     * otherwise the count, praise rate and entries are shown. addData appends, and this class
     * calls the method only once, from initAllMembersView, so the list holds only that one
     * response's rows.
     */
    public void goodsReviewList() {
        //商品评价
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("pageNo", 1);
        map.put("pageSize", 2);
        map.put("type", 0);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PingJiaBean pingJiaBean) {
                //评论的数据

                if (Null.compatNullList(pingJiaBean.list).size() == 0) {
                    ll_pingjia.setVisibility(View.GONE);
                } else {
                    ll_pingjia.setVisibility(View.VISIBLE);
                    tv_ping_num.setText(pingJiaBean.number + "");
                    tv_haopingdu.setText("好评率" + pingJiaBean.praiseRate);
                    pingJiaAdapter.addData(pingJiaBean.list);
                }

            }

            @Override
            public void completeDialog() {

            }


        };
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registers the coupon_success action that onSafeReceive handles.
        regBroadcastRecv("coupon_success");

        // Pairs with c_2.c().r(this) in onDestroy; onGetBoolean is the annotated handler in this
        // class.
        c_2.c().p(this);
        if (Channel.isHuaWeiChannel()) {
            titles = new String[]{"商品", "评价", "详情", "热门"};
        } else {
            titles = new String[]{"商品", "评价", "详情", "推荐"};
        }

        // If the extra is missing, id is null and every request and follow-on screen receives
        // null.
        id = getIntent().getStringExtra("id");
        g_2.m0(this).T().h0(true).J(false).B();
        head= View.inflate(getContext(), R.layout.ui_head_details,null);
        initHeadView();


        // Both loops run titles.length times over the tab layout, and the second passes titles[j]
        // to the entry at index j, so tab indexes 0 to 3 line up with the section checks below.
        for (int k = 0; k < titles.length; k++) {
            tabLayout.d(tabLayout.y());
        }
        for (int j = 0; j < titles.length; j++) {
            tabLayout.w(j).r(titles[j]);
        }
        // The product header is the adapter's header row above the recommendation grid, so the
        // whole page scrolls as one RecyclerView.
        adapter.addHeaderView(head);
        presenter.getList(page, count);
        // index sums every dy, so it tracks the distance scrolled from the top only as long as no
        // scroll event is missed.
        recyclerView.setOnScrollListener(new RecyclerView.t_2() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                index += dy;
                // The two tests reduce to index being less than the top section's offset: above
                // that point the tab bar fades out, and at or past it the bar fades in.
                if (index <= ToolsUtils.getScrollY(fl_top) && index != ToolsUtils.getScrollY(fl_top)) {
                    ToolsUtils.fadeOut(llTab);
                } else {
                    ToolsUtils.fadeIn(llTab);
                    // A section counts as reached when index lies strictly within 20 of its
                    // offset. For example, with ll1 at 900 and index 885 the difference is -15, so
                    // the branch for tab 1 runs; at index 920 the difference is 20, no branch runs
                    // and the previous tab stays. The checks go from top to bottom and stop at the
                    // first match.
                    if (index - ToolsUtils.getScrollY(fl_top) > -20 && index - ToolsUtils.getScrollY(fl_top) < 20
                    ) {
                        tabLayout.w(0).l();
                    } else if (index - ToolsUtils.getScrollY(ll1) > -20 && index - ToolsUtils.getScrollY(ll1) < 20
                    ) {
                        tabLayout.w(1).l();
                    } else if (index - ToolsUtils.getScrollY(ll1, ll2) > -20 && index - ToolsUtils.getScrollY(ll1, ll2) < 20
                    ) {
                        tabLayout.w(2).l();
                    } else if (index - ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing) > -20 && index - ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing) < 20
                    ) {
                        tabLayout.w(3).l();
                    }
                }
            }
        });
        // Tab picks scroll to the same four offsets the scroll listener tests: fl_top; ll1; ll1
        // with ll2; and ll1, ll2 with ll_xiangqing. Each goes through scrollByDistance.
        tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.g_2 tab) {
                if (tab.g() == 0) {
                    scrollByDistance(ToolsUtils.getScrollY(fl_top));
                } else if (tab.g() == 1) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1));
                } else if (tab.g() == 2) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1, ll2));
                } else if (tab.g() == 3) {
                    scrollByDistance(ToolsUtils.getScrollY(ll1, ll2, ll_xiangqing));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.g_2 tab) {

            }

            @Override
            public void onTabReselected(TabLayout.g_2 tab) {

            }
        });
        // Both requests start only after the header is wired. They run independently and may
        // finish in either order, since each fills its own views.
        goodsDetail();
        goodsReviewList();
        // 推荐列表
        adapter.setOnItemClickListener(new a_2.i_2() {
            @Override
            public void onItemClick(a_2 adapter, View view, int position) {
                startActivity(new Intent(getContext(), DetailsAcrivity.class).putExtra("id", DetailsAcrivity.this.adapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * Looks up every header view from head, sizes the media pager, sets up the description
     * WebView, creates the three nested lists and attaches all header click listeners. The
     * listeners that read detailsBean return early until goodsDetail has stored it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initHeadView() {
        view_pager=head.findViewById(R.id.view_pager);
        fl_top=head.findViewById(R.id.fl_top);
        unit_start=head.findViewById(R.id.unit_start);
        ll1 = head.findViewById(R.id.ll_1);
        ll2 = head.findViewById(R.id.ll_2);
        ll_xiangqing = head.findViewById(R.id.ll_xiangqing);
        ll_guige=head.findViewById(R.id.ll_guige);
        ll_address=head.findViewById(R.id.ll_address);
        ll_baozhang=head.findViewById(R.id.ll_baozhang);
        ll_huodong=head.findViewById(R.id.ll_huodong);
        ll_canshu=head.findViewById(R.id.ll_canshu);
        ll_pingjia=head.findViewById(R.id.ll_pingjia);
        ll_shop=head.findViewById(R.id.ll_shop);
        ll_zuhe=head.findViewById(R.id.ll_zuhe);
        iv_back=head.findViewById(R.id.iv_back);
        iv_shopcar=head.findViewById(R.id.iv_shopcar);
        iv_share=head.findViewById(R.id.iv_share);
        iv_shop_logo=head.findViewById(R.id.iv_shop_logo);
        tv_pos=head.findViewById(R.id.tv_pos);
        tv_manjian=head.findViewById(R.id.tv_manjian);
        tv_fanjifen=head.findViewById(R.id.tv_fanjifen);
        tv_look=head.findViewById(R.id.tv_look);
        tv_produce_name=head.findViewById(R.id.tv_produce_name);
        tv_content=head.findViewById(R.id.tv_content);
        tv_price=head.findViewById(R.id.tv_price);
        tv_old_Price=head.findViewById(R.id.tv_old_Price);
        tv_num=head.findViewById(R.id.tv_num);
        tv_guige=head.findViewById(R.id.tv_guige);
        tv_city=head.findViewById(R.id.tv_city);
        tv_yunfei=head.findViewById(R.id.tv_yunfei);
        ll_active=head.findViewById(R.id.ll_active);
        tv_address=head.findViewById(R.id.tv_address);
        tv_baozhang=head.findViewById(R.id.tv_baozhang);
        tv_huodong=head.findViewById(R.id.tv_huodong);
        tv_canshu=head.findViewById(R.id.tv_canshu);
        tv_ping_num=head.findViewById(R.id.tv_ping_num);
        tv_haopingdu=head.findViewById(R.id.tv_haopingdu);
        tv_shop_name=head.findViewById(R.id.tv_shop_name);
        tv_pingfen=head.findViewById(R.id.tv_pingfen);
        tv_guanzhuliang=head.findViewById(R.id.tv_guanzhuliang);
        recyclerView_ping=head.findViewById(R.id.recyclerView_ping);
        recyclerView_zuhe=head.findViewById(R.id.recyclerView_zuhe);
        star_shangpin=head.findViewById(R.id.star_shangpin);
        wv_recharge=head.findViewById(R.id.wv_recharge);
        recyclerView_pindan=head.findViewById(R.id.recyclerView_pindan);
        ll_more_pindan=head.findViewById(R.id.ll_more_pindan);
        ll_more_pingjia=head.findViewById(R.id.ll_more_pingjia);
        ll_more_zuhe=head.findViewById(R.id.ll_more_zuhe);
        ll_max=head.findViewById(R.id.ll_max);
        tv_max_price=head.findViewById(R.id.tv_max_price);
        shop_cert_ll=head.findViewById(R.id.shop_cert_ll);
        discount_price_tv=head.findViewById(R.id.discount_price_tv);
        // Tapping the brief switches it to multi-line display; nothing switches it back.
        tv_content.setOnClickListener(view -> {
            tv_content.setSingleLine(false);
            tv_content.postInvalidate();
        });
        // The pager is made square at the screen width; a 1080-wide screen gives a 1080 by 1080
        // pager.
        ViewGroup.LayoutParams params = view_pager.getLayoutParams();
        params.width = params.height = ToolsUtils.M_SCREEN_WIDTH;
        view_pager.setLayoutParams(params);

        // JavaScript and DOM storage are enabled for the description HTML, and AndroidWebJsHelper
        // is exposed to page scripts under the name webApp.
        WebSettings settings = wv_recharge.getSettings();
        settings.setBuiltInZoomControls(true);

        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wv_recharge.addJavascriptInterface(new AndroidWebJsHelper(this), "webApp");
        // On any certificate error the request is cancelled, so resources from such hosts do not
        // load.
        wv_recharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        //评价列表
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        // Three vertical lists live inside the header (reviews, combination deals and group
        // orders), each with its own adapter, separate from the grid adapter.
        pingJiaAdapter = new PingJiaAdapter();
        recyclerView_ping.setLayoutManager(manager1);
        recyclerView_ping.setAdapter(pingJiaAdapter);
        //套餐购买列表
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        zuHeAdapter = new ZuHeAdapter();
        recyclerView_zuhe.setLayoutManager(manager3);
        recyclerView_zuhe.setAdapter(zuHeAdapter);
        // A child click in a combination row opens SubmitActivity with that combination's id, the
        // current addressBean and type 4, instead of the goodsInfo list used by the single-item
        // buy path.
        zuHeAdapter.setOnItemChildClickListener(new a_2.g_2() {
            @Override
            public void onItemChildClick(a_2 adapter, View view, int position) {
                //组合购传递的数据
                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra
                        ("combinationId", zuHeAdapter.getData().get(position).id).
                        putExtra("address", addressBean).putExtra("type", 4));
            }
        });
        //拼团
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        pinDanAdapter = new PinDanAdapter();
        recyclerView_pindan.setLayoutManager(manager2);
        recyclerView_pindan.setAdapter(pinDanAdapter);
        pinDanAdapter.setOnItemChildClickListener(new a_2.g_2() {
            @Override
            public void onItemChildClick(a_2 adapter, View view, int position) {
            }
        });
        iv_back.setOnClickListener((view) -> finishActivity());
        // The cart shortcut requires login, then passes a type 14 BaseNoticeBean to c_2.c().l and
        // calls ActivityUtil.finishOtherActivitys.
        iv_shopcar.setOnClickListener((view) -> {
            if (!ToolsUtils.isLogin(this)) {
                return;
            }
            BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
            baseNoticeBean.type = 14;
            c_2.c().l(baseNoticeBean);
            ActivityUtil.finishOtherActivitys();
        });
        ll_more_zuhe.setOnClickListener(view -> {
            //组合购买列表
            startActivity(new Intent(getContext(), ZuHeActivity.class).putExtra("id", id));
        });

        // Opens the shop by shopInfoEntity.id, the same target as the tv_shop case in onClick,
        // which also checks shopInfoEntity for null.
        ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
            }
        });
        shop_cert_ll.setOnClickListener(view -> {
            if (detailsBean == null) {
                return;
            }
            JumpHelper.toShopCert(this, detailsBean.shopInfoEntity.id);
        });
        ll_more_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //评论列表
                startActivity(new Intent(getContext(), CommentActivity.class).putExtra("id", id));
            }
        });
        // Spec chooser opened from the header row in mode 1; it checks login before the bean. Its
        // three callbacks match those of the tv_addcar and tv_buy cases: add to cart through the
        // presenter, build a one-item order for SubmitActivity, or show the chosen spec name in
        // tv_guige.
        ll_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolsUtils.isLogin(DetailsAcrivity.this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).c(true).d(false).b(false).h(false).
                        a(new GuiGePop(getContext(), detailsBean, 1, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onAddCar(GuiGeBean skuID, int num) {
                                presenter.addCar(id, num, skuID.specId);
                            }

                            @Override
                            public void onBuy(GuiGeBean skuID, int num) {
                                //立即购买
                                ArrayList<AddOrderBean> goodsInfo = new ArrayList<>();
                                // The order is one AddOrderBean for the shop, holding one
                                // ProduceBuyBean with the goods id, spec id and quantity as a
                                // string (quantity 2 becomes "2"). SubmitActivity gets the list
                                // plus addressBean and type 1.
                                ArrayList<ProduceBuyBean> goodsdata = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = skuID.specId;
                                produceBuyBean.number = num + "";
                                goodsdata.add(produceBuyBean);
                                AddOrderBean bean = new AddOrderBean();
                                bean.shopId = detailsBean.shopInfoEntity.id;
                                bean.goodsInfo = goodsdata;
                                goodsInfo.add(bean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).
                                        putExtra("goodsInfo", goodsInfo).
                                        putExtra("address", addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onClickfirm(GuiGeBean skuID) {
                                // A null selection clears the spec label.
                                if (skuID == null) {
                                    tv_guige.setText("");
                                } else {
                                    tv_guige.setText(skuID.specName);
                                }
                            }

                        })).
                        show();
            }
        });
        // The address picker receives the current addressBean and the bean's address list. A pick
        // replaces addressBean and the destination text, and the other action opens
        // AddAddressActivity. The popup's list comes from detailsBean, so it changes only when
        // goodsDetail runs again.
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolsUtils.isLogin(DetailsAcrivity.this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).a(new AddressPop(getContext(), addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(AddressBeans addressBeans) {
                        addressBean = addressBeans;
                        tv_address.setText("配送至：" + addressBeans.detail);
                    }

                    @Override
                    public void onClickOther() {
                        startActivity(AddAddressActivity.class);
                    }
                })).show();

            }
        });
        // The service popup lists detailsBean.servicesList, the same data that tv_baozhang
        // summarises.
        ll_baozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).a(new BaoZhangPop(getContext(), detailsBean.servicesList)).show();
            }
        });
        // tv_look and ll_huodong build the same list: coupons first, then activity labels,
        // skipping whichever list is null. The popup is kept in lingQuanPop so that coupon_success
        // broadcasts can update it.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                ArrayList<YouHuiBean> lingquanList = new ArrayList<>();
                if (detailsBean.couponList != null)
                    lingquanList.addAll(detailsBean.couponList);
                if (detailsBean.activeLabelEntityList != null)
                    lingquanList.addAll(detailsBean.activeLabelEntityList);
                new XPopup.Builder(getContext()).a(lingQuanPop = new LingQuanPop(getContext(), lingquanList)).show();
            }
        });
        // Same merged list as tv_look; it reassigns lingQuanPop to the newly shown popup.
        ll_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                ArrayList<YouHuiBean> lingQuans = new ArrayList<>();
                if (detailsBean.couponList != null)
                    lingQuans.addAll(detailsBean.couponList);
                if (detailsBean.activeLabelEntityList != null)
                    lingQuans.addAll(detailsBean.activeLabelEntityList);
                new XPopup.Builder(getContext()).a(lingQuanPop = new LingQuanPop(getContext(), lingQuans)).show();
            }
        });
        // The parameter popup shows the list whose names tv_canshu joins.
        ll_canshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).a(new CanShuPop(getContext(), detailsBean.parameterEntityList)).show();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }


                new XPopup.Builder(getContext()).a(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(int position) {
                        // Share index 3 copies the goods link from ShareHelper.shareGoodURL to the
                        // clipboard; every other index shares the link together with the product
                        // image.
                        if (position == 3) {
                            ClipboardManager myClipboard;
                            myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData myClip = ClipData.newPlainText("text",ShareHelper.shareGoodURL(id));
                            myClipboard.setPrimaryClip(myClip);
                            ToolsUtils.toast(" 已复制");
                        }else{
                            // The image is fetched on a separate thread because Android does not
                            // allow network access on the main thread, and try-with-resources
                            // closes the stream.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An IOException, such as a malformed picUrl or no network,
                                    // ends the thread with nothing shared and no message shown.
                                    try {
                                        URL imageUrl = new URL(detailsBean.picUrl);
                                        try (InputStream in = imageUrl.openStream()) {
                                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                                            // The decoded bitmap goes to ToolsUtils.shareWeb along
                                            // with the position, link, name and brief;
                                            // BitmapFactory.decodeStream returns null for data it
                                            // cannot decode.
                                            ToolsUtils.shareWeb(getContext(), position, ShareHelper.shareGoodURL(id), detailsBean.name, detailsBean.brief, bitmap);
                                        }
                                    }catch (IOException e){

                                    }
                                }
                            }).start();
                        }
                    }
                })).show();
            }
        });
    }

    /**
     * Bottom-bar handler bound by ButterKnife for six ids. Every case except back and shop checks
     * login first, and every case except back returns while detailsBean is null.
     */
    @OnClick({R.id.iv_backs, R.id.tv_kefu, R.id.tv_collect, R.id.tv_shop, R.id.tv_addcar, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                finishActivity();
                break;
            case R.id.tv_addcar:
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // Spec popup in mode 11 for the cart button, with mode 12 below for buy-now. The
                // builder calls differ from the header row's only in passing true to d.
                new XPopup.Builder(getContext()).c(true).d(true).b(false).h(false).
                        a(new GuiGePop(getContext(), detailsBean, 11, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onAddCar(GuiGeBean skuID, int num) {
                                //添加到购物车
                                presenter.addCar(id, num, skuID.specId);
                            }

                            @Override
                            public void onBuy(GuiGeBean skuID, int num) {
                                //立即购买
                                ArrayList<AddOrderBean> goodsInfo = new ArrayList<>();
                                ArrayList<ProduceBuyBean> goodsdata = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = skuID.specId;
                                produceBuyBean.number = num + "";
                                goodsdata.add(produceBuyBean);
                                AddOrderBean bean = new AddOrderBean();
                                bean.shopId = detailsBean.shopInfoEntity.id;
                                bean.goodsInfo = goodsdata;
                                goodsInfo.add(bean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo", goodsInfo).
                                        putExtra("address", addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onClickfirm(GuiGeBean skuID) {
                                if (skuID == null) {
                                    tv_guige.setText("");
                                } else {
                                    tv_guige.setText(skuID.specName);
                                }
                            }

                        })).
                        show();

                break;
            case R.id.tv_buy:
                //立即购买
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).c(true).d(true).b(false).h(false).
                        a(new GuiGePop(getContext(), detailsBean, 12, new GuiGePop.OnConfirmListener() {
                            @Override
                            public void onAddCar(GuiGeBean skuID, int num) {
                                //添加到购物车
                                presenter.addCar(id, num, skuID.specId);
                            }

                            @Override
                            public void onBuy(GuiGeBean skuID, int num) {
                                //立即购买
                                ArrayList<AddOrderBean> goodsInfo = new ArrayList<>();
                                ArrayList<ProduceBuyBean> goodsdata = new ArrayList<>();
                                ProduceBuyBean produceBuyBean = new ProduceBuyBean();
                                produceBuyBean.goodsId = id;
                                produceBuyBean.specId = skuID.specId;
                                produceBuyBean.number = num + "";
                                goodsdata.add(produceBuyBean);
                                AddOrderBean bean = new AddOrderBean();
                                bean.shopId = detailsBean.shopInfoEntity.id;
                                bean.goodsInfo = goodsdata;
                                goodsInfo.add(bean);
                                startActivity(new Intent(getContext(), SubmitActivity.class).putExtra("goodsInfo", goodsInfo).
                                        putExtra("address", addressBean).putExtra("type",1));
                            }

                            @Override
                            public void onClickfirm(GuiGeBean skuID) {
                                if (skuID == null) {
                                    tv_guige.setText("");
                                } else {
                                    tv_guige.setText(skuID.specName);
                                }
                            }


                        })).
                        show();

                break;
            case R.id.tv_collect:
                //点击收藏
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // The toggle is applied locally first: isCollect and the icon flip before
                // presenter.collectGoods is called, with 0 when collecting and 1 when removing, so
                // the UI does not wait for the reply.
                if (detailsBean.isCollect == 0) {
                    //未收藏
                    detailsBean.isCollect = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shoucangxing);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    presenter.collectGoods(id, 0);

                } else {
                    //已收藏点击后，变成未收藏
                    detailsBean.isCollect = 0;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shoucang);
                    tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    presenter.collectGoods(id, 1);
                }


                break;
            case R.id.tv_kefu:
                //点击客服
                if (!ToolsUtils.isLogin(this)) {
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                if (detailsBean.shopInfoEntity == null) {
                    return;
                }
                // The chat gets a product card under the key shangPinBean holding the id, name,
                // minPrice as text and picUrl, in a private conversation whose target id is the
                // shop id.
                ShangPinBean shangPinBean = new ShangPinBean();
                shangPinBean.id = detailsBean.id;
                shangPinBean.name = detailsBean.name;
                shangPinBean.price = detailsBean.minPrice + "";
                shangPinBean.image = detailsBean.picUrl;
                Bundle bundle = new Bundle();
                bundle.putSerializable("shangPinBean", shangPinBean);
                RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE,
                        detailsBean.shopInfoEntity.id, bundle);
                break;
            case R.id.tv_shop:
                //点击店铺
                if (detailsBean == null) {
                    return;
                }
                if (detailsBean.shopInfoEntity == null) {
                    return;
                }
                startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_details;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.p_2 provideLayoutManager() {
        // Two columns for the recommendation grid below the header.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the c_2.c().p(this) call made at setup. The WebView is destroyed and the
        // field set to null so it is not used after the activity ends.
        super.onDestroy();
        c_2.c().r(this);

        if (wv_recharge!=null){
            wv_recharge.destroy();
            wv_recharge=null;
        }
    }


    @m_2(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        // Type 18 shows XiaJiaPop with the notice content and closes the page on confirm, type 4
        // reloads the detail through goodsDetail, and other types are ignored.
        if (baseNoticeBean.type == 18) {
            //下架商品

            new XPopup.Builder(getContext()).d(false).c(false).
                    a(new XiaJiaPop(getContext(), baseNoticeBean.content, new XiaJiaPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            finishActivity();
                        }
                    })).show();
        } else if (baseNoticeBean.type == 4) {
            b_2.a("====地址新增===请求详情");
            goodsDetail();
        }
    }


    /**
     * Scrolls the grid toward a section offset measured in the same units as index. While index is
     * still 0 it is seeded with the list's on-screen y. Both fling and smoothScrollBy get distance
     * minus index: distance 1500 with index 600 scrolls down by 900, and onScrolled then moves
     * index toward 1500.
     */
    public void scrollByDistance(int distance) {
        if (index == 0) {
            int[] locations = new int[2];
            recyclerView.getLocationOnScreen(locations);
            index = locations[1];
        }
        recyclerView.fling(0, distance - index);
        recyclerView.smoothScrollBy(0, distance - index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the description WebView's history; the default back handling runs only
        // when it has no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//点击后退按钮
            if (wv_recharge.canGoBack()) {
                wv_recharge.goBack();//返回前一页
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onPause() {
        // The WebView pauses with the activity. pauseTimers applies to all WebViews in the
        // process, and onResume resumes them.
        super.onPause();
        wv_recharge.onPause();
        wv_recharge.pauseTimers();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        super.onResume();
        wv_recharge.onResume();
        wv_recharge.resumeTimers();
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("coupon_success")) {
            if (lingQuanPop != null) {
                String id = intent.getStringExtra("id");
                lingQuanPop.changeCouponState(id);
            }
        }
    }
}
