/*
 * A type descriptor that only extends AdErrorInfo and adds no members.
 */
package reflect;

public interface ReflectType extends AdErrorInfo {
}
