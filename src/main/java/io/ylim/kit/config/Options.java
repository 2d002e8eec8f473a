package io.ylim.kit.config;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velbevo.core.utils.Logger;

import io.ylim.kit.activity.contact.ContactExtension;
import io.ylim.kit.activity.message.MessageListExtension;
import io.ylim.kit.chat.extension.ChatExt;
import io.ylim.kit.chat.extension.component.inputpanel.HintModel;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtension;
import io.ylim.kit.chat.extension.impl.DefaultChatExt;
import io.ylim.kit.chat.extension.impl.DefaultLabelChatExt;
import io.ylim.kit.chat.extension.top.ChatInputTopExtension;
import io.ylim.kit.chat.extension.top.ChatTopExtension;
import io.ylim.kit.chat.messagelist.provider.IMessageProvider;
import io.ylim.kit.chat.messagelist.viewmodel.IMessageViewModelProcessor;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.listener.ImageLoadEngine;
import io.ylim.kit.listener.MessageInterceptListener;
import io.ylim.kit.listener.PermissionListener;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.utils.ToastUtils;
import io.ylim.lib.core.Core;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.OnConnectListener;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.listener.UnReadCountListener;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Options {
    private final Map<Conversation.ConversationType, ChatExt> chatExtMap = new HashMap<>();
    private final List<MessageEventListener> messageEventListeners = new ArrayList<>();
    private final HashMap<Conversation.ConversationType, ChatTopExtension> topMap = new HashMap<>();
    private final List<OnConnectListener> connectListener = new ArrayList<>();
    /**
     * Results received while no connect listener is registered.
     */
    private final List<ErrorResult> connectCaches = new ArrayList<>();
    private final DefaultImageLoadEngine defaultImageLoadEngine = new DefaultImageLoadEngine();

    //默认类型
    private final ChatExt defaultChatExt = new DefaultChatExt();
    private final ChatExt defaultLabelChatExt = new DefaultLabelChatExt();

    private final Map<String, ChatExt> chatExtCacheMap = new HashMap<>();
    private boolean rc_play_audio_continuous = true;
    private ContactExtension contactExtension;
    private MessageListExtension messageListExtension;
    private ErrorResult currentResult;
    private HintModel hintModel;
    private PermissionListener permissionListener;
    private ImageLoadEngine imageLoadEngine;
    private ChatInputTopExtension chatInputTopExtension;
    private ChatHeadFootExtension headFootExtension;
    private IMessageViewModelProcessor viewModelProcessor;
    private UnReadCountListener unReadCountListener;
    /**
     * Forwards to the app listener first, then updates the LiveData. setValue must run on the main
     * thread.
     */
    private final UnReadCountListener _InnerUnReadCountListener = new UnReadCountListener() {
        @Override
        public void onUnReadCount(int unreadCount) {
            if (unReadCountListener != null) {
                unReadCountListener.onUnReadCount(unreadCount);
            }
            unReadLiveData.setValue(unreadCount);
        }
    };

    private final MutableLiveData<Integer> unReadLiveData = new MutableLiveData<>();

    /**
     * Stores the latest result for isConnect, then fans it out. With no listener registered, the
     * result is queued in connectCaches for the next addConnectListener. An exception from one
     * listener is swallowed and skips every listener after it.
     */
    private final OnConnectListener innerConnectListener = new OnConnectListener() {

        @Override
        public void onConnected(ErrorResult errorResult) {
            try {
                currentResult = errorResult;
                if (connectListener.size() > 0) {
                    for (OnConnectListener onConnectListener : connectListener) {
                        if (onConnectListener != null) {
                            onConnectListener.onConnected(errorResult);
                        }
                    }
                } else {
                    // no listener yet: keep the result until one is added
                    connectCaches.add(errorResult);
                }
            } catch (Exception ignored) {

            }
        }
    };


    /**
     * Message errors are routed into the connect listener, so they update currentResult and reach
     * connect listeners. Each Options instance registers its own receiver here, and nothing here
     * removes it.
     */
    public Options() {
        OnMessageReceiveListener onMessageReceiveListener = new OnMessageReceiveListener() {
            @Override
            public void onMessage(Message message, int left) {
            }

            @Override
            public void onMessageError(Message message, ErrorResult errResult) {
                innerConnectListener.onConnected(errResult);
            }
        };
        MessageManager.getInstance().addOnMessageReceiveListener(onMessageReceiveListener);
    }

    public ContactExtension getContactExtension() {
        return contactExtension;
    }

    public void setContactExtension(ContactExtension contactExtension) {
        this.contactExtension = contactExtension;
    }

    public MessageListExtension getMessageListExtension() {
        return messageListExtension;
    }

    public void setMessageListExtension(MessageListExtension messageListExtension) {
        this.messageListExtension = messageListExtension;
    }

    public boolean isConnect() {
        // False until a result arrives; true only for the three listed codes of the latest result.
        return currentResult != null && (currentResult.getCode() == -10002 || currentResult.getCode() == -10009 || currentResult.getCode() == 65543);
    }

    public OnConnectListener getConnectListener() {
        return innerConnectListener;
    }

    /**
     * add connect status change listener
     *
     * @param onConnectListener listener
     */
    public void addConnectListener(OnConnectListener onConnectListener) {
        // A null listener discards queued results. Otherwise only the newest queued result is
        // replayed, and only to the listener being added, then the queue is emptied.
        if (onConnectListener != null) {
            connectListener.add(onConnectListener);
        }
        if (onConnectListener == null) {
            connectCaches.clear();
        }
        if (connectCaches.size() > 0 && connectListener.size() > 0) {
            onConnectListener.onConnected(connectCaches.get(connectCaches.size() - 1));
            connectCaches.clear();
        }
    }

    /**
     * remove connect status change listener
     *
     * @param onConnectListener listener
     */
    public void removeConnectListener(OnConnectListener onConnectListener) {
        // After the last listener is removed, new results are queued again.
        connectListener.remove(onConnectListener);
    }

    /**
     * clear all connect listeners and cached results
     */
    public void clearAllConnectListener() {
        connectListener.clear();
        connectCaches.clear();
    }

    public ChatTopExtension getTopExtension(Conversation.ConversationType type) {
        if (topMap.containsKey(type)) {
            return topMap.get(type);
        }
        return null;
    }

    /**
     * Replaces any extension already set for this type.
     */
    public void addTopExtension(Conversation.ConversationType type, ChatTopExtension topExtension) {
        topMap.put(type, topExtension);
    }

    public HintModel getHintModel() {
        return hintModel;
    }

    public void setHintModel(HintModel hintModel) {
        this.hintModel = hintModel;
    }

    public PermissionListener getPermissionListener() {
        return permissionListener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Shows a toast and returns false when no PermissionListener is set.
     */
    public boolean checkPermission() {
        if (permissionListener == null) {
            ToastUtils.s(Core.getContext(), "需要实现 PermissionListener 接口");
            return false;
        } else {
            return true;
        }
    }

    public ImageLoadEngine getImageLoadEngine() {
        // Falls back to the default engine while none is set.
        return imageLoadEngine == null ? defaultImageLoadEngine : imageLoadEngine;
    }

    public void setImageLoadEngine(ImageLoadEngine imageLoadEngine) {
        this.imageLoadEngine = imageLoadEngine;
    }

    /**
     * add custom message item provider
     *
     * @param messageItemProvider messageItemProvider
     */
    public void addMessageProvider(IMessageProvider messageItemProvider) {
        // Adds to the shared ChatConfig, so the provider applies wherever that config is used.
        if (messageItemProvider != null) {
            YLIMConfigCenter.chatConfig().addMessageProvider(messageItemProvider);
        }
    }

    public void addMessageEventListener(MessageEventListener messageEventListener) {
        messageEventListeners.add(messageEventListener);
    }

    public void removeMessageEventListener(MessageEventListener messageEventListener) {
        messageEventListeners.remove(messageEventListener);
    }

    /**
     * Returns the live list, so changes by callers alter the registered listeners.
     */
    public List<MessageEventListener> getMessageEventListeners() {
        return messageEventListeners;
    }

    public void addChatExt(Conversation.ConversationType type, ChatExt chatExt) {
        chatExtMap.put(type, chatExt);
    }

    /**
     * The next getChatExt for this id builds a fresh instance.
     */
    public void removeChatExtCache(String chatId) {
        if (chatExtCacheMap.containsKey(chatId)) {
            chatExtCacheMap.remove(chatId);
        }
    }

    /**
     * The registered ChatExt only picks a class; each chat id gets its own instance built through
     * the public no-arg constructor. The cache is keyed by chat id alone, so a later call with
     * another type returns the cached instance. If construction fails, the default for the type is
     * returned and nothing is cached.
     */
    public ChatExt getChatExt(Conversation.ConversationType type, String chatId) {
        if (chatExtMap.containsKey(type)) {
            Logger.e("chatExtId:" + chatId);
            ChatExt message = chatExtMap.get(type);
            if (message != null) {
                try {
                    if (chatExtCacheMap.containsKey(chatId)) {
                        return chatExtCacheMap.get(chatId);
                    } else {
                        // one instance of the registered type per chat id
                        ChatExt chatExt = message.getClass().newInstance();
                        chatExtCacheMap.put(chatId, chatExt);
                        return chatExt;
                    }
                } catch (Exception ignore) {

                }
            }
        }
        if (type == Conversation.ConversationType.Label) {
            return defaultLabelChatExt;
        }
        return defaultChatExt;
    }

    public boolean isRc_play_audio_continuous() {
        return rc_play_audio_continuous;
    }

    /**
     * sets play voice continuously
     *
     * @param rc_play_audio_continuous audio continuously play
     */
    public void setRc_play_audio_continuous(boolean rc_play_audio_continuous) {
        this.rc_play_audio_continuous = rc_play_audio_continuous;
    }

    /**
     * Returns the internal forwarder, not the listener passed to setUnReadCountListener.
     */
    public UnReadCountListener getUnReadCountListener() {
        return _InnerUnReadCountListener;
    }

    public void setUnReadCountListener(UnReadCountListener unReadCountListener) {
        this.unReadCountListener = unReadCountListener;
    }

    public LiveData<Integer> getUnReadLiveData() {
        return unReadLiveData;
    }


    public MessageInterceptListener getMessageInterceptListener() {
        return messageInterceptListener;
    }

    public void setMessageInterceptListener(MessageInterceptListener messageInterceptListener) {
        this.messageInterceptListener = messageInterceptListener;
    }


    private MessageInterceptListener messageInterceptListener;

    public ChatInputTopExtension getChatInputTopExtension() {
        return chatInputTopExtension;
    }

    public void setChatInputTopExtension(ChatInputTopExtension chatInputTopExtension) {
        this.chatInputTopExtension = chatInputTopExtension;
    }

    public ChatHeadFootExtension getHeadFootExtension() {
        return headFootExtension;
    }

    public void setHeadFootExtension(ChatHeadFootExtension headFootExtension) {
        this.headFootExtension = headFootExtension;
    }


    public IMessageViewModelProcessor getViewModelProcessor() {
        return viewModelProcessor;
    }

    public void setViewModelProcessor(IMessageViewModelProcessor viewModelProcessor) {
        this.viewModelProcessor = viewModelProcessor;
    }
}
