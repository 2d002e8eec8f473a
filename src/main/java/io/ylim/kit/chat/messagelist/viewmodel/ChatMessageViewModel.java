/*
 * Keeps the message list for one chat screen in memory and publishes it, along with page events
 * such as scroll-to-end and refresh-finished, through LiveData. bindConversation must run first.
 * It picks the business processor for the chat type, registers this object as a message event
 * listener, and stores the user call and chat type that every send and receive handler reads.
 * Send, media and receive events either append a new UiMessage and scroll to the end, or update
 * the existing item with the same message id and republish the list. Clicks on voice messages
 * drive a chain of stop, download, play and continue-to-next. onDestroy unregisters the listener
 * and flags later download callbacks so they skip UI work.
 */
package io.ylim.kit.chat.messagelist.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.okhttp.impl.download.DownLoadInfo;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velbevo.core.http.DownloadModel;

import io.ylim.kit.IMCenter;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.messagelist.processor.ChatProcessorFactory;
import io.ylim.kit.chat.messagelist.processor.IChatBusinessProcessor;
import io.ylim.kit.event.PageEvent;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.event.actionevent.ReceiveEvent;
import io.ylim.kit.event.actionevent.SendEvent;
import io.ylim.kit.event.actionevent.SendMediaEvent;
import io.ylim.kit.event.uievent.RefreshEvent;
import io.ylim.kit.event.uievent.ScrollToEndEvent;
import io.ylim.kit.feature.resend.ResendManager;
import io.ylim.kit.listener.IAudioPlayListener;
import io.ylim.kit.listener.IMLifecycle;
import io.ylim.kit.manager.AudioPlayManager;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.IMHelper;
import io.ylim.kit.widget.cache.MessageList;
import io.ylim.lib.core.Core;
import io.ylim.lib.listener.IMFunction;
import io.ylim.lib.message.HQVoiceMessage;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.ExecutorHelper;
import io.ylim.lib.utils.FileUtils;
import io.ylim.lib.utils.SavePathUtils;
import io.ylim.lib.utils.YLIMLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ChatMessageViewModel extends AndroidViewModel implements IMLifecycle, MessageEventListener, ChatConversationUserSet {

    /**
     * 消息是否属于编辑状态
     */
    private final MediatorLiveData<Boolean> mIsEditStatus = new MediatorLiveData<>();
    /**
     * 界面事件
     */
    private final MediatorLiveData<PageEvent> mPageEventLiveData = new MediatorLiveData<>();
    /**
     * 消息列表
     */
    private final MediatorLiveData<List<UiMessage>> mUiMessageLiveData = new MediatorLiveData<>();
    /**
     * Backing list shared by reference: every update hands this same instance to
     * mUiMessageLiveData, so observers receive the mutable list rather than a snapshot. History
     * pages are inserted at the front, and new or sent messages are appended at the end.
     */
    private final List<UiMessage> mUiMessages = new MessageList<>(6000);
    /**
     * 是否是当前顶部 Activity，否则是被覆盖中
     */
    private boolean mIsForegroundActivity;
    /**
     * 会话核心信息
     */
    private ChatConversationUserCall userCall;
    /**
     * Set by onDestroy and cleared by bindConversation. Download callbacks check it on the main
     * thread before touching any item.
     */
    private boolean isDestroy;
    private IChatBusinessProcessor mProcessor;
    private Bundle mBundle;
    private Conversation.ConversationType chatType;

    public ChatMessageViewModel(Application application) {
        super(application);
    }


    /**
     * Must run before messages flow, since the send and receive handlers read chatType and
     * userCall. The listener registered here is removed again in onDestroy.
     */
    public void bindConversation(ChatConversationUserCall userCall, Conversation.ConversationType chatType, Bundle bundle) {
        this.userCall = userCall;
        this.chatType = chatType;
        this.mProcessor = ChatProcessorFactory.getInstance().getProcessor(chatType);
        this.mBundle = bundle;
        // The processor field is assigned before init, and init receives this view model, so the
        // processor can call back into it during set-up.
        mProcessor.init(this, bundle);
        // mapUIMessage copies this flag into each new item, so every newly bound conversation
        // starts outside edit mode.
        mIsEditStatus.setValue(false);
        IMCenter.getInstance().getOptions().addMessageEventListener(this);
        isDestroy = false;
    }

    /**
     * A registered IMessageViewModelProcessor gets the first chance. The built-in switch runs only
     * when no processor is set or it returns false, and types not listed there do nothing.
     */
    public void onViewClick(View v, int type, UiMessage data) {
        boolean ret = false;
        IMessageViewModelProcessor processor = IMCenter.getInstance().getOptions().getViewModelProcessor();
        if (processor != null) {
            ret = processor.onViewClick(this, type, data);
        }
        if (!ret) {
            switch (type) {

                // Type -7 goes to voice handling, where bodies other than HQVoiceMessage are
                // ignored.
                case -7:
                    //语音点击
                    onAudioClick(data);
                    break;
                // These three types share the preview route, which receives the raw Message rather
                // than the UiMessage.
                case -13:
                case -15:
                case -14:
                    //预览消息
                    IMHelper.goPreviewMessage(getApplication(), data.getMessage());
                    break;
                case -1:
                    onWarnClick(data);
                    break;
                // Copies a text message's content into the input box and puts the cursor at its
                // end; for example, the content "hello" leaves the cursor at 5. Non-text bodies do
                // nothing.
                case -17:
                    Message message = data.getMessage();
                    MessageBody body = message.getBody();
                    if (body instanceof TextMessage) {

                        String content = ((TextMessage) body).getContent();
                        userCall.getChatExtModel().getEditText().setText(content);
                        userCall.getChatExtModel().getEditText().setSelection(content.length());
                    }
                    break;
            }
        }
    }

    /**
     * Removes the item from the visible list if its id is found, then hands the message to
     * ResendManager. The hand-off happens even when the id was not in the list.
     */
    public void onWarnClick(UiMessage data) {
        Message message = data.getMessage();
        int position = findPositionByMessageId(message.getMessageId());
        if (position >= 0) {
            mUiMessages.remove(position);
            mUiMessageLiveData.setValue(mUiMessages);
        }
        ResendManager.getInstance().addResendMessage(message, true);
    }

    /**
     * Returns the external processor's answer. The exception is type -4 when the processor
     * declines: that case returns onItemMessageLongClick's result instead.
     */
    public boolean onViewLongClick(XPopup.Builder builder, View view, int type, UiMessage data) {
        boolean ret = false;
        IMessageViewModelProcessor processor = IMCenter.getInstance().getOptions().getViewModelProcessor();
        if (processor != null) {
            ret = processor.onViewLongClick(this, type, data);
        }
        if (!ret) {
            switch (type) {
                case -4:
                    return onItemMessageLongClick(builder, view, data);
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Works as a toggle. If audio is playing it is stopped, and when the playing URI was this
     * message's local URI the click ends there. Otherwise this message is played or downloaded,
     * including when a different voice message was just interrupted.
     */
    public void onAudioClick(UiMessage uiMessage) {
        final MessageBody body = uiMessage.getMessage().getBody();
        if (body instanceof HQVoiceMessage) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                Uri voiceUri = AudioPlayManager.getInstance().getPlayingUri();
                AudioPlayManager.getInstance().stopPlay();
                if (voiceUri.equals(((HQVoiceMessage) body).getLocalUri())) {
                    return;
                }
            }

            playOrDownloadHQVoiceMsg(((HQVoiceMessage) uiMessage.getMessage().getBody()), uiMessage);
        }
    }


    private void playOrDownloadHQVoiceMsg(HQVoiceMessage hqVoiceMessage, UiMessage uiMessage) {
        // Downloads when the local path is null, renders as an empty string, or no file exists
        // behind the local URI; otherwise it plays straight away.
        boolean needDownload = hqVoiceMessage.getLocalPath() == null || TextUtils.isEmpty(hqVoiceMessage.getLocalPath().toString()) || !FileUtils.isFileExistsWithUri(getApplication(), hqVoiceMessage.getLocalUri());
        if (needDownload) {
            downloadHQVoiceMsg(uiMessage);
        } else {
            playVoiceMessage(uiMessage);
        }
    }

    private void downloadHQVoiceMsg(UiMessage uiMessage) {
        final MessageBody body = uiMessage.getMessage().getBody();
        if (body instanceof HQVoiceMessage) {
            final HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) body;
            // The file name comes from the local path when one is set, else from the last segment
            // of the content URL; for example, content ending in /a/b.amr gives b.amr.
            final File file = hqVoiceMessage.getLocalPath() != null ? new File(hqVoiceMessage.getLocalPath()) : new File(String.valueOf(Uri.parse(hqVoiceMessage.getContent()).getLastPathSegment()));

            // Saved under the save path inside the app cache directory, with the message content
            // used as the download source.
            String savePath = SavePathUtils.getSavePath(Core.getContext().getCacheDir()).getAbsolutePath();
            String fileName = file.getName();
            DownLoadInfo downLoadInfo = new DownLoadInfo(hqVoiceMessage.getContent(), savePath, fileName);
            // Each callback hops to the main thread and does nothing once isDestroy is set, so a
            // download that ends after the screen closes leaves the items alone. Progress sets
            // state 1 and copies the progress value onto the row.
            DownloadModel.get().download(downLoadInfo, (current, progress, total) -> ExecutorHelper.getInstance().mainThread().execute(() -> {

                if (!isDestroy) {
                    uiMessage.setState(1);
                    uiMessage.setProgress(progress.intValue());
                    refreshSingleMessage(uiMessage);
                }
            }), localFile -> {
                //切回UI线程处理下载完成
                ExecutorHelper.getInstance().mainThread().execute(() -> {

                    // On completion the item returns to state 0 and playback starts immediately.
                    if (!isDestroy) {
                        uiMessage.setState(0);
                        refreshSingleMessage(uiMessage);
                        playVoiceMessage(uiMessage);
                    }
                });
            }, () -> ExecutorHelper.getInstance().mainThread().execute(() -> {

                // A failed download leaves the item in state 3 and nothing plays.
                if (!isDestroy) {
                    uiMessage.setState(3);
                    refreshSingleMessage(uiMessage);
                }
            }));
        }
    }

    private void playVoiceMessage(UiMessage uiMessage) {

        final MessageBody body = uiMessage.getMessage().getBody();
        // Only HQVoiceMessage bodies yield a URI; any other body leaves voicePath null and nothing
        // plays.
        final Uri voicePath =((body instanceof HQVoiceMessage) ? ((HQVoiceMessage) body).getLocalUri() : null);
        Log.e("ddd","voicePath:"+voicePath);
        if (voicePath != null) {
            // Each callback flips the item's playing flag and refreshes just that row.
            AudioPlayManager.getInstance().startPlay(getApplication(), voicePath, new IAudioPlayListener() {
                @Override
                public void onStart(Uri audioPath) {
                    uiMessage.setPlaying(true);
                    refreshSingleMessage(uiMessage);
                }

                @Override
                public void onStop(Uri audioPath) {
                    uiMessage.setPlaying(false);
                    refreshSingleMessage(uiMessage);

                }

                @Override
                public void onComplete(Uri audioPath) {
                    uiMessage.setPlaying(false);
                    // Both branches refresh the row. Only messages whose direction is not RECEIVE
                    // then chain to the next voice message, posted to the main thread.
                    if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        refreshSingleMessage(uiMessage);
                    } else {
                        refreshSingleMessage(uiMessage);

                        //是我发的
                        ExecutorHelper.getInstance().mainThread().execute(() -> findNextHQVoice(uiMessage));
                    }
                }
            });
        }


    }

    //自动播放下一条语音
    private void findNextHQVoice(UiMessage uiMessage) {

        // Continuous playback is controlled by an option; when it is off, playback stops after the
        // current message.
        if (!IMCenter.getInstance().getOptions().isRc_play_audio_continuous()) {
            YLIMLogger.e("TAG", "rc_play_audio_continuous is disabled.");
            return;
        }

        int position = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (position == -1) {
            YLIMLogger.w("the message isn't found in the list.");
            return;
        }
        // Scans from the finished message's own index toward the end and plays the first
        // HQVoiceMessage whose sender is not the logged-in user. It goes through onAudioClick so
        // the stop/toggle logic applies, and it starts at most one message.
        for (int i = position; i < mUiMessages.size(); i++) {
            UiMessage nextMessage = mUiMessages.get(i);
            MessageBody body = nextMessage.getMessage().getBody();

            if (body instanceof HQVoiceMessage &&!TextUtils.equals(nextMessage.getMessage().getFrom(), Core.getLoginUserId())) {
                onAudioClick(nextMessage);
                break;
            }
        }
    }


    public void loadMoreMessage(boolean scroll2End, List<Message> list) {
        loadMoreMessage(scroll2End, list, null);
    }


    /**
     * Inserts a page of history at the front, skipping any Message whose id is already shown. Each
     * kept item goes to index 0 of the batch, so input [A, B, C] ends up as [C, B, A] ahead of the
     * existing items. Duplicate ids within the input itself are not filtered.
     */
    public void loadMoreMessage(boolean scroll2End, List<Message> list, IMFunction.Fun consumer) {
        List<UiMessage> uiMessageList = new ArrayList<>();
        for (Message message : list) {
            boolean isHas = false;
            for (UiMessage uiMessage : mUiMessages) {
                if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                UiMessage item = mapUIMessage(message);
                uiMessageList.add(0, item);
            }
        }
        if (uiMessageList.size() > 0) {
            mUiMessages.addAll(0, uiMessageList);
            mUiMessageLiveData.setValue(mUiMessages);
            if (scroll2End) {
                executePageEvent(new ScrollToEndEvent());
            }
        }
        // Without scrolling, the refresh-finished event is sent even when the page added nothing.
        // The consumer runs last, after the list and events are set.
        if (!scroll2End) {
            executePageEvent(new RefreshEvent(RefreshState.RefreshFinish));
        }
        if (consumer != null) {
            consumer.apply();
        }
    }


    /**
     * Copies the status onto both the stored Message and the item's state; ids not in the list are
     * ignored.
     */
    public void updateMessageState(Message message) {
        UiMessage uiMessage = findUIMessage(message.getMessageId());
        if (uiMessage != null) {
            uiMessage.getMessage().setStatus(message.getStatus());
            uiMessage.setState(message.getStatus());
            refreshSingleMessage(uiMessage);
        }
    }

    /**
     * Appends one message at the end and scrolls there. A null message, an id of zero or below, or
     * an id already listed is ignored.
     */
    public void addLocalMessage(Message message) {
        if (message == null || message.getMessageId() <= 0) {
            return;
        }
        List<UiMessage> list = new ArrayList<>();
        boolean isHas = false;
        for (UiMessage uiMessage : mUiMessages) {
            if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                isHas = true;
                break;
            }
        }
        if (!isHas) {
            UiMessage item = mapUIMessage(message);
            list.add(item);
        }
        if (list.size() > 0) {
            mUiMessages.addAll(list);
            mUiMessageLiveData.setValue(mUiMessages);
            executePageEvent(new ScrollToEndEvent());
        }
    }

    /**
     * Unlike addLocalMessage, ids are not checked for being positive. Two messages with the same
     * id in one call are both added, because only the existing list is checked.
     */
    public void addLocalMessages(Message... messages) {
        List<UiMessage> list = new ArrayList<>();
        for (Message message : messages) {
            boolean isHas = false;
            for (UiMessage uiMessage : mUiMessages) {
                if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                UiMessage item = mapUIMessage(message);
                list.add(item);
            }
        }
        if (list.size() > 0) {
            mUiMessages.addAll(list);
            mUiMessageLiveData.setValue(mUiMessages);
            executePageEvent(new ScrollToEndEvent());
        }
    }

    /**
     * Attaches the current target user and copies the edit flag when it has a value, so userCall
     * must already be bound.
     */
    public UiMessage mapUIMessage(Message message) {
        UiMessage item = new UiMessage(message, getUserCall().getTargetUser());
        if (mIsEditStatus.getValue() != null) {
            item.setEdit(mIsEditStatus.getValue());
        }
        return item;
    }

    /**
     * Linear search by id that returns the first match, or null when there is none.
     */
    public UiMessage findUIMessage(long messageId) {
        UiMessage uiMessage = null;
        for (UiMessage msg : mUiMessages) {
            if (msg.getMessage().getMessageId() == messageId) {
                uiMessage = msg;
                break;
            }
        }
        return uiMessage;
    }


    /**
     * setValue on the main thread delivers every event. postValue from other threads keeps only
     * the latest pending value, so rapid background events can collapse into one delivery.
     */
    public void executePageEvent(PageEvent pageEvent) {
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            mPageEventLiveData.setValue(pageEvent);
        } else {
            mPageEventLiveData.postValue(pageEvent);
        }
    }

    @Override
    public void onResume() {
        mIsForegroundActivity = true;
        if (mProcessor != null) {
            mProcessor.onResume(this);
        }
    }

    /**
     * Private helper whose callers all pass items not yet listed. It appends the item, calls
     * change() on every item and scrolls to the end.
     */
    private void sendMessageEvent(UiMessage message) {
        mUiMessages.add(message);
        refreshAllMessage();
        executePageEvent(new ScrollToEndEvent());
    }

    public void refreshAllMessage() {
        refreshAllMessage(true);
    }

    /**
     * With change true, each item's change() runs before republishing. The thread check matches
     * executePageEvent.
     */
    public void refreshAllMessage(boolean change) {
        if (change) {
            for (UiMessage uiMessage : mUiMessages) {
                uiMessage.change();
            }
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mUiMessageLiveData.setValue(mUiMessages);
        } else {
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }


    /**
     * Acts only for items whose id is in the list. It sets the change flag and always posts, even
     * from the main thread, so the update lands on a later main-loop pass and several calls in a
     * row can merge into one delivery.
     */
    public void refreshSingleMessage(UiMessage item) {
        int position = findPositionByMessageId(item.getMessage().getMessageId());
        if (position != -1) {
            item.setChange(true);
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Returns -1 when the id is absent, and every caller here checks for that.
     */
    public int findPositionByMessageId(long messageId) {
        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getMessage().getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empties the list, republishes it and still sends a scroll-to-end event.
     */
    public void clearAllMessages() {
        mUiMessages.clear();
        refreshAllMessage();
        executePageEvent(new ScrollToEndEvent());
    }

    @Override
    public void onRefreshEvent(RefreshEvent e) {

    }

    @Override
    public void onSendMessage(SendEvent sendMessageEvent) {
        Message message = sendMessageEvent.getMessage();

        // Ignores other chat types and ids of zero or below. In private chats the message must
        // also be addressed to the current target user's id.
        if (Objects.equals(chatType.getValue(), message.getChatType()) && message.getMessageId() > 0) {
            if (chatType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                if (!Objects.equals(userCall.getTargetUser().getUserId(), message.getTo())) {
                    return;
                }
            }
            UiMessage item = findUIMessage(message.getMessageId());
            boolean isNew = item == null;
            if (isNew) {
                item = mapUIMessage(message);
            } else {
                item.setMessage(message);
            }
            // Event 0 sets state 1, event 1 sets state 2 and event 2 sets state 3; any other event
            // keeps the item's current state.
            switch (sendMessageEvent.getEvent()) {
                case 0:
                    item.setState(1);
                    break;
                case 1:
                    item.setState(2);
                    break;
                case 2:
                    item.setState(3);
                    break;
            }
            // New items are appended and scrolled to; items already listed are refreshed in place.
            if (isNew) {
                sendMessageEvent(item);
            } else {
                refreshSingleMessage(item);
            }
        }
    }


    @Override
    public void onSendMediaMessage(SendMediaEvent sendMediaMessageEvent) {
        Message message = sendMediaMessageEvent.getMessage();
        // Same filter as onSendMessage: matching chat type, a positive id and, for private chats,
        // the current target as recipient.
        if (Objects.equals(chatType.getValue(), message.getChatType()) && message.getMessageId() > 0) {
            if (chatType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
                if (!Objects.equals(userCall.getTargetUser().getUserId(), message.getTo())) {
                    return;
                }
            }
            UiMessage item = findUIMessage(message.getMessageId());
            boolean isNew = item == null;
            if (isNew) {
                item = mapUIMessage(message);
            } else {
                item.setMessage(message);
            }
            // Event 1 sets progress to 100 with state 0. Event 2 copies the reported progress with
            // state 1. Event 3 sets state 3 and event 4 sets state 5.
            switch (sendMediaMessageEvent.getEvent()) {
                case 1:
                    item.setProgress(100);
                    item.setState(0);
                    break;
                case 2:
                    //进度更新
                    item.setState(1);
                    item.setProgress(sendMediaMessageEvent.getProgress());
                    break;
                case 3:
                    item.setState(3);
                    break;
                case 4:
                    item.setState(5);
                    break;
            }
            item.setMessage(message);
            if (isNew) {
                sendMessageEvent(item);
            } else {
                refreshSingleMessage(item);
            }
        }
    }

    @Override
    public void onReceiveMessage(ReceiveEvent receiveMessageEvent) {
        Message message = receiveMessageEvent.getMessage();

        //目标是店铺本身时，换成实际发消息的用户
        UserInfo userInfo = userCall.getTargetUser();

        // Fires when the target is a shop account (its shop id equals its user id), the message
        // belongs to that shop, and it comes from another user. The target is then rewritten to
        // the sender's id, name and avatar and pushed through updateTargetUser, so later messages
        // are compared against that user.
        if (userInfo.getShopId() .equals(message.getShopId())&&userInfo.getShopId() .equals(userInfo.getUserId())&&!userInfo.getUserId().equals(message.getFrom())  ) {
            userInfo.setUserId(message.getFrom());
            userInfo.setUserName(message.getFrom_n());
            userInfo.setUserAvatar(message.getFrom_avatar());
            userCall.updateTargetUser(userInfo);
        }


        // Unlike the send handlers, receives are filtered by shop id rather than by chat type,
        // plus a positive message id.
        if (Objects.equals(userCall.getTargetUser().getShopId(), message.getShopId()) && message.getMessageId() > 0) {
            //收到的已读消息
            if (message.getType() == 701) {
                for (final UiMessage bean : mUiMessages) {
                    //将本地发送的消息标为已读
                    if (bean.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                        bean.getMessage().setStatus(Message.SentStatus.SEND_SUCCESS.getValue());
                        bean.getMessage().setIsRead(1);
                        bean.setChange(true);
                        refreshSingleMessage(bean);
                    }
                }
            } else {
                // Stamps the current target's avatar into to_avatar before the message is stored.
                message.setTo_avatar(userCall.getTargetUser().getUserAvatar());
                UiMessage uiMessage = findUIMessage(message.getMessageId());
                boolean isNew = uiMessage == null;
                if (isNew) {
                    uiMessage = mapUIMessage(message);
                } else {
                    uiMessage.setMessage(message);
                }
                // Received items always end in state 0, whether new or updated.
                uiMessage.setState(0);
                if (isNew) {
                    sendMessageEvent(uiMessage);
                    // A receipt goes back only for new, unread messages in private chats. It is
                    // built with convertFromTo and marked read with the login user type.
                    if (chatType  == Conversation.ConversationType.PRIVATE && message.getIsRead() == 0) {
                        //发送已读
                        Message readMessage = message.convertFromTo();
                        readMessage.setIsRead(1);
                        readMessage.setUserType(Core.getLoginUserType());
                        MessageManager.getInstance().sendReadMessage(readMessage, null);
                    }
                } else {
                    refreshSingleMessage(uiMessage);
                }
            }
        }
    }

    @Override
    public void onReceiveFilterMessage(ReceiveEvent sendMessageEvent) {

    }

    @Override
    public void onSendFilterMessage(SendEvent sendMessageEvent) {
        Message message = sendMessageEvent.getMessage();
        // For an outgoing type 701 message, each listed item with the same id has its Message
        // replaced by that Message's convertFromTo result and is refreshed.
        if (message.getType() == 701) {
            for (final UiMessage send : mUiMessages) {
                if (message.getMessageId() == send.getMessageId()) {
                    send.setMessage(send.getMessage().convertFromTo());
                    send.setChange(true);
                    refreshSingleMessage(send);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Audio stops whenever the screen pauses.
        stopPlay();
    }

    public void stopPlay() {
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onStop() {
        // The flag stays false until the next onResume.
        mIsForegroundActivity = false;
    }

    @Override
    public void onDestroy() {
        // Set first so that main-thread download callbacks running later skip their work. The list
        // is then cleared without being republished.
        isDestroy = true;
        mUiMessages.clear();
        IMCenter.getInstance().getOptions().removeMessageEventListener(this);
        stopPlay();
        if (mProcessor != null) {
            mProcessor.onDestroy(this);
        }
    }

    /**
     * Always returns true, so a type -4 long click counts as handled.
     */
    private boolean onItemMessageLongClick(XPopup.Builder builder, View v, UiMessage data) {
        return true;
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall conversationUserCall) {
        this.userCall = conversationUserCall;
    }

    public boolean isForegroundActivity() {
        return mIsForegroundActivity;
    }

    public MediatorLiveData<Boolean> IsEditStatusLiveData() {
        return mIsEditStatus;
    }

    /**
     * Returns the backing list itself; changes made through it reach observers only when something
     * republishes the list.
     */
    public List<UiMessage> getUiMessages() {
        return mUiMessages;
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }

    public ChatConversationUserCall getUserCall() {
        return userCall;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public Conversation.ConversationType getChatType() {
        return chatType;
    }
}
