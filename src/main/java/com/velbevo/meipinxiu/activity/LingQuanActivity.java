/*
 * Runs the coupon center screen: a list of coupons inside a collapsing app bar, with buttons to
 * claim a coupon, exchange points for one, or view its rules. The presenter's getYHQ loads the
 * list, and the result arrives through model(), which replaces all rows. Claims bypass the
 * presenter: receiveCoupon posts straight to the network service and, on success, asks getYHQ
 * again. A "coupon_success" broadcast received through onSafeReceive also triggers a reload. The
 * app bar offset listener switches the status bar mode, the header colors and the back icon
 * between a collapsed style and an expanded style.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.LingQuanAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.YhqCenterBean;
import com.velbevo.meipinxiu.dialog.DuiHuanPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.LingQuanPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class LingQuanActivity extends ToolBarActivity<LingQuanPresenter> implements EntityView<ArrayList<YhqCenterBean>>, View.OnClickListener {
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "领券中心";
    }

    /**
     * These views are null until initAllMembersView looks them up, so the offset listener and
     * onClick rely on that setup having run.
     */
    AppBarLayout appbarLayout;
    TextView tv_edit, tv_head;
    ImageView iv_back;
    RecyclerView recyclerView;
    /**
     * The adapter is created before the first getYHQ call, which model() depends on because it
     * writes into this adapter.
     */
    public LingQuanAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lingquan;
    }

    @Override
    public LingQuanPresenter createPresenter() {
        return new LingQuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit = findViewById(R.id.tv_edit);
        tv_head = findViewById(R.id.tv_head);
        iv_back = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recyclerView);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        // This registration pairs with onSafeReceive, which reloads the list when the
        // "coupon_success" action arrives.
        regBroadcastRecv("coupon_success");
        // The status bar starts with light fonts to match the expanded header, and the keyboard
        // pans the window rather than resizing it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // With a total scroll range of 600 the threshold is 450. An offset of -450 or beyond
            // uses the collapsed dark-on-light style, while -449 keeps the white style. If the
            // range is under 150 the threshold is negative, so the collapsed style always applies.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - 150) {// 折叠到黑色区域
                StatusBarUtils.setStatusBarLightMode(LingQuanActivity.this);
                tv_head.setTextColor(getResources().getColor(R.color.theme_black));
                iv_back.setImageResource(R.mipmap.icon_back);
                tv_edit.setTextColor(getResources().getColor(R.color.text_edit_color));
            } else {//展开时展示白色区域
                StatusBarUtils.setStatusBarDarkMode(LingQuanActivity.this);
                tv_head.setTextColor(getResources().getColor(R.color.white));
                iv_back.setImageResource(R.mipmap.ic_back);
                tv_edit.setTextColor(getResources().getColor(R.color.white));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new LingQuanAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The list then stops dispatching nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        presenter.getYHQ();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                YhqCenterBean bean;
                // bean is used only by the rule cases. The claim cases read the same row again
                // through getData().
                bean = LingQuanActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_ling:
                    case R.id.tv_ling2:
                        receiveCoupon(adapter.getData().get(position).id);
                        break;
                    case R.id.item_rule1:
                    case R.id.item_rule2:
                        // A mark of 1 maps to couponType 3, and any other mark maps to 2.
                        int couponType = bean.mark == 1 ? 3 : 2;
                        // A minPrice of 0 gives the no-threshold text. Otherwise the text wraps
                        // DFUtils.getNumPrice(minPrice) in the "spend X to use" wording.
                        String priceDec = bean.minPrice == 0 ? "无门槛" : "满" + DFUtils.getNumPrice(bean.minPrice) + "元可用";
                        JumpHelper.toCouponCenterDetails(LingQuanActivity.this, couponType, bean.id, DFUtils.getNumPrice(bean.price), priceDec, Null.compatNullValue(bean.endDate), false, bean.integral);
                        break;

                    case R.id.tv_huan:
                        // The popup shows the row's points cost, and the claim is sent only when
                        // the user confirms.
                        new XPopup.Builder(getContext()).asCustom(new DuiHuanPop(getContext(), "兑换此优惠券，需消耗" + LingQuanActivity.this.adapter.getData().get(position).integral + "爱豆", new DuiHuanPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                receiveCoupon(adapter.getData().get(position).id);
                            }
                        })).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        // action must be non-null here. isFinishing skips the reload while the screen is closing.
        if (action.equals("coupon_success") && !isFinishing()) {
            Logger.e("领取成功==========");
            presenter.getYHQ();
        }
    }


    @Override
    public void model(ArrayList<YhqCenterBean> model) {
        // Each result replaces the whole list. The backing list is cleared and the view notified,
        // and addData then notifies the view of the new rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.addData(model);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // finishActivity comes from the base class and is used here instead of finish().
                finishActivity();
                break;
            case R.id.tv_edit:
                // The rules page gets the fixed extras type 2 and from 13, plus its title.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2).putExtra("from", 13).putExtra("title", "领券中心规则"));
                break;
        }
    }

    /**
     * Builds the request body from couponId through HttpUtils.getMap. The SubscriberRes object is
     * not kept. completeDialog is overridden with no action, and error handling is whatever
     * SubscriberRes does by default.
     */
    public void receiveCoupon(String couponId) {
        HashMap map = new HashMap<>();
        map.put("couponId", couponId);
        new SubscriberRes<String>(Net.getService().receiveCoupon(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String model) {
                ToolsUtils.toast("领取成功");
                // A successful claim reloads the whole list, so the claimed coupon's state comes
                // back from the server instead of being changed locally.
                presenter.getYHQ();
            }
        };
    }
}
