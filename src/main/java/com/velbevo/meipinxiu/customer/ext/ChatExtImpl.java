/*
 * Adds customer-service behaviour to a chat screen. On init it registers for EventBus events,
 * filtered incoming messages and connection callbacks, then requests the first history page. When
 * page 1 arrives it fetches the shop's welcome data, and updateMessageForWelcome turns that data
 * into local cards or text according to its code. Card taps come back as EventBus events that call
 * the welcome presenter and feed the reply into the same routine. Incoming 702 and 703 messages
 * switch the target user between the message sender and the shop. onDestroy removes each
 * registration that init makes.
 */
package com.velbevo.meipinxiu.customer.ext;

import android.content.Intent;
import android.text.TextUtils;

import androidx.okhttp.core.OkHttpFactory;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.contract.WelcomeMessageContract;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.customer.MessageHelper;
import com.velbevo.meipinxiu.customer.body.QuestionMessage;
import com.velbevo.meipinxiu.customer.body.WelcomeTextMessage;
import com.velbevo.meipinxiu.customer.event.SelectCustomerTypeEvent;
import com.velbevo.meipinxiu.customer.event.SelectQuestionEvent;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.presenter.impl.WelcomeMessagePresenterImpl;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.ylim.kit.IMCenter;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.kit.chat.extension.ChatExt;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.event.actionevent.SendEvent;
import io.ylim.kit.http.contract.ChatContract;
import io.ylim.kit.http.presenter.impl.ChatContractPresenterImpl;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.core.Core;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.FilterMessageReceiveListener;
import io.ylim.lib.listener.OnConnectListener;
import io.ylim.lib.message.AccessMessage;
import io.ylim.lib.message.CustomerConvertMessage;
import io.ylim.lib.message.EndChatMessage;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.Session;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.ExecutorHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatExtImpl implements ChatExt, ChatContract.ChatView, WelcomeMessageContract.WelcomeMessageView
        , FilterMessageReceiveListener, OnConnectListener {
    /**
     * mPresenter loads history pages, while presenter fetches welcome data and submits the user's
     * selections.
     */
    private final ChatContract.ChatContractPresenter mPresenter = new ChatContractPresenterImpl();
    private final WelcomeMessagePresenterImpl presenter = new WelcomeMessagePresenterImpl();
    /**
     * Last requested history page. Example: after pages 1 and 2 have loaded, a refresh asks for
     * page 3; if page 3 comes back empty, onMessageList sets mPage back to 2 so the next refresh
     * retries page 3.
     */
    private int mPage = 1;
    /**
     * Overwritten in init. It decides whether read receipts are sent in init and
     * readMessageByHistory.
     */
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private ChatMessageViewModel mMsgModel;

    /**
     * Set by a failure code and consumed by the next connect callback that carries a reconnect
     * code, so a reload happens at most once per recorded failure.
     */
    private boolean isError = false;
    /**
     * Read only when page 1 loads. It is cleared only in onConnected, when messages are already on
     * screen, which keeps a reload after reconnect from adding a second welcome card.
     */
    private boolean isReqWelCome = true;

    @Override
    public void init(ChatFragment fragment, ChatConversationUserCall call, Conversation.ConversationType conversationType, ChatExtensionViewModel extensionViewModel, ChatMessageViewModel messageViewModel) {
        this.mMsgModel = messageViewModel;
        this.mPage = 1;
        this.conversationType = conversationType;
        // Read receipts for the target user are sent only in private conversations.
        if (conversationType == Conversation.ConversationType.PRIVATE)
            MessageManager.getInstance().sendReadMessage(call.getTargetUser(), conversationType);
        // Both presenters are attached to the fragment's activity before any request is made,
        // since the page request at the end of this method goes through mPresenter.
        mPresenter.attachView(this, fragment.getActivity());
        presenter.attachView(this, fragment.getActivity());
        isReqWelCome = true;
        EventBus.getDefault().register(this);
        MessageManager.getInstance().addMessageFilterReceiveListener(this);
        IMCenter.getInstance().getOptions().addConnectListener(this);
        // The result comes back in onMessageList, and page 1 there triggers the welcome request
        // when isReqWelCome is true.
        mPresenter.getMessageList(mPage, 1, call.getTargetUser().getShopId(), "");
    }

    @Override
    public void onConnected(ErrorResult result) {
        // After an earlier connection error, a reconnect reloads the first page
        if ((result.getCode() == -10002 || result.getCode() == 65543) && isError) {
            isError = false;
            // With an empty list, the welcome card is requested again after the reload. Otherwise
            // the list is cleared and reloaded without a new welcome, because isReqWelCome is
            // false.
            if (mMsgModel.getUiMessages().size() == 0) {
                isReqWelCome = true;
            } else {
                isReqWelCome = false;
                mMsgModel.clearAllMessages();
            }
            mPage = 1;
            mPresenter.getMessageList(1, 1, mMsgModel.getUserCall().getTargetUser().getShopId(), "");
        } else if (result.getCode() == -10003 || result.getCode() == -10001) {
            isError = true;
        }
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, ChatConversationUserCall call) {
        // mPage is incremented before the request, so the counter already points at the requested
        // page; onMessageList rolls it back if that page comes back empty.
        mPresenter.getMessageList(++mPage, 1, call.getTargetUser().getShopId(), "");
    }

    @Override
    public void onMessageList(int page, List<Message> messages) {
        // page == 1 marks the initial load. The follow-up in the callback either requests welcome
        // data, for page 1, or undoes the page increment when a later page is empty.
        mMsgModel.loadMoreMessage(page == 1, messages, () -> {
            if (page == 1) {//初始化消息
                if (isReqWelCome)
                    requestWelcome(mMsgModel.getUserCall().getTargetUser().getShopId(), this::updateMessageForWelcome);
            } else {
                if (messages.size() == 0) {
                    mPage--;
                }
            }
        });
        readHistoryMessage(messages);
    }

    /**
     * Sets isReqWelCome and hands fun1 to the presenter as the result handler. The second callback
     * is empty, so nothing is added to the chat when it fires.
     */
    private void requestWelcome(String shopId, Function.Fun1<WelcomeMessageBean> fun1) {
        isReqWelCome = true;
        presenter.getWelcomeMessage(shopId, fun1, () -> {
        });
    }

    /**
     * Used when an end-chat message has ext type 2. Its result always goes to
     * updateMessageForWelcome.
     */
    private void requestWelcome2(String shopId) {
        isReqWelCome = true;
        presenter.getWelcomeMessage2(shopId, this::updateMessageForWelcome);
    }

    /**
     * Only the latest filtered message is remembered. An immediate repeat with the same id is
     * dropped, but a repeat arriving after some other message is handled again.
     */
    private Message filterMessage;

    @Override
    public void onFilterReceiveMessage(Message message) {

        if (filterMessage != null && filterMessage.getMessageId() == message.getMessageId()) return;
        filterMessage = message;
        // Both branches act only on messages for the shop of the current chat that are addressed
        // to the logged-in user. Messages of other types, shops or recipients are ignored.
        if (message.getType() == 702 && message.getBody() != null
                && message.getBody() instanceof CustomerConvertMessage && !TextUtils.isEmpty(message.getShopId())
                && message.getShopId().equals(mMsgModel.getUserCall().getTargetUser().getShopId()) &&
                message.getTo().equals(UserUtil.getUser().getId())) {

            CustomerConvertMessage convertMessage = (CustomerConvertMessage) message.getBody();
            UserInfo targetUser = mMsgModel.getUserCall().getTargetUser();
            // The target user takes the sender's id, avatar and name, and updateTargetUser pushes
            // the change to the user call.
            targetUser.setUserId(message.getFrom());//可能变了
            targetUser.setUserAvatar(message.getFrom_avatar());
            targetUser.setUserName(message.getFrom_n());
            mMsgModel.getUserCall().updateTargetUser(targetUser);

            //欢迎语
            if (!TextUtils.isEmpty(convertMessage.getContent())) {
                // Only a local copy of the content is added to the list; sendMessage does not go
                // through MessageManager.
                CustomerConvertMessage body = CustomerConvertMessage.obtain(convertMessage.getContent());

                Message obtain = Message.obtain(targetUser, mMsgModel.getChatType(), 702, body);
                Message message1 = CustomerHelper.createCustomerMessage(obtain, targetUser);
                sendMessage(message1);
            }
            //进店消息
            canSendAccessMessage();
        } else if (message.getType() == 703 && message.getBody() != null
                && message.getBody() instanceof EndChatMessage && !TextUtils.isEmpty(message.getShopId())
                && message.getShopId().equals(mMsgModel.getUserCall().getTargetUser().getShopId()) &&
                message.getTo().equals(UserUtil.getUser().getId())) {
            EndChatMessage endMsg = (EndChatMessage) message.getBody();

            int endType = endMsg.getExtType();

            UserInfo targetUser = mMsgModel.getUserCall().getTargetUser();
            // The target user returns to the shop's own id, avatar and name before either ext type
            // is handled.
            targetUser.setUserId(targetUser.getShopId());
            targetUser.setUserAvatar(targetUser.getShopAvatar());
            targetUser.setUserName(targetUser.getShopName());
            mMsgModel.getUserCall().updateTargetUser(targetUser);

            // Ext type 1 shows the end text locally when that text is non-empty, and ext type 2
            // requests fresh welcome data. Any other type only resets the user.
            if (endType == 1) {
                if (!TextUtils.isEmpty(endMsg.getContent())) {
                    EndChatMessage finishTip = EndChatMessage.obtain(endMsg.getContent());
                    Message obtain = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), 703, finishTip);
                    Message message1 = CustomerHelper.createCustomerMessage(obtain, mMsgModel.getUserCall().getTargetUser());
                    sendMessage(message1);

                }
            } else if (endType == 2) {//终止会话需要请求接口

                requestWelcome2(mMsgModel.getUserCall().getTargetUser().getShopId());
            }

        }
    }

    /**
     * data must be non-null because its code is read directly. Codes other than 0 to 3 add
     * nothing.
     */
    private void updateMessageForWelcome(WelcomeMessageBean data) {
        switch (data.code) {
            case 0:// 0 问题列表或问候语
                double delay = 1200;
                // Code 0 output is posted to the handler 1200 ms later. A question card takes
                // precedence, and the greeting text is added only when there are no questions and
                // the greeting words are non-empty.
                OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> {
                    if (data.getQuestionList().size() > 0) {
                        QuestionMessage body = QuestionMessage.obtain(data);
                        Message message = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), -1002, body);
                        sendMessage(CustomerHelper.createCustomerMessage(message, mMsgModel.getUserCall().getTargetUser()));
                    } else {
                        if (data.getConfig() != null && !TextUtils.isEmpty(data.getConfig().getWelcomeWords())) {
                            TextMessage body = TextMessage.obtain(data.getConfig().getWelcomeWords());
                            Message message = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), 101, body);
                            // Only this greeting is given status 2 before it is added; the cards
                            // are added without setting a status.
                            message.setStatus(2);
                            sendMessage(CustomerHelper.createCustomerMessage(message, mMsgModel.getUserCall().getTargetUser()));
                        }
                    }
                }, (long) delay);

                break;
            case 1:// 1 组别选择列表、(可选择客服类型)
            case 2:// 2 客服选择列表、(可选择客服类型)
                // Codes 1 and 2 share one path with no delay. A -1001 WelcomeTextMessage card,
                // which picks the group list or the customer list from the code, is followed by a
                // -1002 question card when questions exist.
                WelcomeTextMessage body2 = WelcomeTextMessage.obtain(data);
                sendMessage(CustomerHelper.createCustomerMessage(Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), -1001, body2), mMsgModel.getUserCall().getTargetUser()));
                if (data.getQuestionList().size() > 0) {
                    QuestionMessage body = QuestionMessage.obtain(data);
                    Message message = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), -1002, body);
                    sendMessage(CustomerHelper.createCustomerMessage(message, mMsgModel.getUserCall().getTargetUser()));
                }
                break;
            case 3:// 3 进聊天室消息
                UserInfo user = mMsgModel.getUserCall().getTargetUser();
                // Code 3 switches the target to the service id, avatar and name in the data, then
                // sends a read receipt for that user before adding its text.
                user.setUserId(data.getServiceId());//可能变了
                user.setUserAvatar(data.getAvatar());
                user.setUserName(data.getFrom_n());
                mMsgModel.getUserCall().updateTargetUser(user);

                //发送一个已读
                MessageManager.getInstance().sendReadMessage(user, conversationType);

                //正常消息
                if (!TextUtils.isEmpty(data.getMessage())) {
                    TextMessage body = TextMessage.obtain(data.getMessage());
                    sendMessage(CustomerHelper.createCustomerMessage(Message.obtain(user, mMsgModel.getChatType(), 101, body), user));
                }
                //进店消息
                canSendAccessMessage();
                break;
        }
    }

    /**
     * After 100 ms, builds an access message from the chat intent and sends it through
     * MessageManager, unlike the local-only sendMessage. A null result from buildAccessMessage
     * sends nothing.
     */
    private void canSendAccessMessage() {
        OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> {
            AccessMessage accessMessage = MessageHelper.buildAccessMessage(mMsgModel.getUserCall().getChatIntent());
            if (accessMessage != null) {
                Message accessMsg = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), 704, accessMessage);
                MessageManager.getInstance().sendMessage(accessMsg, null);
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectQuestionEvent(SelectQuestionEvent event) {
        WelcomeMessageBean.QuestionList welcome = event.getQuestion();
        if (welcome != null) {
            UserInfo targetUser = mMsgModel.getUserCall().getTargetUser();
            // The question becomes a text message with ext type 3 and the answer as ext, addressed
            // to the current target user.
            TextMessage body = TextMessage.obtain(welcome.getQuestion());
            body.setExtType(3);//问题
            body.setExt(welcome.getAnswer());
            Message localMessage = Message.obtain(targetUser, mMsgModel.getChatType(), 101, body);
            localMessage.setStatus(1);
            // Every registered listener gets a status-1 SendEvent for the message before
            // MessageManager.sendMessage is called.
            for (MessageEventListener listener : IMCenter.getInstance().getOptions().getMessageEventListeners()) {
                listener.onSendMessage(new SendEvent(1, localMessage));
            }
            MessageManager.getInstance().sendMessage(localMessage, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectItemTypeEvent(SelectCustomerTypeEvent event) {
        //收到类型选择事件
        WelcomeMessageBean.WelcomeCustomer customer = event.getCustomer();
        WelcomeMessageBean welcome = event.getWelcome();
        if (welcome != null && customer != null) {
            // Only codes 1 and 2 are handled. Each first echoes the chosen name as a local
            // status-1 message, then sets it to status 2 when the presenter replies, whether or
            // not a bean came back.
            switch (welcome.code) {
                case 1:
                    //发正常消息
                    TextMessage body = TextMessage.obtain(customer.getName());
                    Message localMessage = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), 101, body);
                    localMessage.setStatus(1);
                    sendMessage(localMessage);
                    //切换客服类型请求
                    presenter.selectCustomerType(customer.getId(), bean -> {
                        if (bean != null) {
                            localMessage.setStatus(2);
                            mMsgModel.updateMessageState(localMessage);
                            updateMessageForWelcome(bean);
                        } else {
                            localMessage.setStatus(2);
                            mMsgModel.updateMessageState(localMessage);
                        }
                    });
                    break;
                case 2:
                    //发正常消息
                    TextMessage body2 = TextMessage.obtain(customer.getName());
                    Message localMessage2 = Message.obtain(mMsgModel.getUserCall().getTargetUser(), mMsgModel.getChatType(), 101, body2);
                    localMessage2.setStatus(1);
                    sendMessage(localMessage2);
                    //请求进入聊天接口
                    presenter.selectService(customer.getId(), bean -> {
                        if (bean != null) {
                            UserInfo user = mMsgModel.getUserCall().getTargetUser();

                            // A reply code of 0 returns the target to the shop's identity. Any
                            // other code switches to the returned service id and avatar, with
                            // getShopName() passed as the default for the name.
                            if (bean.getCode() == 0) {
                                user.setUserId(user.getShopId());//可能变了
                                user.setUserAvatar(user.getShopAvatar());
                                user.setUserName(user.getShopName());
                            } else {
                                user.setUserId(bean.getServiceId());//可能变了
                                user.setUserAvatar(bean.getAvatar());
                                user.setUserName(Null.defaultNullValue(bean.getFrom_n(), user.getShopName()));
                            }

                            localMessage2.setStatus(2);
                            mMsgModel.updateMessageState(localMessage2);

                            //发送一个已读
                            MessageManager.getInstance().sendReadMessage(user, conversationType);

                            mMsgModel.getUserCall().updateTargetUser(user);

                            //正常消息
                            TextMessage body3 = TextMessage.obtain(bean.getMessage());
                            // The reply's message is added locally without checking whether it is
                            // empty, unlike the code 3 path in updateMessageForWelcome.
                            sendMessage(CustomerHelper.createCustomerMessage(Message.obtain(user, mMsgModel.getChatType(), 101, body3), user));

                            // The access message is sent only when the reply moved the chat to a
                            // service.
                            if (bean.getCode() != 0) {
                                //进店消息
                                canSendAccessMessage();
                            }
                        } else {
                            localMessage2.setStatus(2);
                            mMsgModel.updateMessageState(localMessage2);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Adds the messages to the view model's list only; nothing is passed to MessageManager.
     */
    private void sendMessage(Message... message) {
        mMsgModel.addLocalMessages(message);
    }

    private void readMessageByHistory(Message message) {
        if (message == null) return;//消息为空不处理
        if (conversationType == Conversation.ConversationType.PRIVATE) {//私聊消息
            // The read receipt is built from a copy with sender and receiver swapped, marked read
            // and tagged with the logged-in user's type.
            Message ackMessage = message.convertFromTo();//转换FromTo
            ackMessage.setIsRead(1);
            ackMessage.setUserType(Core.getLoginUserType());//当前用户身份
            MessageManager.getInstance().sendReadMessage(ackMessage, null);//发送已读

            //更新会话未读数
            ExecutorHelper.getInstance().threadPool().execute(() -> {//异步处理会话
                Session session = IMCenter.getDbManager().sessionDao().getSessionByShopId(message.getShopId());
                if (session != null) {
                    int noReadNumber = session.getNoReadNumber();
                    noReadNumber = Math.max(0, noReadNumber - 1);
                    session.setNoReadNumber(noReadNumber);
                    IMCenter.getDbManager().sessionDao().update(session);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Reset so that a later init on the same instance starts with a welcome request, matching
        // the value that init itself sets.
        isReqWelCome = true;
        IMCenter.getInstance().getOptions().removeConnectListener(this);
        EventBus.getDefault().unregister(this);
        MessageManager.getInstance().removeMessageFilterReceiveListener(this);
        mPresenter.detachView();
        presenter.detachView();
    }

    private void readHistoryMessage(List<Message> messages) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
