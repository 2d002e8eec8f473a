/*
 * Shows a flash-sale product detail screen as a two-column RecyclerView of recommended goods whose
 * header view holds the banner pager, prices, a countdown, shop info, coupons, reviews and an HTML
 * description in a WebView. initData inflates the header, reads the intent extras and asks the
 * presenter for recommendations, the detail and reviews; the presenter answers through
 * onFlashSaleDetail, onComment and onRecommendList. Most click handlers return early until
 * detailsBean has been set by onFlashSaleDetail. Buying, adding to cart and choosing a spec all
 * open FlashSaleGuiGePop with the shared guiGeListener, while a countdown to the sale's expire
 * time enables or disables the buy button. A scroll listener accumulates the list offset in index
 * to fade the tab bar in and out and to pick the matching tab, and tab taps scroll back to the
 * header sections.
 */
package com.velbevo.meipinxiu.activity.flashsale;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.gyf.immersionbar.ImmersionBar;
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
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.ZuHeBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.contract.FlashSaleDetailContract;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleDetailsBinding;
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
 * 秒拼    废弃
 */
@Deprecated
public class FlashSaleDetailActivity extends V2BaseActivity<V2ActivityFlashSaleDetailsBinding,
        FlashSaleDetailContract.FlashSaleDetailPresenter> implements Function.Fun1<Integer>,
        FlashSaleDetailContract.FlashSaleDetailView {

    /**
     * Header layout inflated in initData and attached to the recommendation adapter; the lifecycle
     * methods check it for null because they can run before or after it exists.
     */
    private V2HeadFlashSaleDetailBinding head;
    /**
     * Latest detail from the presenter, null until the first onFlashSaleDetail call, which is why
     * most click handlers return early while it is null.
     */
    public FlashSaleDetailBean detailsBean;
    private final PingJiaAdapter pingJiaAdapter = new PingJiaAdapter();
    private final ZuHeAdapter zuHeAdapter = new ZuHeAdapter();
    private final CollectAdapter adapter = new CollectAdapter();
    /**
     * Shared countdown helper; it is released before each new countdown and again in onDestroy.
     */
    private SingleCountDownTimerHelper time = SingleCountDownTimerHelper.get();
    /**
     * Recommendation page number, reset to 1 on refresh and incremented on load-more before being
     * passed to presenter.recommendGood.
     */
    private int page = 1;
    public PinDanAdapter pinDanAdapter = new PinDanAdapter();
    /**
     * Banner fragments, rebuilt on every detail response.
     */
    private List<Fragment> list;
    /**
     * Tab titles; the tab count and the four scroll targets in initListener both assume exactly
     * four entries.
     */
    private String[] titles = new String[]{"商品", "评价", "详情", "热门"};
    /**
     * Running sum of every dy the scroll listener receives, i.e. how far the list has scrolled
     * from the top in pixels; scrollByDistance also uses it as the offset.
     */
    private int index = 0;
    // 滚动同步选中tab时为true，此时不触发跳转
    private boolean syncingTab;
    /**
     * Goods id from the intent extra "id", used for collecting, comments, combos, the share URL
     * and the cart.
     */
    private String id;
    /**
     * Seckill id from the intent; each detail response overwrites it with bean.seckillId before it
     * is sent to FlashSaleSubmitActivity.
     */
    private String secKillId;
    /**
     * Denominator of the banner position label; it stays 6 until a detail with shareUrlList
     * arrives.
     */
    public int allNum = 6;
    /**
     * Set when the submit screen is launched so that onResume reloads the detail once the user
     * comes back.
     */
    private boolean isToSubmit = false;
    /**
     * Intent extra "from": 0 makes goodsDetail call getFlashSaleGoodDetail, any other value calls
     * goodsDetailAsFlashSale.
     */
    private int from = 0;

    @Override
    public FlashSaleDetailContract.FlashSaleDetailPresenter createPresenter() {
        return new FlashSaleDetailPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_flash_sale_details;
    }

    @Override
    public void initData() {
        // Registers for the two broadcast names handled in onSafeReceive; the EventBus
        // registration below is paired with the unregister in onDestroy.
        regBroadcastRecv("coupon_success", "flash_sale_order_success");
        EventBus.getDefault().register(this);
        // The header must be inflated and set on the adapter before setAdapter, and initHeadView
        // needs it because it wires listeners on head.
        head = V2HeadFlashSaleDetailBinding.inflate(getLayoutInflater());
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recycleView.addItemDecoration(ProduceGridDecoration.getDefaultWithHead());
        adapter.setHeaderView(head.getRoot());
        initHeadView();
        // Keeps the header visible even while the recommendation list is still empty.
        adapter.setHeaderWithEmptyEnable(true);
        binding.recycleView.setAdapter(adapter);
        titles = new String[]{"商品", "评价", "详情", "热门"};
        id = getIntent().getStringExtra("id");
        secKillId = getIntent().getStringExtra("secKillId");
        from = getIntent().getIntExtra("from", 0);
        // Tabs are created in one loop and labelled by index in a second; getTabAt(i) is non-null
        // here because every tab was just added.
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        for (int i = 0; i < titles.length; i++) {
            binding.tabLayout.getTabAt(i).setText(titles[i]);
        }
        // Refresh and scroll listeners are installed before the first requests so their callbacks
        // are in place when results arrive.
        initListener();
        page = 1;
        presenter.recommendGood(page);
        goodsDetail();
        goodsReviewList();
        // Add-to-cart opens the spec pop with mode value 2 and this activity as the Fun1<Integer>
        // callback (see apply); buy uses 1 and the spec row uses 3.
        binding.addCar.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoFocusEditText(false)
                    .moveUpToKeyboard(false)//弹窗不随软键盘上移
                    .asCustom(new FlashSaleGuiGePop(getContext(), detailsBean, 2, this, guiGeListener))
                    .show();
        });
    }

    @Override
    public void onSafeReceive(Intent intent, String name) {
        super.onSafeReceive(intent, name);
        // Broadcasts that arrive while the activity is closing are ignored.
        if (isFinishing()) return;
        if (name.equals("coupon_success")) {
            // lingQuanPop is only set once a coupon pop has been opened; the coupon id from the
            // broadcast is forwarded so the pop can update that coupon's state.
            if (lingQuanPop != null) {
                String couponId = intent.getStringExtra("id");
                lingQuanPop.changeCouponState(couponId);
            }
        } else if (name.equals("flash_sale_order_success")) {
            Logger.e("更新秒杀详情");
            finish();
        }
    }


    //平滑滚动，y为目标位置的纵坐标
    public void scrollByDistance(int y) {
        //获取RecyclerView在屏幕上的位置作为偏移量
        int offset = index;
        if (offset == 0) {
            int[] location = new int[2];
            binding.recycleView.getLocationOnScreen(location);//获取位置值
            offset = location[1];
        }
        y = y - offset;
        binding.recycleView.fling(0, y);
        binding.recycleView.smoothScrollBy(0, y);//平滑的滚动y个值
    }

    /**
     * Coupon pop most recently opened from tvLook or llHuodong, kept so the coupon_success
     * broadcast can reach it.
     */
    private LingQuanPop lingQuanPop;

    public void initHeadView() {
        //进入店铺
        binding.tvShop.setOnClickListener(v -> {
            if (detailsBean == null
                    || detailsBean.shopInfoEntity == null) return;
            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
        });
        //收藏
        binding.tvCollect.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            // The collect toggle flips isCollect and the icon locally before the request;
            // collectGoods receives 0 when collecting and 1 when cancelling.
            if (detailsBean.isCollect == 0) {
                detailsBean.isCollect = 1;  //设置收藏
                Drawable icon = ContextCompat.getDrawable(FlashSaleDetailActivity.this, R.mipmap.shoucangxing);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                        icon, null, null);
                presenter.collectGoods(id, 0);
            } else {
                detailsBean.isCollect = 0;  //取消收藏
                Drawable icon = ContextCompat.getDrawable(FlashSaleDetailActivity.this, R.mipmap.shoucang);
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                        icon, null, null);
                presenter.collectGoods(id, 1);
            }
        });
        //商品介绍  打开不隐藏
        head.tvContent.setOnClickListener(v -> {
            // The description starts collapsed and a tap expands it to multiple lines; nothing
            // collapses it again.
            head.tvContent.setSingleLine(false);
            head.tvContent.postInvalidate();
        });
        //调整轮播图的高度
        ViewGroup.LayoutParams layoutParams = head.viewPager.getLayoutParams();
        layoutParams.width = ToolsUtils.M_SCREEN_WIDTH;
        layoutParams.height = ToolsUtils.M_SCREEN_WIDTH;
        head.viewPager.setLayoutParams(layoutParams);
        // The WebView renders bean.content as HTML with JavaScript on and AndroidWebJsHelper
        // exposed to pages under the name "webApp".
        WebSettings settings = head.wvRecharge.getSettings();
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setSaveFormData(true); // 保存表单数据                       true是保存
        settings.setJavaScriptEnabled(true);// 启用javascript
        settings.setDomStorageEnabled(true);
        head.wvRecharge.addJavascriptInterface(new AndroidWebJsHelper(this), "webApp");
        head.wvRecharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops any page with a certificate error from loading.
                handler.cancel();
            }
        });
        head.recyclerViewPing.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewPing.setAdapter(pingJiaAdapter);
        head.recyclerViewZuhe.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewZuhe.setAdapter(zuHeAdapter);
        // A combo item opens SubmitActivity with its combination id and the current addressBean,
        // which is still null until a detail with addresses has arrived.
        zuHeAdapter.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), SubmitActivity.class)
                .putExtra("combinationId", ((ZuHeBean) zuHeAdapter.getData().get(position)).id)
                .putExtra("address", addressBean)
                .putExtra("type", 4)));//4套餐
        head.recyclerViewPindan.setLayoutManager(new LinearLayoutManager(getContext()));
        head.recyclerViewPindan.setAdapter(pinDanAdapter);
        pinDanAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
        head.ivBack.setOnClickListener(v -> finishActivity());
        //进入购物车
        head.ivShopcar.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
            baseNoticeBean.type = 14;
            EventBus.getDefault().post(baseNoticeBean);
            ActivityUtil.finishOtherActivitys();
        });
        //更多套餐
        head.llMoreZuhe.setOnClickListener(v ->
                startActivity(new Intent(getContext(), ZuHeActivity.class).putExtra("id", id)));
        //进入商铺
        head.llShop.setOnClickListener(v -> {
            // Uses detailsBean.shopInfoEntity.id, the same shop id the detail response shows in
            // the shop section.
            if (detailsBean == null) return;
            startActivity(new Intent(getContext(), ShopActivity.class)
                    .putExtra("id", detailsBean.shopInfoEntity.id));
        });
        // 商家资质
        head.shopCertLl.setOnClickListener(v -> {
            if (detailsBean == null) return;
            JumpHelper.toShopCert(this, detailsBean.shopInfoEntity.id);
        });
        //查看更多评论
        head.llMorePingjia.setOnClickListener(v -> startActivity(new Intent(getContext(), CommentActivity.class)
                .putExtra("id", id)));
        //选择规格点击事件
        head.llGuige.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .autoFocusEditText(false)
                    .moveUpToKeyboard(false)//弹窗不随软键盘上移
                    .asCustom(new FlashSaleGuiGePop(getContext(), detailsBean, 3, FlashSaleDetailActivity.this, guiGeListener))
                    .show();
        });
        //点击收货地址弹窗
        head.llAddress.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            // The address pop gets the current choice and the detail's address list; confirming
            // replaces addressBean, which startBuy and the combo click send on, and "other" opens
            // AddAddressActivity.
            new XPopup.Builder(getContext())
                    .asCustom(new AddressPop(getContext(), addressBean, detailsBean.addressEntityList
                            , new AddressPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(AddressBeans bean) {
                            addressBean = bean;
                            head.tvAddress.setText("配送至：" + bean.detail);
                        }

                        @Override
                        public void onClickOther() {
                            startActivity(AddAddressActivity.class);
                        }
                    }))
                    .show();
        });
        //保障服务弹窗
        head.llBaozhang.setOnClickListener(v -> {
            // Null.compatNullArrayList lets a missing service list reach the pop as a list.
            if (detailsBean == null) return;
            new XPopup.Builder(getContext())
                    .asCustom(new BaoZhangPop(getContext(), Null.compatNullArrayList(detailsBean.servicesList)))
                    .show();
        });
        //领取优惠券弹窗
        head.tvLook.setOnClickListener(v -> {
            if (detailsBean == null) return;
            // The coupon pop shows couponList followed by activeLabelEntityList in one raw list,
            // either part may be missing, and the pop is kept in lingQuanPop for later broadcasts.
            ArrayList list = new ArrayList();
            if (detailsBean.couponList != null) list.addAll(detailsBean.couponList);
            if (detailsBean.activeLabelEntityList != null) {
                list.addAll(Null.compatNullArrayList(detailsBean.activeLabelEntityList));
            }
            new XPopup.Builder(getContext()).asCustom(lingQuanPop = new LingQuanPop(getContext(), list)).show();
        });
        head.llHuodong.setOnClickListener(v -> {
            if (detailsBean == null) return;
            // Builds the same combined list as tvLook, so both entries open the same kind of
            // coupon pop.
            ArrayList list = new ArrayList();
            if (detailsBean.couponList != null) list.addAll(Null.compatNullArrayList(detailsBean.couponList));
            if (detailsBean.activeLabelEntityList != null) {
                list.addAll(Null.compatNullArrayList(detailsBean.activeLabelEntityList));
            }
            new XPopup.Builder(getContext()).asCustom(lingQuanPop = new LingQuanPop(getContext(), list)).show();
        });
        //点击参数弹窗
        head.llCanshu.setOnClickListener(v -> {
            if (detailsBean == null) return;
            new XPopup.Builder(getContext())
                    .asCustom(new CanShuPop(getContext(), Null.compatNullArrayList(detailsBean.parameterEntityList))).show();
        });
        //点击分享
        head.ivShare.setOnClickListener(v -> {
            // Share choice 3 copies the share URL to the clipboard; any other choice downloads the
            // product image and shares the web page with that choice index.
            new XPopup.Builder(getContext())
                    .asCustom(new SharePop(getContext(), i -> {
                        if (i == 3) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            //得到剪贴板管理器
                            cmb.setPrimaryClip(ClipData.newPlainText("text", ShareUrlHelper.shareFlashSaleGoodURL(id)));
                            ToolsUtils.toast(" 已复制");
                        } else {
                            // The detail is captured before the thread starts so a later detail
                            // response cannot change the bean during the download; nothing is
                            // shared before the first detail.
                            final FlashSaleDetailBean shareBean = detailsBean;
                            if (shareBean == null) return;
                            new Thread(() -> {
                                Bitmap netWorkImg = null;
                                // try-with-resources closes the image stream; the work runs on a
                                // plain thread, so the failure toast is posted back to the UI
                                // thread.
                                try (InputStream in = new URL(shareBean.picUrl).openStream()) {
                                    netWorkImg = BitmapFactory.decodeStream(in);
                                    ToolsUtils.shareWeb(getContext(), i, ShareUrlHelper.shareFlashSaleGoodURL(id)
                                            , shareBean.name, shareBean.brief, netWorkImg);
                                } catch (IOException e) {
                                    runOnUiThread(() -> ToolsUtils.toast("分享失败"));
                                }
                            }).start();
                        }
                    }))
                    .show();
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        // Handles notices on the main thread: type 18 shows a pop that cannot be dismissed and
        // closes the screen from its callback, type 4 reloads the detail; other types are ignored.
        if (baseNoticeBean.type == 18) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new XiaJiaPop(getContext(), baseNoticeBean.content, () -> finishActivity())).show();
        } else if (baseNoticeBean.type == 4) {
            //地址新增   请求详情
            Logger.e("====地址新增===请求详情");
            goodsDetail();
        }
    }


    /**
     * Called from initData, from onResume after returning from the submit screen, and on the type
     * 4 notice.
     */
    public void goodsDetail() {
        if (from == 0) {
            presenter.getFlashSaleGoodDetail(id, secKillId);
        } else {
            presenter.goodsDetailAsFlashSale(id);
        }
    }

    /**
     * 商品评论
     */
    @Override
    public void onComment(PingJiaBean bean) {
        // A null bean leaves the section as it was; an empty list hides it; otherwise the count
        // and rate are shown and the items appended, so repeated calls add to the list.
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
    public void onFlashSaleDetail(FlashSaleDetailBean bean) {
        // The response is dropped if the screen is closing or the header is missing.
        if (isFinishing() || bean == null || head == null) return;
        detailsBean = bean;
        // The server's seckill id replaces the one from the intent and is what startBuy sends.
        secKillId = bean.seckillId;
        //商品名称
        head.tvProduceName.setText(bean.name);
        //描述
        if (!TextUtils.isEmpty(bean.brief)) {
            head.tvContent.setVisibility(View.VISIBLE);
            head.tvContent.setText(bean.brief);
        } else {
            head.tvContent.setVisibility(View.GONE);
        }
        // The same formatted price is shown plainly and again as a span with a 15-size ¥ and a
        // 39-size amount.
        head.tvPrice.setText(TextUtil.changTVsize(bean.price));
        Span.with().add(Span.build("¥").textSize(15))
                .add(Span.build(TextUtil.changTVsize(bean.price).toString()).textSize(39))
                .into(head.flashSalePrice);
        // Each detail response restarts the countdown from its expireTime.
        startCountTime(bean.expireTime);
        // The discount label is shown only for a positive discount price.
        if (bean.discountPrice > 0) {
            head.discountPriceTv.setVisibility(View.VISIBLE);
            head.discountPriceTv.setText("折扣价 ¥" + TextUtil.changTVsize(bean.discountPrice));
        } else {
            head.discountPriceTv.setVisibility(View.GONE);
        }
        //原价
        head.tvOldPrice.setText("¥" + DFUtils.getNumPrice(bean.underlinedPrice));
        // Strike-through marks the underlined price as the old price.
        head.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //销量
        head.tvNum.setText("已售" + bean.sales);
        //商品详情
        head.wvRecharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(bean.content), "text/html", "UTF-8", null);
        //店铺logo
        TextUtil.getImagePath(getContext(), bean.shopInfoEntity.image, head.ivShopLogo, 2);
        //店铺名称
        head.tvShopName.setText(bean.shopInfoEntity.shopName);
        //商铺星
        head.starShangpin.setRating(bean.shopInfoEntity.score);
        //评分
        head.tvPingfen.setText("" + bean.shopInfoEntity.score);
        //关注人数
        head.tvGuanzhuliang.setText(bean.shopInfoEntity.follow + "人关注");
        //城市
        head.tvCity.setText(bean.shopInfoEntity.address);
        //凑单显示
        if (Null.compatNullList(bean.activeLabelEntityList).size() == 0) {
            head.llActive.setVisibility(View.GONE);
        } else if (Null.compatNullList(bean.activeLabelEntityList).size() == 1) {
            head.llActive.setVisibility(View.VISIBLE);
            head.tvManjian.setVisibility(View.VISIBLE);
            head.tvManjian.setText(bean.activeLabelEntityList.get(0).activeValue);
        } else if (Null.compatNullList(bean.activeLabelEntityList).size() > 1) {
            head.llActive.setVisibility(View.VISIBLE);
            head.tvManjian.setVisibility(View.VISIBLE);
            head.tvFanjifen.setVisibility(View.VISIBLE);
            head.tvManjian.setText(bean.activeLabelEntityList.get(0).activeValue);
            head.tvFanjifen.setText(bean.activeLabelEntityList.get(1).activeValue);
        }
        // The collect icon is reset from the server's isCollect on every response.
        if (bean.isCollect == 0) {
            Drawable icon = ContextCompat.getDrawable(FlashSaleDetailActivity.this, R.mipmap.shoucang);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        } else {
            Drawable icon = ContextCompat.getDrawable(FlashSaleDetailActivity.this, R.mipmap.shoucangxing);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        if (bean.parameterEntityList != null) {
            StringBuilder sb = new StringBuilder();
            // Each parameter name is followed by one space.
            for (int i = 0; i < bean.parameterEntityList.size(); i++) {
                sb.append(bean.parameterEntityList.get(i).paramName + " ");
            }
            head.tvCanshu.setText(sb.toString());
        }
        if (bean.servicesList != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.servicesList.size(); i++) {
                // Each service name gets a "·" prefix and the first character is dropped:
                // ["A","B"] gives "·A·B" and then "A·B"; an empty list leaves the text unchanged.
                sb.append("·" + bean.servicesList.get(i).serviceName);
            }
            if (sb.length() > 1) {
                head.tvBaozhang.setText(sb.toString().substring(1));
            }
        }
        if (Null.compatNullList(bean.couponList).size() == 0) {
            head.llHuodong.setVisibility(View.GONE);
        } else {
            head.llHuodong.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.couponList.size(); i++) {
                // Coupon names are joined the same way with commas: ["x","y"] gives ",x,y" and
                // then "x,y".
                sb.append("," + bean.couponList.get(i).name);
            }
            if (sb.length() > 1) {
                head.tvHuodong.setText(sb.toString().substring(1));
            }
        }
        if (Null.compatNullList(bean.addressEntityList).size() != 0) {
            // The text shows address entry 0, while addressBean comes from
            // SelectAddressAdapter.getDefault over the same list.
            head.tvYunfei.setText("店铺：" + bean.addressEntityList.get(0).label);
            head.tvAddress.setText("配送至：" + bean.addressEntityList.get(0).detail);
            addressBean = SelectAddressAdapter.getDefault(bean.addressEntityList);
        }
        if (Null.compatNullList(bean.combinationList).size() > 0) {
            head.llZuhe.setVisibility(View.VISIBLE);
            zuHeAdapter.setNewData(bean.combinationList);
        } else {
            head.llZuhe.setVisibility(View.GONE);
        }
        // Each share URL becomes a banner page: URLs ending in "mp4" or "MP4" get a VideoFragment,
        // the others a BannersFragment, and tapping either opens the preview of the full list at
        // that index.
        list = new ArrayList<>();
        if (bean.shareUrlList != null) {
            allNum = bean.shareUrlList.size();
            for (int i = 0; i < bean.shareUrlList.size(); i++) {
                BannerBean bean1 = new BannerBean();
                bean1.image = bean.shareUrlList.get(i);
                if (bean.shareUrlList.get(i).endsWith("mp4") || bean.shareUrlList.get(i).endsWith("MP4")) {
                    list.add(VideoFragment.newInstance(bean1, i, integer -> {
                        JumpHelper.toBigImagePreview(mContext, integer, bean.shareUrlList);
                    }));
                } else {
                    list.add(BannersFragment.newInstance(bean1, i, integer -> {
                        JumpHelper.toBigImagePreview(mContext, integer, bean.shareUrlList);
                    }));
                }
            }
        }
        // SimpleFragmentPagerAdapter takes an array, so the list is copied into one.
        Fragment[] fs = new Fragment[list.size()];
        for (int i = 0; i < list.size(); i++) {
            fs[i] = list.get(i);
        }
        TextUtil.setText(head.tvPos, 1 + "/" + allNum);
        head.viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), getContext(), fs, null));
        head.viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count, so no banner page is destroyed while paging.
        head.viewPager.setOffscreenPageLimit(list.size());
        // Old listeners are cleared so repeated detail responses do not stack page listeners.
        head.viewPager.clearOnPageChangeListeners();
        head.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: position 2 with 5 banners shows "3/5"; every page change
                // also posts a type 2 notice on EventBus.
                TextUtil.setText(head.tvPos, (position % allNum + 1) + "/" + (allNum));
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 2;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void startCountTime(long timeLong) {
        // Any running countdown is released first, so only one countdown updates the header.
        time.release();
        //当前时间
        long currentTime = System.currentTimeMillis();
        //剩余毫秒数
        long time2 = (timeLong - currentTime);
        // expireTime is compared with System.currentTimeMillis, so it must be epoch milliseconds;
        // 90 seconds ahead gives 90000 ms, ticking every 1000 ms.
        if (time2 > 0) {
            time.startTime(time2, 1000, new SingleCountDownTimerHelper.OnCountTimeCall() {
                @Override
                public void onTick(long l) {
                    // Every tick re-enables buy and add-to-cart before writing hours, minutes and
                    // seconds, each padded by Tools.appendZero.
                    binding.buy.setEnabled(true);
                    binding.buy.setClickable(true);
                    binding.addCar.setClickable(true);
                    binding.addCar.setClickable(true);
                    Tools.formatTimeWithHHMMSS("HHmmss", l, (hms, ms, s) -> {
                        head.hour.setText(Tools.appendZero(hms));
                        head.minute.setText(Tools.appendZero(ms));
                        head.second.setText(Tools.appendZero(s));
                    });
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, buying and adding to cart are turned off on the UI
                    // thread.
                    runOnUiThread(() -> {
                        binding.buy.setEnabled(false);
                        binding.buy.setClickable(false);
                        binding.addCar.setClickable(false);
                        binding.addCar.setClickable(false);
                    });
                }
            });
        } else {
            // An expired or zero expireTime shows zeros and turns buying off at once.
            runOnUiThread(() -> {
                head.hour.setText(Tools.appendZero(0L));
                head.minute.setText(Tools.appendZero(0L));
                head.second.setText(Tools.appendZero(0L));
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

    @Override
    public void onRecommendList(int page, List<CollectBean> data) {
        if (isFinishing()) return;
        // Page 1 finishes the refresh and replaces the list only when data is non-empty, so an
        // empty first page keeps the old items; later pages finish load-more and append.
        if (page == 1) {
            binding.refreshLayout.finishRefresh();
            if (data.size() > 0) adapter.setNewData(data);
        } else {
            binding.refreshLayout.finishLoadMore();
            if (data.size() > 0) adapter.addData(data);
        }
    }

    private void initListener() {
        // Refresh restarts at page 1; load-more increments page before requesting.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.recommendGood(page);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.recommendGood(page);
        });
        binding.recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时一次回调dy
                index = index + dy;
                // The tab bar fades out while index is below the header top offset and fades in
                // once it is reached.
                if (index <= ToolsUtils.getScrollY(head.flTop) && index != ToolsUtils.getScrollY(head.flTop)) {
                    ToolsUtils.fadeOut(binding.llTab);
                } else {
                    ToolsUtils.fadeIn(binding.llTab);
                    // syncingTab stays true during these programmatic selects so onTabSelected
                    // does not scroll the list back.
                    syncingTab = true;
                    // A tab is picked only when index is within 20 px, exclusive, of its section
                    // offset: with an ll1 offset of 800, index 815 selects tab 1 and index 830
                    // changes nothing.
                    if (index - ToolsUtils.getScrollY(head.flTop) > -20 && index - ToolsUtils.getScrollY(head.flTop) < 20) {
                        binding.tabLayout.getTabAt(0).select();
                    } else if (index - ToolsUtils.getScrollY(head.ll1) > -20 && index - ToolsUtils.getScrollY(head.ll1) < 20) {
                        binding.tabLayout.getTabAt(1).select();
                    } else if (index - ToolsUtils.getScrollY(head.ll1, head.ll2) > -20 && index - ToolsUtils.getScrollY(head.ll1, head.ll2) < 20) {
                        binding.tabLayout.getTabAt(2).select();
                    } else if (index - ToolsUtils.getScrollY(head.ll1, head.ll2, head.llXiangqing) > -20 &&
                            index - ToolsUtils.getScrollY(head.ll1, head.ll2, head.llXiangqing) < 20) {
                        binding.tabLayout.getTabAt(3).select();
                    }
                    syncingTab = false;
                }
            }
        });
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips selections made by the scroll listener; only user taps scroll.
                if (syncingTab) {
                    return;
                }
                //滚动到对应位置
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
        // A recommendation opens DetailsActivity with that item's id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getContext(), DetailsActivity.class)
                    .putExtra("id", this.adapter.getData().get(position).getId()));
        });
        binding.ivBacks.setOnClickListener(v -> finishActivity());
        //点击跳转到客服
        binding.keFu.setOnClickListener(v -> {
            // Customer chat needs a login and a loaded detail, which it passes to CustomerHelper.
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            CustomerHelper.goChatWithFlashSaleGoods(this, detailsBean);
        });
        binding.buy.setOnClickListener(v -> {
            if (!ToolsUtils.isLogin(FlashSaleDetailActivity.this)) return;
            if (detailsBean == null) return;
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoFocusEditText(false)
                    .moveUpToKeyboard(false)//弹窗不随软键盘上移
                    .asCustom(new FlashSaleGuiGePop(FlashSaleDetailActivity.this, detailsBean, 1, FlashSaleDetailActivity.this, guiGeListener))
                    .show();
        });
    }


    /**
     * 发起抢购
     *
     * @param bean 商品规格
     * @param num  抢购数量
     */
    private void startBuy(GuiGeBean bean, int num) {
        isToSubmit = true;
        startActivity(new Intent(getContext(), FlashSaleSubmitActivity.class)
                .putExtra("number", num)
                .putExtra("goodsId", id)
                .putExtra("specId", bean.specId)
                .putExtra("seckillId", secKillId)
                .putExtra("address", addressBean));
    }

    /**
     * Default address from the detail or the one chosen in the address pop; null until either
     * happens.
     */
    public AddressBeans addressBean;

    /**
     * Shared by all three spec pops: confirm updates the spec label (blank for null), buy goes to
     * startBuy, add-to-cart calls presenter.addCar with the goods id, count and spec id.
     */
    private FlashSaleGuiGePop.OnConfirmListener guiGeListener = new FlashSaleGuiGePop.OnConfirmListener() {

        @Override
        public void onClickConfirm(GuiGeBean bean) {
            if (bean == null) {
                head.tvGuige.setText("");
            } else {
                head.tvGuige.setText(bean.specName);
            }
        }

        @Override
        public void onBuy(GuiGeBean bean, int num) {
            startBuy(bean, num);
        }

        @Override
        public void onAddCar(GuiGeBean bean, int num) {
            presenter.addCar(id, num, bean.specId);
        }
    };

    @Override
    public void styleBar(Activity act) {
        // Resets the status bar with dark icons and no keyboard adjustment.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the header WebView; pauseTimers is process-wide on Android, which is why onResume
        // resumes them.
        if (head != null) {
            head.wvRecharge.onPause();
            head.wvRecharge.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (head != null) {
            head.wvRecharge.onResume();
            head.wvRecharge.resumeTimers();
        }
        // Reloads the detail once after returning from the submit screen, then clears the flag.
        if (isToSubmit) {
            isToSubmit = false;
            goodsDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is released before teardown so its callbacks stop touching the views.
        time.release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (head != null) head.wvRecharge.destroy();
    }

    @Override
    public void apply(Integer integer) {
        // Called back by FlashSaleGuiGePop: any value above 0 enables buy and 0 or less disables
        // it.
        binding.buy.setEnabled(integer > 0);
        binding.buy.setClickable(integer > 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes back through the WebView's history and consumes the event; only without
        // history does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击回退时,判断WebView是否可以返回
            if (head != null && head.wvRecharge.canGoBack()) {
                //返回到上一页
                head.wvRecharge.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
