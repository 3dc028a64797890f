/*
 * Holds the width, height, colour, shape and flags of one CommonCompose.HorizontallyLine call and
 * issues it again on each invoke with the given composer.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeLambda implements Function2 {
    public final float width;
    public final float height;
    public final long color;
    public final Shape shape;
    public final int changed;
    public final int defaults;

    public ShapeLambda(float width, float height, long color, Shape shape, int changed, int defaults) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The change flags for the repeated call come only from the stored value with bit 0 set,
        // adjusted by updateChangedFlags; p2 does not feed into them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonCompose.HorizontallyLine(this.width, this.height, this.color, this.shape, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
