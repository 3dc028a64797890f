/*
 * Draws filter container content inside a Compose group. It picks a selected tag from items, keeps
 * one SheetContentBuilder callback remembered across recompositions, and passes both, with the
 * sheet and history state, to FilterContainerKt.filterContainer. The callback is rebuilt only when
 * the scope instance, pagerState or listState changes.
 */
package app.ui.main;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.draneto.FilterContainerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SheetContentRenderer implements Function3 {
    public final MutableIntState index;
    public final SnapshotStateList items;
    public final SheetState sheetState;
    public final MutableState visible;
    public final SnapshotStateList history;
    public final F3.Unit scope;
    public final PagerState pagerState;
    public final LazyListState listState;

    public SheetContentRenderer(MutableIntState mutableIntState, SnapshotStateList snapshotStateList, SheetState sheetState, MutableState mutableState, SnapshotStateList snapshotStateList1, F3.Unit coroutineScope, PagerState pagerState, LazyListState lazyListState) {
        this.index = mutableIntState;
        this.items = snapshotStateList;
        this.sheetState = sheetState;
        this.visible = mutableState;
        this.history = snapshotStateList1;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object obj) {
        // The first argument is unused; the second is the Composer and the third the change mask.
        Composer composer = (Composer) o2;
        int intValue = ((Number) obj).intValue();


        // Skips the group when the mask's low bit is clear, bit 16 is set and the composer allows
        // skipping. For example, mask 16 gives 16 & 17 = 16 and can skip, while 17 always
        // recomposes.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventEnd below runs under the same check, keeping the trace calls paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(663652882, intValue, -1, "com.ht.hantang.page.TheaterContainerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TheaterContainerPage.kt:371)");
            }


            String selectedTag;
            // When index equals the item count the tag is empty. Otherwise it is the String that
            // j3.w_2.s0 returns for items, so items must hold Strings.
            if (this.index.getIntValue() == this.items.size()) {
                selectedTag = "";
            } else {
                selectedTag = (String) j3.w_2.s0(this.items);
            }

            // startReplaceGroup and endReplaceGroup must stay paired around the remember lookup.
            composer.startReplaceGroup(-266969751);


            // The non-short-circuit OR runs all three change checks, so each compared value is
            // recorded on every pass.
            boolean changed = composer.changedInstance(this.scope) | composer.changed(this.pagerState) | composer.changed(this.listState);
            Object rememberedValue = composer.rememberedValue();
            // A new builder is made when nothing is remembered yet or any key changed. items and
            // index are not keys and are only passed by reference.
            if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new SheetContentBuilder(this.items, this.scope, this.index, this.pagerState, this.listState, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            MutableState mutableState = this.visible;
            SnapshotStateList snapshotStateList = this.history;
            FilterContainerKt.filterContainer(selectedTag, this.sheetState, mutableState, snapshotStateList, function1, composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
