/*
 * Four shared constants, built once when the class initialises. Two are r_2 values for Mode.PLAIN
 * and Mode.NULLABLE_CLASSIFIER, and two are t_2 values for Nullability.NON_NULL and
 * Nullability.NULLABLE.
 */
package schema;

import Q3.l_2;
import Q3.r_2;
import Q3.t_2;

public abstract class Presets {
    // l_2.a picks which of the two variants (0 or 1) each instance is built with
    public static final r_2 plainVariant = l_2.a
            ? new r_2(Mode.PLAIN, 0)
            : new r_2(Mode.PLAIN, 1);
    public static final r_2 nullableClassifierVariant = l_2.a
            ? new r_2(Mode.NULLABLE_CLASSIFIER, 0)
            : new r_2(Mode.NULLABLE_CLASSIFIER, 1);
    public static final t_2 nonNullVariant = l_2.a
            ? new t_2(Nullability.NON_NULL, 0)
            : new t_2(Nullability.NON_NULL, 1);
    public static final t_2 nullableVariant = l_2.a
            ? new t_2(Nullability.NULLABLE, 0)
            : new t_2(Nullability.NULLABLE, 1);
}
