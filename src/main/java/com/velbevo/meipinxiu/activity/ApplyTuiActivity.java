/*
 * Shows an order's products in a header list, above a two-column grid of CollectBean items that
 * presenter.getList loads. The "from" extra sets the title and the ProduceAdapter mode; 1 or a
 * missing extra means 申请售后, 2 means 再次购买, and any other value means 评价. Buttons in the header rows
 * open the next screen for that product, and the after-sales and review actions also close this
 * screen. The order name, status and return time arrive as extras and are forwarded where needed.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.ProduceAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.presenter.ApplyTuiPresenter;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import java.util.ArrayList;

public class ApplyTuiActivity extends SwipeRefreshActivity<ApplyTuiPresenter, CollectAdapter, CollectBean> {

    /**
     * Set in provideTitle and read when ProduceAdapter is built, so provideTitle must run before
     * initAllMembersView.
     */
    public int from;
    public ProduceAdapter produceAdapter;
    public String retTime;
    public View header;
    /**
     * The order's product rows, taken from the serializable "list" extra.
     */
    public ArrayList<OrderProduceBean> list;
    public String name;
    /**
     * Defaults to 0 when the extra is missing; only the after-sales path with afterStatus 0
     * forwards it.
     */
    public int orderStatus = 0;
    public TextView tv_shop_name;
    public TextView tv_no_shouhou;
    public LinearLayout ll_no;
    public RecyclerView recyclerView;
    public TextView tv_shouhou;

    @Override
    protected String provideTitle() {
        from = getIntent().getIntExtra("from", 1);
        if (from == 1) {
            return "申请售后";
        } else {
            if (from == 2) {
                return "再次购买";
            } else {
                return "评价";
            }
        }
    }

    @Override
    public ApplyTuiPresenter createPresenter() {
        return new ApplyTuiPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two grid columns for the CollectAdapter items below the header.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        return layoutManager;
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
        // An unchecked cast: the "list" extra must have been put as an ArrayList of
        // OrderProduceBean.
        list = (ArrayList<OrderProduceBean>) getIntent().getSerializableExtra("list");
        name = getIntent().getStringExtra("name");
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        retTime = getIntent().getStringExtra("retTime");
        header = View.inflate(getContext(), R.layout.ui_head_applytui, null);
        tv_shop_name = header.findViewById(R.id.tv_shop_name);
        tv_no_shouhou = header.findViewById(R.id.tv_no_shouhou);
        tv_shouhou = header.findViewById(R.id.tv_shouhou);
        ll_no = header.findViewById(R.id.ll_no);
        recyclerView = header.findViewById(R.id.recyclerView);
        tv_shop_name.setText(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter receives from, so the header rows follow the same mode as the title.
        produceAdapter = new ProduceAdapter(from);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(produceAdapter);
        produceAdapter.addData(list);
        produceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_again:
                        // Opens the product page with the row's goodsId, not its id; this screen
                        // stays open.
                        startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", produceAdapter.getData().get(i).goodsId));
                        break;
                    case R.id.tv_shop_car:
                        // Opens type selection with from 1; this screen stays open.
                        startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean",produceAdapter.getData().get(i)).putExtra("from",1));
                        break;
                    case R.id.tv_shouhou:
                        // afterStatus 0: no after-sales yet, 1: after-sales in progress
                        if (produceAdapter.getData().get(i).afterStatus == 0) {
                            // Starts a new after-sales request and forwards retTime and
                            // orderStatus. This screen closes, so Back skips it.
                            startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean", produceAdapter.getData().get(i)).putExtra("from", 1).putExtra("retTime", retTime).putExtra("orderStatus", orderStatus));
                            finishActivity();
                        } else if (produceAdapter.getData().get(i).afterStatus == 1) {
                            startActivity(new Intent(getContext(), ShouHouActivity.class).putExtra("orderProduceBean", produceAdapter.getData().get(i)).putExtra("from", 1).putExtra("retTime", retTime));
                            finishActivity();
                        }
                        break;
                    case R.id.tv_pingjia:
                        // Both review paths pass the row id with type 1 and close this screen
                        // afterwards.
                        startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("id", produceAdapter.getData().get(i).id).putExtra("type", 1));
                        finishActivity();
                        break;
                    case R.id.tv_zhuiping:

                        startActivity(new Intent(getContext(), ZhuPingActivity.class).putExtra("id", produceAdapter.getData().get(i).id).putExtra("type", 1));
                        finishActivity();
                        break;
                }
            }
        });

        // The header is attached before the first load, so grid items appear below the product
        // list.
        adapter.addHeaderView(header);
        // Loads the first grid page using page and count from the base class.
        presenter.getList(page, count);
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }


}
