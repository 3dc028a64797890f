/*
 * Picks which service methods get the custom adapter. Only methods returning Call parameterized
 * with NetworkResponse2 get an ErrorInfo built from the stored ErrorCallback. Any other method
 * gets null, so Retrofit tries its next factory.
 */
package net.sydalor;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import handler.DefaultErrorCallback;
import net.model.NetworkResponse2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import unnamed.ErrorCallback;

public final class ResponseCallAdapterFactory extends CallAdapter.Factory {
    public final ErrorCallback errorHandler;

    public ResponseCallAdapterFactory(DefaultErrorCallback errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (!Objects.equals(Call.class, getRawType(returnType))) return null;

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<<xx>> or Call<NetworkResponse<out xx>>");
        }
        // Taking the upper bound makes Call<? extends NetworkResponse2<X>> and
        // Call<NetworkResponse2<X>> both resolve to NetworkResponse2<X>.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Objects.equals(getRawType(responseType), NetworkResponse2.class)) return null;
        return new ErrorInfo(responseType, errorHandler);
    }
}
