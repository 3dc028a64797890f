/*
 * Repeats a CommonCompose.TextCarousel call for the captured list, with its text colour, line
 * limit, interval, font size, background colour and flags. classId does not change the result:
 * both branches pass the same arguments. In each, the change flags get bit 0 and pass through
 * updateChangedFlags, and the defaults mask is forwarded as stored.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContentLambda implements Function2 {
    public final int classId;
    public final long textColor;
    /**
     * maxLines and interval are forwarded exactly as given; this class does not check their range.
     */
    public final int maxLines;
    public final int interval;
    public final long fontSize;
    public final long backgroundColor;
    public final List items;
    public final int changed;
    public final int defaults;

    public SizedContentLambda(List items, long textColor, int maxLines, int interval, long fontSize, long backgroundColor, int changed, int defaults, int classId) {
        this.classId = classId;
        this.items = items;
        this.textColor = textColor;
        this.maxLines = maxLines;
        this.interval = interval;
        this.fontSize = fontSize;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        int defaultFlags = this.defaults;
        // Any classId, including values other than 0, reaches an identical TextCarousel call.
        switch (this.classId) {
            case 0: {
                List list = this.items;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CommonCompose.TextCarousel(list, this.textColor, this.maxLines, this.interval, this.fontSize, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            }
            default: {
                List list = this.items;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CommonCompose.TextCarousel(list, this.textColor, this.maxLines, this.interval, this.fontSize, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            }
        }
    }
}
