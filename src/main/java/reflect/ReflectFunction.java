/*
 * A callable function that also reports its external, infix, inline, operator and suspend
 * modifiers.
 */
package reflect;

import functions.Callback2;

public interface ReflectFunction extends Callable2, Callback2 {
   @Override
   Object call(Object... args);

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
