/*
 * Builds the chat screen and hands most decisions to its parts. onViewCreated resolves the partner
 * and the conversation type, then binds ChatMessageViewModel. It puts the message adapter between
 * a head adapter and a foot adapter in one ConcatAdapter. It then wires the input area, the
 * input-top extension, the head/foot extension and the ChatExt that Options picks by type and
 * shop. The view model feeds rows and page events back through LiveData. Lifecycle calls, back
 * presses and activity results go to the parts in fixed orders.
 */
package io.ylim.kit.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.ylim.kit.IMCenter;
import io.ylim.kit.chat.extension.ChatExt;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtCall;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtension;
import io.ylim.kit.chat.extension.top.ChatInputTopExtension;
import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.config.Options;
import io.ylim.kit.databinding.YlImFragmentChatBinding;
import io.ylim.kit.event.PageEvent;
import io.ylim.kit.event.uievent.EnableRefreshEvent;
import io.ylim.kit.event.uievent.RefreshEvent;
import io.ylim.kit.event.uievent.ScrollToEndEvent;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.IMHelper;
import io.ylim.kit.widget.FixedLinearLayoutManager;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.lib.listener.IMFunction;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：消息列表（下拉加载更早的记录）和底部的输入区。会话对象来自 ChatUserHelper（由
 * ChatActivity 设置），没有时取页面 Intent 里的参数。历史记录、欢迎语等由 Options 为该会话类型
 * 登记的 ChatExt 负责；头尾扩展、输入栏上方扩展也从 Options 取。
 */
public class ChatFragment extends Fragment implements ChatConversationUserCall, IViewProviderListener<UiMessage>, ChatHeadFootExtCall {

    private YlImFragmentChatBinding binding;
    private ChatMessageViewModel mMessageViewModel;
    private ChatExtensionViewModel mExtensionViewModel;
    private MessageListAdapter mAdapter;
    private FixedLinearLayoutManager mLayoutManager;
    /**
     * These adapters are built with the fragment, so rows that extensions add are kept and shown
     * once the ConcatAdapter is set.
     */
    private final HeadFootAdapter headAdapter = new HeadFootAdapter();
    private final HeadFootAdapter footAdapter = new HeadFootAdapter();
    private ChatExt mChatExt;
    private ChatHeadFootExtension mHeadFootExtension;
    private ChatInputTopExtension mInputTopExtension;
    /**
     * Never null after onViewCreated: resolveTargetUser always returns an object, and
     * updateTargetUser ignores null.
     */
    private UserInfo mTargetUser;
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private IMFunction.Fun onFragmentCreateCall;

