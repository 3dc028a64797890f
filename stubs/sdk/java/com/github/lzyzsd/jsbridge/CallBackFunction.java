// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served by any registry here: the way a handler answers the side that called it.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
