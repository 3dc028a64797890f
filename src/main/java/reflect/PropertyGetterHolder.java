/*
 * A receiverless property read through get(), its delegate, or its getter.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetterHolder extends PropertyRef, Function0 {
   @Override
   Object call(Object... args);

   Object get();

   Object getDelegate();

   ReflectGetter getGetter();
}
