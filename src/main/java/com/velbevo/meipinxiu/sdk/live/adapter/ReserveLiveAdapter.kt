/*
 * Binds goods of a reservable live session as rows with a cross-faded picture, a name and a price
 * line. Load-more paging is enabled through LoadMoreModule.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.meipinxiu.R
import io.velbevo.livecommon.model.ReserveLiveBean

class ReserveLiveAdapter : BaseQuickAdapter<ReserveLiveBean.LiveList.LiveGoodList, BaseViewHolder>(
        R.layout.live_item_reserve
),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReserveLiveBean.LiveList.LiveGoodList) {

        val image = holder.getView<ShapeableImageView>(R.id.image)
        val name = holder.getView<TextView>(R.id.name)
        val priceTv = holder.getView<TextView>(R.id.price)

        Glide.with(image).load(item.picUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)

        // The price line is a currency sign at size 11 followed by fixed text at size 15; no price
        // field of the item is read here.
        priceTv.text = TextSpan.get()
            .add(TextSpan.build("¥").textSize(11))
            .add(TextSpan.build( "???").textSize(15))
            .build()

        name.text = item.name
    }

}
