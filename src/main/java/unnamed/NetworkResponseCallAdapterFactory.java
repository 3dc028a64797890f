/*
 * Retrofit call adapter factory that claims only methods returning Call of a NetworkResponse type.
 * It hands those methods an ErrorHandlingCallAdapter that carries the shared error handler. Other
 * return types get null, so Retrofit moves on to its next registered factory.
 */
package unnamed;

import com.welderex.playlet.network.NetworkResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class NetworkResponseCallAdapterFactory extends CallAdapter.Factory {

    public final ErrorHandler errorHandler;

    /**
     * The handler arrives as an ApiErrorHandler, so the cast in ErrorHandlingCallback holds for
     * calls built through this factory.
     */
    public NetworkResponseCallAdapterFactory(ApiErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");


        // A method that does not return Call is left to other factories.
        if (!Intrinsics.areEqual(Call.class, CallAdapter.Factory.getRawType(returnType))) {
            return null;
        }

        // A raw Call gives no response type to inspect, so it is rejected instead of skipped.
        if (!(returnType instanceof ParameterizedType)) {
            String string = "return type must be parameterized as Call<NetworkResponse<<xx>> or Call<NetworkResponse<out xx>>".toString();
            throw new IllegalStateException(string);
        }


        // The upper bound unwraps a wildcard argument, so Call of "? extends NetworkResponse<X>"
        // yields NetworkResponse<X>, just as the plain form does.
        Type wrapperType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean b = Intrinsics.areEqual(CallAdapter.Factory.getRawType(wrapperType), NetworkResponse.class);
        // A Call of any other body type, such as Call<String>, returns null and falls through to
        // the next factory.
        if (!b) {
            return null;
        }

        Intrinsics.checkNotNull(wrapperType);
        // A new adapter is built for each matching method, and each one gets the first type
        // argument and the shared handler.
        return new ErrorHandlingCallAdapter(wrapperType, errorHandler);
    }
}
