/*
 * Plays a live stream from info.playUrl, shows a blurred copy of the room background behind it,
 * and joins the room's IM group through LiveRoomService. Player callbacks and IM group callbacks
 * move playFun between hidden, started and ended states, and both the stream-stopped path and the
 * group-dismissed path report an end event and then finish. mIsInIMGroup is set when enterRoom
 * succeeds and cleared when exitRoom succeeds, and finish reads it to decide whether to leave the
 * group before closing. Registered LivePageFunCall objects get activity results forwarded to them
 * until onDestroy clears them.
 */
package io.velbevo.liveplay

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.velbevo.core.common.CoreBaseView
import com.velbevo.core.utils.Logger
import com.velbevo.core.utils.ToastUtil

import io.uicomponents.systemui.StatusBarHelper
import io.velbevo.livecommon.BaseLiveActivity
import io.velbevo.livecommon.core.LiveOptions
import io.velbevo.livecommon.core.LivePageFunCall
import io.velbevo.livecommon.core.LivePresenter
import io.velbevo.livecommon.core.LiveService
import io.velbevo.livecommon.listener.LiveFun
import io.velbevo.livecommon.model.LiveInfo
import io.velbevo.livecommon.room.LiveRoomService
import io.velbevo.livecommon.room.im.impl.IMRoomManager
import io.velbevo.livecommon.utils.LiveLog
import io.velbevo.livecommon.utils.LiveParams
import io.velbevo.liveplay.databinding.LiveActivityPlayBinding
import io.velbevo.liveplay.listener.PlayerViewListener
import io.velbevo.liveplay.view.LivePlayHeadView
import io.velbevo.liveplay.view.LivePlayView

/**
 * @desc：直播间页面
 */
class LivePlayActivity : BaseLiveActivity<LiveActivityPlayBinding>(), LiveService, CoreBaseView {


    /**
     * Starts the background image load, wires the player and IM listeners, and only then starts
     * playback and enters the room, so that callbacks from startPlay or enterRoom find their
     * listeners already set.
     */
    override fun initData() {
        StatusBarHelper.setStatusBarColor(this,0)
        Glide.with(this).asBitmap().load(info.liveBackground).into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                //先缩小到三分之一，再进行模糊处理
                val overrideWidth = resource.width / 3
                // Integer division, so a 1080x1920 image becomes 360x640 before the radius-20
                // blur; the blur then works on one ninth of the pixels.
                val overrideHeight = resource.height / 3
                val options = Bitmap.createScaledBitmap(
                    resource,
                    overrideWidth,
                    overrideHeight,
                    true
                )
                val realImage = XPopupUtils.renderScriptBlur(this@LivePlayActivity, options, 20f, false)
                binding.pushBg.setImageBitmap(realImage)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
        binding.playFun.init(this, info)
        // Kept hidden until playback actually starts or the player reports a success event.
        binding.playFun.visibility = View.GONE
        binding.livePlay.setPlayerViewListener(object : PlayerViewListener {
            override fun onPlayStarted(player: LivePlayView, url: String) {
                binding.playFun.visibility = View.VISIBLE
                mIsAnchorLeave = false
                if (!isFinishing) binding.playFun.startLive()
            }

            override fun onPlayStopped(player: LivePlayView, url: String) {
                mIsAnchorLeave = true
                // Skips the end sequence when the activity is already finishing, so the end event
                // is not reported and finish is not entered a second time.
                if (!isFinishing) {
                    binding.playFun.endLive(mIsInIMGroup)
                    val params: HashMap<String, Any> = LiveParams.get(this@LivePlayActivity)
                    params["event"] = "endLive"
                    LiveOptions.getInnerLiveObserveListener().onObserve(9, params)
                    finish()
                }
            }

            override fun onPlayEvent(view: LivePlayView, event: PlayerViewListener.TUIPlayerEvent, message: String) {
                LiveLog.e("=====event:$event,message:$message")
                if (event == PlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_SUCCESS) {
                    binding.playFun.visibility = View.VISIBLE
                }
            }
        })
        IMRoomManager.getInstance().setIMServiceListener(object : IMRoomManager.IMServiceListener {
            override fun onGroupDismissed(groupId: String) {
                LiveLog.e("======onGroupDismissed:$groupId")
                if (!isFinishing) {
                    // A dismissed group may arrive while the stream is still playing, so the
                    // player is stopped here before the same end sequence as onPlayStopped.
                    binding.livePlay.stopPlay()
                    binding.playFun.endLive(mIsInIMGroup)
                    val params: HashMap<String, Any> = LiveParams.get(this@LivePlayActivity)
                    params["event"] = "endLive"
                    LiveOptions.getInnerLiveObserveListener().onObserve(9, params)
                    finish()
                }
            }

            override fun onMemberInfoChanged(groupID: String, info: List<V2TIMGroupMemberChangeInfo>?) {
                if (info != null) for (memberInfo in info) {
                    // The parameter named info shadows the activity's info, hence the qualified
                    // reference. Only entries for the current user in this room's group are acted
                    // on.
                    if (memberInfo.userID != this@LivePlayActivity.info.mySelfUserId || groupID != ((this@LivePlayActivity.info.groupId))) continue
                    if (memberInfo.muteTime > 0) {
                        ToastUtil.showToast("您已被禁言!")
                    } else {
                        ToastUtil.showToast("您的禁言已解除")
                    }
                    // Stops at the first matching entry, so at most one toast is shown per change
                    // notification.
                    return
                }
            }
        })
        LiveLog.e("拉流地址:" + info.playUrl)
        binding.livePlay.startPlay(info.playUrl)
        enterRoom { }
    }

