/*
 * Holds a zero pixel value and the packed Constraints built from it, which fix both width and
 * height at 0.
 */
package app.painter;

import androidx.compose.ui.unit.Constraints;

public abstract class ImageConstants {

    public static final int zero;
    public static final long fixedConstraints;

    static {
        int value = (int) 0;
        zero = value;
        fixedConstraints = Constraints.Companion.fixed_JhjzzOo(value, value);
    }
}
