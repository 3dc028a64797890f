/*
 * Retrofit Call decorator that forwards everything to a wrapped call and routes asynchronous
 * results through ErrorHandlingCallback. Only enqueue is supported, and each callback is wrapped
 * together with this call's error handler. Cancel, state queries, request and timeout pass
 * straight through to the delegate.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NetworkResponseCall implements Call {

    /**
     * The underlying Retrofit call that does the actual network work.
     */
    public final Call delegate;

    public final ParameterizedType wrapperType;

    /**
     * Passed to each ErrorHandlingCallback through this call; that class casts it to
     * ApiErrorHandler.
     */
    public final ErrorHandler errorHandlerApp;

    public NetworkResponseCall(Call delegate, ParameterizedType wrapperType, ErrorHandler errorHandlerApp) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(wrapperType, "wrapperType");
        Intrinsics.checkNotNullParameter(errorHandlerApp, "errorHandlerApp");
        this.delegate = delegate;
        this.wrapperType = wrapperType;
        this.errorHandlerApp = errorHandlerApp;
    }

    public void cancel() {
        this.delegate.cancel();
    }

    /**
     * The wrapper is created per enqueue and passes itself, not the delegate, as the call the
     * callback sees.
     */
    public void enqueue(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ErrorHandlingCallback errorHandlingCallback = new ErrorHandlingCallback(this, callback);
        this.delegate.enqueue(errorHandlingCallback);
    }

    /**
     * Blocking execution always throws, so these calls can be used only with enqueue.
     */
    public Response execute() {
        throw new UnsupportedOperationException(NetworkResponseCall.class.getName() + " doesn't support execute");
    }

    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    /**
     * The non-null checks fail fast if the delegate returns null for the request or timeout.
     */
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    public Timeout timeout() {
        Timeout timeout = this.delegate.timeout();
        Intrinsics.checkNotNullExpressionValue(timeout, "timeout(...)");
        return timeout;
    }

    /**
     * A Retrofit call runs only once, so a retry clones the delegate while keeping the same
     * wrapper type and error handler.
     */
    public Call clone() {
        return new NetworkResponseCall(this.delegate.clone(), this.wrapperType, this.errorHandlerApp);
    }
}
