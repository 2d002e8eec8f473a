/*
 * Shows the details of one after-sales request on a points-goods order, with a two-column product
 * grid below it that the presenter loads. initAllMembersView wires the bottom action buttons and
 * reads the request id from the intent. It then inflates and binds a header, attaches the header
 * to the adapter, and starts both the detail request and the first grid page. afterSalesDetailed
 * keeps the response in jiFenOrderBean and fills the header from it: prices, times, pay rows, the
 * action buttons chosen by outState, and a progress bar chosen by type and state. The delete,
 * cancel and complete actions each ask for confirmation and post a BaseNoticeBean of type 10 on
 * EventBus; delete then closes the screen, while cancel and complete reload the details.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.JiFenProduceAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.JiFenTuiJianPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * A SwipeRefreshActivity that pairs JiFenTuiJianPresenter with JiFenProduceAdapter over
 * JiFenProduceBean rows, and that handles every click on its buttons in onClick.
 */
public class JiFenTuiDetailsActivity extends SwipeRefreshActivity<JiFenTuiJianPresenter, JiFenProduceAdapter, JiFenProduceBean> implements View.OnClickListener {
    /**
     * These action buttons come from the activity's own layout, not the header. Every outState
     * branch in afterSalesDetailed sets the visibility of all five, so a reload fully replaces the
     * previous set.
     */
    TextView tvDel, tvCancel, tvWuliu, tvFahuo, tvOver;

