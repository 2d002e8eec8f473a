/*
 * Inflates a product-detail layout into this FrameLayout and fills it from a DetailsBean. It shows
 * prices, shop info, promotion labels, parameters, services, coupons, the default address,
 * combination items, a media pager and an HTML description in a WebView. setDetail is the entry
 * point: it wires the back arrow, then changeViewData fills the views and changeHeadData attaches
 * click handlers that open activities or XPopup dialogs. addressBean is the shared state: it
 * starts as the default address, the address popup can replace it, and the spec row hands it to
 * the callback. setCommentData fills the review section separately, and the WebView is destroyed
 * on detach.
 */
package com.velbevo.meipinxiu.sdk.live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.activity.AddAddressActivity;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.ZuHeActivity;
import com.velbevo.meipinxiu.adapter.PinDanAdapter;
import com.velbevo.meipinxiu.adapter.PingJiaAdapter;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;
import com.velbevo.meipinxiu.adapter.SimpleFragmentPagerAdapter;
import com.velbevo.meipinxiu.adapter.ZuHeAdapter;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.databinding.V2LiveGoodsDetailBinding;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BaoZhangPop;
import com.velbevo.meipinxiu.dialog.CanShuPop;
import com.velbevo.meipinxiu.dialog.LingQuanPop;
import com.velbevo.meipinxiu.fragment.BannersFragment;
import com.velbevo.meipinxiu.fragment.VideoFragment;
import com.velbevo.meipinxiu.helper.AndroidWebJsHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import io.velbevo.livecommon.listener.LiveClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播商品详情
 */
public class LiveGoodsDetailView extends FrameLayout {
    /**
     * Bean most recently rendered by changeViewData; the click handlers use the parameter captured
     * in changeHeadData instead.
     */
    private DetailsBean detailsBean;
    public int index;
    /**
     * Holds the coupon popup most recently built by the tvLook or llHuodong click.
     */
    private LingQuanPop lingQuanPop;
    private final PingJiaAdapter pingJiaAdapter;
    private final ZuHeAdapter zuHeAdapter;
    private final PinDanAdapter pinDanAdapter;
    /**
     * Current delivery address. It stays null until a default is found in the bean's address list,
     * is replaced when the address popup confirms, and is passed to DetailCallback.onGuiGe.
     */
    private AddressBeans addressBean;
    private final V2LiveGoodsDetailBinding binding;
    /**
     * Number of media URLs, used as the denominator and modulus of the page counter; it keeps its
     * previous value (0 at first) when shareUrlList is null.
     */
    private int allNum;
    /**
     * May be null; each use checks before calling.
     */
    private DetailCallback callback;

    public LiveGoodsDetailView(@NonNull Context context) {
        this(context,null);
    }

