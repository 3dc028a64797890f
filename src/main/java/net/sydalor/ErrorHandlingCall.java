/*
 * Wraps a Retrofit Call so that async requests report their outcome through ErrorHandlingCallback,
 * which can also notify an ErrorCallback. Only enqueue adds behaviour. Request, cancel, state
 * checks and timeout forward to the delegate unchanged, and execute is rejected.
 */
package net.sydalor;

import java.lang.reflect.ParameterizedType;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ErrorCallback;

public final class ErrorHandlingCall implements Call {
    public final Call delegate;
    public final ParameterizedType resultType;
    public final ErrorCallback errorHandler;

    public ErrorHandlingCall(Call delegate, ParameterizedType wrapperType, ErrorCallback errorHandler) {
        this.delegate = delegate;
        this.resultType = wrapperType;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Request request() {
        return delegate.request();
    }

    @Override
    public final Response execute() {
        // Synchronous use always fails, so callers must use enqueue, the only path that routes
        // errors to the handler.
        throw new UnsupportedOperationException(ErrorHandlingCall.class.getName().concat(" doesn't support execute"));
    }

    @Override
    public final void enqueue(Callback callback) {
        delegate.enqueue(new ErrorHandlingCallback(this, callback));
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public final boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public final Call clone() {
        // The copy wraps a clone of the delegate and keeps the same result type and handler, so a
        // retried request keeps the same error routing.
        return new ErrorHandlingCall(delegate.clone(), resultType, errorHandler);
    }

    @Override
    public final Timeout timeout() {
        return delegate.timeout();
    }

}
