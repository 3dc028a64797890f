/*
 * Parses a JSON response envelope into a NetworkResponse. It walks the top-level object by hand,
 * taking the message, code and data fields, and lets the injected TypeAdapter decode only the data
 * value. A non-zero code yields a BizError carrying the message. A code of 0, or a missing code,
 * yields a Success carrying the data.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.welderex.playlet.network.NetworkResponse;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import kotlin.io.CloseableKt;

public final class GsonResponseBodyConverter implements Converter {
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(gson,"gson");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public final Object convert(Object o) throws IOException {
        ResponseBody body = (ResponseBody) o;
        Intrinsics.checkNotNullParameter(body,"value");
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        NetworkResponse<?> response;
        Throwable finallyException = null;
        try {
            // The body must be a JSON object. Any other top-level value makes beginObject throw,
            // and that failure propagates after the reader is closed.
            jsonReader.beginObject();
            String message = "";
            int code = 0;
            Object dataObject = null;
            // Field order does not matter and unknown fields are skipped. If a key repeats, its
            // last value wins.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                String nextString;
                if (name != null) {
                    switch (name) {
                        case "message":
                            nextString = jsonReader.nextString();
                            message = nextString;
                            continue;
                        case "code":
                            // nextInt throws if code is not an integer-valued number or numeric
                            // string.
                            code = jsonReader.nextInt();
                            continue;
                        case "data":
                            // data is decoded even when code later turns out non-zero; in that
                            // case the decoded value is discarded.
                            dataObject = adapter.read(jsonReader);
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: {"code":401,"message":"expired"} gives BizError(401, "expired"), while
            // {"data":{}} with no code gives Success.
            if (code != 0) {
                response = new NetworkResponse.BizError(code, message);
            }
            else {
                // Absent or null data typed as Object (NetworkResponse<Any>) becomes a plain Object;
                // a concrete data type keeps null.
                if (dataObject == null && adapter == gson.getAdapter(Object.class)) {
                    dataObject = new Object();
                }
                response = new NetworkResponse.Success<>(dataObject);
            }
        } catch (Throwable th) {
            finallyException = th;
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(jsonReader,finallyException);
            }
        }
        // The reader, and with it the body's character stream, is closed on the success path too.
        CloseableKt.closeFinally(jsonReader,finallyException);
        return response;
    }
}
