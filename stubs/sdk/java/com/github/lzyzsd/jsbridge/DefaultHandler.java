// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served by any registry here: the handler for messages that name no registered handler. It answers with an empty string so
// that a page waiting for an answer gets one.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handle(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
