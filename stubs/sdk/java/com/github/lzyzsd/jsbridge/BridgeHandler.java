// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served by any registry here: a handler the page's JavaScript can call by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handle(String data, CallBackFunction function);
}
