/*
 * Loads a one-to-one chat's message history page by page and hands each page to the message view
 * model. init resets the page counter to 1, attaches itself as the presenter's view and requests
 * page 1. Each pull-to-refresh advances the counter and requests the next page. Results come back
 * through onMessageList, which flags whether the page is page 1 and, on an empty later page, turns
 * refreshing off and adds a marker message.
 */
package io.ylim.kit.chat.extension.impl;

import android.content.Intent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.kit.chat.extension.ChatExt;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.event.uievent.EnableRefreshEvent;
import io.ylim.kit.http.contract.ChatContract;
import io.ylim.kit.http.presenter.impl.ChatContractPresenterImpl;
import io.ylim.lib.message.MoreMessageRecordMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.List;

public class DefaultChatExt implements ChatExt, ChatContract.ChatView{

    private final ChatContract.ChatContractPresenter mPresenter = new ChatContractPresenterImpl();
    /**
     * Set in init and read by onMessageList, so init has to run before any page result is handled.
     */
    private ChatMessageViewModel mMsgModel;
    /**
     * Holds the last page requested: it starts at 1, so the first refresh asks for page 2 and the
     * next for page 3.
     */
    private int mPage = 1;
    /**
     * Static, so the marker is built once, on the first empty later page, and every instance
     * reuses it after that.
     */
    private static Message noMoreMessage;

    @Override
    public void init(ChatFragment fragment,
                     ChatConversationUserCall callUser,
                     Conversation.ConversationType type,
                     ChatExtensionViewModel mChatViewModel,
                     ChatMessageViewModel mChatMessageViewModel) {

        this.mMsgModel = mChatMessageViewModel;
        this.mPage = 1;

        // The view is attached before the first request is sent, and onDestroy detaches it.
        mPresenter.attachView(this, fragment.getActivity());
        mPresenter.getMessageList(mPage, 1, callUser.getTargetUser().getUserId(), "");
    }


    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, ChatConversationUserCall mUserCall) {
        int page = ++mPage;
        mPresenter.getMessageList(page, 1, mUserCall.getTargetUser().getUserId(), "");
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }


    @Override
    public void onMessageList(int page, List<Message> list) {

        // Later page came back empty: stop refreshing and show the "no more messages" marker
        if(page != 1 && list.size() == 0){
            mMsgModel.getPageEventLiveData().setValue(new EnableRefreshEvent(false));
            if(noMoreMessage == null){
                noMoreMessage = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), -100, new MoreMessageRecordMessage());
            }
            list.add(noMoreMessage);
        }

        // The flag is true only for page 1, so a later page that holds only the marker goes
        // through this same call with false.
        mMsgModel.loadMoreMessage(page == 1, list);

    }
}
