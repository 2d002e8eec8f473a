/*
 * Binds goods from a live room's list as rows with a picture, a name, a running number, order and
 * stock counts, service labels, and add and shop buttons. Button taps are reported through child
 * click ids. Taps on the nested label list are forwarded as item clicks of this adapter. Item
 * status decides whether the live price is shown and the add button is enabled, and stock decides
 * whether the layer over the row is visible.
 */
package com.velbevo.meipinxiu.sdk.live.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.core.utils.NumberUtil
import com.velbevo.meipinxiu.R
import io.velbevo.livecommon.model.LiveDataBean
import io.ylim.kit.widget.FixedLinearLayoutManager

class ShopCarGoodsAdapter : BaseQuickAdapter<LiveDataBean.Goods, BaseViewHolder>(
        R.layout.live_item_shop_car_goods
) {

    init {
        // Registers both buttons for child clicks; the add button may still be disabled per item
        // further down.
        addChildClickViewIds(R.id.add_car, R.id.go_shop)
    }

    override fun convert(holder: BaseViewHolder, item: LiveDataBean.Goods) {

        val head = holder.getView<ShapeableImageView>(R.id.head)
        val index = holder.getView<TextView>(R.id.index)
        val name = holder.getView<TextView>(R.id.name)
        val price = holder.getView<TextView>(R.id.price)
        val layerRl = holder.getView<RelativeLayout>(R.id.layer_rl)
        val goShop = holder.getView<TextView>(R.id.go_shop)
        val addCar = holder.getView<TextView>(R.id.add_car)
        val btnLl = holder.getView<LinearLayout>(R.id.btn_ll)
        val labelRecycler = holder.getView<RecyclerView>(R.id.label_recycler)

        // Each bind creates a new label adapter with this item's services. A tap on any label is
        // forwarded as a click on the whole row, using the item's index in data found by equality.
        // The tap is dropped if the item is no longer present.
        if (item.serviceList.size > 0){
            labelRecycler.layoutManager = FixedLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            labelRecycler.visibility = View.VISIBLE
            val liveGoodsLabelAdapter = LiveGoodsLabelAdapter(item.serviceList)
            labelRecycler.adapter = liveGoodsLabelAdapter
            liveGoodsLabelAdapter.setOnItemClickListener { _, _, _ ->
                val index = data.indexOf(item)
                if (index != -1) {
                    getOnItemClickListener()?.onItemClick(this@ShopCarGoodsAdapter, holder.itemView, index)
                }
            }

        }else{
            labelRecycler.visibility = View.GONE
        }

        // E.g. 3 ordered and 7 left gives "已拍3，剩余7".
        holder.getView<TextView>(R.id.pay_number).text = "已拍" + item.liveOrderGoodsNumber + "，剩余" + item.number

        Glide.with(head).load(item.picUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(head)

        // Stock of 0 or below shows the layer over the row, and any positive stock hides it.
        if (item.getNumber() > 0){
            layerRl.visibility = View.GONE
        }else{
            layerRl.visibility = View.VISIBLE
        }
        // Only status 1 shows the formatted live price and enables the add button. Both branches
        // reset the backgrounds, the enabled state and the text color, since a reused row may
        // carry the other state. The shop button's background changes, but its clickability does
        // not.
        if (item.status == 1){
            price.text = TextSpan.get()
                    .add(TextSpan.build("¥").textSize(11))
                    .add(TextSpan.build(NumberUtil.getPrice(item.livePrice)).textSize(15))
                    .build()
            goShop.setBackgroundResource(R.drawable.live_shop_car_go_shop_select)
            addCar.isEnabled = true
            addCar.isClickable = true
            addCar.setTextColor(ContextCompat.getColor(context, com.velbevo.core.R.color.theme_live))
            btnLl.setBackgroundResource(R.drawable.live_shop_car_add)
        }else{
            price.text = TextSpan.get()
                    .add(TextSpan.build("¥").textSize(11))
                    .add(TextSpan.build("???").textSize(15))
                    .build()
            btnLl.setBackgroundResource(R.drawable.live_shop_car_add_no)
            goShop.setBackgroundResource(R.drawable.live_shop_car_go_shop_normal)
            addCar.isEnabled = false
            addCar.isClickable = false
            addCar.setTextColor(ContextCompat.getColor(context, com.velbevo.core.R.color.core_white))
        }


        // bindingAdapterPosition already counts header rows. With one header, the first item sits
        // at position 1 and shows "1". Without headers, position 0 gets +1 and also shows "1".
        if (headerLayoutCount > 0){
            index.text = holder.bindingAdapterPosition.toString()
        }else{
            index.text = (holder.bindingAdapterPosition+1).toString()
        }
        name.text = item.name
    }

}
