/*
 * Owns the single WebSocket connection. Public calls only post numbered messages to a main-thread
 * Handler, so connect, send, close and check run one at a time on the main thread, and the OkHttp
 * listener also hops to that Handler before touching state. Each event becomes a WebSocketResult
 * passed to YLIMClientCore's socket-response handler. After an unexpected close or failure, a
 * CheckSocket is scheduled after the request's retry delay, up to maxRetry times, and then GIVE_UP
 * is reported. A caller's close or a refused handshake stops retrying.
 */
package io.ylim.lib.core;

import android.os.Handler;
import android.os.Looper;

import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.socket.ConnectRequest;
import io.ylim.lib.core.socket.ConnectStatus;
import io.ylim.lib.core.socket.WebSocketResult;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.YLIMLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 唯一的 WebSocket 连接。所有操作都按 CoreConstant 的编号发到主线程的 Handler 上依次处理，
 * Socket 线程上收到的数据也先转到主线程，再交给 YLIMClientCore 解析和分发。
 * 连接异常断开后按 ConnectRequest 的间隔重连，重连成功报 RECONNECTED；主动关闭后不再重连。
 */
public class CoreSingle {

    private static volatile CoreSingle instance;

    /**
     * Pings every 30 seconds keep the connection checked. A read timeout of 0 disables the
     * timeout, so an idle socket waiting for messages is not dropped.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    /**
     * Runs on the main looper, and every write to the fields below happens in this handler or in a
     * runnable posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case CoreConstant.Connect:
                doConnect((ConnectRequest) msg.obj);
                return true;
            case CoreConstant.SendMessage:
                doSend((Message) msg.obj);
                return true;
            case CoreConstant.SocketResponse:
                // Results sent through post() reach the dispatcher here, one handler message later
                // than the results the listener applies directly.
                YLIMClientCore.getInstance().getHandlerSocketResponse().apply((WebSocketResult) msg.obj);
                return true;
            case CoreConstant.CloseSocket:
                doClose();
                return true;
            case CoreConstant.CheckSocket:
                doCheck();
                return true;
        }
        return false;
    });

    /**
     * request is kept for retries; closedByUser blocks reconnecting; everOpened chooses between
     * CONNECTED and RECONNECTED; retryCount counts retries scheduled since the last open.
     */
    private ConnectRequest request;
    private WebSocket webSocket;
    private boolean open;
    private boolean closedByUser;
    private boolean everOpened;
    private int retryCount;

    public static CoreSingle getInstance() {
        if (instance == null) {
            synchronized (CoreSingle.class) {
                if (instance == null) {
                    instance = new CoreSingle();
                }
            }
        }
        return instance;
    }

    private CoreSingle() {
    }

    public void connect(ConnectRequest request) {
        handler.obtainMessage(CoreConstant.Connect, request).sendToTarget();
    }

    public void sendMessage(Message message) {
        handler.obtainMessage(CoreConstant.SendMessage, message).sendToTarget();
    }

    public void closeSocket() {
        handler.obtainMessage(CoreConstant.CloseSocket).sendToTarget();
    }

    /**
     * 检查连接：连着就报 ALIVE，断开且未主动关闭就重连。
     */
    public void checkSocket() {
        handler.obtainMessage(CoreConstant.CheckSocket).sendToTarget();
    }

    /**
     * 是否需要新建连接：没有连接，或连接已断开。
     */
    public boolean needConnect() {
        // True whenever no socket object exists, including while a retry is pending. A socket that
        // is still connecting counts as existing.
        return webSocket == null;
    }

    public boolean isOpen() {
        return open;
    }

    private void doConnect(ConnectRequest request) {
        if (request == null || request.getUrl() == null) {
            return;
        }
        // 新的连接参数替换旧连接
        if (webSocket != null) {
            // cancel drops the old socket at once. Because it no longer equals webSocket, the
            // listener's identity checks ignore its late callbacks.
            webSocket.cancel();
            webSocket = null;
        }
        this.request = request;
        // Resetting these makes a new connect a fresh start: it is reported as CONNECTED, gets the
        // full retry budget, and clears an earlier close request.
        this.closedByUser = false;
        this.everOpened = false;
        this.retryCount = 0;
        open(request);
    }

