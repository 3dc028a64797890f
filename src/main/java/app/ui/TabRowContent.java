/*
 * Fills the tab row of the play details screen with one Tab per label in tabLabels. A tab is
 * selected when its zero-based position equals selectedTab, and both its selected and unselected
 * colours are white. Each Tab's click action is a TabSelectAction, remembered per position and
 * keyed on the coroutine scope, the grid state and the index. Each Tab's content is a remembered
 * TabLabelContent lambda. The label list and the selected index are read as state, so a change to
 * either recomposes the row.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import F3.D_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: PlayDetailsActivity.kt */
public final class TabRowContent implements Function2 {
    public final BoxScope boxScope;
    public final LazyGridState gridState;
    public final CoroutineScope scope;
    public final MutableIntState selectedTab;
    /**
     * Read during composition, so replacing the list changes the number and text of the tabs.
     */
    public final State<List<String>> tabLabels;
    public final MutableState<Boolean> visibleState;

    public TabRowContent(State<List<String>> tabLabels, BoxScopeInstance boxScope, CoroutineScope scope, LazyGridState gridState, MutableIntState selectedTab, MutableState<Boolean> visibleState) {
        this.tabLabels = tabLabels;
        this.boxScope = boxScope;
        this.scope = scope;
        this.gridState = gridState;
        this.selectedTab = selectedTab;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1907700975, changed, -1, "com.ht.hantang.view.SelectionsContainer.<anonymous>.<anonymous>.<anonymous> (PlayDetailsActivity.kt:1091)");
            }
            // Labels are enumerated in list order, and each gets the same zero-based index that
            // TabSelectAction and TabLabelContent compare with selectedTab.
            Iterable<String> iterable = tabLabels.getValue();
            int index = 0;
            for (String str : iterable) {
                int index2 = index + 1;
                // The index is only negative after int overflow; D_2.M is called first and the
                // throw follows.
                if (index < 0) {
                    D_2.M();
                    throw null;
                }
                String label = str;
                boolean selected = index == this.selectedTab.getIntValue();
                long selectedColor = Color.Companion.getWhite_0d7_KjU();
                long unselectedColor = Color.Companion.getWhite_0d7_KjU();
                // Every tab is aligned to the centre-start of the enclosing box.
                Modifier modifier = this.boxScope.align(Modifier.Companion, Alignment.Companion.getCenterStart());
                // Remember the click action per tab index
                composer.startReplaceGroup(-2124525522);
                // The same replace-group key is used for every tab, so the composer tells the tabs
                // apart by call order. The action is recreated when the scope instance, the grid
                // state or the index changes, and on first composition.
                boolean inputsChanged = composer.changedInstance(this.scope) | composer.changed(this.gridState) | composer.changed(index);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                    // 30 is passed as the targetIndex argument of TabSelectAction.
                    remembered = new TabSelectAction(this.scope, index, this.gridState, 30, this.visibleState, this.selectedTab);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                // The content lambda is remembered under key -749769430, the same key
                // TabLabelContent uses for its trace, and it gets this tab's index, label and the
                // shared selectedTab.
                TabKt.Tab_EVJuX4I(selected, onClick, modifier, false, null, selectedColor, unselectedColor, (Function3) ComposableLambdaKt.rememberComposableLambda(-749769430, true, new TabLabelContent(index, label, this.selectedTab), composer, 54), composer, 14376960, 8);
                index = index2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
