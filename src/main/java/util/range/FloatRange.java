/*
 * Closed float interval with value equality. Any two empty ranges are equal and share hash -1;
 * otherwise both bounds must match. A range is empty when start exceeds end or either bound is
 * NaN. Bounds are boxed to Float for the ComparableRange getters.
 */
package util.range;

public final class FloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public final boolean lessOrEqual(Comparable first, Comparable second) {
        // Compares through floatValue, so any Number works: Integer 2 and Float 2.5f give true. A
        // non-Number throws ClassCastException.
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            // Because both-empty returns true early, 3..1 equals 5..2.
            if (isEmpty() && ((FloatRange) obj).isEmpty()) {
                return true;
            }
            FloatRange floatRange = (FloatRange) obj;
            float thisStart = this.start;
            float otherStart = floatRange.start;
            if (thisStart != otherStart) {
                return false;
            }
            float thisEnd = this.endInclusive;
            float otherEnd = floatRange.endInclusive;
            if (thisEnd != otherEnd) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Computes 31 times the start's Float hash plus the end's Float hash. Empty ranges return
        // -1 so they hash alike, as equals treats them.
        return Float.valueOf(this.endInclusive).hashCode() + (Float.valueOf(this.start).hashCode() * 31);
    }

    public final boolean isEmpty() {
        // Negated <= instead of >, so a NaN bound also counts as empty: NaN..1.0 is empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final String toString() {
        // Prints the bounds even when empty, for example 2.0..1.0.
        return this.start + ".." + this.endInclusive;
    }
}