    private fun enterRoom(success: LiveFun.Fun) {
        // Reported before the enter request is sent, so observers see it whatever the result turns
        // out to be.
        LiveOptions.getInnerLiveObserveListener().onObserve(0, LiveParams.get(this))
        val activity: LivePlayActivity = this
        LiveRoomService.getInstance().enterRoom(
            info.groupId,
            info.mySelfUserId,type
        ) { code, message ->
            Logger.e("====code:$code,$message")
            // Any code besides 0 and 10010 is only logged; mIsInIMGroup then stays false, and
            // finish will not try to exit the group.
            when (code) {
                0 -> {
                    // Read by finish to decide whether exitRoom must run before the activity
                    // closes.
                    mIsInIMGroup = true
                    binding.playFun.enterGroupSuccess(activity)
                    success.apply()
                }
                // 直播未开始
                10010 -> {
                    ToastUtil.showToast("直播未开始")
                    binding.livePlay.stopPlay()
                }
                else -> {}
            }
        }
    }

    private fun exitRoom(call: LiveFun.Fun) {
        LiveRoomService.getInstance().exitRoom(
            info.groupId,
            info.mySelfUserId
        ) { code, message ->
            LiveLog.e("====code:$code,message:$message")
            if (code == 0) {
                mIsInIMGroup = false
                val map: HashMap<String, Any> = HashMap()
                map["roomId"] = info.groupId
                // Tells outside listeners that the online count of this room changed, keyed by the
                // room's group id.
                LiveOptions.getInToOutNotifyChange().onChange(LivePlayHeadView.OnLineCount, map)
            }
            // Runs whatever the code is, so a failed exit still lets the pending finish complete.
            call.apply()
        }
    }

    override fun finish() {
        binding.livePlay.stopPlay()
        // When in the group, super.finish is delayed until exitRoom's callback returns; otherwise
        // the activity closes at once.
        if (mIsInIMGroup) exitRoom { super.finish() } else super.finish()
    }

    override fun onResume() {
        super.onResume()
        binding.playFun.onResume()
        binding.playFun.onBindResume(this)
        LiveOptions.getInnerLiveObserveListener().onObserve(-1, LiveParams.get(this))
    }

    override fun onPause() {
        super.onPause()
        LiveOptions.getInnerLiveObserveListener().onObserve(-2, LiveParams.get(this))
    }

    override fun onStop() {
        super.onStop()
        LiveOptions.getInnerLiveObserveListener().onObserve(-3, LiveParams.get(this))
    }

    override fun onBackPressed() {
        // playFun gets the first chance to consume the back press; the page closes only when it
        // returns false.
        if (!binding.playFun.onBackPressed()) {
            finish()
        }
    }

    override fun getPageActivity(): AppCompatActivity {
        return this
    }

    override fun getLiveInfo(): LiveInfo {
        return info
    }

    override fun addLivePageFunCall(call: LivePageFunCall) {
        pageCall.add(call)
    }

    override fun getLivePresenter(): LivePresenter {
        return mPresenter
    }

    override fun removeLivePageFunCall(call: LivePageFunCall) {
        pageCall.remove(call)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An exception thrown by any callback ends the loop, so the callbacks after it do not
        // receive this result.
        try {
            for (call in pageCall) {
                call.onActivityResult(call, requestCode, resultCode, data)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        pageCall.clear()
        // Clearing the listener stops IM callbacks from reaching this activity after it is
        // destroyed.
        IMRoomManager.getInstance().setIMServiceListener(null)
        LiveOptions.getInnerLiveObserveListener().onObserve(-4, LiveParams.get(this))
        binding.livePlay.onDestroy()
        super.onDestroy()
        // playFun is torn down after super.onDestroy, whereas the player is torn down before it.
        binding.playFun.onDestroy()
    }

    override fun getBinding(layoutInflater: LayoutInflater): LiveActivityPlayBinding {
        return LiveActivityPlayBinding.inflate(layoutInflater)
    }

    /*下列数据为该类独属*/
    private var mIsAnchorLeave = false
    /**
     * True only between a successful enterRoom and a successful exitRoom.
     */
    private var mIsInIMGroup = false
    /**
     * Holds the callbacks added and removed through the LiveService methods above.
     */
    private val pageCall = ArrayList<LivePageFunCall>()
}
