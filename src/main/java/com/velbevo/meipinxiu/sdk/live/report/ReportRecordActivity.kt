/*
 * Shows a record screen with three tabs. Each tab is a ReportRecordFragment built with its own
 * numeric argument and paged in a ViewPager under a MagicIndicator tab strip. initData fills the
 * pager first and then calls initMagic, which builds the navigator and binds it to the pager, so
 * swipes move the indicator and title taps move the pager. The tabs array and the fragment list
 * are matched by position, so their count and order must stay in step.
 */
package com.velbevo.meipinxiu.sdk.live.report

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.build.magicindicator.ViewPagerHelper
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.build.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.meipinxiu.doClick
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.base.BaseApp
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity
import com.velbevo.meipinxiu.databinding.ActivityReportRecordBinding
import com.velbevo.meipinxiu.widget.text.BoldPagerTitleView

class ReportRecordActivity : V2BaseToolBarNoPresenterActivity<ActivityReportRecordBinding>() {
    /**
     * Title resources in tab order. Its size drives both the navigator count and the pager's
     * offscreen limit, so a tab added here needs a matching fragment below.
     */
    private val tabs = arrayOf(R.string.report_t3, R.string.report_t1, R.string.report_t2)


    override fun initData() {
        // With the limit equal to the tab count (3), all three fragments are kept alive while
        // switching tabs.
        binding.viewPage.offscreenPageLimit = tabs.size
        // Fragment order must match tabs: index 0 gets -1 under report_t3, index 1 gets 1 under
        // report_t1, and index 2 gets 0 under report_t2.
        binding.viewPage.adapter =
            TabFragmentPageAdapter(supportFragmentManager, listOf<Fragment>(
                ReportRecordFragment.instance(-1),
                ReportRecordFragment.instance(1),
                ReportRecordFragment.instance(0)
            ))
        initMagic()
    }

    override fun getLayoutId() = R.layout.activity_report_record

    override fun getTitleResId() = R.string.report_t0
    private fun initMagic() {
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the full strip width instead of letting the strip
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = BoldPagerTitleView(context)
                colorTransitionPagerTitleView.setText(tabs[index])
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.skin_Text)
                colorTransitionPagerTitleView.normalColor =
                    ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.core_color_666666)
                // A tap jumps the pager to this title's index, and the binding below then moves
                // the indicator.
                colorTransitionPagerTitleView.doClick {
                    binding.viewPage.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)


                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)

                // MODE_EXACTLY draws the line at lineWidth (28dp) instead of the title width. A
                // roundRadius of half the 3dp height gives it fully rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                val lineWith = resources.getDimension(com.velbevo.core.R.dimen.core_dp28)
                val lineHeight = resources.getDimension(com.velbevo.core.R.dimen.core_dp3)
                indicator.lineWidth = lineWith
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.setColors(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.skin_Text))
                return indicator

            }

        }
        binding.magic.navigator = navigator
        // Binding after the navigator is assigned forwards the pager's scroll and selection events
        // to the strip.
        ViewPagerHelper.bind(binding.magic, binding.viewPage)
    }
}
