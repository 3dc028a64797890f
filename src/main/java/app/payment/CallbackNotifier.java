/*
 * Runnable that passes a stored code and message to the host's PayResultHandler, with null as the
 * third argument. host.callback is read at run time, not at construction, and a null callback is
 * skipped.
 */
package app.payment;

import ads.PayResultHandler;

public final class CallbackNotifier implements Runnable {
   public final int code;
    public final String message;
    public final NotifyHost host;

    public CallbackNotifier(NotifyHost host, int code, String message) {
        this.host = host;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        PayResultHandler payResultCallback = this.host.callback;
        if (payResultCallback != null) {
            payResultCallback.handleResult(this.code, this.message, null);
        }
    }
}
