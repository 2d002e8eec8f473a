/*
 * Builds the user's profile tab. The header, order-count badges and shortcut rows are bound once
 * when the view is created. User data, badge counts and the service grid are reloaded each time
 * the fragment resumes. Fixed rows are dispatched by view id in onClick, and grid taps by
 * MyFuWuBean.type in the adapter listener, so every type added in initFuWu needs a matching branch
 * there. The user's acting, identity and isShop values, read through UserUtil, decide the header
 * badge, the grid's entries and several click targets; getUserInfo writes fresh values back before
 * the header reads them.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ApplyDaiLiActivity;
import com.velbevo.meipinxiu.activity.CollectActivity;
import com.velbevo.meipinxiu.activity.FaildActivity;
import com.velbevo.meipinxiu.activity.FollowActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderActivity;
import com.velbevo.meipinxiu.activity.JiFenShopActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiActivity;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.PinOrderActivity;
import com.velbevo.meipinxiu.activity.QianDaoActivity;
import com.velbevo.meipinxiu.activity.RuZhuActivity;
import com.velbevo.meipinxiu.activity.SelfInfoActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.activity.ShenHeActivity;
import com.velbevo.meipinxiu.activity.ShopTeamActivity;
import com.velbevo.meipinxiu.activity.ShouHouActivity;
import com.velbevo.meipinxiu.activity.TeamActivity;
import com.velbevo.meipinxiu.activity.WalletActivity;
import com.velbevo.meipinxiu.adapter.MyFuWuAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.BaseFragment;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.MyFuWuBean;
import com.velbevo.meipinxiu.beans.NumBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.helper.GlideHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.SelfPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.GlideCircle;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfFragment extends BaseFragment<SelfPresenter> implements EntityView<UserBean>, View.OnClickListener {

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_self;
    }

    /**
     * Header views: avatar, name and the identity tag, which getUserInfo fills on every successful
     * user reload.
     */
    ImageView ivHead;
    TextView tvName;
    TextView tvType;
    ImageView mine_sign_iv;
    TextView tvWallet;
    TextView tvIncome;
    LinearLayout llIncome;
    TextView tvAccount;
    TextView tvShoucang;
    TextView tvGuanzhu;
    TextView tvLiulan;
    /**
     * Badges over the five regular order rows; orderNumber fills them from number1 to number5 and
     * hides any whose count is zero.
     */
    TextView tvNum1;
    TextView tvNum2;
    TextView tvNum3;
    TextView tvNum4;
    TextView tvNum5;
    /**
     * Badges over the group-buy order rows; orderNumber fills them from number6 to number10, in
     * the same order.
     */
    TextView tvPin1;
    TextView tvPin2;
    TextView tvPin3;
    TextView tvPin4;
    TextView tvPin5;
    /**
     * Identity tag image and its frame; getUserInfo shows the frame for agents, salons and
     * distributors and hides it for ordinary users.
     */
    ImageView iv_type;
    FrameLayout fl_type;

    /**
     * Activity entry row and its two tiles; initActive shows the row only when the home data has
     * more than one type20 entry, and uses the first two entries' images as the tile backgrounds.
     */
    LinearLayout ll_active;
    LinearLayout ll_jifen;
    LinearLayout ll_lingquan;

    /**
     * Service grid; initFuWu rebuilds its content on every resume, and its taps are dispatched by
     * MyFuWuBean.type.
     */
    RecyclerView recycle_view_fuwu;
    public  MyFuWuAdapter myFuWuAdapter;

    @Override
    protected void initAllMembersView(final View view) {
        // These lookups must finish before the listeners below and the onResume refreshes touch
        // the fields; an id missing from the layout leaves its field null.
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        mine_sign_iv = (ImageView) view.findViewById(R.id.mine_sign_iv);
        tvWallet = (TextView) view.findViewById(R.id.tv_wallet);
        tvIncome = (TextView) view.findViewById(R.id.tv_income);
        llIncome = (LinearLayout) view.findViewById(R.id.ll_income);
        tvAccount = (TextView) view.findViewById(R.id.tv_account);
        tvShoucang = (TextView) view.findViewById(R.id.tv_shoucang);
        tvGuanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
        tvLiulan = (TextView) view.findViewById(R.id.tv_liulan);
        tvNum1 = (TextView) view.findViewById(R.id.tv_num1);
        tvNum2 = (TextView) view.findViewById(R.id.tv_num2);
        tvNum3 = (TextView) view.findViewById(R.id.tv_num3);
        tvNum4 = (TextView) view.findViewById(R.id.tv_num4);
        tvNum5 = (TextView) view.findViewById(R.id.tv_num5);
        tvPin1 = (TextView) view.findViewById(R.id.tv_pin1);
        tvPin2 = (TextView) view.findViewById(R.id.tv_pin2);
        tvPin3 = (TextView) view.findViewById(R.id.tv_pin3);
        tvPin4 = (TextView) view.findViewById(R.id.tv_pin4);
        tvPin5 = (TextView) view.findViewById(R.id.tv_pin5);
        iv_type = (ImageView) view.findViewById(R.id.iv_type);
        fl_type = (FrameLayout) view.findViewById(R.id.fl_type);

        ll_active = (LinearLayout) view.findViewById(R.id.ll_active);
        ll_jifen = (LinearLayout) view.findViewById(R.id.ll_jifen);
        ll_lingquan = (LinearLayout) view.findViewById(R.id.ll_lingquan);


        recycle_view_fuwu = (RecyclerView) view.findViewById(R.id.recycle_view_fuwu);

        // Every fixed row shares this fragment as its listener, so each id registered here needs a
        // case in onClick; an id with no case is ignored by the switch.
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_qiandao).setOnClickListener(this);
        view.findViewById(R.id.ll_wallet).setOnClickListener(this);
        view.findViewById(R.id.ll_account).setOnClickListener(this);
        view.findViewById(R.id.ll_collect).setOnClickListener(this);
        view.findViewById(R.id.ll_guanzhu).setOnClickListener(this);
        view.findViewById(R.id.ll_jilu).setOnClickListener(this);

        view.findViewById(R.id.fl_fukuan).setOnClickListener(this);
        view.findViewById(R.id.fl_fahuo).setOnClickListener(this);
        view.findViewById(R.id.fl_shouhuo).setOnClickListener(this);
        view.findViewById(R.id.fl_pingjia).setOnClickListener(this);
        view.findViewById(R.id.fl_shouhou).setOnClickListener(this);
        view.findViewById(R.id.fl_share).setOnClickListener(this);
        view.findViewById(R.id.fl_fahuo_pin).setOnClickListener(this);
        view.findViewById(R.id.fl_shouhuo_pin).setOnClickListener(this);
        view.findViewById(R.id.fl_pingjia_pin).setOnClickListener(this);
        view.findViewById(R.id.fl_shouhou_pin).setOnClickListener(this);
        ivHead.setOnClickListener(this);
        llIncome.setOnClickListener(this);

        ll_jifen.setOnClickListener(this);
        ll_lingquan.setOnClickListener(this);


        // Five columns. For example, an ordinary user whose isShop is 1 gets nine services, which
        // lay out as one full row of five and a second row of four.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        myFuWuAdapter = new MyFuWuAdapter();
        recycle_view_fuwu.setLayoutManager(manager);
        recycle_view_fuwu.setAdapter(myFuWuAdapter);
        // The sign-in icon is a GIF loaded into a custom target rather than straight into the
        // ImageView, so the callback sets the drawable itself and must call start, because a
        // GifDrawable delivered to a custom target does not animate on its own.
        Glide.with(this)
                .asGif()
                .load(R.mipmap.v2_ic_mine_sign)
                .into(new CustomTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                        mine_sign_iv.setImageDrawable(resource);
                        resource.start();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        // Fetched once per view creation, not on resume, so adminBean stays null until this
        // request succeeds, and the customer-service grid entry does nothing before then.
        getCustomer();

        myFuWuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // The position indexes the adapter's current data list, which initFuWu replaces on
                // each resume.
                MyFuWuBean myFuWuBean = myFuWuAdapter.getData().get(i);
                // Branches on the same type numbers that initFuWu assigns; a type with no branch
                // does nothing.
                if(myFuWuBean.type==1){
                    //爱豆订单
                    startActivity(JiFenOrderActivity.class);
                }else if(myFuWuBean.type==2){
                    //爱豆售后
                    startActivity(JiFenTuiActivity.class);
                }else if(myFuWuBean.type==3){
                    //优惠券
                    JumpHelper.toMyCoupon(mActivity);
                }else if(myFuWuBean.type==4){
                    //邀请好友
                    if (UserUtil.getUser().getActing() == 1) {
                        startActivity(ShopTeamActivity.class);
                    } else {
                        startActivity(TeamActivity.class);

                    }
                }else if(myFuWuBean.type==5){
                    //申请代理
                    if (UserUtil.getUser().getActing() == 0) {
                        startActivity(ApplyDaiLiActivity.class);
                    } else if (UserUtil.getUser().getActing() == 1) {

                    }else if (UserUtil.getUser().getActing() == 2) {
                        startActivity(new Intent(getContext(), ShenHeActivity.class).putExtra("title", "申请代理"));
                    } else if (UserUtil.getUser().getActing() == 2) {
                        startActivity(FaildActivity.class);
                    }
                }else if(myFuWuBean.type==6){
                    //官方客服

                    if (adminBean == null) return;
                    CustomerHelper.goChatGuanFang(mActivity,adminBean);
                }else if(myFuWuBean.type==7){
                    //入驻商城
                    if (UserUtil.getUser().getIsShop() == 0) {
                        //未开通
                        startActivity(RuZhuActivity.class);

                    } else if (UserUtil.getUser().getIsShop() == 1) {
                        //审核通过

                    } else if (UserUtil.getUser().getIsShop() == 2) {
                        //审核中
                        startActivity(new Intent(getContext(), ShenHeActivity.class).putExtra("title", "入驻商城"));

                    }
                }else if(myFuWuBean.type==8||myFuWuBean.type==9||myFuWuBean.type==10){
                    //售后客服、公众号、商务合作

                    JumpHelper.toNewService(mActivity,myFuWuBean.name,myFuWuBean.type);

                }else if(myFuWuBean.type==11){
                    //抽奖订单
                    JumpHelper.toFlashSaleOrder(mActivity);
                }else if(myFuWuBean.type==12){
                    //举报记录
                    JumpHelper.goReportRecord(mActivity);
                }
            }
        });
        // Runs once per view creation, so the activity row is not refreshed on resume.
        initActive();

        presenter.getNotice(null);

    }

    private void initActive() {
        presenter.homeData(bean -> {
            //处理活动入口
            if (Null.compatNullList(bean.type20).size() > 1) {
                ll_active.setVisibility(View.VISIBLE);
                // Each tile's background is set asynchronously once its image is ready; the
                // reported size is not used.
                GlideHelper.getUrlSize(bean.type20.get(0).image, (drawable, size) -> {
                    ll_jifen.setBackground(drawable);
                });
                GlideHelper.getUrlSize(bean.type20.get(1).image, (drawable, size) -> {
                    ll_lingquan.setBackground(drawable);
                });
            } else {
                ll_active.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Customer-service admin record set by getCustomer; null until that request succeeds.
     */
    public AdminBean adminBean;


    /**
     * Sends an empty parameter map; on success the admin id is also copied into the shared static
     * Const.ADMINID, and the whole record is kept in adminBean.
     */
    public void getCustomer() {

        Map<String, Object> map = new HashMap<>();
        new SubscriberRes<AdminBean>(Net.getService().getCustomer(map)) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(AdminBean adminBean) {
                Const.ADMINID = adminBean.id;
                // The qualified this is needed because the callback parameter has the same name as
                // the field.
                SelfFragment.this.adminBean = adminBean;
            }
        };
    }


    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUser() gives an empty user when none is stored, so the three refreshes run on every
        // resume; a guest's requests are refused without a word.
        if (UserUtil.getUser() != null) {
            getUserInfo();
            // initFuWu reads the cached user straight away, while getUserInfo's reply arrives
            // later, so the grid is built from values stored before this resume's refresh.
            initFuWu();
            orderNumber();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_wallet:
                startActivity(WalletActivity.class);
                break;
            case R.id.ll_qiandao:
                startActivity(QianDaoActivity.class);
                break;
            case R.id.ll_account:
                JumpHelper.toJiFen(mActivity);
                break;
            case R.id.ll_collect:
                startActivity(CollectActivity.class);
                break;
            case R.id.ll_guanzhu:
                startActivity(FollowActivity.class);
                break;
            case R.id.ll_jilu:
                //浏览记录
                JumpHelper.goBrowse(mActivity);
                break;
            // The regular order rows open OrderActivity with type 1 to 4. The group-buy rows open
            // PinOrderActivity with type 2 to 5. Both after-sales rows open ShouHouActivity, with
            // type 0 for regular orders and 1 for group-buy orders.
            case R.id.fl_fukuan:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 1));
                break;
            case R.id.fl_fahuo:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 2));
                break;
            case R.id.fl_shouhuo:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 3));
                break;
            case R.id.fl_pingjia:
                startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 4));
                break;
            case R.id.fl_shouhou:
                //售后记录
                startActivity(new Intent(getContext(), ShouHouActivity.class).putExtra("type",0));
                break;
            case R.id.fl_share:
                startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 2));
                break;

            case R.id.fl_fahuo_pin:
                startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 3));
                break;
            case R.id.fl_shouhuo_pin:
                startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 4));
                break;
            case R.id.fl_pingjia_pin:
                startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 5));
                break;
            case R.id.fl_shouhou_pin:
                //售后记录
                startActivity(new Intent(getContext(), ShouHouActivity.class).putExtra("type",1));
                break;
            case R.id.iv_head:
                startActivity(SelfInfoActivity.class);

                break;

            case R.id.ll_income:
                // Same acting rule as the invite-friends grid entry.
                if (UserUtil.getUser().getActing() == 1) {
                    startActivity(ShopTeamActivity.class);
                } else {
                    startActivity(TeamActivity.class);

                }

                break;

            case R.id.ll_jifen:
                //商城积分
                startActivity(JiFenShopActivity.class);
                break;
            case R.id.ll_lingquan:
                //抽奖
                JumpHelper.toLottery(mActivity);
                break;


        }
    }

    /**
     * Rebuilds the grid from the cached user. Acting 1 takes precedence over identity. Otherwise
     * identity 1, 2 or 3 picks a block, and any other identity gets only the four shared entries
     * appended at the end.
     */
    public void initFuWu() {

        List<MyFuWuBean> myFuWuBeans = new ArrayList<>();
        // Clearing and notifying first empties the grid, so repeated resumes replace the entries
        // instead of stacking duplicates when addData appends below.
        myFuWuAdapter.getData().clear();
        myFuWuAdapter.notifyDataSetChanged();
        // Example: with acting 1 and isShop 0 the list is types 1, 11, 2, 3, 4, 7, 6, then 8, 9,
        // 10, 12, eleven entries in all.
        if (UserUtil.getUser().getActing() == 1) {
            //代理商
            MyFuWuBean order = new MyFuWuBean();
            order.type = 1;
            order.name = "爱豆订单";
            myFuWuBeans.add(order);

            MyFuWuBean order0 = new MyFuWuBean(11, "抽奖订单");
            myFuWuBeans.add(order0);
            MyFuWuBean order1 = new MyFuWuBean();
            order1.type = 2;
            order1.name = "爱豆售后";
            myFuWuBeans.add(order1);
            MyFuWuBean order2 = new MyFuWuBean();
            order2.type = 3;
            order2.name = "优惠券";
            myFuWuBeans.add(order2);
            MyFuWuBean order3 = new MyFuWuBean();
            order3.type = 4;
            order3.name = "邀请好友";
            myFuWuBeans.add(order3);

            // The shop-entry tile is offered only while isShop is not 1, so approved shops never
            // see it.
            if (UserUtil.getUser().getIsShop() != 1) {
                MyFuWuBean order5 = new MyFuWuBean();
                order5.type = 7;
                order5.name = "入驻商城";
                myFuWuBeans.add(order5);
            }
            MyFuWuBean order6 = new MyFuWuBean();
            order6.type = 6;
            order6.name = "官方客服";
            myFuWuBeans.add(order6);

        } else {
            // Ordinary users get neither the invite entry nor the agent-application entry.
            if (UserUtil.getUser().getIdentity() == 1) {
                //普通用户
                MyFuWuBean order = new MyFuWuBean();
                order.type = 1;
                order.name = "爱豆订单";
                myFuWuBeans.add(order);

                MyFuWuBean order0 = new MyFuWuBean(11, "抽奖订单");
                myFuWuBeans.add(order0);

                MyFuWuBean order1 = new MyFuWuBean();
                order1.type = 2;
                order1.name = "爱豆售后";
                myFuWuBeans.add(order1);
                MyFuWuBean order2 = new MyFuWuBean();
                order2.type = 3;
                order2.name = "优惠券";
                myFuWuBeans.add(order2);
                if (UserUtil.getUser().getIsShop() != 1) {
                    MyFuWuBean order5 = new MyFuWuBean();
                    order5.type = 7;
                    order5.name = "入驻商城";
                    myFuWuBeans.add(order5);
                }
                MyFuWuBean order6 = new MyFuWuBean();
                order6.type = 6;
                order6.name = "官方客服";
                myFuWuBeans.add(order6);
            } else if (UserUtil.getUser().getIdentity() == 2) {
                //发廊
                MyFuWuBean order = new MyFuWuBean();
                order.type = 1;
                order.name = "爱豆订单";
                myFuWuBeans.add(order);
                MyFuWuBean order0 = new MyFuWuBean(11, "抽奖订单");
                myFuWuBeans.add(order0);
                MyFuWuBean order1 = new MyFuWuBean();
                order1.type = 2;
                order1.name = "爱豆售后";
                myFuWuBeans.add(order1);
                MyFuWuBean order2 = new MyFuWuBean();
                order2.type = 3;
                order2.name = "优惠券";
                myFuWuBeans.add(order2);
                MyFuWuBean order3 = new MyFuWuBean();
                order3.type = 4;
                order3.name = "邀请好友";
                myFuWuBeans.add(order3);
                MyFuWuBean order4 = new MyFuWuBean();
                order4.type = 5;
                order4.name = "申请代理";
                myFuWuBeans.add(order4);
                MyFuWuBean order6 = new MyFuWuBean();
                order6.type = 6;
                order6.name = "官方客服";
                myFuWuBeans.add(order6);
                if (UserUtil.getUser().getIsShop() != 1) {
                    MyFuWuBean order5 = new MyFuWuBean();
                    order5.type = 7;
                    order5.name = "入驻商城";
                    myFuWuBeans.add(order5);
                }
            } else if (UserUtil.getUser().getIdentity() == 3) {
                //经销商
                MyFuWuBean order = new MyFuWuBean();
                order.type = 1;
                order.name = "爱豆订单";
                myFuWuBeans.add(order);
                MyFuWuBean order0 = new MyFuWuBean(11, "抽奖订单");
                myFuWuBeans.add(order0);
                MyFuWuBean order1 = new MyFuWuBean();
                order1.type = 2;
                order1.name = "爱豆售后";
                myFuWuBeans.add(order1);
                MyFuWuBean order2 = new MyFuWuBean();
                order2.type = 3;
                order2.name = "优惠券";
                myFuWuBeans.add(order2);
                MyFuWuBean order3 = new MyFuWuBean();
                order3.type = 4;
                order3.name = "邀请好友";
                myFuWuBeans.add(order3);
                MyFuWuBean order4 = new MyFuWuBean();
                order4.type = 5;
                order4.name = "申请代理";
                myFuWuBeans.add(order4);
                MyFuWuBean order6 = new MyFuWuBean();
                order6.type = 6;
                order6.name = "官方客服";
                myFuWuBeans.add(order6);
                if (UserUtil.getUser().getIsShop() != 1) {
                    MyFuWuBean order5 = new MyFuWuBean();
                    order5.type = 7;
                    order5.name = "入驻商城";
                    myFuWuBeans.add(order5);
                }
            }
        }

        // Appended for every user, even when no identity block matched.
        myFuWuBeans.add(new MyFuWuBean(8, "售后客服"));
        myFuWuBeans.add(new MyFuWuBean(9, "公众号"));
        myFuWuBeans.add(new MyFuWuBean(10, "商务合作"));
        //举报记录
        myFuWuBeans.add(new MyFuWuBean(12, "举报记录"));

        myFuWuAdapter.addData(myFuWuBeans);

    }


    @Override
    public void model(UserBean data) {

    }

    /**
     * Requests the badge counts and maps each onto its badge view, hiding a badge whose count is
     * zero. Example: number2 = 3 shows tvNum2 with text "3", while number2 = 0 hides it.
     */
    public void orderNumber() {
        Map<String, Object> map = HttpUtils.getMap();
        new SubscriberRes<NumBean>(Net.getService().orderNumber(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(NumBean numBean) {
                // Skips the update if the fragment has been detached by the time the reply
                // arrives.
                if (isDetached()) return;
                if (numBean.number1 == 0) {
                    tvNum1.setVisibility(View.GONE);
                } else {
                    tvNum1.setVisibility(View.VISIBLE);
                    tvNum1.setText(numBean.number1 + "");

                }
                if (numBean.number2 == 0) {
                    tvNum2.setVisibility(View.GONE);
                } else {
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum2.setText(numBean.number2 + "");
                }
                if (numBean.number3 == 0) {
                    tvNum3.setVisibility(View.GONE);
                } else {
                    tvNum3.setVisibility(View.VISIBLE);
                    tvNum3.setText(numBean.number3 + "");

                }
                if (numBean.number4 == 0) {
                    tvNum4.setVisibility(View.GONE);
                } else {
                    tvNum4.setVisibility(View.VISIBLE);
                    tvNum4.setText(numBean.number4 + "");

                }
                if (numBean.number5 == 0) {
                    tvNum5.setVisibility(View.GONE);
                } else {
                    tvNum5.setVisibility(View.VISIBLE);
                    tvNum5.setText(numBean.number5 + "");

                }
                // number6 to number10 feed the group-buy badges tvPin1 to tvPin5 in order.
                if (numBean.number6 == 0) {
                    tvPin1.setVisibility(View.GONE);
                } else {
                    tvPin1.setVisibility(View.VISIBLE);
                    tvPin1.setText(numBean.number6 + "");

                }
                if (numBean.number7 == 0) {
                    tvPin2.setVisibility(View.GONE);
                } else {
                    tvPin2.setVisibility(View.VISIBLE);
                    tvPin2.setText(numBean.number7 + "");

                }
                if (numBean.number8 == 0) {
                    tvPin3.setVisibility(View.GONE);
                } else {
                    tvPin3.setVisibility(View.VISIBLE);
                    tvPin3.setText(numBean.number8 + "");

                }
                if (numBean.number9 == 0) {
                    tvPin4.setVisibility(View.GONE);
                } else {
                    tvPin4.setVisibility(View.VISIBLE);
                    tvPin4.setText(numBean.number9 + "");

                }
                if (numBean.number10 == 0) {
                    tvPin5.setVisibility(View.GONE);
                } else {
                    tvPin5.setVisibility(View.VISIBLE);
                    tvPin5.setText(numBean.number10 + "");

                }

            }
        };
    }

    /**
     * Fetches the user, stores it through UserUtil, then fills the header from the stored copy, so
     * later reads through UserUtil.getUser, including the next initFuWu, see the fresh values.
     */
    public void getUserInfo() {
        Map<String, Object> map = CompatMap.get();
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                if (isDetached()) return;

                // Must come before the reads below. Every one of them goes through
                // UserUtil.getUser rather than the userBean argument, except the agent's identity
                // name.
                UserUtil.putUser(userBean);
                //头像
                Glide.with(BaseApp.getInstance())
                        .load(UserUtil.getUser().getAvatar())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .placeholder(R.mipmap.head_nan).transform(new GlideCircle())
                        .into(ivHead);

                tvName.setText(UserUtil.getUser().getNickname());
                // Money and income are formatted by DFUtils.getNumPrice, while points are shown by
                // plain string concatenation.
                tvWallet.setText(DFUtils.getNumPrice(UserUtil.getUser().getMoney()));
                tvIncome.setText(DFUtils.getNumPrice(UserUtil.getUser().getIncome()));

                tvAccount.setText(UserUtil.getUser().getUserPoints() + "");
                tvLiulan.setText("浏览记录 " + UserUtil.getUser().getCommodityBrowse());
                tvShoucang.setText("商品收藏 " + UserUtil.getUser().getGoodsCollectNumber());
                tvGuanzhu.setText("店铺关注 " + UserUtil.getUser().getShopCollectNumber());

                // Acting 1 wins over identity, so an agent shows the agent badge with the
                // server-supplied identity name. This branch leaves llIncome's visibility as it
                // was. An identity other than 1, 2 or 3 changes none of these views.
                if (UserUtil.getUser().getActing() == 1) {
                    //代理商
                    fl_type.setVisibility(View.VISIBLE);
                    tvType.setText(userBean.getIdentityName());

                    tvType.setVisibility(View.VISIBLE);
                    tvType.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.text_daili));
                    iv_type.setImageResource(R.mipmap.bg_daili);

                } else if (UserUtil.getUser().getIdentity() == 1) {
                    //普通用户
                    fl_type.setVisibility(View.GONE);
                    llIncome.setVisibility(View.GONE);


                } else if (UserUtil.getUser().getIdentity() == 2) {
                    //发廊
                    llIncome.setVisibility(View.VISIBLE);
                    fl_type.setVisibility(View.VISIBLE);

                    // Salon and distributor share the same text colour but use different
                    // background images.
                    tvType.setText("发廊");
                    tvType.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.text_falang));
                    iv_type.setImageResource(R.mipmap.bg_falang);
                } else if (UserUtil.getUser().getIdentity() == 3) {
                    //经销商
                    tvType.setText("经销商");
                    llIncome.setVisibility(View.VISIBLE);

                    fl_type.setVisibility(View.VISIBLE);

                    tvType.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.text_falang));
                    iv_type.setImageResource(R.mipmap.bg_jingxiaoshang);
                }
            }
        };

    }


}
