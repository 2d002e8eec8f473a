// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): handles the messages the page sends to one
// handler name (or, as default handler, those with no registered name).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
