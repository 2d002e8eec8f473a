/*
 * Fills the chat toolbar's right area with a work-order button and a shop button, both acting on
 * the other user's shopId. All the work happens in initToolbarRight. The init and onDestroy
 * methods are empty, and onBackPressed returns false.
 */
package com.velbevo.meipinxiu.customer.ext

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.velbevo.core.http.Const
import com.velbevo.meipinxiu.listener.PerfectClickListener
import com.velbevo.meipinxiu.databinding.MeipinLayoutChatRightBinding
import com.velbevo.meipinxiu.helper.JumpHelper
import com.velbevo.meipinxiu.activity.ShopActivity

import io.ylim.kit.chat.ChatConversationUserCall
import io.ylim.kit.chat.extension.top.ChatTopExtension
import io.ylim.lib.model.Conversation

class ChatUserTopExtensionImpl : ChatTopExtension {
    override fun initToolbarRight(
        context: AppCompatActivity,
        parent: ViewGroup,
        user: ChatConversationUserCall,
        type: Conversation.ConversationType
    ) {
        // Clearing the parent first means a repeated call replaces the layout instead of stacking
        // a second copy.
        parent.removeAllViews()
        // attachToRoot is false, so the root is added only once, by the addView call below.
        val vb = MeipinLayoutChatRightBinding.inflate(LayoutInflater.from(context), parent, false)
        parent.addView(vb.root)
        // 工单跳转
        vb.workOrder.setOnClickListener(object :PerfectClickListener() {
            override fun onViewClick(v: View) {
                // The userName comes from the hosting activity's intent. When that extra is
                // absent, an empty string is passed.
                JumpHelper.goWorkOrder(
                    context,
                    user.targetUser.shopId,
                    context.intent.getStringExtra("userName") ?: ""
                )
            }

        })
        // Only the visibility depends on Const.admin. The click listener below is set either way.
        if (user.targetUser.shopId.equals(Const.admin)) vb.shop.visibility = View.GONE
        vb.shop.setOnClickListener(object : PerfectClickListener(){
            override fun onViewClick(v: View) {
                // Opens ShopActivity with the target shopId in the "id" extra.
                context.startActivity(
                    Intent(
                        context,
                        ShopActivity::class.java
                    ).putExtra("id", user.targetUser.shopId)
                )
            }
        })
    }

    override fun init(
        context: AppCompatActivity,
        parent: ViewGroup,
        user: ChatConversationUserCall,
        type: Conversation.ConversationType
    ) {
    }

    override fun onDestroy() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
