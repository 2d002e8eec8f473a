/*
 * Holds messages to resend in a LinkedHashMap keyed by message id, so resendAll walks them in
 * first-insertion order and re-adding an id replaces the message but keeps its place. The
 * constructor posts to the main thread the registration of a receive listener that calls resendAll
 * whenever a result without a message carries a connected, reconnected or alive code. Queue access
 * is synchronized; resendAll copies the values under the lock and sends outside it. No code here
 * removes an entry after sending, so removeResendMessage must be called by whoever sees the
 * result.
 */
package io.ylim.kit.feature.resend;

import android.text.TextUtils;

import io.ylim.kit.IMCenter;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.event.actionevent.SendEvent;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.socket.ConnectStatus;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.message.MediaMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.ExecutorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送失败的消息的重发队列。失败的消息先排队，连接（重新）建立后按排队顺序自动重发；
 * 用户点了失败标记的消息立刻重发。发送成功（收到服务器回执）后移出队列。
 */
public class ResendManager {

    /**
     * Created when the class initializes, which is when the listener registration gets posted.
     */
    private static final ResendManager instance = new ResendManager();

    private final Map<Long, Message> queue = new LinkedHashMap<>();

    public static ResendManager getInstance() {
        return instance;
    }

    private ResendManager() {
        // The first use comes from inside a message dispatch, which must not add listeners while it
        // runs (YLIMClientCore iterates its list), so the listener is added right after it.
        ExecutorHelper.getInstance().mainThread().execute(() -> YLIMClientCore.getInstance().setOnMessageReceiveListener(new OnMessageReceiveListener() {
            @Override
            public void onMessage(Message message, int count) {
            }

            // A result with a message is ignored here; each message-less result with a connected
            // code resends the whole queue, ALIVE included.
            @Override
            public void onMessageError(Message message, ErrorResult result) {
                // 连接状态的结果不带消息
                if (message == null && result != null && isConnected(result.getCode())) {
                    resendAll();
                }
            }
        }));
    }

    private static boolean isConnected(int code) {
        return code == ConnectStatus.CONNECTED || code == ConnectStatus.RECONNECTED || code == ConnectStatus.ALIVE;
    }

    /**
     * 加入重发队列；now 为 true 时马上重发这一条。
     */
    public synchronized void addResendMessage(Message message, boolean now) {
        // Null messages and ids of zero or less are dropped without queueing.
        if (message == null || message.getMessageId() <= 0) {
            return;
        }
        queue.put(message.getMessageId(), message);
        // Unlike resendAll, this resend runs while holding the lock.
        if (now) {
            resend(message);
        }
    }

    public synchronized void removeResendMessage(long messageId) {
        queue.remove(messageId);
    }

    public synchronized boolean contains(long messageId) {
        return queue.containsKey(messageId);
    }

    public synchronized int size() {
        return queue.size();
    }

    /**
     * Entries stay queued after resending, so each later connected result sends them again until
     * they are removed.
     */
    public void resendAll() {
        List<Message> messages;
        synchronized (this) {
            messages = new ArrayList<>(queue.values());
        }
        for (Message message : messages) {
            resend(message);
        }
    }

    /**
     * 标成发送中并通知界面，再发送。多媒体消息还没上传成功（没有地址）时先上传本机文件。
     */
    private void resend(Message message) {
        // Both paths below start from the SENDING status.
        message.setStatus(Message.SentStatus.SENDING.getValue());
        MessageManager manager = MessageManager.getInstance();
        if (message.getBody() instanceof MediaMessage) {
            MediaMessage media = (MediaMessage) message.getBody();
            File file = localFile(media);
            // A media body with empty content and an existing local file goes to upload-and-send,
            // skipping the send events; every other message notifies each listener with
            // SendEvent(0, message) and then calls sendMessage.
            if (TextUtils.isEmpty(media.getContent()) && file != null) {
                manager.uploadAndSendMediaMessage(message, file);
                return;
            }
        }
        // Iterates a copy so listeners can be added or removed during the loop.
        for (MessageEventListener listener : new ArrayList<>(IMCenter.getInstance().getOptions().getMessageEventListeners())) {
            listener.onSendMessage(new SendEvent(0, message));
        }
        manager.sendMessage(message, null);
    }

    /**
     * Null when the Uri or its path is missing or the path is not a regular file.
     */
    private static File localFile(MediaMessage media) {
        if (media.getLocalUri() == null || media.getLocalUri().getPath() == null) {
            return null;
        }
        File file = new File(media.getLocalUri().getPath());
        return file.isFile() ? file : null;
    }
}
