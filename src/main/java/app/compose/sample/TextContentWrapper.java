/*
 * Captures the arguments of one BaseComposeKt.baseFixHeightDialog call and repeats the call each
 * time invoke is handed a Composer. Those arguments are a MutableState, plain and annotated title,
 * line limit, alpha, subtitle, action text and two callbacks. The state and callbacks are stored
 * by reference and passed on unchanged.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// ============ TextContentWrapper ============
/**
 * 包装器 - 固定高度对话框
 */
public final class TextContentWrapper implements Function2 {
    public final MutableState state;
    public final String title;
    public final AnnotatedString annotatedTitle;
    public final int maxLines;
    public final float alpha;
    public final String subtitle;
    public final String actionText;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public TextContentWrapper(MutableState state, String title, AnnotatedString annotatedTitle, int maxLines, float alpha, String subtitle, String actionText, Function0 onAction, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.state = state;
        this.title = title;
        this.annotatedTitle = annotatedTitle;
        this.maxLines = maxLines;
        this.alpha = alpha;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // The captured changedFlags gets bit 0 before updateChangedFlags, and defaultFlags passes
        // as stored. The int supplied with the Composer is unboxed and dropped, and a non-Integer
        // value there fails the cast.
        BaseComposeKt.baseFixHeightDialog(this.state, this.title, this.annotatedTitle, this.maxLines, this.alpha, this.subtitle, this.actionText, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
