/*
 * Lists the user's refund and after-sales records in a pull-to-refresh list, with row actions that
 * open detail, logistics, platform and shipping screens or change a record. The base
 * SwipeRefreshActivity gets its layout, layout manager, adapter and spacing from the provide
 * methods here. initAllMembersView reads the type extra into the presenter before the first load
 * and wires the row listeners. The list reloads from three places: an EventBus event of type 17, a
 * BaseNoticeBean of type 12, and a return from the shipping screen. Each reload asks for page 1
 * with 20 rows. EventBus registration made at setup is removed in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.R;
import com.velbevo.meipinxiu.adapter.ShouHouAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.beans.event.AppBaseEvent;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.presenter.ShouHouPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHouActivity extends SwipeRefreshActivity<ShouHouPresenter, ShouHouAdapter, ShouHouBean>
         {

    /**
     * Read through the application instance when the activity object is built, so BaseApp must
     * already exist by then. R in this file is the core module's, which is why the app's own
     * layout and ids below are written with their full package.
     */
    private final int dp10 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp10);
    /**
     * Taken from the intent with a default of 0. It is given to the presenter and forwarded to the
     * detail screen.
     */
    public int type;
    @Override
    protected String provideTitle() {
        return "退款/售后";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return com.velbevo.meipinxiu.R.layout.ui_activity_list;
    }

    @Override
    public ShouHouPresenter createPresenter() {
        return new ShouHouPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ShouHouAdapter provideAdapter() {
        return new ShouHouAdapter();
    }


    /**
     * Every row gets dp10 below it and only the first row also gets dp10 above. Rows therefore sit
     * dp10 apart, and the list starts dp10 from its top edge.
     */
    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = dp10;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp10;
                } else {
                    outRect.top = 0;
                }
            }
        };
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Needed for both @Subscribe methods below to receive events.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type",0);
        // Set before the first getList so that request already uses the type.
        presenter.setType(type);
        presenter.getList(page,count);
        // Tapping a row opens the same detail screen as the tv_look button, with the row id, this
        // screen's type and from 2.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(new Intent(getContext(),TuiDegitalActivity.class)
                        .putExtra("id",adapter.getData().get(i).id)
                        .putExtra("type",type)
                        .putExtra("from",2));
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Captured once so the confirm callbacks below act on the row that was tapped.
                final ShouHouBean bean = adapter.getData().get(i);
                switch (view.getId()){
                    case com.velbevo.meipinxiu.R.id.tv_wuliu:
                        // Passes the row's logisticsNumber as the expressNumber extra.
                        startActivity(new Intent(getContext(),WuLiuActivity.class)
                                .putExtra("expressNumber",adapter.getData().get(i).logisticsNumber));
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_pingtai:
                        startActivity(new Intent(getContext(),PingTaiActivity.class)
                                .putExtra("id",adapter.getData().get(i).id));
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_look:
                        startActivity(new Intent(getContext(),TuiDegitalActivity.class)
                                .putExtra("id",adapter.getData().get(i).id)
                                .putExtra("type",type)
                                .putExtra("from",2));
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_fahuo:
                        // Request code 10086 is matched in onActivityResult to reload the list
                        // after the shipping number screen closes.
                        startActivityForResult(new Intent(getContext(),DanHaoActivity.class)
                                .putExtra("type",1)
                                .putExtra("id",adapter.getData().get(i).id),10086);
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_over:
                        // The three destructive actions run only after the confirm dialog. The row
                        // is taken from the adapter at the moment of clicking.
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定完成售后？", "订单完成售后后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.putPverAfterSales(bean.id);
                                    }
                                })).show();
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_del:
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                            presenter.deleteGoodsAfterSales(bean.id);
                                    }
                                })).show();
                        break;
                    case com.velbevo.meipinxiu.R.id.tv_cancel:
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定撤销售后？", "订单撤销售后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                            presenter.cancelGoodsAfterSales(bean.id);
                                    }
                                })).show();
                        break;
                }
            }
        });

    }


    /**
     * Ignores events that arrive while the screen is finishing. For type 17 it reloads page 1 with
     * 20 rows, and any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDanHaoEvent(AppBaseEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getType() == 17) {//增加物流信息
            presenter.getList(1, 20);
        }
    }


    /**
     * Only type 12 triggers a reload of page 1 with 20 rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean){
        if (baseNoticeBean.type == 12){
            presenter.getList(1, 20);
        }
    }

    /**
     * resultCode is not checked, so any return with request code 10086, including a cancel,
     * reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            presenter.getList(1, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