    private void open(ConnectRequest request) {
        YLIMLogger.d("CoreSingle", "connect:" + request.getUrl());
        Request req;
        try {
            // OkHttp's builder throws IllegalArgumentException for a malformed URL. This is
            // reported as FAILURE, webSocket stays null, and no retry is scheduled from here.
            req = new Request.Builder().url(request.getUrl()).build();
        } catch (IllegalArgumentException e) {
            post(new WebSocketResult(ConnectStatus.FAILURE, "地址无效:" + e.getMessage()));
            return;
        }
        // newWebSocket connects asynchronously, so open stays false until onOpen.
        webSocket = client.newWebSocket(req, new Listener());
    }

    private void doSend(Message message) {
        String json = message.toString();
        // Short-circuit order: with no socket, or one not yet open, nothing is sent. OkHttp's send
        // returns false when the socket is closing or its outgoing buffer is full. A failure
        // carries the message JSON so it can be resent.
        if (webSocket == null || !open || !webSocket.send(json)) {
            // 没有连接时消息发送失败，交给重发
            post(new WebSocketResult(ConnectStatus.SEND_FAILURE, json));
        }
    }

    private void doClose() {
        // Blocks doCheck and scheduleRetry from reconnecting. Removing pending CheckSocket
        // messages cancels a retry that is already scheduled.
        closedByUser = true;
        handler.removeMessages(CoreConstant.CheckSocket);
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code. Nulling the field makes the listener
            // ignore this socket's own onClosed.
            webSocket.close(1000, "bye");
            webSocket = null;
        }
        open = false;
    }

    private void doCheck() {
        // Reconnects only when no socket exists, so a check during an in-progress connect does
        // nothing. It does not change retryCount.
        if (open) {
            post(new WebSocketResult(ConnectStatus.ALIVE, "alive"));
        } else if (!closedByUser && request != null && webSocket == null) {
            open(request);
        }
    }

    private void scheduleRetry() {
        if (closedByUser || request == null) {
            return;
        }
        // With maxRetry 5, the call after the fifth scheduled retry has failed reports GIVE_UP.
        // retryCount resets only in onOpen or doConnect.
        if (retryCount >= request.getMaxRetry()) {
            post(new WebSocketResult(ConnectStatus.GIVE_UP, "重连失败"));
            return;
        }
        retryCount++;
        // The retry arrives as a CheckSocket, so it passes through doCheck's guards, and doClose
        // can remove it.
        handler.sendEmptyMessageDelayed(CoreConstant.CheckSocket, request.getRetryDelay());
    }

    private void post(WebSocketResult result) {
        handler.obtainMessage(CoreConstant.SocketResponse, result).sendToTarget();
    }

    /**
     * Socket 线程的回调：状态先在主线程上记下，再把结果交给分发。
     */
    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            handler.post(() -> {
                // Callbacks from a socket that has been replaced or closed are ignored by
                // comparing it with the current one.
                if (socket != webSocket) {
                    return;
                }
                open = true;
                retryCount = 0;
                int status = everOpened ? ConnectStatus.RECONNECTED : ConnectStatus.CONNECTED;
                everOpened = true;
                YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(status, "connected"));
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            handler.post(() -> {
                if (socket == webSocket) {
                    YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(ConnectStatus.MESSAGE, text));
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close frame so the close handshake completes and onClosed
            // follows.
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            handler.post(() -> {
                if (socket != webSocket) {
                    return;
                }
                open = false;
                webSocket = null;
                YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(ConnectStatus.CLOSED, reason));
                scheduleRetry();
            });
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            String body = null;
            int status = ConnectStatus.FAILURE;
            // Only an HTTP error status on the handshake counts as REFUSED, and its body or status
            // message becomes the data. The body is read here on the socket thread, before
            // posting.
            if (response != null && response.code() >= 400) {
                // 服务器拒绝了握手：带上它的说明
                status = ConnectStatus.REFUSED;
                try {
                    body = response.body() != null ? response.body().string() : response.message();
                } catch (Exception e) {
                    body = response.message();
                }
            }
            // Otherwise the data is the exception message, or the text "null" when there is none.
            final String data = body != null ? body : String.valueOf(t.getMessage());
            final int code = status;
            handler.post(() -> {
                if (socket != webSocket) {
                    return;
                }
                open = false;
                webSocket = null;
                YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(code, data));
                // A refused handshake is reported but not retried. Plain failures go on to the
                // retry schedule.
                if (code != ConnectStatus.REFUSED) {
                    scheduleRetry();
                }
            });
        }
    }
}
