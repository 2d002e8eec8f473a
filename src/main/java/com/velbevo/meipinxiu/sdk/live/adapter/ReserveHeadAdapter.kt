/*
 * Binds live sessions offered for reservation, showing the name, the time and a reserve button
 * whose label depends on status.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.core.utils.Null
import com.velbevo.meipinxiu.R
import io.velbevo.livecommon.model.ReserveLiveBean

class ReserveHeadAdapter : BaseQuickAdapter<ReserveLiveBean.LiveList, BaseViewHolder>(
    R.layout.v2_item_live_reserve_top
) {
    init {
        // Registers the button for the adapter's child click listener, so taps go to whoever sets
        // that listener instead of being handled here.
        addChildClickViewIds(R.id.reserve_btn)
    }

    override fun convert(holder: BaseViewHolder, item: ReserveLiveBean.LiveList) {

        val reserveBtn = holder.getView<TextView>(R.id.reserve_btn)
        val liveName = holder.getView<TextView>(R.id.live_name)
        val liveTime = holder.getView<TextView>(R.id.live_time)

        liveName.text = Null.compat(item.name)
        liveTime.text = Null.compat(item.liveTime)
        // Status 0 gets one button label, and any other value gets the second.
        if (item.status == 0) {
            reserveBtn.setText(R.string.live_follow_find_t4)
        } else {
            reserveBtn.setText(R.string.live_follow_find_t6)
        }
    }
}
