// Stand-in for Tencent LiteAV (com.tencent.liteav.beauty.TXBeautyManager): the pusher's beauty filter
// settings; the app calls none of them.
package com.tencent.liteav.beauty;

public interface TXBeautyManager {
}
