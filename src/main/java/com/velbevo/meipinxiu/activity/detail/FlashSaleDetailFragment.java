/*
 * Shows a flash-sale product detail screen in which one header view (media pager, prices,
 * countdown, shop card, reviews, combos and an HTML description) sits above a two-column grid of
 * recommended goods inside a single RecyclerView. initAllMembersView wires the views, then asks
 * the presenter for recommendations, the detail and reviews; the answers come back through
 * onRecommendList, onFlashSaleDetail and onComment, which fill the grid and the header.
 * detailsBean, addressBean and secKillId are set by those callbacks and read by the click
 * handlers, so most handlers return early until the detail has arrived. A tab bar follows the
 * accumulated scroll offset, and tapping a tab scrolls to the matching header section; the
 * syncingTab flag keeps these two paths from triggering each other. The countdown timer and the
 * EventBus subscription are released in onDestroy.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AddAddressActivity;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.SubmitActivity;
import com.velbevo.meipinxiu.activity.ZuHeActivity;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleSubmitActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.contract.FlashSaleDetailContract;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.databinding.V2FragmentFlashSaleDetailsBinding;
import com.velbevo.meipinxiu.databinding.V2HeadFlashSaleDetailBinding;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BaoZhangPop;
import com.velbevo.meipinxiu.dialog.CanShuPop;
import com.velbevo.meipinxiu.dialog.FlashSaleGuiGePop;
import com.velbevo.meipinxiu.dialog.LingQuanPop;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.dialog.XiaJiaPop;
import com.velbevo.meipinxiu.fragment.BannersFragment;
import com.velbevo.meipinxiu.fragment.VideoFragment;
import com.velbevo.meipinxiu.helper.AndroidWebJsHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.helper.SingleCountDownTimerHelper;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.presenter.impl.FlashSaleDetailPresenterImpl;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.Tools;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the view of the flash-sale detail contract and a Fun1 callback that the spec popups
 * receive as this. Through that callback a quantity can switch the buy button on or off.
 */
