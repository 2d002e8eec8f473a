/*
 * Shows the goods detail for a reserved live session inside a bottom sheet that is pinned open,
 * using ids, price and picture passed in through the intent. initData reads those extras and
 * builds a Goods model from them. It then starts the detail and comments requests and wires the
 * detail view's callback. A spec or add-to-cart tap asks the presenter to place an order and opens
 * the cart popup with the result. Each network callback returns early once the activity is
 * finishing, so no view is touched after close.
 */
package com.velbevo.meipinxiu.sdk.live.reservelive

import android.graphics.Color
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velbevo.core.common.CoreBaseView
import com.velbevo.core.bean.AddressBeans
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.base.v2.V2BaseActivity
import com.velbevo.meipinxiu.databinding.V2ActivityLiveReserveGoodsDetailBinding
import com.velbevo.meipinxiu.network.HttpStatic
import com.velbevo.meipinxiu.sdk.live.shop.LiveAddCarPop
import com.velbevo.meipinxiu.sdk.live.widget.LiveGoodsDetailView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import io.velbevo.livecommon.core.LivePresenter
import io.velbevo.livecommon.model.LiveDataBean

class ReserveGoodsDetailActivity :
    V2BaseActivity<V2ActivityLiveReserveGoodsDetailBinding, LivePresenter>(), CoreBaseView {
    override fun getLayoutId() = R.layout.v2_activity_live_reserve_goods_detail
    var goodsId = ""
    var liveId = ""
    override fun createPresenter() = LivePresenter()

    override fun initData() {
        // Missing extras fall back to an empty string, and livePrice falls back to 0.0 below. The
        // ids are copied into the Goods that the popup later receives.
        goodsId = (intent.getStringExtra("goodsId") ?: "")
        liveId = (intent.getStringExtra("liveId") ?: "")
        val goods = LiveDataBean.Goods().apply {
            this.goodsId = this@ReserveGoodsDetailActivity.goodsId
            this.liveId = this@ReserveGoodsDetailActivity.liveId
            this.livePrice = intent.getDoubleExtra("livePrice", 0.0)
            this.picUrl = (intent.getStringExtra("picUrl") ?: "")
        }
        // Expanded, not hideable and not draggable, so the detail sheet stays fully open and
        // cannot be swiped away.
        BottomSheetBehavior.from(binding.detail).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = false
        }
        getLiveGoodsDetail()
        // The comments request runs alongside the detail request, and the detail view's callback
        // is registered at once, so back and cart taps work whether or not comments arrive.
        HttpStatic.getLiveGoodsComment(goodsId) {
            if (this.isFinishing) return@getLiveGoodsComment
            binding.detail.setCommentData(it)
        }
        binding.detail.setCallback(object : LiveGoodsDetailView.DetailCallback {
            override fun onBack() {
                finish()
            }

            override fun onGuiGe(address: AddressBeans?) {
                // The popup is built only inside placeOrder's callback, which passes its result as
                // the last argument together with the Goods from the intent.
                presenter.placeOrder(liveId, goodsId) {
                    val addCarPop = LiveAddCarPop(
                        this@ReserveGoodsDetailActivity,
                        false,
                        presenter,
                        liveId,
                        goods,
                        it
                    )
                    val result: BasePopupView =
                        XPopup.Builder(this@ReserveGoodsDetailActivity).run {
                            // The popup is destroyed on dismiss, so each tap builds a fresh
                            // LiveAddCarPop. Touching outside it closes it.
                            isDestroyOnDismiss(true)
                            isViewMode(false)
                            enableDrag(false)
                            moveUpToKeyboard(false)
                            dismissOnTouchOutside(true)
                            navigationBarColor(Color.BLACK)
                            asCustom(addCarPop)
                        }
                    result.show()
                }
            }

            override fun onAddCar() {
                // Add-to-cart takes the same path as the spec tap, but with no address.
                onGuiGe(null)
            }

            override fun onBuy(address: AddressBeans?) {
            }
        })
        // These bottom buttons start disabled; cart taps reach the activity through the detail
        // view's callback instead.
        binding.tvAddcar.isEnabled = false
        binding.tvBuy.isEnabled = false
    }


    private fun getLiveGoodsDetail() {
        binding.loading.show()
        // The loading view is hidden on both success and failure. Only success fills the detail
        // view and reveals bottom_ll, which is looked up by id with a null-safe call.
        HttpStatic.getLiveGoodsDetail(goodsId, liveId, {
            if (this.isFinishing) return@getLiveGoodsDetail
            binding.loading.hide()
            binding.detail.setDetail(this@ReserveGoodsDetailActivity, false, goodsId, it)
            findViewById<View>(R.id.bottom_ll)?.visibility = View.VISIBLE
        }, {
            if (this.isFinishing) return@getLiveGoodsDetail
            binding.loading.hide()
        })
    }
}
