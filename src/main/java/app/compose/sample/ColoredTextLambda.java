/*
 * Holds the arguments of one CommonCompose.BorderTab call and repeats that call each time it is
 * invoked with a Composer. The same text, colours, border width and defaults mask reach BorderTab
 * on every run.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextLambda implements Function2 {
    public final String text;
    public final long textColor;
    public final long borderColor;
    public final float borderWidth;
    public final long backgroundColor;
    public final int changed;
    public final int defaults;

    public ColoredTextLambda(String text, long textColor, long borderColor, float borderWidth, long backgroundColor, int changed, int defaults) {
        this.text = text;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Sets bit 0 of the stored change flags before updateChangedFlags adjusts them. The flags
        // for the repeated call therefore come only from the stored changed value, never from the
        // p2 argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonCompose.BorderTab(this.text, this.textColor, this.borderColor, this.borderWidth, this.backgroundColor, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
