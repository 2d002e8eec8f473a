/*
 * Shows a list of Message rows and routes row taps. The list and the adapter are fields of the
 * fragment, so messages given through setMessages before the view exists are kept and handed to
 * the adapter in onViewCreated. When Options holds a MessageListExtension, it is initialised with
 * this fragment and receives every click and long click. Without one, a tap opens a single chat
 * with the message's recipient.
 */
package io.ylim.kit.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;

import io.ylim.kit.IMCenter;
import io.ylim.kit.databinding.YlImFragmentMessageListBinding;
import io.ylim.kit.utils.IMHelper;
import io.ylim.kit.widget.FixedLinearLayoutManager;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话消息列表：每行一条会话的最后一条消息。点击默认打开与对方的单聊；Options 里登记了
 * MessageListExtension 时由它处理点击和长按。
 */
public class MessageListFragment extends Fragment implements IViewProviderListener<Message> {

    private YlImFragmentMessageListBinding binding;
    /**
     * The fragment is the adapter's click listener and is passed in before any view exists.
     */
    private final MessageListAdapter adapter = new MessageListAdapter(this);
    private final List<Message> messages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YlImFragmentMessageListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycler.setLayoutManager(new FixedLinearLayoutManager(requireContext()));
        binding.recycler.setAdapter(adapter);
        // The same list object is handed over each time, and setMessages refills it in place.
        adapter.setDataCollection(messages);
        MessageListExtension extension = IMCenter.getInstance().getOptions().getMessageListExtension();
        if (extension != null) {
            extension.init(this);
        }
    }

    public void setMessages(List<Message> list) {
        messages.clear();
        // A null list leaves the rows empty.
        if (list != null) {
            messages.addAll(list);
        }
        adapter.setDataCollection(messages);
    }

    @Override
    public void onViewClick(View view, int clickType, Message data) {
        MessageListExtension extension = IMCenter.getInstance().getOptions().getMessageListExtension();
        Context context = getContext();
        if (extension != null) {
            // With an extension, the tap is passed on even when the context or the data is null.
            extension.onItemClick(context, view, data);
        } else if (context != null && data != null) {
            // The chat partner is built from the message's recipient fields: getTo, getTo_n,
            // getTo_avatar and getShopId.
            IMHelper.goSingleChat(context, new UserInfo(data.getTo(), data.getTo_n(), data.getTo_avatar(), data.getShopId(), data.getTo_avatar()));
        }
    }

    @Override
    public boolean onViewLongClick(XPopup.Builder builder, View view, int clickType, Message data) {
        MessageListExtension extension = IMCenter.getInstance().getOptions().getMessageListExtension();
        // Without an extension, a long click is not consumed and nothing is built from the given
        // builder.
        return extension != null && extension.onItemLongClick(getContext(), view, data);
    }
}
