// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves: the answer to
// one bridge message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
