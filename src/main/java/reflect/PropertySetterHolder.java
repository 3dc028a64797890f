/*
 * A receiverless property that adds a one-argument setter to its getter.
 */
package reflect;

public interface PropertySetterHolder extends PropertyGetterHolder, Property {
   @Override
   Object call(Object... args);

   ReflectFunction0Property getSetter();
}
