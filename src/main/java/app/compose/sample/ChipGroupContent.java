/*
 * Captures the arguments of one PaginatedGrid.PaginatedLazyVerticalGrid call, including the
 * SnapshotStateList of items and several callbacks, and replays that call with a given Composer
 * when invoked. The list is held by reference, so a replay sees whatever the list holds at that
 * moment rather than its contents at construction.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipGroupContent implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final SnapshotStateList items;
    public final int selectedIndex;
    public final Function2 itemContent;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function3 trailingContent;
    public final int changedFlags;
    public final int overridesFlags;

    public ChipGroupContent(Modifier modifier, boolean enabled, SnapshotStateList items, int selectedIndex, Function2 itemContent, Function0 onCancel, Function0 onConfirm, Function3 trailingContent, int changedFlags, int overridesFlags){
        this.modifier = modifier;
        this.enabled = enabled;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemContent = itemContent;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The incoming int is unboxed and dropped; the mask comes from changedFlags with its
        // lowest bit set, forcing the grid to recompose instead of skipping, and
        // updateChangedFlags adjusts it before the call.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaginatedGrid.PaginatedLazyVerticalGrid(
                this.modifier, this.enabled, this.items, this.selectedIndex, this.itemContent, this.onCancel, this.onConfirm, this.trailingContent, composer, updatedChangedFlags, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
