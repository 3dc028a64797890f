/*
 * Reads one value from the held LazyGridState on each invocation, chosen by kind. Kind 0 returns
 * the first visible item index boxed as an Integer. Any other kind returns the current layout
 * info. The value is read at call time, not captured when the object is built.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

public final class LazyGridStateGetter implements Function0 {
    public final int kind;
    public final LazyGridState gridState;

    public LazyGridStateGetter(LazyGridState lazyGridState, int kind) {
        this.kind = kind;
        this.gridState = lazyGridState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int firstVisibleItemIndex;
        LazyGridState lazyGridState = this.gridState;
        switch (this.kind) {
            case 0:
                firstVisibleItemIndex = lazyGridState.getFirstVisibleItemIndex();
                break;
            default:
                return lazyGridState.getLayoutInfo();
        }
        return Integer.valueOf(firstVisibleItemIndex);
    }
}
