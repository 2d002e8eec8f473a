// Stand-in for Tencent LiteAV (com.tencent.liteav.audio.TXAudioEffectManager): the pusher's audio
// effects; the app calls none of them.
package com.tencent.liteav.audio;

public interface TXAudioEffectManager {
}
