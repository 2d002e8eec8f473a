/*
 * Shows a pull-to-refresh list of after-sales records for points orders, using the shared
 * SwipeRefreshActivity base with a presenter, an adapter and a vertical layout. Setup registers
 * with EventBus, asks for the first page, and sends each row button either to another screen or,
 * after a confirmation popup, to a presenter action. A notice of type 10, or a return from the
 * screen started with request code 10086, requests page 1 with 20 items again. The EventBus
 * register in initAllMembersView is paired with the unregister in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.JiFenTuiAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.presenter.JiFenTuiPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiFenTuiActivity extends SwipeRefreshActivity<JiFenTuiPresenter, JiFenTuiAdapter, JiFenOrderBean> {

    @Override
    protected String provideTitle() {
        return "退款/售后";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public JiFenTuiPresenter createPresenter() {
        return new JiFenTuiPresenter();
    }

    @Override
    protected String provideButton() {
        // Returning null gives the base class no toolbar button text.
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiFenTuiAdapter provideAdapter() {
        return new JiFenTuiAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registers this activity with EventBus so onGetBoolean receives notices while the screen
        // exists.
        EventBus.getDefault().register(this);
        // The first load uses the base class's page and count, while later reloads in this class
        // pass the fixed values 1 and 20.
        presenter.getList(page, count);
        // Each case reads the tapped row from the adapter's current data by position, so position
        // must still index that list when the tap or the later confirm is handled.
        adapter.setOnItemChildClickListener((adapters, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_wuliu:
                    startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("expressNumber", adapter.getData().get(position).logisticsNumber));
                    break;
                case R.id.tv_look:
                    startActivity(new Intent(getContext(), JiFenTuiDetailsActivity.class).putExtra("id", adapter.getData().get(position).id));
                    break;
                case R.id.tv_del:
                    // The delete request is sent only from the popup's confirm callback, so
                    // closing the popup another way leaves the order untouched.
                    new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            // The row id is read when the user confirms, not when the popup opens.
                            presenter.deleteIntegralGoodsAfterSales(adapter.getData().get(position).id);
                        }
                    })).show();
                    break;
                case R.id.tv_cancel:
                    new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定撤销售后？", "订单撤销售后不可恢复", new TiXingPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            presenter.cancelIntegralGoodsAfterSales(adapter.getData().get(position).id);
                        }
                    })).show();
                    break;
                case R.id.tv_fahuo:
                    // Request code 10086 is what onActivityResult matches to reload the list once
                    // this screen closes.
                    startActivityForResult(new Intent(getContext(), DanHaoActivity.class).putExtra("type", 2).putExtra("id", adapter.getData().get(position).id), 10086);
                    break;
                case R.id.tv_over:
                    new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定完成售后？", "订单完成售后不可恢复", new TiXingPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm() {
                            presenter.overAfterSales(adapter.getData().get(position).id);
                        }
                    })).show();
                    break;
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers the notice on the main thread. Only type 10 triggers a reload, and
     * every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean noticeBean) {
        switch (noticeBean.type) {
            case 10:
                presenter.getList(1, 20);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list reloads whether the opened screen reported
        // success or was simply backed out of.
        if (requestCode == 10086) {
            presenter.getList(1, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call EventBus would keep a reference to the destroyed activity and keep
        // delivering notices to it.
        EventBus.getDefault().unregister(this);
    }
}
