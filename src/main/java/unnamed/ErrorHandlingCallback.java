/*
 * Retrofit callback that turns every outcome, apart from a cancelled call, into a successful
 * response whose body is a NetworkResponse for the caller's callback. Connection failures and
 * non-2xx replies go to the call's ApiErrorHandler and are then delivered as
 * NetworkResponse.OtherError. Successful bodies are passed on, and a toast is shown first for most
 * business errors. NetworkResponseCall creates one instance per enqueue, and that call supplies
 * the error handler.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welderex.playlet.common.entity.ResponseBean;
import com.welderex.playlet.common.ext.StringExtensionKt;
import com.welderex.playlet.network.NetworkResponse;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorHandlingCallback implements Callback {

    /**
     * The wrapping call; it is passed to the delegate as the call, and its error handler must be
     * an ApiErrorHandler or the casts below throw.
     */
    public final NetworkResponseCall call;

    /**
     * The caller's original callback; this class only ever invokes its onResponse.
     */
    public final Callback delegate;

    public ErrorHandlingCallback(NetworkResponseCall call, Callback delegate) {
        this.call = call;
        this.delegate = delegate;
    }

    /**
     * A connection-level failure reaches the error handler with code -1 and is then reported to
     * the delegate as a response, so the delegate's onFailure is never called from here.
     */
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // 处理失败（适用于连接异常等情况）
        // 如果调用被取消也直接返回不处理
        if (call.isCanceled()) {
            return;
        }
        ((ApiErrorHandler) this.call.errorHandlerApp).onError(-1, t, new ResponseBean());
        // Response.success builds a new 200 response, so the delegate can recognise the failure
        // only from the OtherError body.
        Response response = Response.success(new NetworkResponse.OtherError(-1, t, new ResponseBean()));
        this.delegate.onResponse(this.call, response);
    }

    public void onResponse(Call call, Response response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            Object data = response.body();
            // A business error arrives inside an HTTP success; its message may be toasted, but the
            // body is still forwarded unchanged.
            if (data instanceof NetworkResponse.BizError) {
                NetworkResponse.BizError bizError = (NetworkResponse.BizError) data;
                int errorCode = bizError.getErrorCode();
                String errorMsg = bizError.getErrorMsg();
                Intrinsics.checkNotNullParameter(errorMsg, "msg");
                // Error code 400004 is not shown to the user
                if (errorCode != 400004) {
                    StringExtensionKt.showToast(errorMsg);
                }
            }
            // 处理成功的响应
            Response response1 = Response.success(data);
            // Rewrapping with Response.success drops the original status and headers, so the
            // delegate sees only the body.
            this.delegate.onResponse(this.call, response1);
        } else {
            // The HttpException keeps the original response so that handlers can read its code and
            // message.
            Throwable throwable = new HttpException(response);
            ResponseBody errorBody = response.errorBody();
            String errorS = null;
            if (errorBody != null) {
                try {
                    // string() consumes the body, so the error body can be read only once.
                    errorS = errorBody.string();
                } catch (IOException e) {
                    // onResponse cannot declare IOException, so the checked exception is rethrown
                    // unchecked.
                    throw sneakyThrow(e);
                }
            }
            ResponseBean errorBean = null;
            // Only a non-blank body is parsed and sent to the error handler; a missing or blank
            // body skips the handler and reaches the delegate with an empty ResponseBean.
            if (errorS != null && !StringsKt.isBlank(errorS)) {
                ConcurrentHashMap gsonMap = CacheHolder.cache;
                Object gson = gsonMap.get("default_key");
                // One Gson instance is shared through the static cache; putIfAbsent makes racing
                // first callers all use whichever instance was stored first.
                if (gson == null) {
                    gson = new Gson();
                    Object existing = gsonMap.putIfAbsent("default_key", gson);
                    if (existing != null) {
                        gson = existing;
                    }
                }
                // Malformed JSON is reported with an empty ResponseBean, so the delegate is still called.
                try {
                    errorBean = ((Gson) gson).fromJson(errorS, ResponseBean.class);
                } catch (JsonParseException e) {
                    errorBean = new ResponseBean();
                }
                Intrinsics.checkNotNull(errorBean);
                ((ApiErrorHandler) this.call.errorHandlerApp).onError(response.code(), throwable, errorBean);
            }
            // The delegate receives the HTTP code, for example 500, together with the parsed bean
            // or an empty one.
            NetworkResponse.OtherError error = new NetworkResponse.OtherError(response.code(), throwable, (errorBean != null ? errorBean : new ResponseBean()));
            Response response1 = Response.success(error);
            this.delegate.onResponse(this.call, response1);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original checked exception propagates
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }

}
