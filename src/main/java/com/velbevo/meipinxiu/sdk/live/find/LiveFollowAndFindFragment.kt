/*
 * Shows one live page as an inner ViewPager of three LiveFollowFindChildFragment pages, chosen
 * either by swiping or through a radio group whose buttons are all, living and preview. The outer
 * type and the banner callback pass unchanged to every child, and the children differ only by
 * their index, 0 to 2. Two listeners keep the radio group and the pager in step in both
 * directions.
 */
package com.velbevo.meipinxiu.sdk.live.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velbevo.core.common.BaseView
import com.velbevo.core.common.Function
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.base.v2.V2BaseFragment
import com.velbevo.meipinxiu.databinding.FragmentLiveFollowFindBinding
import com.velbevo.meipinxiu.presenter.CommonPresenter

/**
 * 直播关注，发现页面的整个fragment
 * */
class LiveFollowAndFindFragment : V2BaseFragment<FragmentLiveFollowFindBinding, CommonPresenter<BaseView>>() {

    private var type = 0
    /**
     * Set only by instance() as a plain field, not in the arguments, so it must be assigned before
     * the view is built, and it may be null.
     */
    var bannerRefreshCall: Function.Fun?=null

    override fun initAllMembersView(view: View) {
        // requireArguments throws if the fragment was created without a bundle, and a missing key
        // falls back to 0.
        type = requireArguments().getInt("type", 0)
        // With three pages, no page has more than two neighbours, so a limit of 3 keeps all three
        // children loaded.
        binding.viewPage.offscreenPageLimit = 3

        binding.rg.setOnCheckedChangeListener { _, id ->
            when(id){
                R.id.all -> binding.viewPage.currentItem = 0
                R.id.living -> binding.viewPage.currentItem = 1
                R.id.preview -> binding.viewPage.currentItem = 2
            }
        }
        // Checking the button here fires the checked listener again, which only sets the pager to
        // the page it already shows.
        binding.viewPage.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                when(position){
                    0 -> binding.rg.check(R.id.all)
                    1 -> binding.rg.check(R.id.living)
                    2 -> binding.rg.check(R.id.preview)
                }
            }
        })
        binding.viewPage.adapter = TabFragmentPageAdapter(childFragmentManager, listOf(
            LiveFollowFindChildFragment.instance(type,0,bannerRefreshCall),
            LiveFollowFindChildFragment.instance(type,1,bannerRefreshCall),
            LiveFollowFindChildFragment.instance(type,2,bannerRefreshCall),
        ))
    }



    override fun getBinding(inflater: LayoutInflater): FragmentLiveFollowFindBinding {
        return FragmentLiveFollowFindBinding.inflate(inflater)
    }

    companion object {
        @JvmStatic
        fun instance(type: Int,bannerRefreshCall: Function.Fun?): LiveFollowAndFindFragment {
            return LiveFollowAndFindFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
                this.bannerRefreshCall = bannerRefreshCall
            }
        }

    }
}
