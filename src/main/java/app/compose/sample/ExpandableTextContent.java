/*
 * Captures the arguments of one BaseComposeKt.baseDialog call and repeats it each time invoke
 * receives a Composer. Besides a MutableState, plain and annotated text, flags, a line limit, two
 * strings and two callbacks, it keeps two changed masks and one default mask, all forwarded in
 * their original order.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// ============ ExpandableTextContent ============
/**
 * 包装器 - 对话框
 */
public final class ExpandableTextContent implements Function2 {
    public final MutableState expandedState;

    public final String text;
    public final AnnotatedString annotatedText;

    public final boolean expandable;
    public final boolean expanded;
    public final int maxLines;
    public final boolean collapsible;

    public final String moreText;
    public final String lessText;

    public final Function0 onToggle;
    public final Function0 onClick;

    public final int changedFlags;
    /**
     * Second changed mask, needed because baseDialog takes more parameters than one changed int
     * covers. It is passed through updateChangedFlags without bit 0 being set.
     */
    public final int changedFlags1;

    public final int defaultFlags;

    public ExpandableTextContent(MutableState expandedState, String text, AnnotatedString annotatedText, boolean expandable, boolean expanded, int maxLines, boolean collapsible, String moreText, String lessText, Function0 onToggle, Function0 onClick, int changedFlags, int changedFlags1, int defaultFlags) {
        this.expandedState = expandedState;
        this.text = text;
        this.annotatedText = annotatedText;
        this.expandable = expandable;
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.collapsible = collapsible;
        this.moreText = moreText;
        this.lessText = lessText;
        this.onToggle = onToggle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // Only changedFlags receives bit 0. changedFlags1 goes through updateChangedFlags
        // unchanged, and defaultFlags passes as stored. The int argument is unboxed and discarded,
        // and a non-Integer second argument fails the cast.
        BaseComposeKt.baseDialog(this.expandedState, this.text, this.annotatedText, this.expandable, this.expanded, this.maxLines, this.collapsible, this.moreText, this.lessText, this.onToggle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
