/*
 * Shows one coupon's amount, threshold, validity and HTML usage rules, and lets the user claim or
 * redeem it. The coupon fields come from intent extras. `initData` fills the header through
 * `changeUI`, sets up the WebView, and fetches the detail with one of two presenter calls chosen
 * by `type`; both deliver the detail to `loadDetail`. After a successful claim, `couponSuccess`
 * marks the coupon used, redraws the header and broadcasts "coupon_success" with the id.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.CouponDetail;
import com.velbevo.meipinxiu.contract.CouponContract;
import com.velbevo.meipinxiu.databinding.ActivityCouponRuleBinding;
import com.velbevo.meipinxiu.dialog.DuiHuanPop;
import com.velbevo.meipinxiu.presenter.impl.CouponPresenterImpl;
import com.velbevo.meipinxiu.utils.ToolsUtils;

/**
 * 优惠券使用规则
 */
public class CouponRuleActivity extends V2BaseToolBarActivity<ActivityCouponRuleBinding, CouponContract.CouponPresenter> implements CouponContract.CouponView {

    private String id;
    private String money;
    private String manjian;
    private String date;
    private boolean isUse;

    private int type;//1、4个人优惠券 3爱豆兑换
    private int integral;//需要的爱豆

    @Override
    public int getLayoutId() {
        // Extras are read inside the layout getter, so the fields are filled whenever the base
        // class asks for the layout. A missing int becomes 0 and a missing boolean becomes false.
        id = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        manjian = getIntent().getStringExtra("manjian");
        date = getIntent().getStringExtra("date");
        isUse = getIntent().getBooleanExtra("isUse", false);
        type = getIntent().getIntExtra("type", 0);
        integral = getIntent().getIntExtra("integral", 0);
        return R.layout.activity_coupon_rule;
    }

    @Override
    public void initData() {
        changeUI();

        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setBuiltInZoomControls(true);//支持缩放
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 启用或禁用DOM存储API
        webSettings.setSupportMultipleWindows(true);
        // Types 1 and 4 are the user's own coupons and use the personal-coupon request. Every
        // other type, including the default 0 and redemption type 3, uses the general detail
        // request.
        if (type == 1 || type == 4) {
            //个人优惠券详情
            presenter.personageUserCoupon(id, this::loadDetail);
        } else {
            presenter.getCouponDetail(id, this::loadDetail);
        }

    }

    /**
     * Renders the detail's instructions as HTML with a null base URL, after passing them through
     * `ToolsUtils.setWebVIewImage`.
     */
    private void loadDetail(CouponDetail bean) {
        // 加载的网络html
        binding.webview.loadDataWithBaseURL(null,
                ToolsUtils.setWebVIewImage(bean.getInstructions()), "text/html", "UTF-8", null);
    }

    /**
     * Safe to call again: it rewrites the header text and replaces the claim button's listener, so
     * after a claim the label becomes "已领取".
     */
    private void changeUI() {
        binding.tvPrice.setText(money);
        binding.tvContent.setText(manjian);
        binding.tvTime.setText(date);
        if (type == 1 || type == 4) {
            binding.tvLing.setVisibility(View.GONE);
        } else {
            binding.tvLing.setVisibility(View.VISIBLE);
            binding.tvLing.setText(isUse ? "已领取" : "立即领取");
            // A claimed coupon ignores taps. Type 3 first shows a confirmation naming the bean
            // cost (for example, integral 50 gives "…需消耗50爱豆") and claims only on confirm. Other
            // types claim at once.
            binding.tvLing.setOnClickListener(v -> {
                if (isUse) {
                    return;
                }
                if (type == 3) {
                    new XPopup.Builder(getContext()).asCustom(new DuiHuanPop(getContext(), "兑换此优惠券，需消耗" + integral + "爱豆", () -> {
                        presenter.getCoupon(id);
                    })).show();
                } else {
                    presenter.getCoupon(id);
                }
            });
        }
    }

    @NonNull
    @Override
    public CouponContract.CouponPresenter createPresenter() {
        return new CouponPresenterImpl();
    }

    @Override
    protected String provideTitle() {
        return "使用规则";
    }

    @Override
    public void couponSuccess() {
        // The claim result can arrive while the activity is closing; in that case the UI update
        // and the broadcast are skipped.
        if (isFinishing()) {
            return;
        }
        isUse = true;
        changeUI();
        // Lets other screens listening for "coupon_success" update the coupon with this id.
        SendReceiverHelper.send(this, new Intent("coupon_success").putExtra("id", id));
    }
}
