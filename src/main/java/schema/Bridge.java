/*
 * Joins Sink and Resolver. Both declare the same getSink(), so one implementation serves both.
 */
package schema;

public interface Bridge extends Sink, Resolver {
}
