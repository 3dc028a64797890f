/*
 * Keeps the arguments of a CommonCompose.TitleTabContainer call (a LazyListState, an item list,
 * spacing, a modifier and a four-argument item lambda) and replays the call with a supplied
 * Composer each time it is invoked.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyListContent implements Function2 {

    /**
     * Held by reference, so scroll changes made through the same state elsewhere are seen on
     * replay.
     */
    public final LazyListState listState;
    public final List items;
    public final float spacing;
    public final Modifier modifier;
    public final Function4 itemContent;
    public final int changedFlags;
    public final int overridesFlags;

    public LazyListContent(LazyListState listState, List items, float spacing, Modifier modifier, Function4 itemContent, int changedFlags, int overridesFlags) {
        this.listState = listState;
        this.items = items;
        this.spacing = spacing;
        this.modifier = modifier;
        this.itemContent = itemContent;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The int argument is ignored; the stored mask with its lowest bit set forces
        // TitleTabContainer to recompose.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonCompose.TitleTabContainer(
                this.listState, this.items, this.spacing, this.modifier, this.itemContent, composer, updatedChangedFlags, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
