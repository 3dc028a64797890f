/*
 * A getter function taking one argument, as a getter base plus Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetterRef extends ReflectGetterBase, Function1 {
}
