/*
 * Hosts the ChatFragment for one conversation, taking the target, user, shop details and
 * conversation type from the intent. It publishes a UserInfo to the shared ChatUserHelper live
 * value and clears it in onDestroy. The top extension that IMCenter options supply for the
 * conversation type is bound only after the fragment reports it was created. Back presses go first
 * to the fragment, then to the extension, and otherwise finish the activity.
 */
package io.ylim.kit.chat

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.gyf.immersionbar.ImmersionBar

import io.ylim.kit.IMCenter
import io.ylim.kit.R
import io.ylim.kit.activity.YLIMBaseActivity
import io.ylim.kit.databinding.YlImActivityChatBinding
import io.ylim.lib.model.Conversation
import io.ylim.lib.model.UserInfo

class ChatActivity : YLIMBaseActivity() {

    private var mTargetId: String = ""               //会话目标 id
    private var nickName: String = ""               //昵称，作为标题显示
    private var headImage: String = ""               //头像
    private var shopId: String = ""                 //shopId
    private var shopAvatar: String = ""              //shopId 头像
    /**
     * Replaced in onCreate by the intent's "ConversationType" int, with PRIVATE's value as the
     * fallback.
     */
    private var mConversationType = Conversation.ConversationType.PRIVATE // 会话类型
    private lateinit var  chatFragment :ChatFragment

    private val binding: YlImActivityChatBinding by lazy {
        YlImActivityChatBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        mTargetId =  intent.getStringExtra("targetId") ?: ""
        nickName =  intent.getStringExtra("userName") ?: ""
        headImage =  intent.getStringExtra("avatar") ?: ""
        shopId =  intent.getStringExtra("shopId") ?: ""
        shopAvatar =  intent.getStringExtra("shopAvatar") ?: ""
        mConversationType = Conversation.ConversationType.setValue(intent.getIntExtra("ConversationType", Conversation.ConversationType.PRIVATE.value))
        binding.toolbar.setCenterTitle(nickName)
        ImmersionBar.with(this)
            .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
            .titleBarMarginTop(binding.toolbar)
            .statusBarColor(io.ylim.res.R.color.yl_im_skin_bg_leve2)
            .init()
        // After recreation this reuses the fragment the manager restored in the container, instead
        // of adding a second one.
        chatFragment = supportFragmentManager.findFragmentById(R.id.conversation) as? ChatFragment ?: ChatFragment()
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // An already added fragment is hidden and shown in the same transaction, while a new one
        // is added first.
        if (chatFragment.isAdded) {
            beginTransaction.hide(chatFragment)
        }
        if (!chatFragment.isAdded) {
            beginTransaction.add(R.id.conversation, chatFragment)
        }
        beginTransaction.show(chatFragment)
        // Commits even if the state was already saved, at the risk of losing this transaction on
        // restore.
        beginTransaction.commitAllowingStateLoss()

        binding.toolbar.setLeftOnclick {
            onBackPressed()
        }
        var userinfo :UserInfo = UserInfo(mTargetId,nickName,headImage,shopId,shopAvatar)
        // Published before the fragment callback fires, so the fragment can read the current peer.
        ChatUserHelper.getInstance().userLive.value = userinfo
        chatFragment.setOnFragmentCreateCall{
            //需要等待 ChatFragment 创建后绑定UI
            bindChatUi()
        }

    }

    /**
     * 绑定顶部UI
     */
    private fun bindChatUi() {
        val options = IMCenter.getInstance().options
        // May be null; each safe call below then skips that extension step.
        val topExtension = options.getTopExtension(mConversationType)
        topExtension?.init(this, binding.topContainer, chatFragment,mConversationType)
        topExtension?.initToolbarRight(this, binding.toolbar.rightBox, chatFragment,mConversationType)
    }


    override fun getIMActivityTheme(): Int {
        return R.style.YL_IM_Chat
    }

    override fun onDestroy() {
        // Fetched again by conversation type, since the extension is not stored in a field.
        val options = IMCenter.getInstance().options
        val topExtension = options.getTopExtension(mConversationType)
        topExtension?.onDestroy()
        //清空当前会话的用户信息
        ChatUserHelper.getInstance().userLive.value = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (chatFragment.onBackPressed()) {
            return //优先消费给chatFragment，再消费给TopExtension
        }
        val options = IMCenter.getInstance().options
        val topExtension = options.getTopExtension(mConversationType)
        // finish runs when the extension does not consume the press, or when there is no
        // extension.
        topExtension?.let {
            if (!it.onBackPressed()) finish()
        } ?: finish()
    }
}
