/*
 * Shows the after-sales detail for one record, whose id comes from the launching intent, as a
 * header above a two-column grid of CollectBean items that TuiDegitalPresenter loads.
 * initAllMembersView binds the bottom buttons, inflates and binds the header, starts the grid load
 * and then fetches the detail through one of two endpoints chosen by the from extra. Both fetches
 * fill the same header fields in the same way and store the reply in shouHouBean. The chat button,
 * the logistics button and the product row read shouHouBean and do nothing until it is set.
 * Confirmed delete, cancel and finish actions post the id and reload the grid, then either fetch
 * the header again or close the screen; coming back from the tracking-number screen also fetches
 * the header again.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.TuiDegitalPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.HashMap;

/**
 * 描述：售后
 */

public class TuiDegitalActivity extends SwipeRefreshActivity<TuiDegitalPresenter, CollectAdapter, CollectBean> implements View.OnClickListener {

    /**
     * Header view inflated in initAllMembersView and added to the adapter. initHeader looks up
     * every header field inside it, so it must exist before initHeader runs.
     */
    public View header;
    /**
     * Record id from the "id" extra. It is the id entry of every request map built here, and it is
     * passed on to the tracking-number and platform screens.
     */
    public String id;
    /**
     * Endpoint selector read from the "from" extra, with 1 as the default. A value of 1 picks
     * refundOrderDetailed2, and any other value picks refundOrderDetailed.
     */
    public int from;
    /**
     * The bottom action buttons are found in the activity layout, not in the header. Each fetch
     * shows or hides them according to bean.outState.
     */
    TextView tvDel;
    TextView tvCancel;
    TextView tvWuliu;
    TextView tvFahuo;
    TextView tvOver;
    /**
     * Read from the "type" extra, default 0. It chooses both the chat helper and the product
     * detail screen. It is separate from ShouHouBean's own type field, which chooses the progress
     * track instead.
     */
    public int type;

    @Override
    public TuiDegitalPresenter createPresenter() {
        return new TuiDegitalPresenter();
    }

    /**
     * Two-column grid for the CollectBean list that sits under the header. The header is added
     * through the adapter, not the layout manager.
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefaultWithHead();
    }

    @Override
    protected String provideTitle() {
        return "售后详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Activity layout holding the list and the bottom buttons tv_del, tv_cancel, tv_wuliu,
     * tv_fahuo, tv_over and tv_pingtai. The header comes from the separate ui_head_shouhou_degital
     * layout.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shouhou;
    }

    @Override
    protected void initAllMembersView() {
        // The base setup runs first, because adapter, presenter, page and count are used below and
        // are not declared in this class.
        super.initAllMembersView();
        tvDel = findViewById(R.id.tv_del);
        tvCancel = findViewById(R.id.tv_cancel);
        tvWuliu = findViewById(R.id.tv_wuliu);
        tvFahuo = findViewById(R.id.tv_fahuo);
        tvOver = findViewById(R.id.tv_over);
        // tv_pingtai and right_small_tv are looked up in the activity layout, not in the header,
        // so they exist before the header is inflated.
        tv_pingtai = findViewById(R.id.tv_pingtai);
        customerTv = findViewById(R.id.right_small_tv);

        // getStringExtra gives null when the extra is absent, and that null then goes into every
        // request map as the id.
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 1);
        // 0 is an ordinary order's record, any other value a group buy's.
        type = getIntent().getIntExtra("type", 0);

        // Inflated with no parent, because the adapter takes it as a header through addHeaderView.
        // initHeader has to run between the inflate and the first fetch, since the fetch callbacks
        // write straight into the fields it assigns.
        header = View.inflate(getContext(), R.layout.ui_head_shouhou_degital, null);
        initHeader();
        adapter.addHeaderView(header);

        // The grid load and the detail fetch are separate requests started back to back, so they
        // may finish in either order.
        presenter.getList(page, count);
        // With no "from" extra, from defaults to 1, so the refundOrderDetailed2 endpoint is used.
        // onActivityResult and reloadDetail have the same branch, so a change to the rule must be
        // made in all three places.
        if (from == 1) {
            refundOrderDetailed2();
        } else {
            refundOrderDetailed();
        }
        // One listener, this activity, serves all seven views, and onClick tells them apart by
        // view id.
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvWuliu.setOnClickListener(this);
        tvFahuo.setOnClickListener(this);
        tvOver.setOnClickListener(this);
        tv_pingtai.setOnClickListener(this);
        customerTv.setOnClickListener(this);

        // The chat entry is hidden right after its listener is set, so the right_small_tv branch
        // of onClick runs only once something makes the view visible again.
        customerTv.setVisibility(View.GONE);
    }

    /**
     * Small text view in the title bar (right_small_tv) that starts a customer chat about this
     * record.
     */
    private TextView customerTv;

