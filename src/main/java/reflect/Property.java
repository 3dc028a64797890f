/*
 * A PropertyRef that re-declares call without adding members.
 */
package reflect;

public interface Property extends PropertyRef {
   @Override
   Object call(Object... args);
}
