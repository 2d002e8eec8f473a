/*
 * Shows the locally stored users as a contact list and lets a host narrow it by search text. The
 * full list comes from an observed database query and is kept in allUser. filterUser queries on
 * the disk executor and applies results on the main thread, and searchGeneration ensures that only
 * the newest request's results reach the adapter. Item clicks and long clicks go to the configured
 * contactExtension when there is one.
 */
package io.ylim.kit.activity.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lxj.xpopup.XPopup

import io.ylim.kit.IMCenter
import io.ylim.kit.databinding.YlImFragmentContactListBinding
import io.ylim.kit.utils.IMHelper
import io.ylim.kit.widget.FixedLinearLayoutManager
import io.ylim.kit.widget.adapter.IViewProviderListener
import io.ylim.lib.model.UserInfo
import io.ylim.lib.utils.ExecutorHelper

class ContactListFragment : Fragment(), IViewProviderListener<UserInfo> {
    private lateinit var mContext: Context
    private val adapter = ContactListAdapter(this)
    private val binding by lazy { YlImFragmentContactListBinding.inflate(layoutInflater) }
    private var allUser = arrayListOf<UserInfo>()
    /**
     * Counts search requests and resets; a background result is applied only if no newer
     * filterUser or changeAll call came after it.
     */
    private var searchGeneration = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //配置联系人Adapter
        binding.recycler.layoutManager = FixedLinearLayoutManager(mContext)
        binding.recycler.adapter = adapter
        val data = IMCenter.getDbManager().userDao().allUser()
        // Tied to the view lifecycle, so updates stop with the view; each emission refills allUser
        // and shows the full list again, even while a search result is displayed.
        data.observe(viewLifecycleOwner) {
            allUser.clear()
            allUser.addAll(it)
            adapter.setDataCollection(allUser)
        }
        //配置扩展
        if (IMCenter.getInstance().options.contactExtension != null) {
            IMCenter.getInstance().options.contactExtension.init(this)
        }
    }

    override fun onViewClick(view: View, clickType: Int, data: UserInfo?) {
        //配置点击扩展
        if (IMCenter.getInstance().options.contactExtension != null) {
            IMCenter.getInstance().options.contactExtension.onItemClick(mContext, view, data)
        } else {
            // Without an extension, a click opens a single chat with the tapped user.
            IMHelper.goSingleChat(mContext, data)
        }
    }

    fun changeAll() {
        // Bumping the counter invalidates any search still running, so its late result cannot
        // overwrite the full list.
        searchGeneration++
        adapter.setDataCollection(allUser)
    }

    fun filterUser(search: String) {
        val generation = ++searchGeneration
        ExecutorHelper.getInstance().diskIO().execute {
            // Substring match: the search text is wrapped in % wildcards for the DAO's pattern
            // query.
            val usersBySearch = IMCenter.getDbManager().userDao().getUsersBySearch("%$search%")
            ExecutorHelper.getInstance().mainThread().execute {
                // Example: searching "a" takes generation 1, then "ab" takes 2; if the "a" query
                // finishes last, 1 != 2 and its result is dropped.
                if (generation == searchGeneration) {
                    adapter.setDataCollection(usersBySearch)
                }
            }
        }
    }

    override fun onViewLongClick(
        popBuilder: XPopup.Builder, view: View, clickType: Int, data: UserInfo
    ): Boolean {
        if (IMCenter.getInstance().options.contactExtension != null) {
            return IMCenter.getInstance().options.contactExtension.onItemLongClick(
                mContext, view, data
            )
        }
        // False reports the long click as not handled when no extension is set.
        return false
    }

}
