/*
 * A getter taking no arguments, as a getter base plus Function0.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface ReflectGetter extends ReflectGetterBase, Function0 {
}
