/*
 * Runs a group-buy screen with two lists: a horizontal strip of the signed-in user's own group
 * orders, reloaded on every resume, and a vertical list of group-buy goods requested through the
 * presenter and reloaded on search. Taps open detail screens; joining an existing group first asks
 * the server whether the current user may join it. One countdown timer is created during view
 * setup and cancelled in onDestroy. Each second it decrements every item's expireTime in both
 * adapters and notifies them with a "time" payload. The goods list arrives through the EntityView
 * callback model, which replaces the adapter contents.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyTuanAdapter;
import com.velbevo.meipinxiu.adapter.PinTuanAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.PinTuanPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class PinTuanActivity extends ToolBarActivity<PinTuanPresenter> implements EntityView<ArrayList<PinTuanBean>>, View.OnClickListener {


    EditText et_search;
    ImageView ivBg;

    LinearLayout ll_my;
    RecyclerView recyclerViewMy;
    RecyclerView recyclerView;
    public MyTuanAdapter myTuanAdapter;
    public PinTuanAdapter pinTuanAdapter;
    TextView tvContent;
    /**
     * Held in a field so that only one timer is started and so that onDestroy can cancel it.
     */
    public MyCount myCount;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pintuan;
    }

    @Override
    protected String provideTitle() {
        return "拼团专区";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    public PinTuanPresenter createPresenter() {
        return new PinTuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        et_search = findViewById(R.id.et_search);
        ivBg = findViewById(R.id.iv_bg);
        tvContent = findViewById(R.id.tv_content);
        ll_my = findViewById(R.id.ll_my);
        recyclerViewMy = findViewById(R.id.recyclerView_my);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);

        // Any editor action triggers a search, not only the search key. It stores the typed name
        // in the presenter and requests page 1 with size 200, the same request as the first load.
        // Returning false leaves the action unconsumed, so default editor handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                presenter.setName(et_search.getText().toString());
                presenter.groupGoodsList(1, 200);
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        myTuanAdapter = new MyTuanAdapter();
        recyclerViewMy.setLayoutManager(manager);
        recyclerViewMy.setAdapter(myTuanAdapter);
        myTuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped order's orderId, not a goods id, to the order details screen.
                startActivity(new Intent(getContext(), PinOrderDetailsActivity.class).putExtra("id", myTuanAdapter.getData().get(position).orderId));

            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        pinTuanAdapter = new PinTuanAdapter();
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(pinTuanAdapter);

        pinTuanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A whole-row tap sends "from" 1. The child-view paths below send 2, so the two
                // entry points reach the detail screen with different values.
                startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class)
                        .putExtra("id", pinTuanAdapter.getData().get(position).goodsId)
                        .putExtra("from", 1));

            }
        });

        pinTuanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps do nothing unless ToolsUtils.isLogin returns true.
                if (!ToolsUtils.isLogin(PinTuanActivity.this)) {
                    return;
                }
                // The comparison is a plain string check, so a null groupId is not "0" and goes on
                // to the server check. Only the exact value "0" opens details directly without a
                // groupId extra.
                if ("0".equals(pinTuanAdapter.getData().get(position).groupId)) {
                    startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class)
                            .putExtra("id", pinTuanAdapter.getData().get(position).goodsId)
                            .putExtra("from", 2));
                } else {
                    isGroupOrder(position, pinTuanAdapter.getData().get(position).groupId);
                }

            }
        });


        // Uses light status bar text, and pans the window when the keyboard opens so the search
        // field stays usable.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

        presenter.groupGoodsList(1, 200);
        // At a 1000 ms interval, 1,000,000,000 ms is about 11.6 days of ticks, so the timer runs
        // for the life of the screen. The null check keeps a repeat setup from starting a second
        // timer.
        if (myCount == null) {
            myCount = new MyCount(1000000000, 1000);
            myCount.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in setup means the user's orders are current after
        // returning from the detail or order screens.
        orderGroupOrderList();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching the adapters after the screen is gone.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * The item is captured before the request, so the success branch uses the goods and groupId of
     * the row tapped at that moment. If the list is replaced while the request is in flight, it
     * does not use a different row.
     */
    public void isGroupOrder(int position,String groupId) {
        PinTuanBean item = pinTuanAdapter.getData().get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId",groupId);
        new SubscriberRes<AdminBean>(Net.getService().isGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(AdminBean bean) {
                // A type of 0 allows joining, and details open with the groupId attached. Any
                // other type shows a toast saying the user cannot join a group they started.
                if(bean.type == 0){
                    startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class)
                            .putExtra("id", item.goodsId)
                            .putExtra("from", 2).putExtra("groupId",item.groupId));
                }else{
                    ToolsUtils.toast("不可参与自己发起的拼团");
                }

            }
        };
    }

    @Override
    public void model(ArrayList<PinTuanBean> pinTuanBeans) {
        // Clearing, notifying, then adding makes each load replace the list instead of appending
        // to the previous results.
        pinTuanAdapter.getData().clear();
        pinTuanAdapter.notifyDataSetChanged();
        pinTuanAdapter.addData(pinTuanBeans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The rules button opens the web page screen with type 2, from 10 and the rules
                // title.
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("type", 2)
                        .putExtra("from", 10)
                        .putExtra("title", "拼团专区规则"));
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_more:
                // "More" opens the user's full group-order list with type 0.
                startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 0));
                break;
            default:
                break;
        }

    }

    /**
     * Requests the first page of up to 100 of the current user's group orders, sending the stored
     * token.
     */
    public void orderGroupOrderList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<PinTuanBean>>(Net.getService().orderGroupOrderList(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<PinTuanBean> pinTuanBeans) {
                // The adapter is cleared before the size check so stale orders disappear even when
                // the response is empty. An empty result then hides both the header row and the
                // strip.
                myTuanAdapter.getData().clear();
                myTuanAdapter.notifyDataSetChanged();
                if(pinTuanBeans.size() == 0){
                    ll_my.setVisibility(View.GONE);
                    recyclerViewMy.setVisibility(View.GONE);
                }else{
                    ll_my.setVisibility(View.VISIBLE);
                    recyclerViewMy.setVisibility(View.VISIBLE);
                    myTuanAdapter.addData(pinTuanBeans);
                }

            }
        };
    }


    /**
     * Ticks every second and decrements the remaining expire time of each group-buy item.
     */
    public class MyCount extends CountDownTimer {

        /**
         * Both values are in milliseconds, as CountDownTimer expects.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        /**
         * Left empty. With the span used in setup, this is reached only after about 11.6 days.
         */
        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long l) {
            // An item with expireTime 3 reads 2, 1, 0 on the next three ticks and then stays at 0.
            // Every item is notified with the "time" payload even when its value did not change.
            // That lets a payload-aware bind refresh only the countdown text instead of rebinding
            // the whole row.
            if (myTuanAdapter != null && myTuanAdapter.getData().size() != 0) {
                for (int i = 0; i < myTuanAdapter.getData().size(); i++) {
                    if (StringUtil.isEmpty("" + myTuanAdapter.getData().get(i).expireTime) || myTuanAdapter.getData().get(i).expireTime == 0) {
                    } else {
                        myTuanAdapter.getData().get(i).expireTime--;
                    }
                    myTuanAdapter.notifyItemChanged(i, "time");
                }
            }
            // The goods list gets the same per-second treatment, so both lists count down in step
            // from the one timer.
            if (pinTuanAdapter != null && pinTuanAdapter.getData().size() != 0) {
                for (int i = 0; i < pinTuanAdapter.getData().size(); i++) {
                    if (StringUtil.isEmpty("" + pinTuanAdapter.getData().get(i).expireTime) || pinTuanAdapter.getData().get(i).expireTime == 0) {
                    } else {
                        pinTuanAdapter.getData().get(i).expireTime--;
                    }
                    pinTuanAdapter.notifyItemChanged(i, "time");
                }
            }
        }
    }

}
