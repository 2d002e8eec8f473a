/*
 * Binds viewer names to rows of the online-count list, one String per row.
 */
package io.velbevo.livecommon.funs.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;

public class OnlineCountAdapter extends BaseQuickAdapter<String, QuickViewHolder> {


    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        // The rank text is the 1-based position, so the first row shows 1 and the tenth shows 10.
        holder.setText(R.id.count,String.valueOf(position+1));
        holder.setText(R.id.name,item);
        ShapeableImageView iv = (ShapeableImageView) holder.getView(R.id.head);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Each row is inflated from live_item_online_count and wrapped in a QuickViewHolder for
        // the id lookups in onBindViewHolder.
        return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.live_item_online_count,null,false));
    }
}
