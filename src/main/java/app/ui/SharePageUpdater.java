/*
 * Fills a lazy vertical grid with one cell per item in the stored list. Each cell is drawn by an
 * EpisodeGridItem that shares the list, the highlight flag, the activity and the selected-index
 * state. The selected index is a MutableIntState, so a change made from one cell is seen by every
 * cell.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.InteractiveDramaActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import app.draneto.ItemAccessor;

public final class SharePageUpdater implements Function1 {
    public final List items;
    public final boolean highlighted;
    public final InteractiveDramaActivity activity;
    public final MutableIntState selectedIndex;

    public SharePageUpdater(List list, boolean z, InteractiveDramaActivity interactiveDramaActivity, MutableIntState mutableIntState) {
        this.items = list;
        this.highlighted = z;
        this.activity = interactiveDramaActivity;
        this.selectedIndex = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope lazyGridScope = (LazyGridScope) obj;
        int i = InteractiveDramaActivity.stability;
        V0.a_2.z(lazyGridScope, "$this$LazyVerticalGrid");
        List list = this.items;
        // No key function is passed, so cells are identified by position, and ItemAccessor fills
        // the content-type slot. An empty list yields a grid with no cells.
        lazyGridScope.items(list.size(), null, null, new ItemAccessor(list, 3), (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true, new EpisodeGridItem(list, this.highlighted, this.activity, this.selectedIndex)));
        return Unit.INSTANCE;
    }
}