    /**
     * Handles each view id registered in initAllMembersView. The product row in the header has its
     * own listener, set in initHeader.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_small_tv:
                // shouHouBean stays null until a detail fetch succeeds, so a tap before then is
                // ignored.
                if (shouHouBean == null) {
                    return;
                }
                // type comes from the launching intent. A value of 0 opens the goods chat, and
                // any other value opens the group-buy chat.
                if (type == 0) {
                    CustomerHelper.goChatByGoodsShouHou(this, shouHouBean);
                } else {
                    CustomerHelper.goChatByPinGroupShouHou(this, shouHouBean);
                }
                break;
            case R.id.tv_del://删除
                // Delete, cancel and finish each open only a TiXingPop with a title and a warning
                // line. The request is sent from onClickfirm, so closing the popup any other way
                // sends nothing.
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        deleteGoodsAfterSales();
                    }
                })).show();
                break;
            case R.id.tv_cancel://撤销售后
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定撤销售后？", "订单撤销售后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        cancelGoodsAfterSales();
                    }
                })).show();
                break;
            case R.id.tv_wuliu://查看物流
                // The logistics screen needs shouHouBean's logisticsNumber, passed as the
                // expressNumber extra, so it is not opened before the detail has loaded.
                if (shouHouBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("expressNumber", shouHouBean.logisticsNumber));
                break;
            case R.id.tv_fahuo://填写物流单号
                // Opens the tracking-number entry screen with type 1 and this record's id, using
                // request code 10086. onActivityResult checks that code to fetch the header again.
                startActivityForResult(new Intent(getContext(),
                        DanHaoActivity.class)
                        .putExtra("type", 1)
                        .putExtra("id", id), 10086);
                break;
            case R.id.tv_over://完成售后
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定完成售后？", "订单完成售后后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        putPverAfterSales();
                    }
                })).show();
                break;
            // Opens PingTaiActivity with the record id. The fetches make this button visible only
            // for outState 3 with hasPlatform 0.
            case R.id.tv_pingtai:
                startActivity(new Intent(getContext(), PingTaiActivity.class).putExtra("id", id));
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the header again for request code 10086 whatever the resultCode is, so backing out
     * of the entry screen also reloads it. Other request codes reach only the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (from == 1) {
                refundOrderDetailed2();
            } else {
                refundOrderDetailed();
            }
        }
    }

    /**
     * Last detail reply. Each successful fetch replaces it, and the chat, logistics and
     * product-row handlers read it. It is null before the first success.
     */
    public ShouHouBean shouHouBean;

    /**
     * Fetches the detail through refundOrderDetailed and writes it into the header. A loading
     * dialog opens before the request and is closed in both callbacks. The onSuccess body matches
     * refundOrderDetailed2 line for line, so any change to how the header is filled must be made
     * in both.
     */
    public void refundOrderDetailed() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        smallDialogLoading();
        // The SubscriberRes is created and not kept. Its onSuccess receives the parsed
        // ShouHouBean.
        new SubscriberRes<ShouHouBean>(Net.getService().refundOrderDetailed(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ShouHouBean bean) {
                dismissSmallDialogLoading();
                // Stored before the views are filled, so the handlers that need the bean work from
                // here on.
                shouHouBean = bean;
                ll_time.setVisibility(View.VISIBLE);
                TextUtil.getImagePath(getContext(), bean.goodsImg, iv_image, 2);
                tv_name.setText(bean.goodsName);
                tv_price.setText(TextUtil.changTVsize(bean.memberPrice));
                // Original price, shown as a yen sign followed by the digits that
                // DFUtils.getNumPrice formats.
                tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.originalPrice));
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-alias, so any other flag set earlier is dropped. Repeating it on every
                // fetch gives the same result.
                tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_num.setText("x" + bean.shoppingNumber);

