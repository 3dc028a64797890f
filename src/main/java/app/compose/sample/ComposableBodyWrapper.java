/*
 * Stores the arguments of one PlayDetailsCompose.introductionContainer call and repeats that call
 * each time invoke receives a Composer. Values are fixed at construction, so every repeat renders
 * with the same text, modifier, label, line limit and two flags.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ ComposableBodyWrapper ============
/**
 * 包装器 - 简介容器
 */
public final class ComposableBodyWrapper implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final String label;

    public final int maxLines;

    public final boolean enabled;

    public final boolean selected;

    public final int changedFlags;

    public final int defaultFlags;

    public ComposableBodyWrapper(String text, Modifier modifier, String label, int maxLines, boolean enabled, boolean selected, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The int argument is unboxed and ignored. The captured changedFlags is passed with bit 0
        // set through updateChangedFlags, and defaultFlags goes through as stored. The cast fails
        // on any second argument that is not an Integer.
        PlayDetailsCompose.introductionContainer(
                this.text,
                this.modifier,
                this.label,
                this.maxLines,
                this.enabled,
                this.selected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
