/*
 * Routes chat messages between the caller and YLIMClientCore. Send methods store a per-message
 * callback, then hand the message to the core. A single receive listener, installed when the
 * singleton is first built, brings back both send results and incoming messages. Send results
 * clear the message from ResendManager or queue it there, fire the stored callback, then notify
 * the global MessageEventListeners from IMCenter options. Incoming messages are routed by type
 * code to filter listeners or to those event listeners. Media sends upload a file or picked item
 * first and put the returned URL into the MediaMessage body before sending.
 */
package io.ylim.kit.manager;

import com.velbevo.core.bean.Picker;
import com.velbevo.core.http.UploadModel;

import io.ylim.kit.IMCenter;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.event.actionevent.ReceiveEvent;
import io.ylim.kit.event.actionevent.SendEvent;
import io.ylim.kit.event.actionevent.SendMediaEvent;
import io.ylim.kit.feature.resend.ResendManager;
import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.Core;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.FilterMessageReceiveListener;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.listener.SendMessageCallback;
import io.ylim.lib.message.GIFMessage;
import io.ylim.lib.message.GoodsMessage;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.message.MediaMessage;
import io.ylim.lib.message.OrderMessage;
import io.ylim.lib.message.ReadMsgMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.YLIMLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息发送接收中心
 */

public class MessageManager {

    /**
     * Listeners that filterReceiveMessage hands incoming messages of types 702, 703 and 99;
     * addMessageFilterReceiveListener skips entries equal to one already present.
     */
    private final List<FilterMessageReceiveListener> messageFilterListener = new ArrayList<>();
    /**
     * Listeners that handlerMessage calls after type routing, for messages in either direction.
     */
    private final List<OnMessageReceiveListener> messageReceiveListeners = new ArrayList<>();
    /**
     * Each sendMessage's callback, by message id; filterSendMessage takes it out when that
     * message's SEND-direction result arrives.
     */
    private final Map<Long, SendMessageCallback> callbacks = Collections.synchronizedMap(new HashMap<>());

    /**
     * Private, so the only instance comes from SingletonHolder; building it installs the receive
     * listener on YLIMClientCore, so messages reach this class only once getInstance has been
     * called.
     */
    private MessageManager() {
        //注册消息接收监听
        OnMessageReceiveListener mOnMessageReceiveListener = new OnMessageReceiveListener() {
            @Override
            public void onMessage(Message message, int code) {
                // Null messages are dropped here, which lets handlerMessage dereference its
                // argument without checks.
                if (message != null) {
                    handlerMessage(message, code);
                }
            }

            @Override
            public void onMessageError(Message message, ErrorResult result) {
                if (message != null) {
                    // Error results take the same route as successes, with the ErrorResult's code
                    // passed as the status; filterSendMessage treats any code other than 200 as a
                    // failure.
                    handlerMessage(message, result.getCode());
                }
            }
        };

        YLIMClientCore.getInstance().setOnMessageReceiveListener(mOnMessageReceiveListener);
    }

