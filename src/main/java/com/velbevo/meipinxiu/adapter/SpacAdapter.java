/*
 * Lists spec groups, each a label with a flow-laid-out GuiGeAdapter of options. Tapping an option
 * makes it the only selected one in its group, or deselects it if it was selected, then posts that
 * TypeBean on EventBus with fatherName set to the group's labelValue. The last tapped group is
 * kept in parentIndex and currentAdapter so changeItem can replay a tap on option childIndex,
 * which changeChildIndex sets without clicking.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.SpecBean;
import com.velbevo.meipinxiu.beans.TypeBean;
import com.velbevo.meipinxiu.widget.FlowLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class SpacAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {
    /**
     * Stays -1 until an option is tapped; changeItem does nothing while it is -1.
     */
    private int parentIndex = -1;
    public int childIndex = -1;
    private GuiGeAdapter currentAdapter;

    public SpacAdapter() {
        super(R.layout.ui_item_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecBean item) {

        helper.setText(R.id.tv_label, item.labelValue);

        RecyclerView recyclerView_guige = helper.getView(R.id.recyclerView_guige);
        GuiGeAdapter guiGeAdapter = new GuiGeAdapter();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(getContext(), true);
        recyclerView_guige.setLayoutManager(flowLayoutManager);
        recyclerView_guige.setAdapter(guiGeAdapter);

        guiGeAdapter.getData().clear();
        guiGeAdapter.addData(item.labelList);
        guiGeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                parentIndex = helper.getAbsoluteAdapterPosition();
                currentAdapter = guiGeAdapter;
                // Every real or replayed tap resets childIndex to -1, so changeItem does nothing
                // again until changeChildIndex sets a new index.
                childIndex = -1;
                // Single choice per group: with options A selected and B tapped, all options are
                // cleared and B is selected; tapping B again leaves none selected.
                if (guiGeAdapter.getData().get(position).isSelect) {
                    guiGeAdapter.getData().get(position).isSelect = false;
                } else {
                    for (int i = 0; i < guiGeAdapter.getData().size(); i++) {
                        guiGeAdapter.getData().get(i).isSelect = false;
                    }
                    guiGeAdapter.getData().get(position).isSelect = true;
                }
                guiGeAdapter.notifyDataSetChanged();
                TypeBean typeBean = guiGeAdapter.getData().get(position);
                typeBean.fatherName = item.labelValue;
                EventBus.getDefault().post(typeBean);
            }
        });
    }

    //只用来记录childIndex，不去执行点击
    public void changeChildIndex(int index) {
        childIndex = index;

    }

    //按记录的childIndex重新触发当前规格列表的点击
    public void changeItem() {
        // Replays only when a group has been tapped and childIndex lies in 0 to size-1; the view
        // passed is null, which the listener set in convert never reads. Because the listener
        // toggles, replaying onto an option that is already selected deselects it.
        if (currentAdapter != null && parentIndex != -1 && childIndex < currentAdapter.getData().size() && childIndex != -1 && currentAdapter.getOnItemClickListener() != null) {
            currentAdapter.getOnItemClickListener().onItemClick(currentAdapter, null, childIndex);
        }

    }
}