                tv_all_money.setText("¥" + DFUtils.getNumPrice(bean.price));
                // Concatenating with an empty string turns the argument into a String, so setText
                // always receives text and never a resource id.
                tv_jifen.setText("" + bean.memberPoints);
                tv_shen_time.setText(bean.createTime);
                // The optional rows follow one rule: when StringUtil.isEmpty reports the value
                // empty, the whole row is hidden; otherwise the row is shown with the value.
                if (StringUtil.isEmpty(bean.getOrderNumber())) {
                    ll_order_code.setVisibility(View.GONE);
                } else {
                    ll_order_code.setVisibility(View.VISIBLE);
                    tv_order_code.setText(bean.getOrderNumber());
                }
                if (StringUtil.isEmpty(bean.getRefundTime())) {
                    ll_tui_time.setVisibility(View.GONE);
                } else {
                    ll_tui_time.setVisibility(View.VISIBLE);
                    tv_tui_time.setText(bean.getRefundTime());
                }

                // endTime is read as a field rather than through a getter. A null or empty end
                // time hides the completion-time row.
                if (StringUtil.isEmpty(bean.endTime)) {
                    ll_wan_time.setVisibility(View.GONE);
                } else {
                    ll_wan_time.setVisibility(View.VISIBLE);
                    tv_wan_time.setText(bean.endTime);
                }

