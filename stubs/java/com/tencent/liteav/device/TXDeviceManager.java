// Stand-in for Tencent LiteAV (com.tencent.liteav.device.TXDeviceManager): the pusher's camera choice.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    int switchCamera(boolean frontCamera);
}
