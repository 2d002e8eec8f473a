/*
 * Shows one conversation's message history a page at a time, for the target and avatar read from
 * the host activity's intent, filtered by a search key and a flag. Each request goes through the
 * presenter, and the results come back to onMessageList. A page 1 result replaces the list, while
 * later pages are appended. An empty later page rolls the page counter back and turns off
 * load-more. getList resets all paging state, and changeTimeRecord and allList are the outside
 * entry points that call it.
 */
package io.ylim.kit.activity.record

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.ylim.kit.chat.MessageListAdapter
import io.ylim.kit.databinding.YlImFragmentChatRecordBinding
import io.ylim.kit.http.contract.ChatContract
import io.ylim.kit.http.presenter.impl.ChatContractPresenterImpl
import io.ylim.kit.model.UiMessage
import io.ylim.kit.widget.FixedLinearLayoutManager
import io.ylim.kit.widget.adapter.IViewProviderListener
import io.ylim.lib.model.Message

/**
 * 消息记录
 */
class ChatRecordFragment : Fragment(), IViewProviderListener<UiMessage>,
    ChatContract.ChatView {

    /**
     * The fragment passes itself as the provider listener, but its click and long-click handlers
     * below do nothing and return false.
     */
    private val adapter: MessageListAdapter = MessageListAdapter(this)

    private val presenter = ChatContractPresenterImpl()
    private var mPage: Int = 1
    private var targetId: String = ""
    private var mAvatar: String = ""

    private var searchKey: String = ""
    /**
     * Sent with every request; only changeTimeRecord changes it, and that starts a fresh page 1
     * load.
     */
    private var flag: Int = 1
    /**
     * Set in onAttach, so it is ready before onViewCreated reads the intent; the cast fails if the
     * host context is not an Activity.
     */
    private lateinit var mContext: Activity
    private val binding: YlImFragmentChatRecordBinding by lazy {
        YlImFragmentChatRecordBinding.inflate(layoutInflater)
    }
    /**
     * Collects every page received so far; the adapter is handed this same list after each
     * response.
     */
    private val allData = ArrayList<UiMessage>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the first request at the end of this method, so the response has a view
        // to reach.
        presenter.attachView(this, activity)
        targetId = mContext.intent.getStringExtra("targetId") ?: ""
        mAvatar = mContext.intent.getStringExtra("avatar") ?: ""
        val linearLayoutManager = FixedLinearLayoutManager(mContext)
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.adapter = adapter
        // Pull-down refresh is off, so the user can only trigger load-more from this listener.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request is sent; onMessageList undoes it if that page
                // comes back empty.
                mPage += 1
                presenter.getMessageList(mPage, flag, targetId, searchKey)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getList(searchKey)
            }

        })
        getList("")

    }

    override fun onViewClick(view: View, clickType: Int, data: UiMessage) {

    }

    override fun onViewLongClick(
        popBuilder: XPopup.Builder,
        view: View,
        clickType: Int,
        data: UiMessage
    ): Boolean {
        return false
    }

    override fun onMessageList(page: Int, list: List<Message>) {
        val listTemp = getUiMessage(list)
        // Page 1 is the response to getList, so it replaces the old data and turns load-more back
        // on.
        if (page == 1) {
            allData.clear()
            binding.refresh.finishRefresh()
            binding.refresh.setEnableLoadMore(true)
        } else {
            binding.refresh.finishLoadMore()
            //当数据为空,取消加载更多的效果
            if (listTemp.isEmpty()) {
                // Example: page 3 returns nothing, so mPage goes back to 2 and the next load-more
                // asks for page 3 again.
                mPage--
                binding.refresh.setEnableLoadMore(false)
            }
        }
        allData.addAll(listTemp)
        adapter.dataCollection = allData
    }

    private fun getUiMessage(list: List<Message>): List<UiMessage> {
        val listTemp = ArrayList<UiMessage>()
        list.forEach {
            // Changes the incoming Message objects in place, giving each one the avatar taken from
            // the intent.
            it.to_avatar = mAvatar
            listTemp.add(UiMessage(it))
        }
        return listTemp
    }

    /**
     * Clears the shown items before requesting, so stale results vanish while page 1 loads.
     */
    fun getList(search: String) {
        allData.clear()
        adapter.clearCollection()
        adapter.notifyDataSetChanged()
        searchKey = search
        mPage = 1
        presenter.getMessageList(1, flag, targetId, search)
    }


    /**
     * Reloads only when the flag actually changes, and keeps the current search key.
     */
    fun changeTimeRecord(newFlag: Int) {
        if (flag != newFlag) {
            flag = newFlag
            getList(searchKey)
        }
    }

    fun allList() {
        searchKey = ""
        getList("")
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
