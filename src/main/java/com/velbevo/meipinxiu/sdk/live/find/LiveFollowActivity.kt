/*
 * Hosts a two-tab live screen: a ViewPager holds two LiveFollowAndFindFragment pages, of type 1
 * and 2, and a MagicIndicator title strip is bound to that pager so taps and swipes stay in step.
 * The activity hands itself to each page as the Function.Fun callback, so a page can call apply()
 * to request the banner list again from the presenter. The presenter answers through onBannerList,
 * which publishes the list on the activity-scoped LiveFollowModel's liveData. initData must assign
 * the model before any banner request goes out.
 */
package com.velbevo.meipinxiu.sdk.live.find

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.build.magicindicator.ViewPagerHelper
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.velbevo.core.common.Function
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.doClick
import com.velbevo.meipinxiu.base.v2.V2BaseActivity
import com.velbevo.meipinxiu.contract.LiveFollowContract
import com.velbevo.meipinxiu.databinding.ActivityLivesBinding
import com.velbevo.meipinxiu.presenter.impl.LiveFollowPresenterImpl
import com.velbevo.meipinxiu.sdk.live.bean.FollowFindBannerBean
import com.velbevo.meipinxiu.viewmodel.LiveFollowModel
import com.velbevo.meipinxiu.widget.text.BoldPagerTitleView

class LiveFollowActivity : V2BaseActivity<ActivityLivesBinding, LiveFollowContract.LiveFollowPresenter>(),
    LiveFollowContract.LiveFollowView, Function.Fun{

    /**
     * Assigned in initData; a banner result arriving before that would read an uninitialized
     * lateinit and throw.
     */
    private lateinit var model: LiveFollowModel

    override fun createPresenter(): LiveFollowContract.LiveFollowPresenter {
        return LiveFollowPresenterImpl()
    }

    /**
     * The number of titles sets both the navigator count and the pager's offscreen limit, and
     * their order matches the page list below, so the first title shows the type 1 page.
     */
    private val tabs = arrayOf("发现", "关注")
    override fun initData() {
        binding.back doClick {
           finish()
        }
        // A limit equal to the tab count (2) keeps the other page alive instead of destroying it
        // on swipe.
        binding.viewpager.offscreenPageLimit = tabs.size
        binding.viewpager.adapter = TabFragmentPageAdapter(supportFragmentManager, listOf(*arrayOf(
            LiveFollowAndFindFragment.instance(1,this),
            LiveFollowAndFindFragment.instance(2,this)))
        )
        initMagic()
        model = ViewModelProvider(this).get(LiveFollowModel::class.java)
         mHandler.postDelayed(Runnable {  // 先展示fragment，后面在请求
           presenter.getLiveFindBanner()
        },200)

    }

    /**
     * Called by the pages through the Fun passed to them; sends the same banner request as
     * initData, but without the delay.
     */
    override fun apply() {
       presenter.getLiveFindBanner()
    }

    override fun onBannerList(list: MutableList<FollowFindBannerBean>) {
          model.liveData.value = list
    }

    private fun initMagic() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size
            // Each title shows the theme colour when selected and black otherwise, and tapping it
            // moves the pager to that title's index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = BoldPagerTitleView(context)
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, com.velbevo.core.R.color.theme_live)
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.doClick(action = {
                    binding.viewpager.currentItem = index
                })
                return simplePagerTitleView
            }

            // Returning null draws no indicator under the titles, so only the title colour marks
            // the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magic.navigator = commonNavigator
        // Binds the pager's scroll and selection events to the navigator, so swiping also moves
        // the highlighted title.
        ViewPagerHelper.bind(binding.magic, binding.viewpager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lives
    }
}
