/*
 * Turns each outcome of the wrapped call that was not cancelled into onResponse on the caller's
 * callback. Network failures and non-2xx replies go to onOtherError (if a handler is set) and then
 * arrive as a success response holding an ErrorResponse. Successful bodies pass through, after
 * SuccessResponse bodies reach onBizError.
 */
package net.sydalor;

import net.model.ErrorResponse;
import net.model.SuccessResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.ErrorCallback;

public final class ErrorHandlingCallback implements Callback {
    public final ErrorHandlingCall call;
    public final Callback delegate;

    public ErrorHandlingCallback(ErrorHandlingCall call, Callback delegate) {
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A cancelled call ends here, so the caller's callback gets neither onResponse nor
        // onFailure.
        if (call.isCanceled()) return;

        ErrorCallback errorCallback = this.call.errorHandler;
        if (errorCallback != null) {
            errorCallback.onOtherError(t);
        }
        //转化为ErrorResponse
        delegate.onResponse(this.call, Response.success(new ErrorResponse(t)));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            Object body = response.body();
            // Every SuccessResponse body reaches onBizError with its code and msg, whatever the
            // code is.
            if (body instanceof SuccessResponse) {
                ErrorCallback errorCallback = this.call.errorHandler;
                if (errorCallback != null) {
                    SuccessResponse result = (SuccessResponse) body;
                    errorCallback.onBizError(result.code, result.msg);
                }
            }
            // The caller gets a new success response built from the body alone, so the original
            // headers are not passed on.
            delegate.onResponse(this.call, Response.success(body));
        } else {
            //处理http error,还是包装一下exception
            HttpException e = new HttpException(response);
            // For example, a 404 becomes an HttpException that is reported to the handler and then
            // delivered as an ErrorResponse instead of through onFailure.
            ErrorCallback errorCallback = this.call.errorHandler;
            if (errorCallback != null) {
                errorCallback.onOtherError(e);
            }
            delegate.onResponse(this.call, Response.success(new ErrorResponse(e)));
        }
    }
}
