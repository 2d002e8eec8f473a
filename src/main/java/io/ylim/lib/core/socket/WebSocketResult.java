/*
 * Immutable status-and-text pair that CoreSingle hands to YLIMClientCore's socket-response
 * handler. Neither value is checked.
 */
package io.ylim.lib.core.socket;

/**
 * Socket 的一次结果：status 为状态码（见 ConnectStatus），data 为收到的文本或说明。
 */
public class WebSocketResult {

    private final int status;
    private final String data;

    public WebSocketResult(int status, String data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
