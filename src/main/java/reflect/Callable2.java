/*
 * Describes a callable element: invoked by position or by named arguments, plus its name,
 * parameters, return type, type parameters, visibility and modifiers.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends AdErrorInfo {
   Object call(Object... args);

   Object callBy(Map args);

   String getName();

   List getParameters();

   ReflectType getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
