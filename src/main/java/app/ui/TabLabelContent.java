/*
 * Draws the text label of one tab in the episode selection row. The label is given the fixed
 * PlayDetailsComposables.tabWidth, is 13sp and centered. It is black when selectedTab holds this
 * tab's index, and otherwise uses a fixed ARGB colour constant. Because selectedTab is read during
 * composition, a change of selection recomposes the label with the new colour. TabRowContent
 * creates one instance per tab and supplies it as the Tab's content lambda.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import V0.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: PlayDetailsActivity.kt */
public final class TabLabelContent implements Function3 {
    public final String label;
    public final MutableIntState selectedTab;
    /**
     * Zero-based position of this tab, compared with selectedTab to decide the text colour.
     */
    public final int tabIndex;

    public TabLabelContent(int tabIndex, String str, MutableIntState selectedTab) {
        this.tabIndex = tabIndex;
        this.label = str;
        this.selectedTab = selectedTab;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope Tab = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        a_2.z(Tab, "$this$Tab");
        // Mask 17 tests the flag bits for this three-argument lambda. When they equal 16 and the
        // composer is skipping, the previous text is kept.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-749769430, changed, -1, "com.ht.hantang.view.SelectionsContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayDetailsActivity.kt:1108)");
            }
            float f = PlayDetailsComposables.tabWidth;
            // The colour choice is the only part that depends on selection; size, width and
            // alignment are the same for every tab.
            TextKt.Text__4IGK_g(this.label, SizeKt.width_3ABfNKs(Modifier.Companion, PlayDetailsComposables.tabWidth), this.selectedTab.getIntValue() == this.tabIndex ? Color.Companion.getBlack_0d7_KjU() : ColorKt.Color(4287927444L), TextUnitKt.getSp(13), null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
