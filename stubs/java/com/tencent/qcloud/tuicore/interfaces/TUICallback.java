// Stand-in for TUICore (com.tencent.qcloud.tuicore.interfaces.TUICallback): the result of a TUI call.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
