// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the default handler; answers with an empty
// string unless a subclass handles the message.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
