/*
 * Converts a single double to and from an encoder or decoder. It describes itself with a static
 * primitive descriptor of kind DoubleKind named "kotlin.Double", shared through the INSTANCE
 * singleton.
 */
package app.codec.primitive;

import app.codec.encoding.Decoder;
import app.codec.encoding.Encoder;
import app.descriptor.Descriptor;
import app.descriptor.DoubleKind;
import kotlin.jvm.internal.Intrinsics;
import schema.Bridge;

public final class DoubleSerializer implements Bridge {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", DoubleKind.INSTANCE);

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value is unboxed before the encoder check, so a non-Number argument fails with
        // ClassCastException and a null one with NullPointerException.
        double v = ((Number) obj).doubleValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeDouble(v);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded primitive is boxed into a Double.
        return Double.valueOf(decoder.decodeDouble());
    }
}
