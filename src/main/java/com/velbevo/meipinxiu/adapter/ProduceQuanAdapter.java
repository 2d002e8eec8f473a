/*
 * Binds coupon rows: the type given at construction decides which one control each row shows, and
 * each coupon's isSelect flag picks its check image.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.YhqBean;

public class ProduceQuanAdapter extends BaseQuickAdapter<YhqBean, BaseViewHolder> {

    /**
     * Public and read on every bind: 1 shows the claim button tv_ling, 2 the select image, 3 the
     * reason text; other values change none of the three.
     */
    public  int type;

    public ProduceQuanAdapter(int type) {
        super(R.layout.ui_item_produceyhq);
        this.type=type;
        // Taps on tv_ling and iv_select reach the host's child click listener with the row
        // position.
        addChildClickViewIds(R.id.tv_ling,R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, YhqBean item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        if(type==1){
            holder.getView(R.id.tv_reason).setVisibility(View.GONE);
            holder.getView(R.id.tv_ling).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
        }else if(type==2){
            holder.getView(R.id.tv_reason).setVisibility(View.GONE);
            holder.getView(R.id.tv_ling).setVisibility(View.GONE);
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        }else if(type==3) {
            holder.getView(R.id.tv_reason).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_ling).setVisibility(View.GONE);
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
        }

        // The check image is set for every type, even while iv_select is hidden.
        if(item.isSelect){
            imageView.setImageResource(R.mipmap.selectbai);
        }else{
            imageView.setImageResource(R.mipmap.unselectbai);
        }

    }

}
