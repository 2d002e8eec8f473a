// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): connection and login events of the SDK.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** Another login of the same user took this one over. */
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
