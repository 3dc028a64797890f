/*
 * Handles a tab click in the play details tab row. It starts work through c_2.N on the stored
 * coroutine scope, handing over a GridScrollToItemAnimator built from the grid state, tab index,
 * target index and visibility state. It then sets selectedTab to this tab's index. TabRowContent
 * creates and remembers one instance per tab.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import r1.c_2;

import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    public final LazyGridState gridState;
    public final CoroutineScope scope;
    public final MutableIntState selectedTab;
    public final int tabIndex;
    public final int targetIndex;
    public final MutableState<Boolean> visibleState;

    public TabSelectAction(CoroutineScope scope, int tabIndex, LazyGridState gridState, int targetIndex, MutableState<Boolean> visibleState, MutableIntState selectedTab) {
        this.scope = scope;
        this.tabIndex = tabIndex;
        this.gridState = gridState;
        this.targetIndex = targetIndex;
        this.visibleState = visibleState;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        c_2.N(this.scope, null, null, new GridScrollToItemAnimator(this.gridState, this.tabIndex, this.targetIndex, this.visibleState, null), 3);
        // The selection is written after c_2.N returns.
        selectedTab.setIntValue(this.tabIndex);
        return Unit.INSTANCE;
    }
}
