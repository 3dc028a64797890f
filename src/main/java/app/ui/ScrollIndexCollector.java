/*
 * Collects a stream of index values and keeps the selected tab in step with the grid's scroll
 * position. Each tab is described by a "start-end" string in tabRanges. On each emitted value,
 * unless programmaticScroll is true, it finds the ranges that contain the first visible item's
 * position plus one and writes the matching tab's list index into selectedTab. The emitted number
 * only goes into a message; the position comes from gridState.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

public final class ScrollIndexCollector implements I3.h {
    public final State tabRanges;
    public final MutableState programmaticScroll;
    public final LazyGridState gridState;
    public final MutableIntState selectedTab;

    public ScrollIndexCollector(State state, MutableState mutableState, LazyGridState lazyGridState, MutableIntState mutableIntState) {
        this.tabRanges = state;
        this.programmaticScroll = mutableState;
        this.gridState = lazyGridState;
        this.selectedTab = mutableIntState;
    }

    @Override
    public final Object emit(Object value, m3.e continuation) {
        Number number = (Number) value;
        V0.a_2.z("索引变化: " + number.intValue(), "msg");
        float tabWidth = PlayDetailsComposables.tabWidth;
        // While programmaticScroll holds true, selectedTab is left unchanged, so only other
        // scrolls move the tab selection.
        if (!((Boolean) this.programmaticScroll.getValue()).booleanValue()) {
            int index = 0;
            for (Object range : (Iterable) this.tabRanges.getValue()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    F3.D_2.M();
                    throw null;
                }
                // each range is written as "start-end"
                List bounds = D3.o_2.l0((String) range, new String[]{"-"});
                // Entries that do not split into exactly two parts are skipped. A part that is not
                // a number makes parseInt throw NumberFormatException.
                if (bounds.size() == 2) {
                    int rangeStart = Integer.parseInt((String) j3.w_2.k0(bounds));
                    int rangeEnd = Integer.parseInt((String) j3.w_2.s0(bounds));
                    // The range bounds are compared against the first visible index plus one. For
                    // example, index 4 gives 5, which falls inside "5-9" and selects that tab.
                    int firstVisibleItemIndex = this.gridState.getFirstVisibleItemIndex() + 1;
                    if (rangeStart <= firstVisibleItemIndex && firstVisibleItemIndex <= rangeEnd) {
                        V0.a_2.z("selectedTabIndex = " + index, "msg");
                        // The loop does not stop at a match, so if ranges overlap, the last
                        // matching tab is the one left selected.
                        this.selectedTab.setIntValue(index);
                    }
                }
                index = nextIndex;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
