/*
 * A setter taking one argument, as ReflectSetter plus Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface ReflectFunction0Property extends ReflectSetter, Function1 {
}
