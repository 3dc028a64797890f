/*
 * Returns the layout info of the held LazyListState, read at call time so each call reflects the
 * latest layout; both values of type give the same result.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateGetter implements Function0 {

    public final int type;
    public final LazyListState listState;

    public LazyListStateGetter(LazyListState listState, int type) {
        this.listState = listState;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        LazyListState listState = this.listState;
        switch (this.type) {
            case 0:
                return listState.getLayoutInfo();
            default:
                return listState.getLayoutInfo();
        }
    }
}
