/*
 * Range whose bounds are exposed as a Comparable start and inclusive end.
 */
package util.range;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
