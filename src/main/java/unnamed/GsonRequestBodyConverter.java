/*
 * Turns a request object into a JSON request body. The TypeAdapter writes the object through a
 * Gson JsonWriter into an in-memory okio Buffer encoded as UTF-8, and the buffered bytes then
 * become a RequestBody tagged with the JSON media type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import kotlin.io.CloseableKt;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=UTF-8");
    public static final Charset  UTF_8 = Charset.forName("UTF-8");

    public final Gson          gson;
    public final TypeAdapter   adapter;

    public GsonRequestBodyConverter(
            Gson gson,
            TypeAdapter adapter
    ) {
        super();
        Intrinsics.checkNotNullParameter(gson,"gson");
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * The value must be non-null; a null request body throws before anything is written.
     */
    @Override public final Object convert(Object value) throws IOException {
        Intrinsics.checkNotNullParameter(value,"value");
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // The writer is closed on both the success and the failure path. Closing flushes the
        // OutputStreamWriter's pending characters into the buffer, so the bytes are read only
        // after this block.
        if (jsonWriter != null) {
            Throwable finallyThrowable = null;
            try {
                adapter.write(jsonWriter, value);
            } catch (Throwable finallyException) {
                finallyThrowable = finallyException;
                try {
                    throw finallyException;
                } finally {
                    CloseableKt.closeFinally(jsonWriter,finallyThrowable);
                }
            }
            CloseableKt.closeFinally(jsonWriter,finallyThrowable);
        }
        // Reads every byte written so far out of the buffer and pairs them with the JSON media
        // type.
        return RequestBody.Companion.create(buffer.readByteString(), GsonRequestBodyConverter.JSON_MEDIA_TYPE);
    }
}
