/*
 * Shows report image URLs as square tiles on the version-4 quick adapter, which creates holders in
 * onCreateViewHolder. Binding loads each URL with a cross-fade. Each holder fixes its own square
 * size when it is constructed, so tile size does not come from layout XML dimensions.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.base.BaseApp

class ReportImageAdapter : BaseQuickAdapter<String, ReportImageAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int, item: String?) {
        val image = holder.getView<ImageView>(R.id.image)
        Glide.with(image).load(item)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Inflating with a null parent drops the root's XML layout params; the holder then
        // replaces them with its own square params.
        return ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_image, null, false))
    }

    class ImageViewHolder(view: View) : QuickViewHolder(view) {

        /**
         * One third of the shorter screen side after 90dp is taken off. E.g. a 1080px side with
         * 90dp as 270px gives (1080 − 270) / 3 = 270px per side.
         */
        private val size = (ScreenUtil.getScreenMinOrientationSize(BaseApp.getInstance()) - ScreenUtil.dip2px(BaseApp.getInstance(), 90f)) / 3

        init {
            view.layoutParams = RecyclerView.LayoutParams(size, size)
        }
    }


}
