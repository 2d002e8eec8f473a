/*
 * Shows live rooms as cards with a cover, a shop avatar, a name, a description and a status line.
 * The status line reads as a preview, as a live viewer count with an animation, or as ended.
 * upDataWatchInfo and upDataWatchCount find a row by room id, change the stored bean, and notify
 * with WatchCountPayload. The payload convert then redraws only the status line and the animation.
 * FindDiffCallback lets a differ match rooms by id and report a change only when status or viewer
 * count differ.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.core.bean.LiveRoomInfoBean
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.widget.square.SquareShapeImageView

class LiveFollowFindAdapter : BaseQuickAdapter<LiveRoomInfoBean, BaseViewHolder>(
    R.layout.v2_item_live_follow_find
) {


    private var parentType: Int = 0

    override fun convert(holder: BaseViewHolder, item: LiveRoomInfoBean) {

        val image = holder.getView<SquareShapeImageView>(R.id.image)
        val avatar = holder.getView<ShapeableImageView>(R.id.avatar)
        val lottie = holder.getView<LottieAnimationView>(R.id.lottie)
        val watchCount = holder.getView<TextView>(R.id.watch_count)
        val shopName = holder.getView<TextView>(R.id.shop_name)
        val shopDesc = holder.getView<TextView>(R.id.shop_desc)

        // liveStatus 0 shows the preview label, and 1 shows the viewer count, e.g. liveNumber 120
        // gives "120观看" with the animation visible. Any other value shows the ended label. Each
        // branch sets both the text and the visibility because holders are reused across rooms.
        when(item.liveStatus){
            0 ->{
                watchCount.text = "直播预告"
                lottie.visibility = View.GONE
            }
            1 ->{
                watchCount.text = "${item.liveNumber}观看"
                lottie.visibility = View.VISIBLE
            }
            else ->{
                watchCount.text = "直播结束"
                lottie.visibility = View.GONE
            }
        }
        shopName.text = item.shopName
        shopDesc.text = item.content
        // Images are loaded only in this full bind, so payload updates leave the cover and avatar
        // untouched.
        Glide.with(image).load(item.coverImage).into(image)
        Glide.with(avatar).load(item.storePicture).into(avatar)
    }

    /**
     * Handles the payloads passed to notifyItemChanged; only WatchCountPayload is acted on, and
     * any other Int is ignored. It repeats the status mapping of the full bind but limits it to
     * the count text and animation, so images are not reloaded on every viewer update.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoomInfoBean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload as Int) {
                WatchCountPayload -> {
                    val watchCount = holder.getView<TextView>(R.id.watch_count)
                    val lottie = holder.getView<LottieAnimationView>(R.id.lottie)
                    if (item.liveStatus == 0) {
                        watchCount.text = "直播预告"
                        lottie.visibility = View.GONE
                    } else if (item.liveStatus == 1) {
                        watchCount.text = "${item.liveNumber}观看"
                        lottie.visibility = View.VISIBLE
                    } else {
                        watchCount.text = "直播结束"
                        lottie.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setParentType(parentType: Int) {
        this.parentType = parentType
    }

    /**
     *  局部刷新对应的观看人数
     */
    fun upDataWatchInfo(roomId: String, item: LiveRoomInfoBean) {
        // Copies both the viewer count and the status from the given bean, so a room that goes
        // live or ends also changes its label. An unknown roomId does nothing.
        val index = findItemById(roomId)
        if (index != -1) {
            data[index].liveNumber = item.liveNumber
            data[index].liveStatus = item.liveStatus
            // Data indexes exclude header rows while adapter positions include them, e.g. data
            // index 2 with one header notifies position 3.
            notifyItemChanged(index + headerLayoutCount, WatchCountPayload)
        }
    }

    /**
     *  局部刷新对应的观看人数
     */
    fun upDataWatchCount(roomId: String, count: Int) {
        // Changes only the count and leaves the status as is, so a room that is not live keeps its
        // preview or ended label.
        val index = findItemById(roomId)
        if (index != -1) {
            data[index].liveNumber = count
            notifyItemChanged(index + headerLayoutCount, WatchCountPayload)
        }
    }

    /**
     * Returns the first item whose id equals roomId, or -1 when none matches; with duplicate ids
     * only the first is updated.
     */
    private fun findItemById(roomId: String): Int {
        return data.indexOfFirst {
            it.id == roomId
        }
    }

    companion object {
        @JvmStatic
        val WatchCountPayload = 99
    }

    class FindDiffCallback : DiffUtil.ItemCallback<LiveRoomInfoBean>() {
        override fun areItemsTheSame(
            oldItem: LiveRoomInfoBean,
            newItem: LiveRoomInfoBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LiveRoomInfoBean,
            newItem: LiveRoomInfoBean
        ): Boolean {
            // Contents count as unchanged when status and viewer count match, so items that differ
            // only in name, text or images produce no rebind.
            return oldItem.liveStatus == newItem.liveStatus
                    && oldItem.liveNumber == newItem.liveNumber
        }
    }

}
