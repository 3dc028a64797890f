/*
 * Accumulates bytes in a growable array and turns them into an immutable ByteString. Callers write
 * into buffer and size directly, call ensureCapacity before writing past the end, and build copies
 * out only the first size bytes.
 */
package app.codec.primitive;

import java.util.Arrays;

import bytes.ByteString;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBuilder extends PrimitiveArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final Object build() {
        // Copying exactly size bytes drops the unused spare capacity and detaches the result from
        // any later writes to buffer.
        byte[] copy = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return new ByteString(copy);
    }

    @Override
    public final void ensureCapacity(int i) {
        byte[] current = this.buffer;
        // Grows to the larger of the request and double the current length: length 4 with request
        // 5 gives 8, and length 4 with request 20 gives 20. An empty buffer doubles to 0, so the
        // request wins, and a request at or below the current length changes nothing.
        if (current.length < i) {
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            byte[] copy = Arrays.copyOf(current, i);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.buffer = copy;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
