/*
 * A property read from one receiver, directly, through its delegate, or through its one-argument
 * getter.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetterRef1 extends PropertyRef, Function1 {
   @Override
   Object call(Object... args);

   Object get(Object receiver);

   Object getDelegate(Object receiver);

   PropertyGetterRef getGetter();
}
