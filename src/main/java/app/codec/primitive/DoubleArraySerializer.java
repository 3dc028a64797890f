/*
 * Serializes double arrays by writing each element through a composite encoder, and reads them
 * back by appending decoded values to a DoubleArrayBuilder. Reading starts from toBuilder, which
 * adopts an existing array, and then readElement is called once per element. Writing takes a count
 * and emits that many leading elements. The shared DOUBLE_SERIALIZER instance uses
 * DoubleSerializer.INSTANCE as its element serializer.
 */
package app.codec.primitive;

import app.codec.encoding.CompositeDecoder;
import app.codec.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import schema.Bridge;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
   public static final DoubleArraySerializer DOUBLE_SERIALIZER = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

   public DoubleArraySerializer(Bridge elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final int collectionSize(Object obj) {
      double[] array = (double[]) obj;
      Intrinsics.checkNotNullParameter(array, "<this>");
      return array.length;
   }

   @Override
   public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj, boolean checkIndex) {
      DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
      Intrinsics.checkNotNullParameter(doubleArrayBuilder, "builder");
      double decodeDoubleElement = compositeDecoder.decodeDoubleElement(descriptor, i);
      // make room for one more element before appending
      PrimitiveArrayBuilder.ensureCapacityDefault(doubleArrayBuilder);
      // The value goes into slot size and size then advances by one, so elements land in decode
      // order.
      doubleArrayBuilder.buffer[doubleArrayBuilder.size++] = decodeDoubleElement;
   }

   @Override
   public final Object toBuilder(Object obj) {
      double[] array = (double[]) obj;
      Intrinsics.checkNotNullParameter(array, "<this>");
      DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
      // The builder takes the given array itself rather than a copy. size starts at the array's
      // length, so new elements are appended after the existing ones.
      doubleArrayBuilder.buffer = array;
      doubleArrayBuilder.size = array.length;
      // Requests room for at least 10 elements, even when the input array is shorter.
      doubleArrayBuilder.ensureCapacity(10);
      return doubleArrayBuilder;
   }

   @Override
   public final Object empty() {
      // Each call returns a fresh zero-length array.
      return new double[0];
   }

   @Override
   public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
      double[] array = (double[]) obj;
      Intrinsics.checkNotNullParameter(compositeEncoder, "encoder");
      Intrinsics.checkNotNullParameter(array, "content");
      // Only the first i elements are written, each under its array position as the element index.
      // An i larger than the array length throws ArrayIndexOutOfBoundsException.
      for (int index = 0; index < i; index++) {
         double d = array[index];
         compositeEncoder.encodeDoubleElement(descriptor, index, d);
      }
   }
}
