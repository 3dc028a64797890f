/*
 * A setter taking two arguments, as ReflectSetter plus Function2.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface ReflectSetter2 extends ReflectSetter, Function2 {
}
