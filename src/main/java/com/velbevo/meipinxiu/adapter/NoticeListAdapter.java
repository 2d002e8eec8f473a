/*
 * Shows a paged list of notices, each row from the item_notice layout with a title and a line
 * giving the author and the formatted creation time. Implementing LoadMoreModule lets the list
 * library attach a load-more module, through which the host appends further pages.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> implements LoadMoreModule {

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        TextView title = helper.getView(R.id.title);
        TextView tv2 = helper.getView(R.id.tv2);

        title.setText(Null.compatNullValue(item.titile));
        // The author and the time are joined with " | ". The author passes through
        // Null.compatNullValue, and the time goes through TimeUtil.timeFormatTwo and then
        // Null.compatNullNumber.
        tv2.setText(Null.compatNullValue(item.createBy) + " | " + Null.compatNullNumber(TimeUtil.timeFormatTwo(item.createTime)));
    }

    public NoticeListAdapter() {
        super(R.layout.item_notice);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The list library calls this because the adapter implements LoadMoreModule. The returned
        // module is what the host uses to start and finish loading each further page.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
