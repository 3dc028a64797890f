/*
 * A one-receiver property that also exposes a two-argument setter.
 */
package reflect;

public interface MutablePropertyRef extends PropertyGetterRef1, Property {
   @Override
   Object call(Object... args);

   ReflectSetter2 getSetter();
}
