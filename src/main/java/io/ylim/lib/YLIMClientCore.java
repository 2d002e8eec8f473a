/*
 * Acts as one shared hub between the socket layer and the app. Socket results enter through the
 * handler returned by getHandlerSocketResponse, become Message objects, and go out to every
 * registered listener as either a success or an error. Sending and closing the socket are passed
 * straight to CoreSingle. It also keeps a table from integer codes to MessageBody instances,
 * filled in the constructor and extendable at runtime, with UnknownMessage as the fallback for
 * codes not in it.
 */
package io.ylim.lib;

import io.ylim.lib.core.CoreSingle;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.core.socket.WebSocketResult;
import io.ylim.lib.listener.IMFunction;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.message.AccessMessage;
import io.ylim.lib.message.CustomerConvertMessage;
import io.ylim.lib.message.EndChatMessage;
import io.ylim.lib.message.GoodsMessage;
import io.ylim.lib.message.HQVoiceMessage;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.message.MoreMessageRecordMessage;
import io.ylim.lib.message.OrderMessage;
import io.ylim.lib.message.ReadMsgMessage;
import io.ylim.lib.message.RevokeMessage;
import io.ylim.lib.message.StaticMessage;
import io.ylim.lib.message.SystemMessage;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.message.UnknownMessage;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.utils.YLIMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YLIMClientCore {

    /**
     * Created lazily by getInstance; every caller shares this one instance, so listeners and
     * registered bodies are global.
     */
    private static YLIMClientCore client;

    /**
     * 消息实体
     */
    private final HashMap<Integer, MessageBody> msgMaps = new HashMap<>();

    /**
     * 消息监听
     */
    private final List<OnMessageReceiveListener> onMessageReceiveListeners =
            new ArrayList<>();

    /**
     * 消息基本处理监听
     */
    private final OnMessageReceiveListener baseOnMessageReceiveListener =
            new OnMessageReceiveListener() {
                @Override
                public void onMessage(Message message, int errorCode) {
                    // Each event is forwarded to the listeners in the order they were added.
                    for (OnMessageReceiveListener listener : onMessageReceiveListeners) {
                        listener.onMessage(message, errorCode);
                    }
                }

                @Override
                public void onMessageError(Message message, ErrorResult error) {
                    for (OnMessageReceiveListener listener : onMessageReceiveListeners) {
                        listener.onMessageError(message, error);
                    }
                }
            };

    /**
     * 处理Socket返回的数据
     */
    private final IMFunction.Fun1<WebSocketResult> handlerSocketResponse = result -> {
        // Listeners hear of this status only when its data is JSON with a "code" field; non-JSON
        // data, or JSON without that field, is dropped without notice.
        if (result.getStatus() == 65542) {
             String data = result.getData();
             if (YLIMUtils.isJson(data)){
                 // The message is parsed before the try, so if the second parse throws, the error
                 // report still carries it.
                 Message message = Message.parseMessageToJson(data);
                 try {
                     JSONObject object = new JSONObject(data);
                     if (object.has("code")) {
                         int code = object.optInt("code");
                         String errorMessage = object.optString("errorMsg");
                         // 消息发送成功
                         if (code == 200) {
                             // A code of 200 is passed on as a success with the code; any other
                             // code becomes an ErrorResult carrying the errorMsg field.
                             baseOnMessageReceiveListener.onMessage(message, code);
                         } else {
                             // 消息发送错误
                             ErrorResult errorResult = new ErrorResult(code, errorMessage);
                             baseOnMessageReceiveListener.onMessageError(message, errorResult);
                         }
                     }
                 } catch (JSONException e) {
                     // A parse failure is reported with code -10006 and the exception text as the
                     // error message.
                     baseOnMessageReceiveListener.onMessageError(message,
                             new ErrorResult(-10006, e.getMessage()));
                 }
             }
        } else if (result.getStatus() == -10007) {
                // 消息发送失败
                Message message = Message.parseMessageToJson(result.getData());
                // The rebuilt message is marked FAILED before listeners are told, so they see the
                // failed status; the raw data also serves as the error text.
                message.setStatus(Message.SentStatus.FAILED.getValue());
                baseOnMessageReceiveListener.onMessageError(message,
                        new ErrorResult(result.getStatus(),result.getData()));
        } else {
            // Any other status has no message to attach, so listeners receive null along with the
            // status and raw data.
            baseOnMessageReceiveListener.onMessageError(null,
                    new ErrorResult(result.getStatus(),result.getData()));
        }
    };

    /**
     * Fills the code-to-body table; addMessageBody can later replace any of these entries, since a
     * put on an existing key overwrites it.
     */
    private YLIMClientCore(){

        msgMaps.put(101,new TextMessage());
        msgMaps.put(102,new ImageMessage());
        msgMaps.put(103,new VideoMessage());
        msgMaps.put(105,new HQVoiceMessage());
        msgMaps.put(107,new GoodsMessage());
        msgMaps.put(108,new OrderMessage());
        msgMaps.put(701,new ReadMsgMessage());
        msgMaps.put(702,new CustomerConvertMessage());
        msgMaps.put(-100,new MoreMessageRecordMessage());
        msgMaps.put(100,new SystemMessage());
        msgMaps.put(99,new StaticMessage());
        msgMaps.put(703,new EndChatMessage());
        msgMaps.put(704,new AccessMessage());
        msgMaps.put(705,new RevokeMessage());
    }

    public static YLIMClientCore getInstance(){
        if (client == null) {
            synchronized (YLIMClientCore.class) {
                if (client == null) {
                    client = new YLIMClientCore();
                }
            }
        }
        return client;
    }
    
    public IMFunction.Fun1<WebSocketResult> getHandlerSocketResponse(){
        return handlerSocketResponse;
    }

    /**
     * 发送消息
     */
    public void senMessage(Message message) {
        CoreSingle.getInstance().sendMessage(message);
    }
    
    /**
     * 关闭Socket
     */
    public void closeSocket() {
        CoreSingle.getInstance().closeSocket();
    }


    /**
     * 消息增加监听
     */
    public void setOnMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener) {
        // Listeners are compared with equals, so adding the same one twice does nothing and it is
        // notified once per event.
        if (!onMessageReceiveListeners.contains(onMessageReceiveListener)) {
            onMessageReceiveListeners.add(onMessageReceiveListener);
        }
    }

    /**
     * 发生错误
     */
    public void sendError(ErrorResult errorResult){
        // Reports an error with no message through the same fan-out used for socket errors.
        baseOnMessageReceiveListener.onMessageError(null,errorResult);
    }

    /**
     * 发生错误
     */
    public void sendError(Message message,ErrorResult errorResult){
        baseOnMessageReceiveListener.onMessageError(message,errorResult);
    }

    /**
     * 消息移除监听
     */
    public void removeOnMessageReceiveListener(OnMessageReceiveListener listener) {
        onMessageReceiveListeners.remove(listener);
    }


    /**
     * 获取消息体
     */
    public MessageBody getMessageBody(int code){
        // Returns the registered body itself, shared between calls; a code with no entry or a null
        // entry gets a new UnknownMessage each time.
        if (msgMaps.containsKey(code)) {
            MessageBody messageBody = msgMaps.get(code);
            if (messageBody != null) {
                return messageBody;
            }
        }
        return new UnknownMessage();
    }

    /**
     * 增加消息体
     */
    public void addMessageBody(int code,MessageBody messageBody){
        msgMaps.put(code,messageBody);
    }

}
