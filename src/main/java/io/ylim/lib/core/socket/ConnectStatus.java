package io.ylim.lib.core.socket;

/**
 * Socket 结果的状态码。连接监听（Options.isConnect、ChatExtImpl、MainActivity）按这些值判断。
 */
public interface ConnectStatus {
    //服务器拒绝连接（带服务器的说明）
    int REFUSED = -10001;
    //连接成功
    int CONNECTED = -10002;
    //连接失败
    int FAILURE = -10003;
    //连接被关闭
    int CLOSED = -10004;
    //多次重连失败，放弃
    int GIVE_UP = -10005;
    //收到的数据解析失败
    int PARSE_ERROR = -10006;
    //消息发送失败（data 为该消息的 JSON）
    int SEND_FAILURE = -10007;
    //断线后重连成功
    int RECONNECTED = -10009;
    //收到消息（data 为消息 JSON）
    int MESSAGE = 65542;
    //检查连接：仍然连着
    int ALIVE = 65543;
}
