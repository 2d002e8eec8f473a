/*
 * Builds a home screen as a two-column product grid topped by a single inflated header that holds
 * promotional modules. View setup binds the header's views and wires tiles that open category
 * screens, then calls homeDatas(true). homeDatas asks the presenter for the flash-sale list and
 * then for an ad payload. Each header module is shown or hidden according to how many entries its
 * list in that payload has. Only when the argument is true does it then reload the product list
 * and try the newcomer-coupon prompt. That prompt repeats on a shared countdown and is parked in
 * couponBean while the app is in the background; broadcasts, LiveData signals and onDestroy tie
 * these steps to the lifecycle.
 */
package com.velbevo.meipinxiu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.velbevo.core.ActivityManager;
import com.velbevo.meipinxiu.listener.PerfectClickListener;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ForgotActivity;
import com.velbevo.meipinxiu.activity.ImageZhuanActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.NoticeListActivity;
import com.velbevo.meipinxiu.activity.PinTuanActivity;
import com.velbevo.meipinxiu.activity.RegisterActivity;
import com.velbevo.meipinxiu.activity.SetPasswordActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.V2BannerAdapter;
import com.velbevo.meipinxiu.adapter.flashsale.HomeFlashSaleAdapter;
import com.velbevo.meipinxiu.adapter.marquee.MyTextViewMF;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.AdBennerBean;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.NewComerCouponBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.dialog.Alert;
import com.velbevo.meipinxiu.helper.GlideHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.LiveDataHelper;
import com.velbevo.meipinxiu.helper.SingleCountDownTimerHelper;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.presenter.ShouYePresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;
import com.velbevo.meipinxiu.widget.decoration.HomeFlashSaleDecoration;
import com.velbevo.meipinxiu.widget.indicator.BannerRoundIndicator;
import com.velbevo.meipinxiu.wxapi.WxExDataHandler;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * 首页top推荐页面
 */

public class ShouYeFragment extends SwipeRefreshFragment<ShouYePresenter, CollectAdapter, CollectBean> {

    private ImageView iv_notice_logo;
    /**
     * The one header view added to the list adapter; every header field below is looked up inside
     * it, not in the fragment layout.
     */
    public View header;
    public FrameLayout fl_baokuan, fl_youxuan, fl_tuijian, fl_xinpin;
    public RelativeLayout rl_maizeng, rl_manjian, rl_dazhe, rl_pintuan, rl_qingcang;
    public RoundAngleImageView iv_one, iv_two, iv_three, iv_four, iv_dazhe, iv_pintuan, iv_qingcang,
            module_xinren, module_ad;
    public ImageView iv_maizeng1, iv_manjian1, module_coupon;
    private LinearLayout module_coupon_live_ll;
    public RelativeLayout module_banner_rl;
    public BannerRoundIndicator banner_indicator;
    public Banner module_banner;
    public LinearLayout module_notice, module_four, module_zhuanqu, module_zhuanqu2, module_flash_sale;
    private TextView flash_sale_time;
    private ImageView flash_sale_icon;
    public MarqueeView tv_marquee;
    /**
     * Coupon payload whose countdown ended while the app was in the background. It stays non-null
     * only until the next foreground broadcast, a new newcomerCoupon response, or onDestroy.
     */
    private NewComerCouponBean couponBean;
    public ArrayList<String> datas;
    /**
     * Latest payload from presenter.homeData, replaced on every callback; UserUtil also receives a
     * copy through putAdBenner.
     */
    public AdBennerBean adBennerBean;
    private LinearLayout flash_sale_ll;
    public RecyclerView flash_sale_recycle;
    private ImageView module_live;

