// Stand-in for Tencent LiteAV (com.tencent.live2.V2TXLivePusherObserver): the pusher's state reports.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePusherObserver {
    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }
}
