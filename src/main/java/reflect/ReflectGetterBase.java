/*
 * A ReflectFunction subtype shared by the getter interfaces, adding no members.
 */
package reflect;

public interface ReflectGetterBase extends ReflectFunction {
}
