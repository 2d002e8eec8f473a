/*
 * Renders coupon-center rows in two shapes chosen by mark. Marks 0 and 1 show a single coupon
 * block (ll_item1) with either a claim button or a points-exchange button. Mark 2 shows a second
 * block (ll_item2) holding a horizontal nested list of the coupon's goods. Each branch writes the
 * amount, a threshold line and the name into the views of its own block. Tapping a nested goods
 * item opens DetailsActivity with that goods id, while button and rule taps go to the outer
 * child-click listener.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.YhqCenterBean;
import com.velbevo.meipinxiu.utils.DFUtils;

public class LingQuanAdapter extends BaseQuickAdapter<YhqCenterBean, BaseViewHolder> {
    public LingQuanAdapter() {
        super(R.layout.ui_item_lingquan1);
        addChildClickViewIds(R.id.tv_huan, R.id.tv_ling, R.id.tv_ling2);
        // This second call adds to the ids already registered, so all five views raise child
        // clicks.
        addChildClickViewIds(R.id.item_rule1, R.id.item_rule2);
    }


    @Override
    protected void convert(BaseViewHolder helper, YhqCenterBean item) {
        if (item.mark == 0) {
            helper.getView(R.id.ll_item1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item2).setVisibility(View.GONE);
            helper.getView(R.id.tv_ling).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_huan).setVisibility(View.GONE);

            helper.setText(R.id.tv_money, DFUtils.getNumPrice(item.price));
            // This is an exact comparison with zero. A minPrice of 0 gives the no-threshold label,
            // while 100 gives "满" + DFUtils.getNumPrice(100) + "元可用".
            if (item.minPrice == 0.00) {
                helper.setText(R.id.tv_tiaojian, "无门槛");
            } else {
                helper.setText(R.id.tv_tiaojian, "满" + DFUtils.getNumPrice(item.minPrice) + "元可用");
            }
            helper.setText(R.id.tv_content, item.name);

        } else if (item.mark == 1) {
            helper.getView(R.id.ll_item1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item2).setVisibility(View.GONE);
            helper.getView(R.id.tv_ling).setVisibility(View.GONE);
            helper.getView(R.id.tv_huan).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_money, DFUtils.getNumPrice(item.price));
            if (item.minPrice == 0.00) {
                helper.setText(R.id.tv_tiaojian, "无门槛");
            } else {
                helper.setText(R.id.tv_tiaojian, "满" + DFUtils.getNumPrice(item.minPrice) + "元可用");
            }
            helper.setText(R.id.tv_content, item.name);

            // integral is placed in front of the exchange label; for example, 500 gives "500兑换".
            helper.setText(R.id.tv_huan, item.integral + "兑换");

        } else if (item.mark == 2) {
            RecyclerView recycler = helper.getView(R.id.recyclerView);
            helper.getView(R.id.ll_item1).setVisibility(View.GONE);
            helper.getView(R.id.ll_item2).setVisibility(View.VISIBLE);
            //填充专属优惠券cell
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);//创建一个 RecyclerView 的横向线性布局管理器
            // A new layout manager and QuanProduceAdapter are built on every bind of a mark 2 row.
            // The nested list therefore holds only this item's goods, not goods added for an
            // earlier item shown in the same recycled view.
            QuanProduceAdapter adapterd = new QuanProduceAdapter();
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(adapterd);
            adapterd.addData(item.goods);
            // The listener reads from adapterd, the nested adapter captured here, and casts its
            // entry to CollectBean to get the id passed as the "id" extra.
            adapterd.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getContext().startActivity(new Intent(getContext(), DetailsActivity.class)
                            .putExtra("id", ((CollectBean) (adapterd.getData().get(position))).getId()));
                }
            });
            helper.setText(R.id.tv_money2, DFUtils.getNumPrice(item.price));
            if (item.minPrice == 0.00) {
                helper.setText(R.id.tv_tiaojian2, "无门槛");
            } else {
                helper.setText(R.id.tv_tiaojian2, "满" + DFUtils.getNumPrice(item.minPrice) + "元可用");
            }
            helper.setText(R.id.tv_content2, item.name);
        }
    }
}
