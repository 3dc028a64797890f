/*
 * A recomposition entry point that reruns PlayDetailsPriceItem with the modifier, title, price,
 * selected flag and click callback it captured, using the composer passed to invoke.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2 {
    public final int changed;
    public final int defaults;
    public final boolean selected;
    public final String title;
    public final String price;
    public final Function0 onClick;
    public final Modifier modifier;

    public StyledTextComposable(Modifier modifier, String title, String price, boolean selected, Function0 function0, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.price = price;
        this.selected = selected;
        this.onClick = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument of invoke is ignored. The stored mask ORed with 1 is normalised by
        // updateChangedFlags, and defaults is passed unchanged so defaulted parameters stay
        // defaulted.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PayContainerKt.PlayDetailsPriceItem(this.modifier, this.title, this.price, this.selected, this.onClick, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