    private void handlerMessage(Message message, int code) {
        YLIMLogger.e("Socket=====message:" + message.toString());
        // SEND-direction messages go to result handling; every other direction goes to receive
        // routing.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            filterSendMessage(message, code);
        } else {
            filterReceiveMessage(message, code);
        }
        // These listeners run after the event listeners; an exception from one is caught and ends
        // the loop, so listeners later in the list miss that message.
        try{
        for (OnMessageReceiveListener messageReceiveListener : messageReceiveListeners) {
            messageReceiveListener.onMessage(message, code);
        }}catch (Exception e){}
    }

    /**
     * 对发送的消息进行过滤处理
     * @param message
     * @param code
     */

    private void filterSendMessage(Message message, int code) {
        Message newMessage = transformMessage(message);
        // The callback is removed before the code is checked, so it fires at most once per
        // registration; a later result for the same id finds nothing unless sendMessage stored a
        // new one.
        SendMessageCallback callback = callbacks.remove(newMessage.getMessageId());
        // Only 200 counts as success; any other code, including codes from onMessageError, takes
        // the failure branch.
        if (code == 200) {
            //移除重试队列中的数据
            ResendManager.getInstance().removeResendMessage(newMessage.getMessageId());
            if (callback != null) {
                callback.onSuccess(newMessage);
            }
            List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
            // Types 704, 99 and 701 (701 is the type sendReadMessage sets) go to
            // onSendFilterMessage instead of onSendMessage; both carry state 1.
            if (newMessage.getType() == 704 || newMessage.getType() == 99 || newMessage.getType() == 701) {
                //过滤类消息单独通知
                for (MessageEventListener event : messageEventListeners) {
                    event.onSendFilterMessage(new SendEvent(1, newMessage));
                }
            } else {
                for (MessageEventListener event : messageEventListeners) {
                    event.onSendMessage(new SendEvent(1, newMessage));
                }
            }

        } else {
            //添加重试数组
            ResendManager.getInstance().addResendMessage(newMessage, false);
            // The callback hears the failure after the message is already queued for resend; event
            // listeners then get onSendMessage with state 2 whatever the type, unlike the success
            // branch, which splits out the filter types.
            if (callback != null) {
                callback.onError(newMessage, code);
            }
            List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
            for (MessageEventListener event : messageEventListeners) {
                event.onSendMessage(new SendEvent(2, newMessage));

            }
        }
    }


    /**
     * 转换图片类型和gif动图的消息
     * @param message
     * @return
     */
    public Message transformMessage(Message message){

        // Changes and returns the same instance. Only type 102 with a MediaMessage body is
        // rewritten, and body and bodyJson are both replaced so the object and its JSON form
        // agree.
        MessageBody messageBody = message.getBody();
        if (message.getType() == 102 && messageBody instanceof MediaMessage) {
            MediaMessage mediaMessage = (MediaMessage) messageBody;
            // The suffix test is case-sensitive: content "x/a.gif" becomes a GIFMessage, while
            // "x/a.GIF" or "x/a.png" becomes an ImageMessage; width, height and local URI carry
            // over either way.
            if (mediaMessage.getContent().endsWith(".gif")) {
                GIFMessage body = GIFMessage.obtain(mediaMessage.getContent(), mediaMessage.getLocalUri(), mediaMessage.getWidth(), mediaMessage.getHeight());
                message.setBody(body);
                message.setBodyJson(body.toJson());

            } else {
                ImageMessage body = ImageMessage.obtain(mediaMessage.getContent(), mediaMessage.getLocalUri(), mediaMessage.getWidth(), mediaMessage.getHeight());
                message.setBody(body);
                message.setBodyJson(body.toJson());
            }

        }

        return message;
    }

    /**
     * 过滤拦截消息
     * @param message
     * @param code
     */
    private void filterReceiveMessage(Message message, int code) {

        // Types 702, 703 and 99 go only to the filter listeners and never reach the global
        // MessageEventListeners; null entries are skipped.
        if (message.getType() == 702 || message.getType() == 703
                || message.getType() == 99) {
            for (FilterMessageReceiveListener listener : messageFilterListener) {
                if (listener != null) {
                    listener.onFilterReceiveMessage(message);
                }
            }
        } else {
            List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
            // Among the remaining types, 704 is reported through onReceiveFilterMessage and every
            // other type through onReceiveMessage, with a fresh ReceiveEvent per listener.
            if(message.getType()==704){
                for (MessageEventListener event : messageEventListeners) {
                    event.onReceiveFilterMessage(new ReceiveEvent(message));
                }
            }else {
                for (MessageEventListener event : messageEventListeners) {
                    event.onReceiveMessage(new ReceiveEvent(message));
                }
            }

        }
    }

    static class SingletonHolder {
        /**
         * Holder idiom: the JVM builds sInstance the first time the holder class is used, which
         * getInstance does, so construction is lazy and happens once even with concurrent callers.
         */
        static MessageManager sInstance = new MessageManager();
    }

    /**
     * 获取MessageManager实例
     *
     * @return MessageManager
     */
    public static MessageManager getInstance() {
        return MessageManager.SingletonHolder.sInstance;
    }


    /**
     * 发送已读消息
     *
     * @param message 会话消息的最后一条或者接收到的一条
     */
    public void sendReadMessage(Message message, SendMessageCallback callback) {
        // Overwrites the type of the caller's message to 701 in place before sending, so the
        // passed object itself is changed.
        message.setType(701);
        sendMessage(message, callback);
    }

    /**
     * 发送已读消息
     *
     * @param userInfo         会话目标用户信息
     * @param conversationType 会话类型
     */
    public void sendReadMessage(UserInfo userInfo, Conversation.ConversationType conversationType) {
        // Builds a new type 701 message with an empty ReadMsgMessage body; no callback is given,
        // so only the event listeners hear the result.
        Message message = Message.obtain(userInfo, conversationType, 701, ReadMsgMessage.empty());
        sendMessage(message, null);
    }

    /**
     * 发送撤回消息
     *
     * @param message 撤回消息实体信息
     */
    public void sendRevokeMessage(Message message, SendMessageCallback callback) {
        // Like sendReadMessage(Message, ...), this retypes the given message in place, here to
        // 705.
        message.setType(705);
        sendMessage(message, callback);
    }

    /**
     * 发送订单消息
     *
     * @param userInfo         会话目标用户信息
     * @param conversationType 会话类型
     * @param orderMessage     该条订单信息实体，会解析构建成内容
     * @param callback         消息响应监听回调
     */
    public void sendOrderMessage(UserInfo userInfo, Conversation.ConversationType conversationType, OrderMessage orderMessage, SendMessageCallback callback) {
        Message message = Message.obtain(userInfo, conversationType, 108, orderMessage);
        // State 0 is announced to the event listeners before the send; the result later arrives as
        // state 1 or 2 through filterSendMessage. Null listener entries are skipped here.
        List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
        for (MessageEventListener event : messageEventListeners) {
            if (event != null) {
                event.onSendMessage(new SendEvent(0, message));
            }
        }
        sendMessage(message, callback);
    }

    /**
     * 发送商品消息
     *
     * @param userInfo         会话目标用户信息
     * @param conversationType 会话类型
     * @param goodsMessage     该条商品信息实体，会解析构建成内容
     * @param callback         回调方法
     */
    public void sendGoodsMessage(UserInfo userInfo, Conversation.ConversationType conversationType, GoodsMessage goodsMessage, SendMessageCallback callback) {
        // The wrapper callback below forwards to the caller's callback if one was given; state 1
        // or 2 reaches the event listeners through filterSendMessage.
        Message message = Message.obtain(userInfo, conversationType, 107, goodsMessage);
        List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
        for (MessageEventListener event : messageEventListeners) {
            event.onSendMessage(new SendEvent(0, message));
        }
        sendMessage(message, new SendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, int code) {
                if (callback != null) {
                    callback.onError(message, code);
                }
            }
        });
    }


    /**
     * 上传并发送文件，结果通过全局配置的监听返回
     *
     * @param message 消息体
     * @param file    上传的文件
     */
    public void uploadAndSendMediaMessage(Message message, File file) {
        // Listeners first see state 2 with progress 0; the upload's success, failure and progress
        // lambdas then drive the remaining events.
        List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
        for (MessageEventListener event : messageEventListeners) {
            event.onSendMediaMessage(new SendMediaEvent(2, message, 0));
        }
        UploadModel.get().uploadFile(file, url -> {
            // On upload success the returned URL replaces the body's content and the message is
            // sent directly; the body must be a MediaMessage or the cast throws.
            MediaMessage mediaMessage = (MediaMessage) message.getBody();
                mediaMessage.setContent(url);
                message.setBody(mediaMessage);
                MessageManager.getInstance().sendMessage(message, new SendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        // Send success sets status 2 and reports state 1; send failure sets status
                        // 3 and reports state 3, after filterSendMessage has already queued the
                        // message for resend.
                        message.setStatus(2);
                        for (MessageEventListener event : messageEventListeners) {
                            event.onSendMediaMessage(new SendMediaEvent(1, message));
                        }
                    }

                    @Override
                    public void onError(Message message, int code) {

                        message.setStatus(3);
                        for (MessageEventListener event : messageEventListeners) {
                            event.onSendMediaMessage(new SendMediaEvent(3, message));
                        }
                    }
                });
        }, () -> {
            //添加重试数组
            ResendManager.getInstance().addResendMessage(message, false);
            // A failed upload never reaches sendMessage, so the message is queued for resend here
            // and reported as state 3 with status 3.
            for (MessageEventListener event : messageEventListeners) {
                message.setStatus(3);
                event.onSendMediaMessage(new SendMediaEvent(3, message));
            }
        }, progress -> {
            // Progress updates reuse state 2 with the reported progress value and set status 1.
            for (MessageEventListener event : messageEventListeners) {
                message.setStatus(1);
                event.onSendMediaMessage(new SendMediaEvent(2, message, progress));
            }

        });

    }

    /**
     * 上传并发送多媒体文件，结果通过全局配置的监听返回
     *
     * @param message 消息体
     * @param picker  上传的多媒体
     */
    public void uploadAndSendMediaMessage(Message message, Picker picker) {
        List<MessageEventListener> messageEventListeners = IMCenter.getInstance().getOptions().getMessageEventListeners();
        for (MessageEventListener event : messageEventListeners) {
            event.onSendMediaMessage(new SendMediaEvent(2, message, 0));
        }

        // Cast before the upload starts, so a body that is not a MediaMessage throws here, after
        // the first state 2 event has already gone out.
        MediaMessage mediaMessage = (MediaMessage) message.getBody();
        // Same flow as the File overload: the URL goes into the content before sending, a failure
        // queues the message for resend with state 3, and progress reports state 2 with status 1.
        UploadModel.get().upload(Core.getContext(), picker, (picker1, url) -> {
                mediaMessage.setContent(url);
                message.setBody(mediaMessage);
                MessageManager.getInstance().sendMessage(message, new SendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        message.setStatus(2);
                        for (MessageEventListener event : messageEventListeners) {
                            event.onSendMediaMessage(new SendMediaEvent(1, message));
                        }
                    }

                    @Override
                    public void onError(Message message, int code) {

                        message.setStatus(3);
                        for (MessageEventListener event : messageEventListeners) {
                            event.onSendMediaMessage(new SendMediaEvent(3, message));
                        }
                    }
                });
        }, picker1 -> {
            //添加重试数组
            ResendManager.getInstance().addResendMessage(message, false);
            for (MessageEventListener event : messageEventListeners) {
                message.setStatus(3);
                event.onSendMediaMessage(new SendMediaEvent(3, message));
            }

        }, (picker12, progress) -> {
            for (MessageEventListener event : messageEventListeners) {
                message.setStatus(1);
                event.onSendMediaMessage(new SendMediaEvent(2, message, progress));
            }

        });


    }


    /**
     * 发送消息，直接发送不经拦截处理
     *
     * @param message  消息体
     * @param callback 发送消息监听回调
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        // Delegates with is set to true, so the MessageInterceptListener is bypassed.
        sendMessage(message,true,callback);
    }


    /**
     * 发送消息，可选先经拦截监听处理
     *
     * @param message  消息体
     * @param is       为true时直接发送，否则先交给拦截监听处理
     * @param callback 发送消息监听回调
     */
    public void sendMessage(Message message,boolean is, SendMessageCallback callback) {
        YLIMLogger.e("发送的消息:" + message.toString());
        // The callback, null included, is stored before the send so that a fast result finds it; a
        // second send with the same message id overwrites the first callback.
        callbacks.put(message.getMessageId(), callback);
        if (is){
            YLIMClientCore.getInstance().senMessage(message);
        }else{
            // With is false, a configured MessageInterceptListener decides: returning true stops
            // this method from sending. With no interceptor, the message is sent as usual.
            if(IMCenter.getInstance().getOptions().getMessageInterceptListener()!=null){
                if(!IMCenter.getInstance().getOptions().getMessageInterceptListener().onInterceptMessage(message)){
                    YLIMClientCore.getInstance().senMessage(message);
                }
            }else{
                YLIMClientCore.getInstance().senMessage(message);
            }
        }

    }

    /**
     * 注册消息接收监听
     *
     * @param onMessageReceiveListener 消息接收监听
     */
    public void addOnMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener) {
        // contains uses equals, so an equal listener is added only once and is notified once per
        // message.
        if (!messageReceiveListeners.contains(onMessageReceiveListener)) {
            messageReceiveListeners.add(onMessageReceiveListener);
        }
    }

    /**
     * 删除已添加的消息接收监听
     *
     * @param onMessageReceiveListener 消息接收监听
     */
    public void removeOnMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener) {
        // Removes the first equal entry; since the add method rejects equal duplicates, that is
        // the only one.
        messageReceiveListeners.remove(onMessageReceiveListener);
    }

    /**
     * 注册消息过滤接收监听
     *
     * @param listener 消息接收监听
     */
    public void addMessageFilterReceiveListener(FilterMessageReceiveListener listener) {
        if (!messageFilterListener.contains(listener)) {
            messageFilterListener.add(listener);
        }
    }

    /**
     * 删除已注册的消息过滤接收监听
     *
     * @param messageFilterListener 消息接收监听
     */
    public void removeMessageFilterReceiveListener(FilterMessageReceiveListener messageFilterListener) {
        // "this." is needed because the parameter shadows the field of the same name.
        this.messageFilterListener.remove(messageFilterListener);
    }

}
