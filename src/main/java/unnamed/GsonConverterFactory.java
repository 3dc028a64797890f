/*
 * Retrofit converter factory that writes request bodies as JSON and reads responses into
 * NetworkResponse wrappers, using one shared Gson instance. Requests get a
 * GsonRequestBodyConverter built on the adapter for the declared parameter type. Responses get a
 * GsonResponseBodyConverter built on the adapter for the first type argument of the declared
 * return type, so the converter reads the envelope itself and Gson decodes only the data field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override public final Converter requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // All four arguments must be non-null, or this throws before any adapter lookup.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object mediaType = GsonRequestBodyConverter.JSON_MEDIA_TYPE;
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        Intrinsics.checkNotNullExpressionValue(adapter, "getAdapter(...)");
        return new GsonRequestBodyConverter(
                gson,
                adapter
        );
    }

    @Override public final Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // A raw, non-generic response type fails here with IllegalStateException. For example,
        // NetworkResponse<User> passes, and the adapter is then looked up for User.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>");
        }
        TypeAdapter adapter = gson.getAdapter(
                TypeToken.get(
                        getParameterUpperBound(0, (ParameterizedType) type)
                )
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "getAdapter(...)");
        return new GsonResponseBodyConverter(
                gson,
                adapter
        );
    }
}
