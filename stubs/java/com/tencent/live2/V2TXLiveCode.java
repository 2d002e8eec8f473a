// Stand-in for Tencent LiteAV (com.tencent.live2.V2TXLiveCode): return codes of player and pusher calls.
package com.tencent.live2;

public class V2TXLiveCode {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;
    public static final int V2TXLIVE_ERROR_NOT_SUPPORTED = -4;
}
