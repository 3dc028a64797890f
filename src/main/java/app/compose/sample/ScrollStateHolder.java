/*
 * Bundles a ScrollState, a CoroutineScope and a mutable selectedIndex. The constructor rejects
 * null for both required arguments, while selectedIndex starts null and may be set freely
 * afterwards.
 */
package app.compose.sample;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
public final class ScrollStateHolder {
    public Integer selectedIndex;
    public final ScrollState scrollState;
    public final CoroutineScope coroutineScope;

    public ScrollStateHolder(ScrollState scrollState, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(scrollState, "scrollState");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
