/*
 * Combines ComposableSingletons, AdErrorInfo and KotlinType without adding members.
 */
package reflect;

public interface ReflectElement extends ComposableSingletons, AdErrorInfo, KotlinType {
}
