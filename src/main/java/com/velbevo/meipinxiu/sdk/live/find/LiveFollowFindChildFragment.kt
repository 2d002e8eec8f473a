/*
 * Shows a two-column grid of live rooms, with a banner and an empty-state view in a header row
 * above it. The room list is requested through the presenter with the parentType and type
 * arguments that instance() stores. The request runs on start, on pull-to-refresh, on live-end
 * events, and on shop-focus events when parentType is 2. Each result arrives in onFollowList,
 * which replaces the grid's data. Banner items come from an activity-scoped LiveFollowModel, and
 * tapping a room or a type-1 banner fetches fresh room info before LiveHelper opens the live.
 */
package com.velbevo.meipinxiu.sdk.live.find

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velbevo.core.bean.LiveRoomInfoBean
import com.velbevo.core.common.Function
import com.velbevo.core.utils.Null
import com.velbevo.meipinxiu.adapter.V2BannerAdapter
import com.velbevo.meipinxiu.base.BaseApp
import com.velbevo.meipinxiu.base.v2.V2BaseFragment
import com.velbevo.meipinxiu.beans.event.FocusOnShopEvent
import com.velbevo.meipinxiu.beans.event.LiveEndEvent
import com.velbevo.meipinxiu.contract.LiveFollowContract
import com.velbevo.meipinxiu.databinding.CommonRefreshBinding
import com.velbevo.meipinxiu.databinding.V2HeadLiveBannerBinding
import com.velbevo.meipinxiu.getDp
import com.velbevo.meipinxiu.helper.EventBusHelper
import com.velbevo.meipinxiu.helper.JumpHelper
import com.velbevo.meipinxiu.presenter.impl.LiveFollowPresenterImpl
import com.velbevo.meipinxiu.sdk.live.LiveHelper
import com.velbevo.meipinxiu.sdk.live.adapter.LiveFollowFindAdapter
import com.velbevo.meipinxiu.sdk.live.bean.FollowFindBannerBean
import com.velbevo.meipinxiu.viewmodel.LiveFollowModel
import com.velbevo.meipinxiu.widget.decoration.HeadGridItemDecoration
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import io.velbevo.livecommon.LiveManager
import io.velbevo.livecommon.listener.LiveNotifyChangeListener
import io.velbevo.livecommon.room.LiveRoomService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveFollowFindChildFragment : V2BaseFragment<CommonRefreshBinding, LiveFollowContract.LiveFollowPresenter>(),
    LiveFollowContract.LiveFollowView, LiveNotifyChangeListener {

    /**
     * Read from the arguments; the value 2 hides the banner and makes shop-focus events reload the
     * list.
     */
    private var parentType: Int = 0
    private var type: Int = 0
    /**
     * Run on every pull-to-refresh so the owner can reload banner data. It is set only by
     * instance() and is not kept in the arguments, so it is null unless assigned after
     * construction.
     */
    var bannerRefreshCall: Function.Fun? = null
    /**
     * Inflated once on first use; its root becomes the adapter header, so the banner and
     * empty-state view scroll with the grid.
     */
    private val headBinding by lazy {
        V2HeadLiveBannerBinding.inflate(layoutInflater)
    }

    /**
     * Obtained with the activity as scope, so the banner liveData is the same instance that other
     * users of this activity see.
     */
    private lateinit var model: LiveFollowModel
    private val adapter = LiveFollowFindAdapter()

    override fun initAllMembersView(view: View) {
        parentType = requireArguments().getInt("parentType", 0)
        type = requireArguments().getInt("type", 0)
        EventBusHelper.register(this)

        binding.recycler.layoutManager = GridLayoutManager(mActivity, 2)
        // Spacing of 11dp, converted with getDp, between the two columns; the decoration is also
        // given the header row.
        binding.recycler.addItemDecoration(HeadGridItemDecoration(2, 11.getDp(), true, true))

        adapter.headerViewAsFlow = false
        adapter.setHeaderView(headBinding.root)
        adapter.setParentType(parentType)
        binding.recycler.adapter = adapter
        model = ViewModelProvider(mAppCompatActivity).get(LiveFollowModel::class.java)
        adapter.setDiffCallback(LiveFollowFindAdapter.FindDiffCallback())
        // Fetches current room info by id instead of trusting the list item, opens the live, then
        // writes the returned info back into the row with that id.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            presenter.getLiveRoomInfo(item.id) {
                LiveHelper.watchLive(mActivity, it)
                adapter.upDataWatchInfo(it.id, it)
            }

        }
        binding.refresh.setEnableRefresh(true)
        // The refresh spinner is stopped in onFollowList, so it keeps spinning until the presenter
        // delivers a list.
        binding.refresh.setOnRefreshListener {
            presenter.getLveFollowList(parentType,type)
            bannerRefreshCall?.apply()
        }

        // First load; its result reaches onFollowList like every later reload.
        presenter.getLveFollowList(parentType,type)

        // For parentType 2 the banner observer is never attached, so the banner stays hidden
        // whatever the model holds.
        if (parentType == 2) {
            headBinding.banner.visibility = View.GONE
        } else {
            initBanner()
        }
        // Paired with the removal in onDestroy.
        LiveManager.addInToOutNotifyChangeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusOnShopEvent(event: FocusOnShopEvent) {
        if (isDetached) return
        // Only the parentType 2 list reacts to a shop being followed; other lists ignore the
        // event.
        if (parentType == 2) {
            presenter.getLveFollowList(parentType, type)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveEndEvent(event: LiveEndEvent) {
        if (isDetached) return
        presenter.getLveFollowList(parentType, type)
    }

    /**
     * Called by the presenter with each result. A copy of the list is handed to the adapter, and
     * the header's state view is shown when the list is empty.
     */
    override fun onFollowList(list: List<LiveRoomInfoBean>) {
        binding.refresh.finishRefresh()
        adapter.setNewInstance(list.toMutableList())
        headBinding.state.showOrHide(list.isEmpty())
    }


    private fun updateGroupCount(roomId: String) {
        // An empty id stops here before any group query is made.
        if (TextUtils.isEmpty(Null.compat(roomId))) return
        LiveRoomService.getInstance().getGroupInfo(roomId) { code, msg, list ->
            if (isDetached) return@getGroupInfo
            Null.compat(list).apply {
                // Only the first returned group's memberCount is used; an empty list leaves the
                // rows unchanged.
                if (size > 0) {
                    val roomInfo = this[0]
                    adapter.upDataWatchCount(roomId, roomInfo.memberCount)
                }
            }
        }
    }

    private fun initBanner() {
        // Each emission replaces the banner adapter with one built on the new list; an empty
        // emission hides the banner instead. The observer's lifecycle owner is the activity, not
        // this fragment.
        model.liveData.observe(mAppCompatActivity) { list ->
            val banner = Null.compat(list);
            if (banner.isEmpty()) {
                headBinding.banner.visibility = View.GONE
            } else {
                headBinding.banner.visibility = View.VISIBLE
                headBinding.banner.setAdapter(object :
                    BannerAdapter<FollowFindBannerBean, V2BannerAdapter.ImageHolder>(banner) {
                    override fun onCreateHolder(parent: ViewGroup, viewType: Int): V2BannerAdapter.ImageHolder {
                        val imageView = ImageView(parent.context)
                        // Both values are -1, which is MATCH_PARENT, so each image fills the
                        // banner page.
                        val params = ViewGroup.LayoutParams(-1, -1)
                        imageView.layoutParams = params
                        return V2BannerAdapter.ImageHolder(imageView)
                    }

                    override fun onBindView(
                        holder: V2BannerAdapter.ImageHolder,
                        data: FollowFindBannerBean,
                        position: Int,
                        size: Int
                    ) {
                        // Loads with the application context, center-crops, rounds the corners by
                        // 10dp and cross-fades in.
                        Glide.with(BaseApp.getInstance())
                            .load(data.bannerUrl)
                            .transform(CenterCrop(), RoundedCorners(10.getDp()))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView)
                    }

                })
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setOnBannerListener(object : OnBannerListener<FollowFindBannerBean> {
                        // Only type 1 banners respond. The server check returns a jump value: 1
                        // fetches the room and opens the live, 2 opens the reservation page for
                        // that liveId, and any other value does nothing.
                        override fun OnBannerClick(data: FollowFindBannerBean, position: Int) {
                            if (data.type == 1) {
                                presenter.checkBannerClick(data.id) {
                                    if (it.jump == 1) {
                                        presenter.getLiveRoomInfo(it.liveId) {
                                            LiveHelper.watchLive(mActivity, it)
                                        }
                                    } else if (it.jump == 2) {
                                        JumpHelper.goReserveLive(mActivity, it.liveId)
                                    }
                                }

                            }
                        }

                    })

            }
        }
    }

    override fun createPresenter(): LiveFollowContract.LiveFollowPresenter {
        return LiveFollowPresenterImpl()
    }

    /**
     * Notifications from LiveManager are received but not acted on.
     */
    override fun onChange(type: Int, map: HashMap<String, Any?>) {
    }

    override fun getBinding(inflater: LayoutInflater): CommonRefreshBinding {
        return CommonRefreshBinding.inflate(inflater)
    }

    companion object {
        @JvmStatic
        fun instance(
            parentType: Int,
            type: Int,
            bannerRefreshCall: Function.Fun?
        ) = LiveFollowFindChildFragment().apply {
            // These keys must match the ones read in initAllMembersView; a missing key falls back
            // to 0 there.
            arguments = Bundle().apply {
                putInt("parentType", parentType)
                putInt("type", type)
            }
            this.bannerRefreshCall = bannerRefreshCall
        }
    }

    override fun onDestroy() {
        // Unregisters before super so LiveManager holds no reference to this fragment after
        // destruction.
        LiveManager.removeInToOutNotifyChangeListener(this)
        super.onDestroy()
    }
}