    @Override
    public JiFenTuiJianPresenter createPresenter() {
        // The presenter's getList call, made at the end of initAllMembersView, feeds the product
        // grid.
        return new JiFenTuiJianPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, so the product rows below the header sit side by side.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected JiFenProduceAdapter provideAdapter() {
        return new JiFenProduceAdapter();
    }

    @Override
    protected void initAllMembersView() {
        // The base call runs first. adapter, presenter, page and count are used further down and
        // are not assigned in this method.
        super.initAllMembersView();
        tvDel = findViewById(R.id.tv_del);
        tvCancel = findViewById(R.id.tv_cancel);
        tvWuliu = findViewById(R.id.tv_wuliu);
        tvFahuo = findViewById(R.id.tv_fahuo);
        tvOver = findViewById(R.id.tv_over);
        // customerTv is looked up in the activity layout by right_small_tv, made visible, and
        // routed to the same onClick as the action buttons.
        customerTv = findViewById(R.id.right_small_tv);

        customerTv.setVisibility(View.VISIBLE);

        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvWuliu.setOnClickListener(this);
        tvFahuo.setOnClickListener(this);
        tvOver.setOnClickListener(this);

        customerTv.setOnClickListener(this);

        // id must be read before any request, because afterSalesDetailed, the three action
        // requests and the tracking-number screen all send it under the key "id".
        id = getIntent().getStringExtra("id");

        // The header is inflated with no parent. initHeader must run after this line, because it
        // searches inside header, and before afterSalesDetailed, whose callback writes into the
        // views it binds.
        header = View.inflate(getContext(), R.layout.ui_head_shouhou_degital, null);

        initHeader();

        // Adding the layout as an adapter header makes the order details scroll together with the
        // grid.
        adapter.addHeaderView(header);

        afterSalesDetailed();

        // The grid's first page is requested at the same time as the details, so the two requests
        // do not wait on each other.
        presenter.getList(page, count);

    }

    /**
     * Request id taken from the launching intent; it is sent unchanged with every request this
     * screen makes.
     */
    public String id;
    /**
     * Stays null until the first detail response succeeds. The chat, tracking and product-row
     * handlers check for null and do nothing until then.
     */
    public JiFenOrderBean jiFenOrderBean;

    /**
     * Loads the after-sales record for id and repaints the header from it. It is called at
     * startup, after returning from the tracking-number screen, and after a cancel or complete
     * succeeds, so each branch below sets its views explicitly instead of relying on the layout
     * defaults.
     */
    public void afterSalesDetailed() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        smallDialogLoading();
        new SubscriberRes<JiFenOrderBean>(Net.getService().afterSalesDetailed(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(JiFenOrderBean bean) {
                // The loading dialog is dismissed here as well as in completeDialog, so it closes
                // on success however SubscriberRes orders its callbacks.
                dismissSmallDialogLoading();
                // The bean is cached before the views are filled, so the click handlers can use
                // it.
                jiFenOrderBean = bean;
                TextUtil.getImagePath(getContext(), bean.goodsImg, iv_image, 2);
                tv_name.setText(bean.goodsName);
                // The unit price goes through changTVsize, while the old price and the total are
                // formatted by getNumPrice with a ¥ prefix.
                tv_price.setText(TextUtil.changTVsize(bean.price));
                tv_old_Price.setText("¥" + DFUtils.getNumPrice(bean.linePrice));
                // setFlags replaces all of the paint's flags with just strike-through and
                // anti-alias.
                tv_old_Price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                // The quantity is fixed at one; the total below is simply bean.price.
                tv_num.setText("x1");//数量
                tv_all_money.setText("¥" + DFUtils.getNumPrice(bean.price));
                // Concatenating with an empty string hands setText a CharSequence, whatever the
                // field's type.
                tv_jifen.setText("" + bean.memberPoints);

                // The time block itself is always shown. The order-number, refund-time and
                // end-time rows inside it appear only when their value is non-empty. For example,
                // an empty refund time hides ll_tui_time while the end-time row can still show.
                ll_time.setVisibility(View.VISIBLE);
                tv_shen_time.setText(bean.createTime);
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

//                1=微信钱包，2=支付宝钱包，4=余额，5=微信钱包支付 + 余额，6=支付宝钱包支付 + 余额

                if (bean.payWay == 1) {
                    //无金额钱包
                    ll_third.setVisibility(View.VISIBLE);
                    // Every pay-way branch sets both rows. Ways 1 and 2 show only the third-party
                    // row with tripartite, way 4 shows only the balance row, and ways 5 and 6 show
                    // both; the label text picks the wallet. Values other than 1, 2, 4, 5 and 6
                    // match no branch, so the rows keep their previous state.
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));//支付钱包金额
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 2) {
                    //无金额钱包
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.GONE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_pay_type.setText("支付宝钱包");
                } else if (bean.payWay == 4) {
                    ll_third.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.VISIBLE);
                    // A balance-only payment fills tv_yue_price from balancePrice; tv_pay_type is
                    // left untouched because its row is hidden.
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                } else if (bean.payWay == 5) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    // Mixed payments show two amounts, tripartite in the third-party row and
                    // balancePrice in the balance row.
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("微信钱包");
                } else if (bean.payWay == 6) {
                    ll_third.setVisibility(View.VISIBLE);
                    ll_yue.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("¥" + DFUtils.getNumPrice(bean.tripartite));
                    tv_yue_price.setText("¥" + DFUtils.getNumPrice(bean.balancePrice));
                    tv_pay_type.setText("支付宝钱包");
                }

