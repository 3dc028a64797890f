/*
 * Shared singleton Dimension2 used where a side has no defined size.
 */
package size;

import dimension.Dimension2;

public final class UndefinedDimension extends Dimension2 {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    public String toString() {
        return "Dimension.Undefined";
    }
}
