/*
 * Handles SDK error callbacks. Each callback launches a coroutine block in the given scope on the
 * immediate dispatcher taken from FilterKeyProvider, then writes a log line. Business errors pass
 * on a code and a message; other errors pass on a throwable.
 */
package app.logging;

import coroutines.CoroutineScope;

import coroutines.Dispatchers;

import provider.FilterKeyProvider;

import state.ImageState;

import android.util.Log;

import app.mainthread.MainThreadHolder;

import extensions.CoroutineExt;

import unnamed.ErrorCallback;

import log.LogUtils;

import utils.DeviceIdUtils;

public final class ErrorReporter implements ErrorCallback {
    public final CoroutineScope scope;
    
    public ErrorReporter(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onBizError(int code, String mes) {
        ImageState defaultState = Dispatchers.DEFAULT;
        
        MainThreadHolder dispatcher = ((MainThreadHolder) FilterKeyProvider.dispatcher).immediate;
        
        AdContext block = new AdContext(code, mes, null);
        // The code and message go into the launched block. The debug line below is written only
        // when DeviceIdUtils.logEnabled is set.
        CoroutineExt.launch(this.scope, dispatcher, null, block, 2);
        String msg = "bizError:Code:" + code + " - mes:" + mes;
        if (DeviceIdUtils.logEnabled) {
            Log.d("《--- SDK ---》", msg);
        }

    }

    @Override
    public final void onOtherError(Throwable throwable) {
        ImageState defaultState = Dispatchers.DEFAULT;
        
        MainThreadHolder dispatcher = ((MainThreadHolder) FilterKeyProvider.dispatcher).immediate;
        
        // The throwable is handed to the block whole, so the block gets its type and stack as well
        // as its message.
        ErrorState block = new ErrorState(throwable, null);
        CoroutineExt.launch(this.scope, dispatcher, null, block, 2);
        // String.valueOf turns a null message into the text "null", so LogUtils.error always gets
        // a non-null string.
        LogUtils.error(String.valueOf(throwable.getMessage()), null, throwable, 2);
    }
}
