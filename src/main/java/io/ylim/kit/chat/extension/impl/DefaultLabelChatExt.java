/*
 * Loads a chat's pages for a label view and hands each page to the message view model. init resets
 * the counter to 1, attaches itself as the presenter's view and requests the first page from the
 * label list. Each pull-to-refresh advances the counter and requests the next page from the
 * message list. onMessageList flags whether the result is page 1, turns refreshing off on an empty
 * later page and rewinds the counter on an empty page 1.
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
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.List;

public class DefaultLabelChatExt implements ChatExt, ChatContract.ChatView{

    private final ChatContract.ChatContractPresenter mPresenter = new ChatContractPresenterImpl();
    private ChatMessageViewModel mMsgModel;
    /**
     * Last page requested. After a non-empty page 1 the next refresh asks for 2, but after an
     * empty page 1 it is 0, so the next refresh asks for 1.
     */
    private int mPage = 1;

    @Override
    public void init(ChatFragment fragment,
                     ChatConversationUserCall callUser,
                     Conversation.ConversationType type,
                     ChatExtensionViewModel mChatViewModel,
                     ChatMessageViewModel mChatMessageViewModel) {

        this.mMsgModel = mChatMessageViewModel;
        this.mPage = 1;

        mPresenter.attachView(this, fragment.getActivity());
        mPresenter.getLabelList(mPage, callUser.getTargetUser().getUserId());
    }


    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, ChatConversationUserCall mUserCall) {
        // The counter moves forward before the request is sent, so it holds the page just asked
        // for even before its result arrives.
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

        // An empty later page turns off pull-to-refresh through the page event LiveData, and no
        // marker message is added here.
        if(page != 1 && list.size() == 0){
            mMsgModel.getPageEventLiveData().setValue(new EnableRefreshEvent(false));
        }

        // Empty first page: the next refresh requests page 1 again
        if(page == 1 && list.size() == 0){
            mPage = 0;
        }

        // The flag is true only for page 1, whether that page comes from init or from a refresh
        // after the counter was rewound.
        mMsgModel.loadMoreMessage(page == 1, list);

    }
}