public class FlashSaleDetailFragment extends V2BaseFragment<V2FragmentFlashSaleDetailsBinding,
    FlashSaleDetailContract.FlashSaleDetailPresenter>
    implements Function.Fun1<Integer>, FlashSaleDetailContract.FlashSaleDetailView {

    /**
     * Feeds the review list in the header; onComment appends to it rather than replacing.
     */
    private final PingJiaAdapter pingJiaAdapter = new PingJiaAdapter();
    private final ZuHeAdapter zuHeAdapter = new ZuHeAdapter();
    /**
     * Backs the recommended-goods grid whose header is the detail header view.
     */
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * Holds the countdown helper obtained from get(); startCountTime releases it before every new
     * start and onDestroy releases it again.
     */
    private SingleCountDownTimerHelper time = SingleCountDownTimerHelper.get();
    /**
     * Holds the recommendation page last requested; 1 means a refresh that replaces the grid, and
     * higher values append.
     */
    private int page = 1;

    public PinDanAdapter pinDanAdapter = new PinDanAdapter();
    /**
     * Holds the pager pages, rebuilt from scratch on every detail response.
     */
    private List<Fragment> list;
    /**
     * Supplies the labels for the four tabs, in the same order as the four sections that the
     * scroll and tab handlers use.
     */
    private String[] titles = {"商品", "评价", "详情", "热门"};
    /**
     * Holds the total vertical scroll of the list in pixels, summed from every dy. It is the
     * reference both for tab syncing and for scrollByDistance.
     */
    private int index = 0;
    // 滚动同步选中tab时为true，此时不触发跳转
    private boolean syncingTab;
    /**
     * Serves as the denominator of the "n/N" media label. It is replaced by the media count only
     * when shareUrlList is non-null, so with no list the default stays.
     */
    public int allNum = 6;
    /**
     * Stays null until the first detail response arrives; every handler that needs it checks for
     * null first.
     */
    public FlashSaleDetailBean detailsBean;
    /**
     * Holds the delivery address: the default one picked from the detail, or the one confirmed in
     * AddressPop. It is passed on to both submit screens and may still be null there.
     */
    public AddressBeans addressBean;

    private V2HeadFlashSaleDetailBinding head;
    /**
     * Holds the goods id from the arguments, normalised by Null.compatNullValue and used by every
     * request in this class.
     */
    private String id;
    /**
     * Starts from the arguments and is overwritten with the seckillId of each detail response, so
     * later reloads and the purchase use the server's value.
     */
    private String secKillId;
    private boolean isToSubmit = false;//前往提交订单，返回时需要刷新一次
    /**
     * Selects the detail endpoint together with secKillId; see goodsDetail.
     */
    private int from = 0;

    /**
     * Builds the fragment with the ids and the origin flag stored in its argument Bundle. The
     * callback is assigned straight to goodsTypeCall instead of going into the Bundle, because a
     * Bundle cannot carry it.
     */
    public static FlashSaleDetailFragment instance(String goodsId, String seckillId,
        int from, Function.Fun1<Integer> call) {
        FlashSaleDetailFragment fragment = new FlashSaleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", goodsId);
        bundle.putString("secKillId", seckillId);
        bundle.putInt("from", from);
        fragment.goodsTypeCall = call;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected V2FragmentFlashSaleDetailsBinding getBinding(LayoutInflater inflater) {
        return V2FragmentFlashSaleDetailsBinding.inflate(inflater);
    }

    @Override
    public FlashSaleDetailContract.FlashSaleDetailPresenter createPresenter() {
        return new FlashSaleDetailPresenterImpl();
    }

    public Function.Fun1<Integer> goodsTypeCall;

    /**
     * Turns the buy button on only for a positive quantity, so 3 enables it while 0 or a negative
     * number disables it. Each countdown tick sets it enabled again.
     */
    @Override
    public void apply(Integer goods) {
        binding.buy.setEnabled(goods > 0);
        binding.buy.setClickable(goods > 0);
    }

    /**
     * Sets the fragment up in a fixed order. The header is attached to the adapter before the
     * adapter goes on the list, and the arguments are read before the three requests, because
     * goodsDetail needs id, secKillId and from.
     */
    @Override
    protected void initAllMembersView(View view) {
        // Both actions are handled in onSafeReceiv.
        regBroadcastRecv("coupon_success", "flash_sale_order_success");
        // Registers onGetBoolean for notices; onDestroy undoes this.
        EventBus.getDefault().register(this);

        head = V2HeadFlashSaleDetailBinding.inflate(getLayoutInflater());
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recycleView.addItemDecoration(ProduceGridDecoration.getDefaultWithHead());
        // The header becomes the grid's first item, so it scrolls together with the
        // recommendations.
        adapter.setHeaderView(head.getRoot());
        initHeadView();
        // Keeps the header visible even while the grid has no goods yet.
        adapter.setHeaderWithEmptyEnable(true);
        binding.recycleView.setAdapter(adapter);
        titles = new String[] {"商品", "评价", "详情", "热门"};
        id = getArguments().getString("id");
        id = Null.compatNullValue(id);
        secKillId = getArguments().getString("secKillId");
        secKillId = Null.compatNullValue(secKillId);
        from = getArguments().getInt("from", 0);
        // Creates one empty tab per title; the next loop gives each tab its text by the same
        // index.
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.getTabAt(i).setText(titles[i]);
        }
        initListener();
        page = 1;
        // Fires three independent requests; their callbacks may arrive in any order, so each one
        // fills only its own part of the screen.
        presenter.recommendGood(page);
        goodsDetail();
        goodsReviewList();
        // Opens the spec popup in mode 2; the buy button uses 1 and the spec row 3. Its choices
        // return through guiGeListener.
        binding.addCar.setOnClickListener(view1 -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            new XPopup.Builder(mActivity).dismissOnBackPressed(true).dismissOnTouchOutside(true).autoFocusEditText(false).moveUpToKeyboard(false)
                .asCustom(new FlashSaleGuiGePop(mActivity, detailsBean,2, this, guiGeListener)).show();
        });
    }

    /**
     * Attaches click handlers to the header and to the bottom bar, sizes the media pager, and
     * prepares the description WebView. None of this needs detail data up front.
     */
    public void initHeadView() {
        binding.tvShop.setOnClickListener(v -> {
            if (detailsBean == null){
                return;
            }
            if (detailsBean.shopInfoEntity ==null){
                return;
            }
            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
        });
        binding.tvCollect.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            // Flips the local flag and the icon before the request is sent. collectGoods gets 0
            // when adding to favourites and 1 when removing.
            if (detailsBean.isCollect == 0) {
                //未收藏
                detailsBean.isCollect = 1;
                Drawable top = ContextCompat.getDrawable(mActivity, R.mipmap.shoucangxing);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                presenter.collectGoods(id,0);
            } else {
                detailsBean.isCollect = 0;
                Drawable top = ContextCompat.getDrawable(mActivity, R.mipmap.shoucang);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                presenter.collectGoods(id,1);
            }
        });
        // Unfolds the one-line brief to full height when tapped.
        head.tvContent.setOnClickListener(view -> {
            head.tvContent.setSingleLine(false);
            head.tvContent.postInvalidate();
        });
        //设置图片比例
        ViewGroup.LayoutParams params = head.viewPager.getLayoutParams();
        // Width and height both take the screen width, so the pager is square.
        params.width = ToolsUtils.M_SCREEN_WIDTH;
        params.height = ToolsUtils.M_SCREEN_WIDTH;//图片按照屏幕的宽来
        head.viewPager.setLayoutParams(params);

        WebSettings settings = head.wvRecharge.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true);
        // JavaScript is on because the page can call the "webApp" object added below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        head.wvRecharge.addJavascriptInterface(new AndroidWebJsHelper(mActivity), "webApp");
        // On an SSL error the load is cancelled, so such pages stay blank.
        head.wvRecharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
                handler.cancel();
            }
        });
        head.recyclerViewPing.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewPing.setAdapter(pingJiaAdapter);
        head.recyclerViewZuhe.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewZuhe.setAdapter(zuHeAdapter);
        // Starts a combo order with the combo's id, the current address and type 4.
        zuHeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startActivity(new Intent(getContext(), SubmitActivity.class)
                .putExtra("combinationId", zuHeAdapter.getData().get(position).id)
                .putExtra("address",addressBean)
                .putExtra("type",4)
            );
        });
        head.recyclerViewPindan.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewPindan.setAdapter(pinDanAdapter);
        pinDanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        head.ivBack.setOnClickListener(v -> finishActivity());
        head.ivShopcar.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            // Posts a type 14 notice to the other EventBus subscribers, then closes the other
            // detail screens.
            BaseNoticeBean bean = new BaseNoticeBean();
            bean.type = 14;
            EventBus.getDefault().post(bean);
            //点击的时候把其他的详情页关闭掉
            ActivityUtil.finishOtherActivitys();
        });
        head.llMoreZuhe.setOnClickListener(v -> startActivity(new Intent(getContext(), ZuHeActivity.class).putExtra("id", id)));
        head.llShop.setOnClickListener(view -> {
            if (detailsBean == null){
                return;
            }
            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
        });
        head.shopCertLl.setOnClickListener(v -> {
            if (detailsBean == null){
                return;
            }
            JumpHelper.toShopCert(mActivity,detailsBean.shopInfoEntity.id);
        });
        head.llMorePingjia.setOnClickListener(view -> startActivity(new Intent(getContext(), CommentActivity.class).putExtra("id", id)));

        head.llGuige.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            new XPopup.Builder(mActivity).dismissOnBackPressed(true).dismissOnTouchOutside(false).autoFocusEditText(false).moveUpToKeyboard(false)
                .asCustom(new FlashSaleGuiGePop(mActivity,detailsBean, 3, this, guiGeListener)).show();
        });
        head.llAddress.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            // On confirm, the chosen address replaces addressBean and the label; "other" opens the
            // add-address screen. onGetBoolean reloads the detail when a type 4 notice arrives.
            new XPopup.Builder(mActivity).asCustom(new AddressPop(mActivity, addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                @Override
                public void onClickfirm(AddressBeans bean) {
                    addressBean = bean;
                    head.tvAddress.setText("配送至：" + bean.address);
                }

                @Override
                public void onClickOther() {
                    startActivity(AddAddressActivity.class);
                }
            })).show();
        });
        head.llBaozhang.setOnClickListener(view -> {
            if (detailsBean == null){
                return;
            }
            new XPopup.Builder(mActivity).asCustom(new BaoZhangPop(mActivity, Null.compatNullArrayList(detailsBean.servicesList))).show();
        });
        head.tvLook.setOnClickListener(view -> {
            if (detailsBean == null){
                return;
            }
            // Merges coupons first and activity labels second into one list. The popup is kept in
            // lingQuanPop so that a coupon_success broadcast can update it.
            ArrayList manjianList = new ArrayList<>();
            if (detailsBean.couponList != null) {
                manjianList.addAll( detailsBean.couponList);
            }
            if (detailsBean.activeLabelEntityList != null) {
                manjianList.addAll(Null.compatNullArrayList(detailsBean.activeLabelEntityList));
            }

            new XPopup.Builder(mActivity)
                .asCustom(lingQuanPop=new LingQuanPop(mActivity,manjianList))
                .show();
        });
        head.llHuodong.setOnClickListener(view -> {
            if (detailsBean == null){
                return;
            }
            // Builds the same merged list as tvLook, so both entries open identical popups.
            ArrayList manjianList = new ArrayList<>();
            if (detailsBean.couponList != null) {
                manjianList.addAll(Null.compatNullArrayList(detailsBean.couponList));
            }
            if (detailsBean.activeLabelEntityList != null) {
                manjianList.addAll(Null.compatNullArrayList(detailsBean.activeLabelEntityList));
            }
            new XPopup.Builder(mActivity).asCustom(lingQuanPop=new LingQuanPop(mActivity,manjianList)).show();
        });
        head.llCanshu.setOnClickListener(view -> {
            if (detailsBean == null){
                return;
            }
            new XPopup.Builder(mActivity).asCustom(new CanShuPop(mActivity, Null.compatNullArrayList(detailsBean.parameterEntityList))).show();
        });
        head.ivShare.setOnClickListener(view -> {
            // Share choice 3 copies the flash-sale link to the clipboard. Any other choice
            // downloads picUrl on a new thread, decodes it to a Bitmap and shares the link with
            // the name and brief.
            new XPopup.Builder(mActivity)
                .asCustom(new SharePop(mActivity, (share_media) -> {
                    if (share_media == 3) {
                        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", ShareUrlHelper.shareFlashSaleGoodURL(id));
                        clipboardManager.setPrimaryClip(clip);

                        ToolsUtils.toast(" 已复制");
                    } else {
                        new Thread(() -> {
                            try (InputStream in = new URL(detailsBean.picUrl).openStream()) {
                                //图片网络路径
                                Bitmap map = BitmapFactory.decodeStream(in);
                                ToolsUtils.shareWeb(getContext(), share_media, ShareUrlHelper.shareFlashSaleGoodURL(id), detailsBean.name, detailsBean
                                    .brief, map);
                            } catch (IOException e) {
                                // The failure toast goes to the UI thread because the download
                                // runs on the worker thread.
                                mActivity.runOnUiThread(() -> ToolsUtils.toast("分享失败"));
                            }
                        }).start();
                    }
                })).show();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (isDetached()) {
            return;
        }
        if (baseNoticeBean.type == 18) {
            //商品下架
            new XPopup.Builder(mActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new XiaJiaPop(mActivity, baseNoticeBean.content, () -> {
                    mActivity.finish();
                })).show();
        } else if (baseNoticeBean.type == 4) {
            Logger.e("====地址新增===请求详情");
            goodsDetail();
        }
    }

    /**
     * Chooses the endpoint. With from 0 and a non-empty secKillId, such as "88", the flash-sale
     * detail is fetched by both ids; any other from, or an empty secKillId, fetches the goods as
     * flash sale by id alone. Either way the result arrives in onFlashSaleDetail.
     */
    public void goodsDetail() {
        if (from == 0 && !TextUtils.isEmpty(secKillId)) {
            presenter.getFlashSaleGoodDetail(id, secKillId);
        } else {
            presenter.goodsDetailAsFlashSale(id);
        }
    }

    @Override
    public void onComment(PingJiaBean bean) {
        if (bean != null) {
            if (Null.compatNullList(bean.list).size() == 0) {
                head.llPingjia.setVisibility(View.GONE);
            } else {
                head.llPingjia.setVisibility(View.VISIBLE);
                head.tvPingNum.setText("" + bean.number);
                head.tvHaopingdu.setText("好评率" + bean.praiseRate);
                pingJiaAdapter.addData(bean.list);
            }
        }
    }

    @Override
    public void onFlashSaleDetail(FlashSaleDetailBean res) {
        // Stops if the fragment is detached, the response is null or the header does not exist
        // yet.
        if (isDetached() || res == null || head == null) {
            return;
        }
        detailsBean = res;
        secKillId = res.seckillId;
        head.tvProduceName.setText(res.name);
        if(!TextUtils.isEmpty(res.brief)){
            head.tvContent.setVisibility(View.VISIBLE);
            head.tvContent.setText(res.brief);
        }else {
            head.tvContent.setVisibility(View.GONE);
        }
        head.tvPrice.setText(TextUtil.changTVsize(res.price));
        // Shows the flash price as a small ¥ sign at size 15 followed by the amount at size 39.
        Span.with()
            .add(Span.build("¥").textSize(15))
            .add(Span.build(TextUtil.changTVsize(res.price).toString()).textSize(39))
            .into(head.flashSalePrice);
        // Restarts the countdown against this response's expireTime, a millisecond timestamp
        // compared with the device clock.
        startCountTime(res.expireTime);
        if (res.discountPrice > 0) {
            head.discountPriceTv.setVisibility(View.VISIBLE);
            head.discountPriceTv.setText("折扣价 ¥" + TextUtil.changTVsize(res.discountPrice));
        } else {
            head.discountPriceTv.setVisibility(View.GONE);
        }
        // The struck-through original price appears only when above zero; otherwise the text is
        // cleared.
        if (res.underlinedPrice > 0) {
            head.tvOldPrice.setText("¥" + DFUtils.getNumPrice(res.underlinedPrice));
            head.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线
        } else {
            head.tvOldPrice.setText("");
        }
        head.tvNum.setText("已售" + res.sales);
        head.wvRecharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(res.content), "text/html", "UTF-8", null);
        // Reads shopInfoEntity without a null check, so the response must include it.
        TextUtil.getImagePath(getContext(),res.shopInfoEntity.image, head.ivShopLogo,2);
        head.tvShopName.setText(res.shopInfoEntity.shopName);
        head.starShangpin.setRating(res.shopInfoEntity.score);
        head.tvPingfen.setText(res.shopInfoEntity.score + "");
        head.tvGuanzhuliang.setText(res.shopInfoEntity.follow + "人关注");
        head.tvCity.setText(res.shopInfoEntity.address);
        // With no labels the activity row is hidden, with one label only the first text is shown,
        // and with two or more the first two fill the two slots while the rest are not shown.
        if (Null.compatNullList(res.activeLabelEntityList).size() == 0) {
            head.llActive.setVisibility(View.GONE);
        } else if (Null.compatNullList(res.activeLabelEntityList).size() == 1) {
            head.llActive.setVisibility(View.VISIBLE);
            head.tvManjian.setVisibility(View.VISIBLE);
            head.tvManjian.setText(res.activeLabelEntityList.get(0).activeValue);
        } else if (Null.compatNullList(res.activeLabelEntityList).size() > 1) {
            head.llActive.setVisibility(View.VISIBLE);
            head.tvManjian.setVisibility(View.VISIBLE);
            head.tvFanjifen.setVisibility(View.VISIBLE);
            head.tvManjian.setText(res.activeLabelEntityList.get(0).activeValue);
            head.tvFanjifen.setText(res.activeLabelEntityList.get(1).activeValue);
        }
        if (res.isCollect == 0) {
            //未收藏
            Drawable top = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.shoucang);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            //已收藏
            Drawable top = ContextCompat.getDrawable(BaseApp.getInstance(), R.mipmap.shoucangxing);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }

        // Joins parameter names with a space after each, e.g. "Size Colour ".
        if (res.parameterEntityList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < res.parameterEntityList.size(); i++) {
                stringBuilder.append(res.parameterEntityList.get(i).paramName + ' ');
            }
            head.tvCanshu.setText(stringBuilder.toString());
        }

        // Prefixes every service name with "·" and removes the first character. For
        // ["Refund","Genuine"] that builds "·Refund·Genuine" and shows "Refund·Genuine"; an empty
        // list leaves the previous text.
        if (res.servicesList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < res.servicesList.size(); i++) {
                stringBuilder.append("·" + res.servicesList.get(i).serviceName);
            }
            if (stringBuilder.length() > 1) {
                head.tvBaozhang.setText(stringBuilder.toString().substring(1));
            }
        }

        if (Null.compatNullList(res.couponList).size() == 0) {
            head.llHuodong.setVisibility(View.GONE);
        } else {
            head.llHuodong.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Joins coupon names the same way with a comma prefix, e.g. ",A,B" becomes "A,B".
            for (int i = 0; i < res.couponList.size(); i++) {
                stringBuilder.append("," + res.couponList.get(i).name);
            }
            if (stringBuilder.length() > 1) {
                head.tvHuodong.setText(stringBuilder.toString().substring(1));
            }
        }
        if (Null.compatNullList(res.addressEntityList).size() != 0) {//选默认的地址
            // Picks the default address; if none is marked, addressBean becomes null and the
            // labels keep their old text.
            addressBean = SelectAddressAdapter.getDefault(res.addressEntityList);
            if (addressBean != null) {//默认选中的 就展示出来
                head.tvYunfei.setText("店铺：" + addressBean.label);
                head.tvAddress.setText("配送至：" + addressBean.address);
            }
        }

        if (Null.compatNullList(res.combinationList).size() > 0) {//组合
            head.llZuhe.setVisibility(View.VISIBLE);
            // Gives the combo adapter a fresh copy of the list.
            zuHeAdapter.setNewData(new ArrayList<>(res.combinationList));
        } else {
            head.llZuhe.setVisibility(View.GONE);
        }

        //图片、视频加入到这里
        list = new ArrayList<>();
        if (res.shareUrlList != null) {
            allNum = res.shareUrlList.size();
            // A URL ending in "mp4" or "MP4" becomes a video page and anything else an image page.
            // Both open the big-image preview at the tapped position with the full URL list.
            for (int i = 0; i < res.shareUrlList.size(); i++) {
                BannerBean bean = new BannerBean();
                bean.image = res.shareUrlList.get(i);

                if (!res.shareUrlList.get(i).endsWith("mp4") && !res.shareUrlList.get(i).endsWith("MP4")) {
                    list.add(BannersFragment.newInstance(bean, i, position -> JumpHelper.toBigImagePreview(mActivity,
                        position, res.shareUrlList)));
                } else {
                    list.add(VideoFragment.newInstance(bean, i, position -> JumpHelper.toBigImagePreview(mActivity, position, res.shareUrlList)));
                }
            }
        }
        // Copies the pages into the array that SimpleFragmentPagerAdapter takes.
        Fragment[] mFragmentArrays = new Fragment[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mFragmentArrays[i] = list.get(i);
        }
        TextUtil.setText(head.tvPos, 1 + "/" + allNum);
        SimpleFragmentPagerAdapter viewPager = new SimpleFragmentPagerAdapter(getChildFragmentManager(), getContext(),
            mFragmentArrays, null);
        head.viewPager.setAdapter(viewPager);
        head.viewPager.setCurrentItem(0);
        // Keeps every page alive, so swiping never recreates a video or image page.
        head.viewPager.setOffscreenPageLimit(list.size());
        // Clears earlier listeners so that a reloaded detail does not stack listeners on the
        // pager.
        head.viewPager.clearOnPageChangeListeners();
        head.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the "n/N" label from the zero-based position, e.g. position 2 with 5
                // items shows "3/5". Every page change also posts a type 2 notice.
                TextUtil.setText(head.tvPos, (position % allNum + 1) + "/" + allNum);
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 2;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Releases any running countdown so a reload never runs two at once. With expireTime 90,000 ms
     * ahead it counts down 90,000 ms in 1,000 ms ticks; a past or current expiry goes straight to
     * the zeroed, disabled branch.
     */
    private void startCountTime(long end) {
        time.release();
        long c = end - System.currentTimeMillis();
        if (c > 0) {
            time.startTime(c, 1000, new SingleCountDownTimerHelper.OnCountTimeCall() {
                @Override
                public void onTick(long last) {
                    // Each tick enables buy and addCar again, then splits the remaining
                    // milliseconds into hours, minutes and seconds shown with leading zeros.
                    binding.buy.setEnabled(true);
                    binding.buy.setClickable(true);
                    binding.addCar.setClickable(true);
                    binding.addCar.setClickable(true);
                    Tools.formatTimeWithHHMMSS("HHmmss", last, (hour, min, second) -> {
                        head.hour.setText(Tools.appendZero(hour));
                        head.minute.setText(Tools.appendZero(min));
                        head.second.setText(Tools.appendZero(second));

                    });
                }

                @Override
                public void onFinish() {
                    // When the time runs out, buy and addCar are disabled on the UI thread.
                    mActivity.runOnUiThread(() -> {
                        binding.buy.setEnabled(false);
                        binding.buy.setClickable(false);
                        binding.addCar.setClickable(false);
                        binding.addCar.setClickable(false);
                    });
                }
            });
        } else {
            // An already expired sale shows 00:00:00 and disables the buttons.
            mActivity.runOnUiThread(() -> {
                head.hour.setText(Tools.appendZero(0));
                head.minute.setText(Tools.appendZero(0));
                head.second.setText(Tools.appendZero(0));
                binding.buy.setEnabled(false);
                binding.buy.setClickable(false);
                binding.addCar.setClickable(false);
                binding.addCar.setClickable(false);
            });
        }
    }

    public void goodsReviewList() {
        presenter.goodsReviewList(id);
    }

    /**
     * Receives the spec popup's results. A null selection clears the spec label, buy goes to
     * startBuy, and add-to-cart sends the spec id of the chosen bean.
     */
    private FlashSaleGuiGePop.OnConfirmListener guiGeListener = new FlashSaleGuiGePop.OnConfirmListener() {

        @Override
        public void onClickConfirm(GuiGeBean bean) {
            if (bean == null) {//还没有选择规格，没点选项
                head.tvGuige.setText("");
            } else {
                head.tvGuige.setText(bean.specName);
            }
        }

        @Override
        public void onBuy(GuiGeBean bean, int number) {
            startBuy(bean, number);
        }

        @Override
        public void onAddCar(GuiGeBean bean, int number) {
            //加入购物车
            presenter.addCar(id, number, bean.specId);
        }
    };

    @Override
    public void onRecommendList(int page, List<CollectBean> list) {
        if (isDetached()) {
            return;
        }
        if (page == 1) {
            binding.refreshLayout.finishRefresh();
            if (list.size() > 0) {
                adapter.setNewData(list);
            }
        } else {
            binding.refreshLayout.finishLoadMore();
            if (list.size() > 0) {
                adapter.addData(list);
            }
        }
    }

    private void initListener() {
        // Pull-to-refresh restarts at page 1; load-more raises page before requesting, so the
        // second load asks for page 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.recommendGood(page);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            presenter.recommendGood(page);
        });
        //根据累计滑动距离切换标签栏
        binding.recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                index = index + dy;
                // While index is still below the offset of flTop, the tab bar fades out; from that
                // offset on, it fades in.
                if (index <= ToolsUtils.getScrollY(head.flTop) && index != ToolsUtils.getScrollY(head.flTop)) {//第一个
                    ToolsUtils.fadeOut(binding.llTab);
                } else {
                    ToolsUtils.fadeIn(binding.llTab);
                    // The tab selections below come from scrolling, so this flag stops
                    // onTabSelected from scrolling back.
                    syncingTab = true;
                    // A tab is selected only while index lies within 19 px of its section's
                    // offset. With ll1 at 800, an index from 781 to 819 selects tab 1, and offsets
                    // between sections leave the current tab unchanged.
                    if (index - ToolsUtils.getScrollY(head.flTop) > -20 && (index - ToolsUtils.getScrollY(head.flTop) < 20)) {
                        binding.tabLayout.getTabAt(0).select();

                    } else if (index - ToolsUtils.getScrollY(head.ll1) > -20 && (index - ToolsUtils.getScrollY(head.ll1) < 20)) {
                        binding.tabLayout.getTabAt(1).select();

                    } else if (index - ToolsUtils.getScrollY(head.ll1, head.ll2) > -20 && (index - ToolsUtils.getScrollY(head.ll1, head.ll2) < 20)) {
                        binding.tabLayout.getTabAt(2).select();

                    } else if (index - ToolsUtils.getScrollY(head.ll1, head.ll2, head.llXiangqing) > -20 && index - ToolsUtils.getScrollY(head
                        .ll1,
                        head.ll2, head.llXiangqing) < 20) {
                        binding.tabLayout.getTabAt(3).select();
                    }
                    syncingTab = false;

                }
            }
        });
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores selections made by the scroll listener above.
                if (syncingTab) {
                    return;
                }
                // Each tab scrolls to its section's offset; later sections pass more header views
                // to getScrollY.
                if (tab.getPosition() == 0) {
                    scrollByDistance(ToolsUtils.getScrollY(head.flTop));
                } else if (tab.getPosition() == 1) {
                    scrollByDistance(ToolsUtils.getScrollY(head.ll1));
                } else if (tab.getPosition() == 2) {
                    scrollByDistance(ToolsUtils.getScrollY(head.ll1, head.ll2));
                } else if (tab.getPosition() == 3) {
                    scrollByDistance(ToolsUtils.getScrollY(head.ll1, head.ll2, head.llXiangqing));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //商品详情
            startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", this.adapter.getData().get(position).getId()));
        });
        binding.ivBacks.setOnClickListener(v -> finishActivity());
        binding.keFu.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            CustomerHelper.goChatWithFlashSaleGoods(mActivity,detailsBean);
        });
        // Opens the spec popup in mode 1; confirming there goes to startBuy through guiGeListener.
        binding.buy.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(mActivity)){
                return;
            }
            if (detailsBean == null){
                return;
            }
            new XPopup.Builder(mActivity).dismissOnBackPressed(true).dismissOnTouchOutside(true).autoFocusEditText(false).moveUpToKeyboard(false)
                .asCustom(new FlashSaleGuiGePop(mActivity, detailsBean,1, this, guiGeListener)).show();
        });
    }

    /**
     * Sets isToSubmit so that onResume reloads the detail on return. It passes the quantity, goods
     * id, spec id, the possibly server-updated secKillId and the address, which can be null.
     */
    private void startBuy(GuiGeBean bean, int number) {
        isToSubmit = true;
        startActivity(new Intent(getContext(), FlashSaleSubmitActivity.class)
            .putExtra("number", number)
            .putExtra("goodsId",this.id)
            .putExtra("specId", bean.specId)
            .putExtra("seckillId",secKillId)
            .putExtra("address", addressBean));
    }

    @Override
    protected void onSafeReceiv(Context mContext, Intent intent, String action) {
        super.onSafeReceiv(mContext, intent, action);
        if (isDetached()) {
            return;
        }
        if (action.equals("coupon_success")){
            if (lingQuanPop!=null){
                String couponId = intent.getStringExtra("id");
                lingQuanPop.changeCouponState(couponId);
            }
        }else if (action.equals("flash_sale_order_success")){
            Logger.e("更新秒杀详情");
            mActivity.finish();
        }
    }


    public void scrollByDistance(int s) {
        // If nothing has scrolled yet, the first jump is measured from the list's on-screen y,
        // while index keeps counting only real scroll.
        int from = index;
        if (index == 0) {
            int[] loc = new int[2];
            binding.recycleView.getLocationOnScreen(loc); // 获取组件当前位置
            from = loc[1];
        }
        // Scrolls by the difference between target and start; with index 300 and target 1200 the
        // list moves 900 px. The same delta is handed to fling and smoothScrollBy.
        int s1 = s - from;
        binding.recycleView.fling(0, s1);
        binding.recycleView.smoothScrollBy(0, s1);
    }

    @Override
    public void onPause() {
        // pauseTimers pauses the JavaScript timers of every WebView in the process, not only this
        // one; onResume restarts them.
        super.onPause();
        if (head != null) {
            head.wvRecharge.onPause();
            head.wvRecharge.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (head != null) {
            head.wvRecharge.onResume();
            head.wvRecharge.resumeTimers();
        }
        // Reloads the price and stock once after a return from the purchase flow, then clears the
        // flag.
        if (isToSubmit) {//如果是进行购买流程，返回的时候刷新一次价格
            isToSubmit = false;
            goodsDetail();
        }
    }

    @Override
    public void onDestroy() {
        time.release();
        EventBus.getDefault().unregister(this);
        if (head != null) {
            head.wvRecharge.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holds the most recently opened coupon popup, or null if none has been opened; onSafeReceiv
     * updates coupon states through it.
     */
    private LingQuanPop lingQuanPop;
}
