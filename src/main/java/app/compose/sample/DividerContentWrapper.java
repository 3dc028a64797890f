/*
 * Captures one BaseComposeKt.maxWidthRow call, made up of a modifier, start and end values and a
 * content lambda, and repeats it with whatever Composer invoke is given. The content lambda is
 * stored by reference and handed on unchanged on each repeat.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ DividerContentWrapper ============
/**
 * 包装器 - 最大宽度行
 */
public final class DividerContentWrapper implements Function2 {
    public final Modifier modifier;
    public final float start;
    public final float end;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public DividerContentWrapper(Modifier modifier, float start, float end, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the captured changedFlags before updateChangedFlags. The Integer
        // supplied with the Composer is unboxed but never used.
        BaseComposeKt.maxWidthRow(
                this.modifier,
                this.start,
                this.end,
                this.content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
