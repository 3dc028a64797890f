/*
 * A callable property that also reports whether it is const or lateinit.
 */
package reflect;

public interface PropertyRef extends Callable2 {
   @Override
   Object call(Object... args);

   boolean isConst();

   boolean isLateinit();
}
