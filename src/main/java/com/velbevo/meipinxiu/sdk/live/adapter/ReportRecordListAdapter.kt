/*
 * Binds report records into rows showing the reason, the creation time, the report type and a
 * coloured status. Load-more paging is enabled through LoadMoreModule.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.base.BaseApp
import com.velbevo.meipinxiu.sdk.live.bean.ReportRecordListBean

class ReportRecordListAdapter : BaseQuickAdapter<ReportRecordListBean.Records, BaseViewHolder>(
    R.layout.item_report_record_list
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReportRecordListBean.Records) {

        val title = holder.getView<TextView>(R.id.title)
        val time = holder.getView<TextView>(R.id.time)
        val type = holder.getView<TextView>(R.id.type)
        val status = holder.getView<TextView>(R.id.status)

        title.text = item.reasonName
        time.text = item.createTime
        // violationType 1 labels the record as a shop report; every other value, including 0 or
        // unknown codes, labels it as a user report.
        if (item.violationType == 1) type.text = "举报类型：店铺举报" else type.text = "举报类型：用户举报"

        // Status 0 (accepted) and 1 (under review) share the orange color, and any other value
        // shows completed in green. Text and color are both set on each bind because rows are
        // reused.
        when (item.status) {
            0 -> {
                status.text = "已受理"
                status.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.c_FF9A29))
            }

            1 -> {
                status.text = "审核中"
                status.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.c_FF9A29))
            }

            else -> {
                status.text = "已完结"
                status.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.c_64C429))
            }
        }
    }


}