                // payWay decides which payment rows show. Values 1 and 2 show only the third-party
                // row with tripartite, 3 and 4 only the balance row with balancePrice, and 5 and 6
                // both rows. Values 1 and 5 set the same wallet label, as do 2 and 6. Any other
                // value leaves both rows and their text as the layout or an earlier fetch left
                // them.
                if (bean.payWay == 1) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 2) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_pay_type.setText("支付宝钱包");
                } else if (bean.payWay == 3) {
                    ll_third.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                } else if (bean.payWay == 4) {
                    ll_third.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                } else if (bean.payWay == 5) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 6) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("支付宝钱包");
                }
                // outState sets the bottom buttons and a first value for ll_address. 0 shows only
                // cancel; 1 shows the tracking-number button and the address; 2 shows only
                // logistics; 3 shows logistics and finish, plus the platform button when
                // hasPlatform is 0; 4 and 5 show delete and finish; 6 shows only delete. Any other
                // value leaves every button as it was.
                if (bean.outState == 0) {
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    ll_address.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 1) {
                    ll_address.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.VISIBLE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 2) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 3) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    // Only hasPlatform 0 shows the platform button; any other value hides it.
                    if (bean.hasPlatform == 0) {
                        tv_pingtai.setVisibility(View.VISIBLE);
                    } else {
                        tv_pingtai.setVisibility(View.GONE);
                    }
                    // Only this branch writes the reason row, and TextUtils.isEmpty counts both
                    // null and "" as empty. In the other outState branches the row keeps whatever
                    // state the layout or an earlier fetch left.
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        ll_tui_reason.setVisibility(View.GONE);
                    } else {
                        ll_tui_reason.setVisibility(View.VISIBLE);
                        tv_tui_reason.setText(bean.getRemark());
                    }
                } else if (bean.outState == 4) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 5) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 6) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                }

                // bean.type 0 or 2 uses the three-step track ll_two, and any other type uses the
                // five-step track ll_one with the receiver and address text. This block runs after
                // the outState block, so where it sets ll_address that value wins. For example,
                // outState 1 shows the address, but type 1 with state 0 hides it again here.
                if (bean.type == 0 || bean.type == 2) {
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    // Three-step track: states 0, 1 and 4 give progress 0, 50 and 100. Steps up to
                    // the current one get the buzhou icon and white text, and the rest get
                    // jinduqianse and theme_qianse. Any other state leaves the track unchanged.
                    // State 4 does not touch ll_address, so the outState value stands.
                    if (bean.state == 0) {
                        hpv_jindu_two.setProgress(0);
                        ll_address.setVisibility(View.GONE);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.jinduqianse);
                        iv_three_two.setImageResource(R.mipmap.jinduqianse);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_three_two.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 1) {
                        ll_address.setVisibility(View.GONE);
                        hpv_jindu_two.setProgress(50);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.buzhou);
                        iv_three_two.setImageResource(R.mipmap.jinduqianse);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three_two.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 4) {
                        hpv_jindu_two.setProgress(100);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.buzhou);
                        iv_three_two.setImageResource(R.mipmap.buzhou);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three_two.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    // Five-step track, used for every bean.type other than 0 and 2.
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    // Receiver line made of the label, the name, two spaces and the phone. String
                    // concatenation turns a null name or tel into the text "null".
                    tv_user.setText("收货人：" + bean.name + "  " + bean.tel);
                    tv_address.setText(bean.address);
                    // Progress is state times 25: state 0 gives 0, 1 gives 25, 2 gives 50, 3 gives
                    // 75 and 4 gives 100. Steps 1 through state+1 get buzhou and white text, and
                    // the rest get jinduqianse and theme_qianse; for example, state 2 marks iv_one
                    // through iv_three. States 0, 1, 3 and 4 hide ll_address, overriding outState.
                    if (bean.state == 0) {
                        hpv_jindu.setProgress(0);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.jinduqianse);
                        iv_three.setImageResource(R.mipmap.jinduqianse);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);

                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_three.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 1) {
                        hpv_jindu.setProgress(25);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.jinduqianse);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 2) {
                        // State 2 is the only state in this track that shows the address row,
                        // whatever outState set before.
                        hpv_jindu.setProgress(50);
                        ll_address.setVisibility(View.VISIBLE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 3) {
                        hpv_jindu.setProgress(75);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.buzhou);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.white));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 4) {
                        hpv_jindu.setProgress(100);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.buzhou);
                        iv_five.setImageResource(R.mipmap.buzhou);

                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.white));
                        tv_five.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            // Same dismiss call as in onSuccess, so the loading dialog closes from whichever
            // callback SubscriberRes invokes.
            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Same as refundOrderDetailed but calls the refundOrderDetailed2 endpoint; it is used when
     * from is 1, the default. The header filling below copies the other method's, including the
     * rule that the track block runs after the outState block and may change ll_address.
     */
    public void refundOrderDetailed2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        smallDialogLoading();
        // The request map holds only the id and is passed through HttpUtils.getMap before the
        // service call.
        new SubscriberRes<ShouHouBean>(Net.getService().refundOrderDetailed2(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ShouHouBean bean) {
                dismissSmallDialogLoading();
                shouHouBean = bean;
                ll_time.setVisibility(View.VISIBLE);
                TextUtil.getImagePath(getContext(), bean.goodsImg, iv_image, 2);
                tv_name.setText(bean.goodsName);
                tv_price.setText(TextUtil.changTVsize(bean.memberPrice));
                tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.originalPrice));
                tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_num.setText("x" + bean.shoppingNumber);

                tv_all_money.setText("¥" + DFUtils.getNumPrice(bean.price));
                tv_jifen.setText("" + bean.memberPoints);
                tv_shen_time.setText(bean.createTime);
                // As in refundOrderDetailed, each optional row is hidden when StringUtil.isEmpty
                // reports its value empty, and shown with the value otherwise.
                if (StringUtil.isEmpty(bean.getOrderNumber())) {
                    ll_order_code.setVisibility(View.GONE);
                } else {
                    ll_order_code.setVisibility(View.VISIBLE);
                    tv_order_code.setText(bean.getOrderNumber());
                }

                if (StringUtil.isEmpty(bean.getRefundTime())) {
                    ll_tui_time.setVisibility(View.GONE);
                } else {
                    ll_tui_time.setVisibility(View.VISIBLE);
                    tv_tui_time.setText(bean.getRefundTime());
                }

                if (StringUtil.isEmpty(bean.endTime)) {
                    ll_wan_time.setVisibility(View.GONE);
                } else {
                    ll_wan_time.setVisibility(View.VISIBLE);
                    tv_wan_time.setText(bean.endTime);
                }

                // payWay mapping is the same as in refundOrderDetailed: 1 and 2 show only the
                // third-party row, 3 and 4 only the balance row, and 5 and 6 both. Any other value
                // leaves the rows untouched.
                if (bean.payWay == 1) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 2) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_pay_type.setText("支付宝钱包");
                } else if (bean.payWay == 3) {
                    ll_third.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                } else if (bean.payWay == 4) {
                    ll_third.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                } else if (bean.payWay == 5) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 6) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("支付宝钱包");
                }

                // Button visibility for each outState is identical to the other fetch. This block
                // sets ll_address first, and the track block below may change it again.
                if (bean.outState == 0) {
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    ll_address.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 1) {
                    ll_address.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.VISIBLE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 2) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 3) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    if (bean.hasPlatform == 0) {
                        tv_pingtai.setVisibility(View.VISIBLE);
                    } else {
                        tv_pingtai.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        ll_tui_reason.setVisibility(View.GONE);
                    } else {
                        ll_tui_reason.setVisibility(View.VISIBLE);
                        tv_tui_reason.setText(bean.getRemark());
                    }
                } else if (bean.outState == 4) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 5) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                    tv_pingtai.setVisibility(View.GONE);
                } else if (bean.outState == 6) {
                    ll_address.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    tv_pingtai.setVisibility(View.GONE);
                }

                // Three-step track for bean.type 0 or 2. For example, state 1 gives progress 50
                // and marks the first two steps.
                if (bean.type == 0 || bean.type == 2) {
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    if (bean.state == 0) {
                        hpv_jindu_two.setProgress(0);
                        ll_address.setVisibility(View.GONE);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.jinduqianse);
                        iv_three_two.setImageResource(R.mipmap.jinduqianse);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_three_two.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 1) {
                        ll_address.setVisibility(View.GONE);
                        hpv_jindu_two.setProgress(50);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.buzhou);
                        iv_three_two.setImageResource(R.mipmap.jinduqianse);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three_two.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 4) {
                        hpv_jindu_two.setProgress(100);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.buzhou);
                        iv_three_two.setImageResource(R.mipmap.buzhou);

                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three_two.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    tv_user.setText("收货人：" + bean.name + "  " + bean.tel);
                    tv_address.setText(bean.address);
                    // Five-step track with progress of state times 25. For example, state 3 gives
                    // 75 and leaves only the fifth step in the light style.
                    if (bean.state == 0) {
                        hpv_jindu.setProgress(0);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.jinduqianse);
                        iv_three.setImageResource(R.mipmap.jinduqianse);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);

                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_three.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 1) {
                        hpv_jindu.setProgress(25);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.jinduqianse);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 2) {
                        hpv_jindu.setProgress(50);
                        ll_address.setVisibility(View.VISIBLE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.jinduqianse);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 3) {
                        hpv_jindu.setProgress(75);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.buzhou);
                        iv_five.setImageResource(R.mipmap.jinduqianse);


                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.white));
                        tv_five.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 4) {
                        hpv_jindu.setProgress(100);
                        ll_address.setVisibility(View.GONE);
                        iv_one.setImageResource(R.mipmap.buzhou);
                        iv_two.setImageResource(R.mipmap.buzhou);
                        iv_three.setImageResource(R.mipmap.buzhou);
                        iv_four.setImageResource(R.mipmap.buzhou);
                        iv_five.setImageResource(R.mipmap.buzhou);

                        tv_one.setTextColor(getResources().getColor(R.color.white));
                        tv_two.setTextColor(getResources().getColor(R.color.white));
                        tv_three.setTextColor(getResources().getColor(R.color.white));
                        tv_four.setTextColor(getResources().getColor(R.color.white));
                        tv_five.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            // Closes the loading dialog opened before the request, as in the other fetch.
            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Header views. initHeader assigns each one once from the inflated header, and the fetch
     * callbacks write to them.
     */
    public LinearLayout ll_one;
    public LinearLayout ll_two;
    public LinearLayout ll_address;
    public LinearLayout ll_jifen;
    public LinearLayout ll_produce;
    /**
     * Progress bars for the two tracks, hpv_jindu for five steps and hpv_jindu_two for three. The
     * values set here range from 0 to 100.
     */
    public HorizontalProgressView hpv_jindu;
    public HorizontalProgressView hpv_jindu_two;
    /**
     * Step icons and labels: the plain names belong to the five-step track, and the names ending
     * in _two to the three-step track.
     */
    public ImageView iv_one;
    public ImageView iv_two;
    public ImageView iv_three;
    public ImageView iv_four;
    public ImageView iv_five;
    public ImageView iv_one_two;
    public ImageView iv_two_two;
    public ImageView iv_three_two;
    public TextView tv_one;
    public TextView tv_two;
    public TextView tv_three;
    public TextView tv_four;
    public TextView tv_five;
    public TextView tv_one_two;
    public TextView tv_two_two;
    public TextView tv_three_two;
    public TextView tv_user;
    public TextView tv_address;
    public TextView tv_all_money;
    public TextView tv_jifen;
    public TextView tv_pay_price;
    public TextView tv_name;
    public TextView tv_price;
    public TextView recommend_tv;
    public LinearLayout ll_time;
    public LinearLayout ll_shen_time;
    public LinearLayout ll_wan_time;
    public TextView tv_shen_time;
    public TextView tv_wan_time;
    /**
     * Only the outState 3 branch of the fetches writes these two.
     */
    private LinearLayout ll_tui_reason;
    private TextView tv_tui_reason;
    public TextView tv_old_Price;
    public TextView tv_num;
    public RoundAngleImageView iv_image;
    public LinearLayout ll_third;
    public LinearLayout ll_yue;
    public TextView tv_pay_type;
    public TextView tv_yue_price;
    public LinearLayout ll_tui_time;
    public TextView tv_tui_time;
    public LinearLayout ll_order_code;
    public TextView tv_order_code;
    /**
     * Found in the activity layout in initAllMembersView, not in the header.
     */
    TextView tv_pingtai;

    /**
     * Binds every header field from header, so it must run after header is inflated and before
     * either fetch returns. The product row's listener chooses its target screen by the activity's
     * type, not by the bean's type.
     */
    public void initHeader() {
        ll_one = header.findViewById(R.id.ll_one);
        ll_two = header.findViewById(R.id.ll_two);
        recommend_tv = header.findViewById(R.id.recommend_tv);
        ll_address = header.findViewById(R.id.ll_address);
        ll_jifen = header.findViewById(R.id.ll_jifen);
        ll_produce = header.findViewById(R.id.ll_produce);

        hpv_jindu = header.findViewById(R.id.hpv_jindu);
        hpv_jindu_two = header.findViewById(R.id.hpv_jindu_two);

        iv_one = header.findViewById(R.id.iv_one);
        iv_two = header.findViewById(R.id.iv_two);
        iv_three = header.findViewById(R.id.iv_three);
        iv_four = header.findViewById(R.id.iv_four);
        iv_five = header.findViewById(R.id.iv_five);
        iv_one_two = header.findViewById(R.id.iv_one_two);
        iv_two_two = header.findViewById(R.id.iv_two_two);
        iv_three_two = header.findViewById(R.id.iv_three_two);

        tv_one = header.findViewById(R.id.tv_one);
        tv_two = header.findViewById(R.id.tv_two);
        tv_three = header.findViewById(R.id.tv_three);
        tv_four = header.findViewById(R.id.tv_four);
        tv_five = header.findViewById(R.id.tv_five);
        tv_one_two = header.findViewById(R.id.tv_one_two);
        tv_two_two = header.findViewById(R.id.tv_two_two);
        tv_three_two = header.findViewById(R.id.tv_three_two);
        tv_user = header.findViewById(R.id.tv_user);
        tv_address = header.findViewById(R.id.tv_address);
        tv_all_money = header.findViewById(R.id.tv_all_money);
        tv_jifen = header.findViewById(R.id.tv_jifen);
        tv_pay_price = header.findViewById(R.id.tv_pay_price);
        tv_name = header.findViewById(R.id.tv_name);
        tv_price = header.findViewById(R.id.tv_price);

        ll_time = header.findViewById(R.id.ll_time);
        ll_shen_time = header.findViewById(R.id.ll_shen_time);
        ll_wan_time = header.findViewById(R.id.ll_wan_time);
        tv_shen_time = header.findViewById(R.id.tv_shen_time);
        tv_wan_time = header.findViewById(R.id.tv_wan_time);
        ll_tui_reason = header.findViewById(R.id.ll_tui_reason);
        tv_tui_reason = header.findViewById(R.id.tv_tui_reason);

        tv_old_Price = header.findViewById(R.id.tv_old_Price);
        tv_num = header.findViewById(R.id.tv_num);
        iv_image = header.findViewById(R.id.iv_image);

        ll_third = header.findViewById(R.id.ll_third);
        ll_yue = header.findViewById(R.id.ll_yue);
        tv_pay_type = header.findViewById(R.id.tv_pay_type);
        tv_yue_price = header.findViewById(R.id.tv_yue_price);

        ll_tui_time = header.findViewById(R.id.ll_tui_time);
        tv_tui_time = header.findViewById(R.id.tv_tui_time);
        ll_order_code = header.findViewById(R.id.ll_order_code);
        tv_order_code = header.findViewById(R.id.tv_order_code);
        // Nothing in this class makes ll_jifen visible again, so the row stays hidden for every
        // record.
        ll_jifen.setVisibility(View.GONE);

        ll_produce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details not loaded yet
                if (shouHouBean == null) {
                    return;
                }
                // type 0 opens DetailsActivity and any other value opens
                // TuanProduceDetailsActivity, each with goodsId as the "id" extra.
                if (type == 0) {
                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", shouHouBean.goodsId));
                } else {
                    startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class).putExtra("id", shouHouBean.goodsId));
                }
            }
        });
    }

    /**
     * Fetches the detail header again through the endpoint that from chooses.
     */
    private void reloadDetail() {
        // This is the same branch as in initAllMembersView and onActivityResult, which call the
        // two fetch methods directly instead of this one.
        if (from == 1) {
            refundOrderDetailed2();
        } else {
            refundOrderDetailed();
        }
    }

    /**
     * Sends the finish request for this record. It is reached only through the confirm popup of
     * tv_over, and it opens no loading dialog, so completeDialog has nothing to close.
     */
    public void putPverAfterSales() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().putPverAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // On success the grid list is reloaded, starting at page 1 with 20 items, and the
                // header is fetched again so it shows the new state and buttons.
                presenter.getList(1, 20);
                reloadDetail();
            }

            // Empty because no dialog was opened; a failed request gives no feedback from this
            // class.
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Sends the cancel request. On success the grid reloads from page 1, and the header is fetched
     * again so it shows the buttons for the new outState.
     */
    public void cancelGoodsAfterSales() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                presenter.getList(1, 20);
                reloadDetail();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Sends the delete request. Unlike finish and cancel, it does not fetch the header again,
     * because the screen closes right after the grid reload.
     */
    public void deleteGoodsAfterSales() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().deleteGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // The list reload starts before finishActivity, so its reply may arrive while the
                // screen is closing.
                presenter.getList(1, 20);
                // The record is gone, so the screen closes instead of showing it.
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
