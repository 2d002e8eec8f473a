/*
 * Shows the after-sales type screen for one ordered item. It reads the order item, the deadline
 * text and the order status from the launching Intent, then fills a list header with the item's
 * image, name, spec and quantity. Three options each open TuiHuoActivity with a type code of 0, 1
 * or 2, but only after checking the order status and the deadline flag set while the header is
 * built; otherwise they show a toast. The grid below the header comes from the swipe-refresh base,
 * with pull-to-refresh turned off.
 */
package com.velbevo.meipinxiu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.presenter.SelectTypePresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class SelectTypeActivity extends SwipeRefreshActivity<SelectTypePresenter, CollectAdapter, CollectBean> {

    public View header;

    /**
     * Static handle to the live instance, set in initAllMembersView. onDestroy clears it only
     * while it still points at this instance, so an older instance finishing does not wipe a newer
     * one's reference.
     */
    public static Activity mActivity;

    public RoundAngleImageView iv_image;
    public TextView tv_name, tv_guige, tv_time_one, tv_time_two, tv_time_three, tv_num, recommend_tv;
    public int from;
    public OrderProduceBean orderProduceBean;
    public String retTime;
    public LinearLayout ll_tuikuan, ll_tuihuo, ll_tuikuan_no_tuihuo, ll_produce;
    /**
     * orderStatus 1 allows only the refund-only option; any other value allows only
     * refund-with-return.
     */
    public int orderStatus = 0;
    /**
     * Set once from retTime in initAllMembersView; when true, all three options are blocked with
     * the expired toast.
     */
    public boolean isGuoQi;

    @Override
    public SelectTypePresenter createPresenter() {
        return new SelectTypePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(this, 2);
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        // A missing from becomes 1. The value picks which detail screen the product row opens and
        // is forwarded to TuiHuoActivity.
        from = getIntent().getIntExtra("from", 1);
        // orderProduceBean must be supplied, because it is read without a null check when the
        // header is filled below.
        orderProduceBean = (OrderProduceBean) getIntent().getSerializableExtra("orderProduceBean");
        retTime = getIntent().getStringExtra("retTime");
        // A missing orderStatus becomes 0, which takes the refund-with-return path.
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        // Inflated without a parent and attached to the list by adapter.addHeaderView at the end
        // of this method, after every view and listener is set.
        header = View.inflate(getContext(), R.layout.ui_head_select_type, null);
        recommend_tv = header.findViewById(R.id.recommend_tv);//商品列表
        tv_name = header.findViewById(R.id.tv_name);
        tv_guige = header.findViewById(R.id.tv_guige);
        tv_time_one = header.findViewById(R.id.tv_time_one);
        tv_time_two = header.findViewById(R.id.tv_time_two);
        tv_time_three = header.findViewById(R.id.tv_time_three);
        iv_image = header.findViewById(R.id.iv_image);
        ll_tuikuan = header.findViewById(R.id.ll_tuikuan);//仅退款
        ll_tuihuo = header.findViewById(R.id.ll_tuihuo);//退款退货
        ll_tuikuan_no_tuihuo = header.findViewById(R.id.ll_tuikuan_no_tuihuo);
        ll_produce = header.findViewById(R.id.ll_produce);//商品点击跳转
        tv_num = header.findViewById(R.id.tv_num);//购买数量

        // With no deadline, all three deadline labels are hidden and isGuoQi keeps its default
        // false, so no option is blocked by time.
        if (StringUtil.isEmpty(retTime)) {
            tv_time_one.setVisibility(View.GONE);
            tv_time_two.setVisibility(View.GONE);
            tv_time_three.setVisibility(View.GONE);
        } else {
            tv_time_one.setVisibility(View.VISIBLE);
            tv_time_two.setVisibility(View.VISIBLE);
            tv_time_three.setVisibility(View.VISIBLE);
            // An empty result from TimeUtil.timeHavedDay counts as still within the deadline. Any
            // non-empty result marks the item expired and switches all three labels to the expired
            // wording.
            if (StringUtil.isEmpty(TimeUtil.timeHavedDay(retTime))) {
                //没有过期
                isGuoQi = false;
                tv_time_one.setText(retTime + "前可申请");
                tv_time_two.setText(retTime + "前可申请");
                tv_time_three.setText(retTime + "前可申请");
            } else {
                isGuoQi = true;
                tv_time_one.setText("已于" + retTime + "超过申请期");
                tv_time_two.setText("已于" + retTime + "超过申请期");
                tv_time_three.setText("已于" + retTime + "超过申请期");
            }
        }
        tv_num.setText("x" + orderProduceBean.shoppingNumber);
        //商品缩略图
        TextUtil.getImagePath(getContext(), orderProduceBean.specImage, iv_image, 2);
        //商品标题
        tv_name.setText((orderProduceBean.goodsName));
        //规格
        tv_guige.setText(orderProduceBean.specName);

        //仅退款
        ll_tuikuan.setOnClickListener(v -> {
            // Refund-only opens only for orderStatus 1. For example, orderStatus 3 gets the
            // refund-with-return-only toast before the deadline is even checked.
            if (orderStatus != 1) {
                ToolsUtils.toast("该商品仅支持退货退款");
            } else if (isGuoQi) {
                ToolsUtils.toast("已于" + orderProduceBean.retTime + "超过申请期");
            } else {
                //仅退款
                startActivity(new Intent(getContext(), TuiHuoActivity.class).putExtra("type", 0).putExtra("orderProduceBean", orderProduceBean)
                        .putExtra("from", from).putExtra("title", "仅退款"));
            }
        });
        //退款退货
        ll_tuihuo.setOnClickListener(v -> {
            // The reverse of the refund-only check: orderStatus 1 is refused here, so for any
            // status exactly one of the first two options can proceed.
            if (orderStatus == 1) {
                ToolsUtils.toast("该商品仅支持退款");
            } else if (isGuoQi) {
                ToolsUtils.toast("已于" + orderProduceBean.retTime + "超过申请期");
            } else {
                startActivity(new Intent(getContext(), TuiHuoActivity.class).putExtra("type", 1).putExtra("orderProduceBean", orderProduceBean)
                        .putExtra("from", from).putExtra("title", "退款退货"));
            }

        });
        //仅退款不退货
        ll_tuikuan_no_tuihuo.setOnClickListener(v -> {
            // This option checks only the deadline; it has no order-status gate.
            if (isGuoQi) {
                ToolsUtils.toast("已于" + orderProduceBean.retTime + "超过申请期");
            } else {
                startActivity(new Intent(getContext(), TuiHuoActivity.class).putExtra("type", 2).putExtra("orderProduceBean", orderProduceBean)
                        .putExtra("from", from).putExtra("title", "仅退款不退货"));
            }
        });
        ll_produce.setOnClickListener(v -> {
            // from 1 opens the regular product detail, and any other value opens
            // JiFenDetailsActivity; both are keyed by goodsId.
            if (from == 1) {
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", orderProduceBean.goodsId));
            } else {
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class).putExtra("id", orderProduceBean.goodsId));
            }
        });
        adapter.addHeaderView(header);
        recommend_tv.setVisibility(View.GONE);
        // The header and list are shown, but the swipe-to-refresh gesture is turned off for this
        // screen.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected String provideTitle() {
        return "选择售后类型";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected void onDestroy() {
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