    /**
     * Created once with the fragment and attached to flash_sale_recycle during view setup, so
     * later flash-sale responses only swap its data.
     */
    private final HomeFlashSaleAdapter flashSaleAdapter = new HomeFlashSaleAdapter();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public ShouYePresenter createPresenter() {
        return new ShouYePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Products are laid out two per row beneath the header.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefaultWithHead();
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Registers three actions for onSafeReceiv. Only the foreground and exit_login actions
        // have branches in this class; the background action goes only to the superclass handler.
        regBroadcastRecv("action_app_background", "action_app_foreground", "exit_login");
        header = View.inflate(getContext(), R.layout.ui_head_home, null);
        TextView tv_three = header.findViewById(R.id.tv_three);
        // Sets the label in code to the same title that the fl_tuijian tile passes to its target
        // screen.
        tv_three.setText("品牌直发");
        iv_notice_logo = header.findViewById(R.id.iv_notice_logo);
        fl_baokuan = header.findViewById(R.id.fl_baokuan);
        fl_youxuan = header.findViewById(R.id.fl_youxuan);
        fl_tuijian = header.findViewById(R.id.fl_tuijian);
        fl_xinpin = header.findViewById(R.id.fl_xinpin);
        rl_maizeng = header.findViewById(R.id.rl_maizeng);
        rl_manjian = header.findViewById(R.id.rl_manjian);
        rl_dazhe = header.findViewById(R.id.rl_dazhe);
        rl_pintuan = header.findViewById(R.id.rl_pintuan);
        rl_qingcang = header.findViewById(R.id.rl_qingcang);
        iv_maizeng1 = header.findViewById(R.id.iv_maizeng1);
        iv_manjian1 = header.findViewById(R.id.iv_manjian1);
        iv_dazhe = header.findViewById(R.id.iv_dazhe);
        iv_pintuan = header.findViewById(R.id.iv_pintuan);
        iv_qingcang = header.findViewById(R.id.iv_qingcang);
        iv_one = header.findViewById(R.id.iv_one);
        iv_two = header.findViewById(R.id.iv_two);
        iv_three = header.findViewById(R.id.iv_three);
        iv_four = header.findViewById(R.id.iv_four);

        module_banner_rl = header.findViewById(R.id.module_banner_rl);
        banner_indicator = header.findViewById(R.id.banner_indicator);
        module_banner = header.findViewById(R.id.module_banner);
        module_notice = header.findViewById(R.id.module_notice);
        module_xinren = header.findViewById(R.id.module_xinren);
        module_four = header.findViewById(R.id.module_four);
        module_ad = header.findViewById(R.id.module_ad);
        module_zhuanqu = header.findViewById(R.id.module_zhuanqu);
        module_zhuanqu2 = header.findViewById(R.id.module_zhuanqu2);
        module_coupon_live_ll = header.findViewById(R.id.module_coupon_live_ll);
        module_coupon = header.findViewById(R.id.module_coupon);
        module_flash_sale = header.findViewById(R.id.module_flash_sale);
        flash_sale_time = header.findViewById(R.id.flash_sale_time);
        flash_sale_icon = header.findViewById(R.id.flash_sale_icon);
        module_live = header.findViewById(R.id.module_live);
        flash_sale_ll = header.findViewById(R.id.flash_sale_ll);
        flash_sale_recycle = header.findViewById(R.id.flash_sale_recycle);
        // Horizontal, non-reversed list for the flash-sale goods row inside the header.
        flash_sale_recycle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL,
                false));
        flash_sale_recycle.addItemDecoration(new HomeFlashSaleDecoration());
        flash_sale_recycle.setAdapter(flashSaleAdapter);

        // Gives the initial visibility from the stored token alone. Once its data arrives,
        // homeDatas decides again using both the type5 list and the token.
        if (StringUtil.isEmpty(UserUtil.getToken()))
            module_xinren.setVisibility(View.GONE);
        else
            module_xinren.setVisibility(View.VISIBLE);

        module_live.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                JumpHelper.goLiveFollow(mActivity);
            }
        });
        // 如果登录了，就是优惠券
        if (UserUtil.isLogin())
            module_coupon.setOnClickListener(v -> JumpHelper.toCoupon(mActivity));
        else module_coupon_live_ll.setVisibility(View.GONE);

        // Each tile opens ImageZhuanActivity with a display title and an integer "type". Across
        // these nine tiles the values 1 through 9 each appear exactly once, so a new tile needs an
        // unused value.
        module_xinren.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "新人专享").putExtra("type", 1));
        });
        fl_baokuan.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "口碑爆款").putExtra("type", 8));
        });
        fl_youxuan.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "精品优选").putExtra("type", 4));
        });
        fl_tuijian.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "品牌直发").putExtra("type", 5));
        });
        fl_xinpin.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "新品上市").putExtra("type", 9));
        });
        rl_maizeng.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "买赠专区").putExtra("type", 2));
        });
        rl_manjian.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "满减专区").putExtra("type", 6));
        });
        rl_dazhe.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "打折专区").putExtra("type", 3));
        });
        // The group-buy tile is the exception: it opens PinTuanActivity with no extras.
        rl_pintuan.setOnClickListener(v -> {
            startActivity(PinTuanActivity.class);
        });
        rl_qingcang.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ImageZhuanActivity.class)
                    .putExtra("title", "清仓专区").putExtra("type", 7));
        });
        tv_marquee = header.findViewById(R.id.tv_marquee);
        // Added only after every header view has been found and wired.
        adapter.addHeaderView(header);
        // The clicked product's id is read from the main adapter's data list at the given position
        // and passed as the "id" extra to DetailsActivity.
        adapter.setOnItemClickListener((adapter, view12, position) -> {
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    //adapter.getData()方法返回adapter内部数据集合的引用(得到一个list)
                    .putExtra("id", this.adapter.getData().get(position).getId()));
        });

        WxExDataHandler.handlerExDataFromLocal(mActivity);
        // On first setup the header modules load first, and the product list and coupon prompt
        // follow from inside the header callback.
        homeDatas(true);//最终首页对应的数据都是这个方法
        iv_notice_logo.setOnClickListener(v -> startActivity(new Intent(getActivity(), NoticeListActivity.class)));

        // Both observers use the fragment as lifecycle owner, so LiveData delivers only while the
        // fragment is at least started and drops them when it is destroyed. Any exception while
        // registering is swallowed, so view setup still reaches registerRecommendLive.
        try {
            LiveDataHelper.getInstance().getFlashSaleLive().observe(this, new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                }
            });
            // A refresh signal reloads only the product list through requestData. The header
            // modules are not re-requested on this path.
            LiveDataHelper.getInstance().getRefreshHomeListLive().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    Logger.e("==收到刷新首页数据");
                    if (isDetached()) return;
                    requestData();
                }
            });
        } catch (Exception e) {

        }

        registerRecommendLive();
    }

    /**
     * Shared countdown used by newcomerCoupon. It is released before each new countdown and in
     * onDestroy.
     */
    private SingleCountDownTimerHelper helper;

    {
        // The instance initializer runs before any method, so helper is never null when
        // newcomerCoupon or onDestroy use it.
        helper = SingleCountDownTimerHelper.get();
    }

    /**
     * 秒杀专区
     */
    private void flashSale() {
        // On a null bean or an empty goods list the callback hides the whole module and returns
        // early. In that case no timer is started and the adapter keeps its previous data.
        presenter.getFlashKillingList(false, 1, 4, (bean) -> {
            if (bean == null || bean.getGoodsList().size() <= 0) {
                module_flash_sale.setVisibility(View.GONE);
                return;
            }
            // Starts the shared flash-sale timer from the response's expireTime. onDestroy stops
            // it with destroyFlashTime.
            LiveDataHelper.getInstance().startFlashSaleTime(bean.expireTime);
            module_flash_sale.setVisibility(View.VISIBLE);
            // An empty illustrate text hides the time label instead of showing an empty view.
            if (TextUtils.isEmpty(bean.getIllustrate())) flash_sale_time.setVisibility(View.GONE);
            else {
                flash_sale_time.setVisibility(View.VISIBLE);
                flash_sale_time.setText(bean.getIllustrate());
            }

            flash_sale_ll.setOnClickListener(v -> JumpHelper.toFlashSaleArea(mActivity));

            flashSaleAdapter.setNewData(bean.getGoodsList());

            // The listener is set again on every response. getItem can yield null, so the guard
            // stops a jump without an item.
            flashSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
                FlashSaleBean.FlashSaleGoodList item = flashSaleAdapter.getItem(position);
                if (item == null) return;
                JumpHelper.toFlashSaleDetail(mActivity, item.getGoodsId(), item.getSeckillId());
            });
        });
    }

    @Override
    public boolean isLiveData() {
        return true;
    }

    /**
     * Does nothing after detach or before a presenter exists. Otherwise it delegates the
     * product-list reload to the base class's liveDataRefresh.
     */
    public void requestData() {
        if (isDetached()) return;
        if (!(presenter == null)) {
            liveDataRefresh();
        }
    }

    /**
     * refreshList is true only on first setup. onOtherRefresh and the delayed logout handler pass
     * false, so they rebuild the header without reloading products or re-prompting from here.
     */
    public void homeDatas(boolean refreshList) {
        /*
            秒杀专区
         */
        flashSale();
        // All header modules are decided inside this one callback. The minimum entry counts are:
        // banner 1, notice 1, newcomer 1, coupon/live 1 each, four-image block 4, ad 1, first zone
        // 2, second zone 3.
        presenter.homeData((mAdBennerBean) -> {
            UserUtil.putAdBenner(mAdBennerBean);
            adBennerBean = mAdBennerBean;
            if (Null.compatNullList(adBennerBean.type0).size() > 0) {
                module_banner_rl.setVisibility(View.VISIBLE);
                // A fresh banner adapter is built from type0 on every callback.
                V2BannerAdapter bannerAdapter = new V2BannerAdapter(adBennerBean.type0);
                // Passing false to setIndicator keeps the indicator as the separate view from the
                // header layout instead of attaching it inside the banner.
                module_banner.setIndicator(banner_indicator, false);
                // The banner follows the view lifecycle, not the fragment's. A click hands the
                // item's jump and businessId to ToolsUtils.setJump.
                module_banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(getViewLifecycleOwner())
                        .setOnBannerListener((data, position) -> {
                            // 调协议跳转
                            BannerBean bean = (BannerBean) data;
                            ToolsUtils.setJump(BaseApp.getInstance(), bean.jump, bean.businessId);
                        });
                // Zero side widths and a scale of 1.0 show one full-size page at a time.
                module_banner.setBannerGalleryEffect(0, 0, 1.0f);
            } else module_banner_rl.setVisibility(View.GONE);
            if (Null.compatNullList(adBennerBean.type99).size() > 0) {
                //滚动公告
                module_notice.setVisibility(View.VISIBLE);
                // A new marquee factory is built per callback. Clicking an item opens the notice
                // list with that item's id.
                MyTextViewMF factory = new MyTextViewMF(mActivity);
                factory.setData(adBennerBean.type99);
                tv_marquee.setMarqueeFactory(factory);
                tv_marquee.setAutoStart(true);
                tv_marquee.startFlipping();
                factory.setOnItemClickListener((view, holder) ->
                        JumpHelper.toNoticeList(mActivity, ((BannerBean) holder.getData()).id));
            } else module_notice.setVisibility(View.GONE);
            // The newcomer image needs a non-empty first image URL and a stored token. Without
            // either, the module is hidden even if type5 has entries.
            if (Null.compatNullList(adBennerBean.type5).size() > 0 && !TextUtils.isEmpty(adBennerBean
                    .type5.get(0).image) && !StringUtil.isEmpty(UserUtil.getToken())) {
                module_xinren.setVisibility(View.VISIBLE);
                // Width is always the screen width. For a 1080 px screen: a 1440x600 image scales
                // by 0.75 to 450 px high (the 400 cap does not apply to this branch). A 1000x500
                // image is capped at 400. A shorter image is raised to the dp_100 size, and any
                // other image keeps its own height. GIFs are started by hand.
                GlideHelper.getUrlSize(adBennerBean.type5.get(0).image, (drawable, size) -> {
                    ViewGroup.LayoutParams params = module_xinren.getLayoutParams();
                    int screenWidth = ScreenUtil.getScreenWidth(BaseApp.getInstance());
                    params.width = screenWidth;
                    if (size.getWidth() > screenWidth) {
                        float scale = screenWidth / (float) size.getWidth();
                        params.height = (int) (size.getHeight() * scale);
                    }
                    else if (size.getHeight() > 400) {
                        params.height = 400;
                    }
                    else if (size.getHeight() < BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_100))
                        // 需要放大
                        params.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_100);
                    else {
                        params.height = size.getHeight();
                    }
                    module_xinren.setLayoutParams(params);
                    module_xinren.setImageDrawable(drawable);
                    if (drawable instanceof GifDrawable) ((GifDrawable) drawable).start();
                });
            } else module_xinren.setVisibility(View.GONE);
            if (Null.compatNullList(adBennerBean.type21).size() > 0 && !TextUtils.isEmpty(adBennerBean.type21.get(0).image) &&
                    Null.compatNullList(adBennerBean.type22).size() > 0 && !TextUtils.isEmpty(adBennerBean.type22.get(0).image) && !StringUtil.isEmpty(UserUtil.getToken())) {
                module_coupon_live_ll.setVisibility(View.VISIBLE);
                // Only the height is set, from a target width of half the shorter screen side.
                // With 1080 as the shorter side the target is 540, so a 600x300 image scales by
                // 0.9 to 270 px high. The live image below uses half the screen width instead.
                GlideHelper.getUrlSize(adBennerBean.type21.get(0).image, (drawable, size) -> {
                    ViewGroup.LayoutParams params = module_coupon.getLayoutParams();
                    int imageViewWidth = ScreenUtil.getScreenMinOrientationSize(BaseApp.getInstance()) / 2;
                    float scale = imageViewWidth / (float) size.getWidth();
                    params.height = (int) (size.getHeight() * scale);
                    module_coupon.setLayoutParams(params);
                    module_coupon.setImageDrawable(drawable);
                    if (drawable instanceof GifDrawable) ((GifDrawable) drawable).start();
                });
                GlideHelper.getUrlSize(adBennerBean.type22.get(0).image, (drawable, size) -> {
                    ViewGroup.LayoutParams params = module_live.getLayoutParams();
                    int imageViewWidth = ScreenUtil.getScreenWidth(BaseApp.getInstance()) / 2;
                    float scale = imageViewWidth / (float) size.getWidth();
                    params.height = (int) (size.getHeight() * scale);
                    module_live.setLayoutParams(params);
                    module_live.setImageDrawable(drawable);
                    if (drawable instanceof GifDrawable) ((GifDrawable) drawable).start();
                });
            } else module_coupon_live_ll.setVisibility(View.GONE);
            // Needs at least four entries. The loop visits every entry, but only indices 0 to 3
            // map to an image view, so any extra entries are ignored.
            if (Null.compatNullList(adBennerBean.type6).size() > 3) {
                module_four.setVisibility(View.VISIBLE);
                for (int i = 0; i < adBennerBean.type6.size(); i++) {
                    if (i == 0)
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type6.get(0).image, iv_one, 2);
                    else if (i == 1)
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type6.get(1).image, iv_two, 2);
                    else if (i == 2)
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type6.get(2).image, iv_three, 2);
                    else if (i == 3)
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type6.get(3).image, iv_four, 2);
                }
            } else module_four.setVisibility(View.GONE);
            if (Null.compatNullList(adBennerBean.type7).size() > 0) {
                module_ad.setVisibility(View.VISIBLE);
                // Only the first type7 entry is shown. The click reads from the callback's
                // mAdBennerBean, which is this same payload.
                GlideHelper.getUrlSize(adBennerBean.type7.get(0).image, (drawable, size) -> {
                    module_ad.getLayoutParams();
                    ScreenUtil.getScreenWidth(mActivity);
                    BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_14);
                    module_ad.setImageDrawable(drawable);
                });
                module_ad.setOnClickListener(v -> {
                    ToolsUtils.setJump(BaseApp.getInstance(), mAdBennerBean.type7.get(0).jump, mAdBennerBean.type7.get(0).businessId);
                });
            } else module_ad.setVisibility(View.GONE);
            if (Null.compatNullList(adBennerBean.type8).size() > 1) {
                module_zhuanqu.setVisibility(View.VISIBLE);
                // Glide.with(this) ties both requests to the fragment. Each image is
                // center-cropped first and then given rounded corners of dp_14.
                Glide.with(this)
                        .load(adBennerBean.type8.get(0).image)
                        .transform(new CenterCrop(), new RoundedCorners(BaseApp.getInstance().getResources()
                                .getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_14)))
                        .into(iv_maizeng1);
                Glide.with(this)
                        .load(adBennerBean.type8.get(1).image)
                        .transform(new CenterCrop(), new RoundedCorners(BaseApp.getInstance().getResources()
                                .getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_14)))
                        .into(iv_manjian1);
            } else module_zhuanqu.setVisibility(View.GONE);
            if (Null.compatNullList(adBennerBean.type9).size() > 2) {
                module_zhuanqu2.setVisibility(View.VISIBLE);
                // A single square size shared by the three images: (M_SCREEN_WIDTH minus 40dp)
                // split by 3. For example, with a width of 1080 and 40dp at 120 px, each side is
                // 960 / 3 = 320 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((ToolsUtils.M_SCREEN_WIDTH -
                        ToolsUtils.dp2px(getContext(), 40)) / 3, (ToolsUtils.M_SCREEN_WIDTH -
                        ToolsUtils.dp2px(getContext(), 40)) / 3);
                for (int i = 0; i < adBennerBean.type9.size(); i++) {
                    if (i == 0) {
                        iv_dazhe.setLayoutParams(params);
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type9.get(0).image, iv_dazhe, 2);
                    } else if (i == 1) {
                        iv_pintuan.setLayoutParams(params);
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type9.get(1).image, iv_pintuan, 2);
                    } else if (i == 2) {
                        iv_qingcang.setLayoutParams(params);
                        TextUtil.getImagePath(BaseApp.getInstance(), adBennerBean.type9.get(2).image, iv_qingcang, 2);
                    }
                }
            } else module_zhuanqu2.setVisibility(View.GONE);

            // These run only after the header payload has arrived. If homeData never calls back,
            // neither the product list nor the coupon prompt is requested.
            if (refreshList) {
                requestData();
                newcomerCoupon();
            }
        });
    }

    @Override
    public void onOtherRefresh() {
        // Refreshes the header modules only; the false argument stops homeDatas from reloading
        // products or the coupon prompt.
        if (isDetached()) return;
        homeDatas(false);
    }

    private void newcomerCoupon() {
        // Nothing is requested while ToolsUtils.checkLogin() returns true. The foreground branch
        // in onSafeReceiv uses the same check.
        if (ToolsUtils.checkLogin()) return;
        presenter.getYlPopApi((data) -> {
            // A prompt needs data, non-empty content and a positive minutes value. Anything else
            // ends the cycle without touching the running countdown.
            if (data == null || TextUtils.isEmpty(data.content) || data.minutes <= 0) return;
            // Releasing the helper and clearing couponBean first leaves at most one countdown and
            // one parked payload at a time.
            helper.release();
            couponBean = null;

            showCouponDialog(data);
            // Minutes become milliseconds in long arithmetic, so 5 minutes gives 5 * 60 * 1000 =
            // 300000 ms, ticking each second. The dialog is shown immediately, and the countdown
            // decides when to show it again.
            helper.startTime(data.minutes * 60L * 1000L, 1000L, new SingleCountDownTimerHelper.OnCountTimeCall() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // In the background the payload is parked for the next foreground broadcast.
                    // In the foreground, newcomerCoupon is requested again, which shows a new
                    // dialog and restarts the countdown until the check at 464 or 466 stops it.
                    if (BaseApp.getInstance().isAppBackground()) {
                        // 退到了后台
                        Logger.e("====切换后台不做弹窗处理，切回前台在展示");
                        couponBean = data;
                    } else {
                        // 前台
                        couponBean = null;
                        newcomerCoupon();
                    }
                }
            });
        });
    }

    private Alert couponAlert;

    /**
     * Shows the prompt on the current top activity, or on mActivity if there is none. If the top
     * activity is a login, register, forgot-password or set-password screen, mActivity is used
     * instead. Any dialog still showing is dismissed first, and nothing is shown on a finishing
     * activity.
     */
    private void showCouponDialog(NewComerCouponBean data) {
        if (isDetached()) return;
        Activity activity = ActivityManager.getAppInstance()
                .currentActivity();
        if (activity == null) activity = mActivity;
        if (activity instanceof LoginActivity || activity instanceof RegisterActivity
                || activity instanceof ForgotActivity || activity instanceof SetPasswordActivity)
            activity = mActivity;
        if (couponAlert != null && couponAlert.isShowing()) couponAlert.dismiss();
        if (activity.isFinishing()) return;
        couponAlert = Alert.get(activity);
        // Cancel only closes the dialog. Confirm dismisses it first and then opens the login
        // screen.
        couponAlert.title(data.title)
                .message(data.content)
                .titleGravity(Gravity.CENTER)
                .messageGravity(Gravity.CENTER)
                .cancel("取消")
                .confirm("去登录").confirmListener(dialog -> {
                    dialog.dismiss();
                    JumpHelper.toLogin();
                });
        couponAlert.show();
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        // Returns before any branch after detach. The registered background action has no branch
        // of its own here.
        if (isDetached()) return;
        // Showing the parked bean clears couponBean and is followed by newcomerCoupon, which
        // restarts the countdown, so the same parked bean is shown at most once. The dialog
        // receives a copy made by cloneThis rather than the stored instance.
        if (action.equals("action_app_foreground")) {
            Logger.e("=====切换到前台");
            if (couponBean == null || ToolsUtils.checkLogin()) return;
            showCouponDialog(couponBean.cloneThis());
            couponBean = null;
            newcomerCoupon();
        } else if (action.equals("exit_login")) {
            mHandler.postDelayed( () -> {
                Logger.e("退出登录");
                if (isDetached()) return;
                newcomerCoupon();
                homeDatas(false);
            }, 2000L);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the flash-sale timer started in flashSale and releases the coupon countdown. It
        // then dismisses any open prompt and clears both coupon references before the superclass
        // teardown runs.
        LiveDataHelper.getInstance().destroyFlashTime();
        helper.release();
        if (couponAlert != null && couponAlert.isShowing()) couponAlert.dismiss();
        couponAlert = null;
        couponBean = null;
        super.onDestroy();
    }

}