    public LiveGoodsDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The adapters are created before initHeadView because it binds them to their RecyclerViews.
     */
    public LiveGoodsDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        index=0;
        pingJiaAdapter = new PingJiaAdapter();
        zuHeAdapter = new ZuHeAdapter();
        pinDanAdapter = new PinDanAdapter();
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = V2LiveGoodsDetailBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initHeadView();
    }

    /**
     * Data-independent setup done once per instance; everything that depends on a product happens
     * in setDetail.
     */
    private void initHeadView() {
        // Tapping the brief expands it from one line to multiple lines; nothing here collapses it
        // again.
        binding.tvContent.setOnClickListener(view -> {
            binding.tvContent.setSingleLine(false);
            binding.tvContent.postInvalidate();
        });

        // Makes the media pager square, with each side equal to ToolsUtils.M_SCREEN_WIDTH.
        ViewGroup.LayoutParams layoutParams1 = binding.viewPager.getLayoutParams();
        layoutParams1.width = ToolsUtils.M_SCREEN_WIDTH;
        layoutParams1.height = ToolsUtils.M_SCREEN_WIDTH;
        binding.viewPager.setLayoutParams(layoutParams1);

        // JavaScript and DOM storage are enabled because the description is HTML rendered in this
        // WebView.
        WebSettings webSettings = binding.wvRecharge.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Page scripts reach AndroidWebJsHelper under the name "webApp"; the helper gets the
        // activity that is current when this view is constructed, not the one later passed to
        // setDetail.
        binding.wvRecharge.addJavascriptInterface(new AndroidWebJsHelper(ActivityManager.getAppInstance().currentActivity()), "webApp");
        binding.wvRecharge.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerViewPing.setLayoutManager(manager);
        binding.recyclerViewPing.setAdapter(pingJiaAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        binding.recyclerViewZuhe.setLayoutManager(manager1);
        binding.recyclerViewZuhe.setAdapter(zuHeAdapter);

        zuHeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        binding.recyclerViewPindan.setLayoutManager(manager2);
        binding.recyclerViewPindan.setAdapter(pinDanAdapter);
    }

    /**
     * detailsBean must be non-null, because changeViewData reads its fields without a check before
     * changeHeadData's null test runs. isShowPrice false masks both prices with "???".
     */
    public void setDetail(AppCompatActivity activity, boolean isShowPrice,String id,DetailsBean detailsBean){
        binding.scrollView.setVisibility(VISIBLE);
        // The back arrow only forwards to callback.onBack when a callback has been set.
        binding.ivBacks.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback!=null){
                    callback.onBack();
                }
            }
        });
        changeViewData(activity, detailsBean,isShowPrice);
        changeHeadData(activity,id,detailsBean);
    }

    /**
     * Returns the default or user-picked address, or null if none was found.
     */
    public AddressBeans getAddressBean(){
        return addressBean;
    }

    /**
     * 设置规格页面数据
     */
    private void changeViewData(AppCompatActivity activity, DetailsBean detailsBean, boolean isShowPrice) {
        this.detailsBean = detailsBean;
        binding.tvProduceName.setText(detailsBean.name);
        if (!TextUtils.isEmpty(detailsBean.brief)) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(detailsBean.brief);
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }
        // With prices hidden, the main price shows "???" rather than the formatted value from
        // TextUtil.changTVsize.
        if (isShowPrice) {
            binding.tvPrice.setText(TextUtil.changTVsize(detailsBean.price));
        } else {
            binding.tvPrice.setText("???");
        }
        // The max row and the discount-price label are hidden on every call.
        binding.llMax.setVisibility(View.GONE);
        binding.discountPriceTv.setVisibility(View.GONE);
        //活动商品折扣价前缀
        if (detailsBean.activeType == 5) {
            binding.unitStart.setText("折后价¥ ");
        } else {
            binding.unitStart.setText("¥ ");
        }
        // The struck-through old price is shown only when specUnderlinedPrice is positive, e.g.
        // 199 gives "¥" plus DFUtils.getNumPrice(199). setFlags replaces all paint flags with
        // strike-through plus anti-alias.
        if (detailsBean.specUnderlinedPrice > 0) {
            if (isShowPrice) {
                binding.tvOldPrice.setText("¥" +DFUtils.getNumPrice(detailsBean.specUnderlinedPrice));
            } else {
                binding.tvOldPrice.setText("¥ ???");
            }

            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Only the text is cleared here; a strike-through flag set by an earlier call stays on
            // the paint.
            binding.tvOldPrice.setText("");
        }
        binding.tvNum.setText("已售" + detailsBean.sales);
        // The description HTML goes through ToolsUtils.setWebVIewImage first and is loaded with no
        // base URL or history URL.
        binding.wvRecharge.loadDataWithBaseURL(null, ToolsUtils.setWebVIewImage(detailsBean.content), "text/html", "UTF-8", null);
        // shopInfoEntity must be non-null; the next several lines read it directly.
        TextUtil.getImagePath(getContext(), detailsBean.shopInfoEntity.image, binding.ivShopLogo, 2);
        binding.tvShopName.setText(detailsBean.shopInfoEntity.shopName);
        binding.starShangpin.setRating(detailsBean.shopInfoEntity.score);
        binding.tvPingfen.setText(detailsBean.shopInfoEntity.score + "");
        binding.tvGuanzhuliang.setText(detailsBean.shopInfoEntity.follow + "人关注");
        binding.tvCity.setText(detailsBean.shopInfoEntity.address);
        // Zero labels hide the row, one fills tvManjian, and two or more fill tvManjian and
        // tvFanjifen from the first two entries while later entries are not shown here.
        if (Null.compatNullList(detailsBean.activeLabelEntityList).size() == 0) {
            binding.llActive.setVisibility(View.GONE);
        } else if (Null.compatNullList(detailsBean.activeLabelEntityList).size() == 1) {
            binding.llActive.setVisibility(View.VISIBLE);
            binding.tvManjian.setVisibility(View.VISIBLE);
            binding.tvManjian.setText(detailsBean.activeLabelEntityList.get(0).activeValue);
        } else if (Null.compatNullList(detailsBean.activeLabelEntityList).size() > 1) {
            binding.llActive.setVisibility(View.VISIBLE);
            binding.tvManjian.setVisibility(View.VISIBLE);
            binding.tvFanjifen.setVisibility(View.VISIBLE);
            binding.tvManjian.setText(detailsBean.activeLabelEntityList.get(0).activeValue);
            binding.tvFanjifen.setText(detailsBean.activeLabelEntityList.get(1).activeValue);
        }
        // Each parameter name is followed by a space, e.g. names A and B give "A B ".
        if (detailsBean.parameterEntityList != null) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < detailsBean.parameterEntityList.size(); i++) {
                s.append(detailsBean.parameterEntityList.get(i).paramName + " ");
            }
            binding.tvCanshu.setText(s.toString());
        }
        // Each service name is prefixed with "·" and the leading dot is cut, e.g. X and Y build
        // "·X·Y" and show "X·Y". An empty list leaves the old text.
        if (detailsBean.servicesList != null) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < detailsBean.servicesList.size(); i++) {
                s.append("·" + detailsBean.servicesList.get(i).serviceName);
            }
            if (s.length() > 1) {
                binding.tvBaozhang.setText(s.toString().substring(1));
            }
        }
        // Coupon names are joined the same way with commas, e.g. A and B build ",A,B" and show
        // "A,B". A null list leaves llHuodong's visibility unchanged.
        if (detailsBean.couponList != null) {
            if (detailsBean.couponList.size() == 0) {
                binding.llHuodong.setVisibility(View.GONE);
            } else {
                binding.llHuodong.setVisibility(View.VISIBLE);
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < detailsBean.couponList.size(); i++) {
                    s.append("," + detailsBean.couponList.get(i).name);
                }
                if (s.length() > 1) {
                    binding.tvHuodong.setText(s.toString().substring(1));
                }
            }
        }
        // The default is chosen by SelectAddressAdapter.getDefault; the shop and delivery labels
        // change only when it returns an address.
        if (detailsBean.addressEntityList != null) {
            //默认地址
            addressBean = SelectAddressAdapter.getDefault(detailsBean.addressEntityList);
            if (addressBean != null) {
                binding.tvYunfei.setText("店铺：" +addressBean.label);
                binding.tvAddress.setText("配送至：" + addressBean.address);
            }
        }

        // The combination section is hidden when the list is null or empty; otherwise the items go
        // to zuHeAdapter.
        if (detailsBean.combinationList == null || detailsBean.combinationList.size() == 0) {
            binding.llZuhe.setVisibility(View.GONE);
        } else {
            binding.llZuhe.setVisibility(View.VISIBLE);
            zuHeAdapter.addData(detailsBean.combinationList);
        }

        // URLs ending in "mp4" or "MP4" become VideoFragments and all others BannersFragments.
        // Each gets its index i and a tap callback that opens the full-size preview of the whole
        // URL list at the tapped index.
        ArrayList<Fragment> videoFragmentList = new ArrayList<>();
        if (detailsBean.shareUrlList != null) {
            allNum = detailsBean.shareUrlList.size();
            for (int i = 0; i < detailsBean.shareUrlList.size(); i++) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.image = detailsBean.shareUrlList.get(i);
                if (detailsBean.shareUrlList.get(i).endsWith("mp4") || detailsBean.shareUrlList.get(i).endsWith("MP4")) {
                    videoFragmentList.add(VideoFragment.newInstance(bannerBean, i, integer ->
                            JumpHelper.toBigImagePreview(activity, integer, detailsBean.shareUrlList))
                    );
                } else {
                    videoFragmentList.add(BannersFragment.newInstance(bannerBean, i, integer ->
                            JumpHelper.toBigImagePreview(activity, integer, detailsBean.shareUrlList))
                    );
                }
            }
        }
        // Copies the list into the array form that SimpleFragmentPagerAdapter takes.
        Fragment[] fragments = new Fragment[videoFragmentList.size()];
        for (int i = 0; i < videoFragmentList.size(); i++) {
            fragments[i] = videoFragmentList.get(i);
        }
        TextUtil.setText(binding.tvPos, "1/" + allNum);
        // A new adapter is built on each call, using the activity's support FragmentManager.
        binding.viewPager.setAdapter(new SimpleFragmentPagerAdapter(activity.getSupportFragmentManager(), getContext(), fragments, null));
        binding.viewPager.setCurrentItem(0);
        // Setting the limit to the page count keeps every media page alive while swiping;
        // ViewPager raises values below 1 to 1.
        binding.viewPager.setOffscreenPageLimit(videoFragmentList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows the one-based position, e.g. position 2 with allNum 5 gives "3/5".
                TextUtil.setText(binding.tvPos, position % allNum + 1 + "/" + allNum);
                // 发送翻页通知
                BaseNoticeBean bean = new BaseNoticeBean();
                // Each page change posts a BaseNoticeBean of type 2 on the default EventBus; what
                // happens next is up to its subscribers.
                bean.type = 2;
                EventBus.getDefault().post(bean);

            }
        });
    }

    /**
     * Hides the review section when bean is null or its list is empty. Otherwise it shows the
     * count and praise rate and passes the list to pingJiaAdapter.
     */
    public void setCommentData(PingJiaBean bean){
        if (bean==null||Null.compatNullList(bean.list).size()==0){
            binding.llPingjia.setVisibility(View.GONE);
        }else{
            binding.llPingjia.setVisibility(View.VISIBLE);
            binding.tvPingNum.setText(bean.number + "");
            binding.tvHaopingdu.setText("好评率" + bean.praiseRate);
            pingJiaAdapter.addData(bean.list);
        }
    }

    /**
     * The handlers capture the id and detailsBean parameters, so they act on the product passed in
     * this call even if the field changes later.
     */
    private void changeHeadData(Activity activity, String id, DetailsBean detailsBean) {
        if (detailsBean==null){
            return;
        }
        // The combination and comment pages receive the product id under the extra "id"; the shop
        // page and the shop certificate receive shopInfoEntity.id instead.
        binding.llMoreZuhe.setOnClickListener(view -> {
            activity.startActivity(new Intent(getContext(), ZuHeActivity.class).putExtra("id", id));
        });
        binding.llShop.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, ShopActivity.class).putExtra("id", detailsBean.shopInfoEntity.id));
        });
        binding.shopCertLl.setOnClickListener(view -> {
            JumpHelper.toShopCert(activity, detailsBean.shopInfoEntity.id);
        });
        binding.llMorePingjia.setOnClickListener(view -> {
            activity.startActivity(new Intent(getContext(), CommentActivity.class).putExtra("id", id));
        });
        // Does nothing when ToolsUtils.isLogin returns false. Otherwise the callback gets the
        // address current at click time, which may be null.
        binding.llGuige.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin(activity)) {
                return;
            }
            if (callback!=null){
                callback.onGuiGe(addressBean);
            }
        });
        // The popup opens on the current address and the bean's address list. Confirming replaces
        // addressBean and the delivery label; the other action opens AddAddressActivity, and no
        // new address is read back here.
        binding.llAddress.setOnClickListener(view -> {
            if (!ToolsUtils.isLogin(activity)) {
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new AddressPop(activity, addressBean, detailsBean.addressEntityList, new AddressPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(AddressBeans addressBeans) {
                            addressBean=addressBeans;
                            binding.tvAddress.setText("配送至：" + addressBeans.address);
                        }

                        @Override
                        public void onClickOther() {
                            activity.startActivity(new Intent(activity, AddAddressActivity.class));
                        }
                    })).show();
        });
        // The service popup receives servicesList as stored in the bean, which may be null.
        binding.llBaozhang.setOnClickListener(view -> new XPopup.Builder(getContext()).asCustom(new BaoZhangPop(activity, detailsBean.servicesList)).show());
        // tvLook and llHuodong build the same list, coupons first and then activity labels (either
        // may be null), and show it in a new LingQuanPop.
        binding.tvLook.setOnClickListener(view -> {
            ArrayList<YouHuiBean> list = new ArrayList<>();
            if (detailsBean.couponList != null) {
                list.addAll(detailsBean.couponList);
            }
            if (detailsBean.activeLabelEntityList != null) {
                list.addAll(detailsBean.activeLabelEntityList);
            }
            new XPopup.Builder(getContext()).asCustom(lingQuanPop = new LingQuanPop(activity, list)).show();
        });
        binding.llHuodong.setOnClickListener(view -> {
            ArrayList<YouHuiBean> list = new ArrayList<>();
            if (detailsBean.couponList != null) {
                list.addAll(detailsBean.couponList);
            }
            if (detailsBean.activeLabelEntityList != null) {
                list.addAll(detailsBean.activeLabelEntityList);
            }
            new XPopup.Builder(getContext()).asCustom(lingQuanPop = new LingQuanPop(activity, list)).show();
        });
        // The parameter popup uses the activity, not this view's context, as its XPopup context.
        binding.llCanshu.setOnClickListener(view -> new XPopup.Builder(activity).asCustom(new CanShuPop(activity, detailsBean.parameterEntityList)).show());
    }

    public void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    /**
     * The WebView is destroyed before the superclass detach, so it cannot load content again if
     * this view is later reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (null != binding.wvRecharge) {
            binding.wvRecharge.destroy();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Host hooks. onBack comes from the back arrow and onGuiGe from the spec row; this class never
     * calls onAddCar or onBuy.
     */
    public interface DetailCallback{
        void onGuiGe(AddressBeans addressBean);
        void onAddCar();
        void onBuy(AddressBeans addressBean);
        void onBack();
    }
}
