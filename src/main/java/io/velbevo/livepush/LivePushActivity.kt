/*
 * Hosts a live push screen where the push view's start button creates a live room through
 * LiveRoomService, and mIsEnterRoom records whether that succeeded. The function panel stays
 * hidden until the push view reports a started stream. A back press goes to the panel first. While
 * a room exists, it then asks for confirmation and destroys the room before finishing. onDestroy
 * stops the stream and destroys any room still marked as entered.
 */
package io.velbevo.livepush

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.velbevo.core.ext.alert.AlertTip

import io.uicomponents.systemui.StatusBarHelper
import io.velbevo.livecommon.BaseLiveActivity
import io.velbevo.livecommon.listener.LiveFun
import io.velbevo.livecommon.room.LiveRoomService
import io.velbevo.livecommon.room.im.impl.IMRoomManager
import io.velbevo.livecommon.utils.LiveLog
import io.velbevo.livepush.databinding.LiveActivityPushBinding
import io.velbevo.livepush.view.LivePushView
import io.velbevo.livepush.view.listener.PusherViewListener

/**
 * @description 直播推
 */
@Deprecated("用户端不用")
class LivePushActivity : BaseLiveActivity<LiveActivityPushBinding>() {

    /**
     * True only after createRoom answered with code 0; back handling and onDestroy use it to
     * decide whether a room must be destroyed.
     */
    private var mIsEnterRoom = false

    override fun initData() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        //默认退出没有创建房间
        mIsEnterRoom = false
        // 功能初始化
        binding.liveFun.init(this, info)
        // Hidden here and shown only from onPushStarted, so the panel is not reachable before a
        // stream has started.
        binding.liveFun.visibility = View.GONE
        binding.livePush.setPusherViewListener(object : PusherViewListener {
            override fun onPushStarted(pushView: LivePushView, url: String) {
                // 推流启动回调
                binding.liveFun.visibility = View.VISIBLE
            }

            // The createRoom result goes back to the push view through callback: true for code 0,
            // false for any other code; msg is unused.
            override fun onClickStartPushButton(pushView: LivePushView, url: String?, callback: PusherViewListener.ResponseCallback) {

                // 按下开始直播按钮
                LiveRoomService.getInstance().createRoom(info.groupId, info.groupId, info.mySelfUserId, type
                ) { code, msg ->
                    if (code == 0) {
                        mIsEnterRoom = true
                        callback.response(true)
                    } else {
                        mIsEnterRoom = false
                        callback.response(false)
                    }
                }
            }
        })

        //监听群解散
        IMRoomManager.getInstance().setIMServiceListener {
            // A group dismissal stops the stream but leaves mIsEnterRoom as it was, so onDestroy
            // still calls destroyRoom afterwards.
            binding.livePush.stop()
            LiveLog.e("======onGroupDismissed:$it")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.liveFun.onResume()
    }

    override fun onBackPressed() {
        //停止推流模块功能UI相关
        if (!binding.liveFun.onBackPressed()) {
            // A true result from liveFun.onBackPressed means the panel consumed the press;
            // otherwise an entered room needs confirmation before leaving.
            if (mIsEnterRoom) {
                AlertTip.get(this)
                    .title("提示")
                    .message("是否结束直播")
                    .cancel("取消")
                    .cancelListener { it.dismiss() }
                    .confirm("结束")
                    .confirmListener {
                        it.dismiss()
                        // finish runs only inside the destroyRoom callback, whatever code the
                        // service returns; mIsEnterRoom is cleared first so onDestroy does not
                        // destroy the room a second time.
                        destroyRoom { mIsEnterRoom = false;finish() }
                    }
                    .show()

            } else {
                super.onBackPressed()
            }
        }
    }

    private fun destroyRoom(call: LiveFun.Fun) {
        // code and msg are ignored, so call runs on success and failure alike.
        LiveRoomService.getInstance().destroyRoom(info.groupId, type) { code, msg -> call.apply() }
    }

    override fun onDestroy() {
        binding.livePush.stop()
        // Clearing the listener keeps a later dismissal event from reaching this activity once it
        // is gone.
        IMRoomManager.getInstance().setIMServiceListener(null)
        if (mIsEnterRoom) {
            // Covers leaving without the back confirmation; the empty callback means nothing waits
            // for the result.
            destroyRoom { }
        }
        binding.liveFun.onDestroy()
        binding.livePush.onDestroy()
        super.onDestroy()
    }

    override fun getBinding(layoutInflater: LayoutInflater): LiveActivityPushBinding {
        return LiveActivityPushBinding.inflate(layoutInflater)
    }
}