                //根据售后状态显示按钮
                if (bean.outState == 0) {
                    // Button sets by outState: 0 shows cancel; 1 shows cancel and the ship-back
                    // button; 2 shows tracking; 3 shows tracking and complete; 4 and 5 show delete
                    // and complete; 6 shows delete only.
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                } else if (bean.outState == 1) {
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.VISIBLE);
                    tvOver.setVisibility(View.GONE);
                } else if (bean.outState == 2) {
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                } else if (bean.outState == 3) {
                    tvDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                } else if (bean.outState == 4) {
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                } else if (bean.outState == 5) {
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.VISIBLE);
                } else if (bean.outState == 6) {
                    tvDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.GONE);
                    tvFahuo.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                }

                // Type 0 uses the three-step bar (ll_two, hpv_jindu_two) and hides the address.
                // Any other type uses the five-step bar and shows the receiver address.
                if (bean.type == 0) {
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    ll_address.setVisibility(View.GONE);
                    //0已同意，1客户已发货，2平台已收货,3平台已发货，4完成
                    if (bean.state == 0) {
                        // In the three-step layout, state 0 maps to 0, state 1 to 50 and state 4
                        // to 100. For state 1, the first two icons become buzhou with white labels
                        // and the third stays jinduqianse with theme_qianse text. States 2 and 3
                        // match no branch in this layout.
                        hpv_jindu_two.setProgress(0);
                        iv_one_two.setImageResource(R.mipmap.buzhou);
                        iv_two_two.setImageResource(R.mipmap.jinduqianse);
                        iv_three_two.setImageResource(R.mipmap.jinduqianse);
                        tv_one_two.setTextColor(getResources().getColor(R.color.white));
                        tv_two_two.setTextColor(getResources().getColor(R.color.theme_qianse));
                        tv_three_two.setTextColor(getResources().getColor(R.color.theme_qianse));

                    } else if (bean.state == 1) {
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
                    //0已同意，1客户已发货，2平台已收货,3平台已发货，4完成
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    ll_address.setVisibility(View.VISIBLE);
                    // The receiver's name and phone number share one line, separated by two
                    // spaces.
                    tv_user.setText("收货人：" + bean.name + "  " + bean.tel);
                    tv_address.setText(bean.address);
                    if (bean.state == 0) {
                        // The five-step bar advances 25 per state, so progress equals 25 × state.
                        // For state 3 that is 75: the first four steps become buzhou with white
                        // labels and the fifth stays in the light style.
                        hpv_jindu.setProgress(0);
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
        };
    }

    /**
     * Header views, bound once by initHeader and rewritten by each detail response. They stay null
     * until initHeader runs.
     */
    public View header;
    public LinearLayout ll_one, ll_two, ll_address, ll_jifen, ll_produce;
    public TextView recommend_tv;
    /**
     * hpv_jindu drives the five-step layout and hpv_jindu_two the three-step one; only the bar
     * inside the visible layout is updated for a given type.
     */
    public HorizontalProgressView hpv_jindu, hpv_jindu_two;
    public ImageView iv_one, iv_two, iv_three, iv_four, iv_five, iv_one_two, iv_two_two, iv_three_two;
    public TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_one_two, tv_two_two, tv_three_two;
    public TextView tv_user, tv_address, tv_all_money, tv_jifen, tv_pay_price;
    public TextView tv_name, tv_price, tv_old_Price, tv_num;
    public RoundAngleImageView iv_image;
    /**
     * ll_third is the third-party payment row and ll_yue the balance row; the pay-way branches
     * toggle them.
     */
    public LinearLayout ll_third, ll_yue;
    public TextView tv_pay_type, tv_yue_price;

    /**
     * Title-bar text that opens the customer-service chat for this after-sales record.
     */
    private TextView customerTv;

    /**
     * Looks up every view inside header rather than the activity, because the inflated header is
     * not part of the content view when this runs. It also wires the product row.
     */
    public void initHeader() {
        ll_one = header.findViewById(R.id.ll_one);
        recommend_tv = header.findViewById(R.id.recommend_tv);
        ll_two = header.findViewById(R.id.ll_two);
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
        tv_old_Price = header.findViewById(R.id.tv_old_Price);

        tv_num = header.findViewById(R.id.tv_num);
        iv_image = header.findViewById(R.id.iv_image);

        ll_third = header.findViewById(R.id.ll_third);
        ll_yue = header.findViewById(R.id.ll_yue);
        tv_pay_type = header.findViewById(R.id.tv_pay_type);
        tv_yue_price = header.findViewById(R.id.tv_yue_price);

        ll_time = header.findViewById(R.id.ll_time);
        ll_shen_time = header.findViewById(R.id.ll_shen_time);
        ll_wan_time = header.findViewById(R.id.ll_wan_time);
        ll_tui_time = header.findViewById(R.id.ll_tui_time);
        tv_shen_time = header.findViewById(R.id.tv_shen_time);
        tv_wan_time = header.findViewById(R.id.tv_wan_time);
        tv_tui_time = header.findViewById(R.id.tv_tui_time);

        ll_order_code = header.findViewById(R.id.ll_order_code);
        tv_order_code = header.findViewById(R.id.tv_order_code);

        // Tapping the product row opens JiFenDetailsActivity with the goods id. Before the first
        // successful detail response the tap is ignored.
        ll_produce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jiFenOrderBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class)
                        .putExtra("id", jiFenOrderBean.goodsId));
            }
        });
    }

    /**
     * Time and order-number rows in the header, shown or hidden per response depending on whether
     * their text is empty.
     */
    private LinearLayout ll_time, ll_shen_time, ll_wan_time, ll_tui_time, ll_order_code;
    private TextView tv_shen_time, tv_wan_time, tv_tui_time, tv_order_code;

    /**
     * Shared click handler for the title-bar text and the five action buttons, dispatched on view
     * id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_small_tv:
                // The chat helper is given the whole loaded bean, so nothing happens until the
                // details have arrived.
                if (jiFenOrderBean == null) {
                    return;
                }
                CustomerHelper.goChatByAiDouShouHou(this, jiFenOrderBean);
                break;
            case R.id.tv_del:
                // Deletion runs only from the popup's confirm callback; dismissing the popup sends
                // nothing.
                new XPopup.Builder(getContext())
                        .asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                deleteIntegralGoodsAfterSales();
                            }
                        }))
                        .show();
                break;
            case R.id.tv_cancel:
                // Cancelling also needs confirmation, and on success it reloads the details
                // instead of leaving the screen.
                new XPopup.Builder(getContext())
                        .asCustom(new TiXingPop(getContext(), "确定撤销售后？", "订单撤销售后不可恢复", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                cancelIntegralGoodsAfterSales();
                            }
                        }))
                        .show();
                break;
            case R.id.tv_wuliu:
                // The tracking screen receives logisticsNumber under the key "expressNumber", so
                // it needs the loaded bean.
                if (jiFenOrderBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), WuLiuActivity.class)
                        .putExtra("expressNumber", jiFenOrderBean.logisticsNumber));
                break;
            case R.id.tv_fahuo:
                // Opens the tracking-number entry screen with type 2 and this request's id. The
                // request code 10086 is the one onActivityResult checks to reload.
                startActivityForResult(new Intent(getContext(), DanHaoActivity.class)
                        .putExtra("type", 2)
                        .putExtra("id", id), 10086);
                break;
            case R.id.tv_over:
                new XPopup.Builder(getContext())
                        .asCustom(new TiXingPop(getContext(), "确定完成售后？", "订单完成售后不可恢复", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                overAfterSales();
                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Details reload for this request code whatever resultCode is, so coming back without
        // submitting also refreshes the screen.
        if (requestCode == 10086) {
            //回物流页面回来刷新
            afterSalesDetailed();
        }
    }

    /**
     * Deletes the after-sales record without a loading dialog. On success it posts a type-10
     * notice and closes the screen rather than reloading it.
     */
    public void deleteIntegralGoodsAfterSales() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().deleteIntegralGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                // The same type-10 notice is posted by delete, cancel and complete, so any
                // subscriber sees one event kind for all three.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 10;
                EventBus.getDefault().post(baseNoticeBean);
                finishActivity();
            }
        };
    }

    /**
     * Cancels the after-sales request. On success it posts the type-10 notice and calls
     * afterSalesDetailed, which repaints the buttons for the new outState.
     */
    public void cancelIntegralGoodsAfterSales() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelIntegralGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 10;
                EventBus.getDefault().post(baseNoticeBean);
                afterSalesDetailed();
            }
        };
    }

    /**
     * Completes the after-sales request, then posts the notice and reloads the details like
     * cancel, so the screen stays open.
     */
    public void overAfterSales() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().overAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 10;
                EventBus.getDefault().post(baseNoticeBean);
                afterSalesDetailed();
            }
        };
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        // Fixed screen title passed to the base class.
        return "售后详情";
    }

    @Override
    protected int provideContentViewId() {
        // Content layout searched by the findViewById calls in initAllMembersView. It must contain
        // the five action buttons and right_small_tv, or their setOnClickListener calls fail on
        // null.
        return R.layout.ui_activity_shouhou;
    }
}