    /**
     * 界面建好后的回调（ChatActivity 用它接上顶部扩展）
     */
    public void setOnFragmentCreateCall(IMFunction.Fun call) {
        // Must be set before onViewCreated runs, which calls it once as its last step.
        this.onFragmentCreateCall = call;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = YlImFragmentChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getChatIntent();
        // The partner is resolved first, because the ChatExt choice below needs its shop id.
        mTargetUser = resolveTargetUser(intent);
        if (intent != null) {
            // The int extra defaults to PRIVATE's value, so an Intent without it still gives a
            // private chat.
            mConversationType = Conversation.ConversationType.setValue(
                    intent.getIntExtra(IMHelper.CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.getValue()));
        }
        Bundle bundle = intent == null ? null : intent.getBundleExtra(IMHelper.BUNDLE_DATA);
        Options options = IMCenter.getInstance().getOptions();

        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a view
        // rebuild, while bindConversation runs on every onViewCreated.
        mMessageViewModel = new ViewModelProvider(this).get(ChatMessageViewModel.class);
        mMessageViewModel.bindConversation(this, mConversationType, bundle);

        mAdapter = new MessageListAdapter(this);
        mLayoutManager = new FixedLinearLayoutManager(requireContext());
        binding.recycler.setLayoutManager(mLayoutManager);
        // Rows run as head rows, then messages, then foot rows; positions in the recycler count
        // all three.
        binding.recycler.setAdapter(new ConcatAdapter(headAdapter, mAdapter, footAdapter));
        binding.recycler.setOnTouchListener((v, event) -> {
            // Any touch-down on the list collapses the extension board. Returning false still lets
            // the list scroll and take clicks.
            if (event.getAction() == MotionEvent.ACTION_DOWN && mExtensionViewModel != null) {
                mExtensionViewModel.collapseExtensionBoard();
            }
            return false;
        });
        // Observed with the view's lifecycle owner, so updates stop with the view and a rebuilt
        // view gets a fresh subscription.
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> mAdapter.setDataCollection(list));
        mMessageViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), this::onPageEvent);

        // Only pull-down refresh is used, and the ChatExt handles it.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            if (mChatExt != null) {
                mChatExt.onRefresh(binding.refresh, this);
            } else {
                // Without a ChatExt, the refresh header is closed at once rather than left
                // spinning.
                binding.refresh.finishRefresh();
            }
        });

        // bindToConversation runs before mExtensionViewModel is assigned; callers in that gap get
        // the same instance through getChatExtModel.
        binding.extension.bindToConversation(this, this, mConversationType);
        mExtensionViewModel = new ViewModelProvider(this).get(ChatExtensionViewModel.class);

        mInputTopExtension = options.getChatInputTopExtension();
        if (mInputTopExtension != null) {
            mInputTopExtension.init(this, binding.inputTopExt, this, mConversationType);
        }
        mHeadFootExtension = options.getHeadFootExtension();
        if (mHeadFootExtension != null) {
            mHeadFootExtension.initChatHeadAndFoot(requireContext(), this, intent, this, mConversationType, this);
        }
        // The ChatExt is chosen by conversation type and the partner's shop id, then given both
        // view models.
        mChatExt = options.getChatExt(mConversationType, mTargetUser.getShopId());
        mChatExt.init(this, this, mConversationType, mExtensionViewModel, mMessageViewModel);

        if (onFragmentCreateCall != null) {
            // Runs last, once every part is in place.
            onFragmentCreateCall.apply();
        }
    }

    /**
     * 会话对象的一份拷贝（之后会随客服转接而改动，不影响调用方的对象）
     */
    private UserInfo resolveTargetUser(Intent intent) {
        // The live value in ChatUserHelper takes precedence over the Intent extras.
        UserInfo live = ChatUserHelper.getInstance().getUserLive().getValue();
        if (live != null) {
            return new UserInfo(live.getUserId(), live.getUserName(), live.getUserAvatar(), live.getShopId(), live.getShopAvatar());
        }
        if (intent == null) {
            // With no shared user and no Intent, the result is an empty UserInfo, not null.
            return new UserInfo();
        }
        return new UserInfo(intent.getStringExtra(IMHelper.TARGET_ID), intent.getStringExtra(IMHelper.USER_NAME),
                intent.getStringExtra(IMHelper.USER_AVATAR), intent.getStringExtra(IMHelper.SHOP_ID),
                intent.getStringExtra(IMHelper.SHOP_AVATAR));
    }

    private void onPageEvent(PageEvent event) {
        if (event instanceof ScrollToEndEvent) {
            scrollToEnd();
        } else if (event instanceof RefreshEvent) {
            // Only the finish state closes the refresh header; other RefreshEvent states are
            // ignored.
            if (((RefreshEvent) event).state == RefreshState.RefreshFinish) {
                binding.refresh.finishRefresh();
            }
        } else if (event instanceof EnableRefreshEvent) {
            binding.refresh.setEnableRefresh(((EnableRefreshEvent) event).isEnableRefresh());
        }
    }

    private void scrollToEnd() {
        // The count is the ConcatAdapter's total. With 2 head rows, 10 messages and 1 foot row it
        // is 13, so the list jumps to position 12, the foot row.
        int count = binding.recycler.getAdapter() == null ? 0 : binding.recycler.getAdapter().getItemCount();
        // An empty list has no position to scroll to.
        if (count > 0) {
            binding.recycler.scrollToPosition(count - 1);
        }
    }

    /**
     * 先由输入区收起面板，再依次问头尾扩展、输入栏扩展和业务处理
     */
    public boolean onBackPressed() {
        if (binding != null && binding.extension.onBackPressed()) {
            return true;
        }
        if (mHeadFootExtension != null && mHeadFootExtension.onBackPressed()) {
            return true;
        }
        if (mInputTopExtension != null && mInputTopExtension.onBackPressed(mConversationType)) {
            return true;
        }
        // Returns false when no part consumed the press, leaving it to the caller.
        return false;
    }

    @Override
    public void onResume() {
        // super runs first here, while onPause and onStop notify the parts before calling super.
        super.onResume();
        if (mMessageViewModel != null) {
            mMessageViewModel.onResume();
        }
        if (binding != null) {
            binding.extension.onResume();
        }
        if (mChatExt != null) {
            mChatExt.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMessageViewModel != null) {
            mMessageViewModel.onPause();
        }
        if (binding != null) {
            binding.extension.onPause();
        }
        if (mChatExt != null) {
            mChatExt.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMessageViewModel != null) {
            mMessageViewModel.onStop();
        }
        if (mChatExt != null) {
            mChatExt.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The extensions are torn down first, then the input area, then the message view model.
        if (mChatExt != null) {
            mChatExt.onDestroy();
        }
        if (mHeadFootExtension != null) {
            mHeadFootExtension.onDestroy();
        }
        if (mInputTopExtension != null) {
            mInputTopExtension.onDestroy(mConversationType);
        }
        if (binding != null) {
            binding.extension.onDestroy();
        }
        if (mMessageViewModel != null) {
            mMessageViewModel.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first of the input area, the ChatExt and the view model to return true consumes the
        // result; the view model's own return value is ignored.
        if (binding != null && binding.extension.onActivityResult_2(requestCode, resultCode, data)) {
            return;
        }
        if (mChatExt != null && mChatExt.onActivityResult_2(requestCode, resultCode, data)) {
            return;
        }
        if (mMessageViewModel != null) {
            mMessageViewModel.onActivityResult_2(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (binding != null) {
            // Only the input area receives permission results.
            binding.extension.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ---- 列表项的点击 ----

    @Override
    public void onViewClick(View view, int clickType, UiMessage data) {
        if (mMessageViewModel != null) {
            // Row taps and long taps go to the message view model, which is null only before
            // onViewCreated.
            mMessageViewModel.onViewClick(view, clickType, data);
        }
    }

    @Override
    public boolean onViewLongClick(XPopup.Builder builder, View view, int clickType, UiMessage data) {
        return mMessageViewModel != null && mMessageViewModel.onViewLongClick(builder, view, clickType, data);
    }

    // ---- ChatConversationUserCall ----

    @Override
    public Activity getChatActivity() {
        return getActivity();
    }

    @Override
    public UserInfo getTargetUser() {
        // If this is asked for before onViewCreated, the partner is resolved here.
        if (mTargetUser == null) {
            mTargetUser = resolveTargetUser(getChatIntent());
        }
        return mTargetUser;
    }

    /**
     * 换成新的会话对象（如转接到另一位客服），通知输入区与列表
     */
    @Override
    public void updateTargetUser(UserInfo targetUser) {
        if (targetUser == null) {
            return;
        }
        // The new user replaces the field, and the input area and view model are handed this
        // fragment again so they can pick up the change.
        mTargetUser = targetUser;
        if (binding != null) {
            binding.extension.setChatConversationUser(this);
        }
        if (mMessageViewModel != null) {
            mMessageViewModel.setChatConversationUser(this);
        }
    }

    @Override
    public Intent getChatIntent() {
        // null while the fragment is not attached to an Activity.
        return getActivity() == null ? null : getActivity().getIntent();
    }

    @Override
    public ChatExtensionViewModel getChatExtModel() {
        if (mExtensionViewModel == null) {
            // ViewModelProvider(this) returns one instance per class for this fragment, so this
            // call and the one in onViewCreated give the same object.
            mExtensionViewModel = new ViewModelProvider(this).get(ChatExtensionViewModel.class);
        }
        return mExtensionViewModel;
    }

    public ChatMessageViewModel getMessageViewModel() {
        return mMessageViewModel;
    }

    // ---- 头部与尾部 ----

    @Override
    public int addHeadView(View mView) {
        // Returns the row's ID for later removal, not its position.
        return headAdapter.add(mView);
    }

    @Override
    public int addFootView(View mView) {
        return footAdapter.add(mView);
    }

    @Override
    public void removeHeadView(int position) {
        headAdapter.remove(position);
    }

    @Override
    public void removeFootView(int position) {
        footAdapter.remove(position);
    }

    /**
     * 列表头或尾：每个 View 一行，按加入时返回的 ID 移除
     */
    private static class HeadFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * views and ids are parallel lists: index i holds one row's View and that row's ID.
         */
        private final List<View> views = new ArrayList<>();
        private final List<Integer> ids = new ArrayList<>();
        /**
         * IDs start at 1, and nextId only grows, so no ID is reused within one adapter.
         */
        private int nextId = 1;

        int add(View view) {
            int id = nextId++;
            views.add(view);
            ids.add(id);
            notifyItemInserted(views.size() - 1);
            return id;
        }

        void remove(int id) {
            // An unknown or already removed ID is ignored. ids.indexOf boxes the int, and passing
            // the int index to ids.remove removes by position. Example: adding A gives 1 and
            // adding B gives 2; remove(1) drops index 0, and B moves to position 0.
            int index = ids.indexOf(id);
            if (index >= 0) {
                views.remove(index);
                ids.remove(index);
                notifyItemRemoved(index);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The ID doubles as the view type, so each row has its own type and RecyclerView never
            // gives one row's holder to another View.
            return ids.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is an ID and is looked up in ids, which is why onBindViewHolder has nothing
            // to do.
            View view = views.get(ids.indexOf(viewType));
            // A View can have only one parent, so it is detached from any earlier one, for example
            // when its holder is created again, before RecyclerView adds it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
