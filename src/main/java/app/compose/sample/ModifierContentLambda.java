/*
 * Keeps the page count, current page, modifier and flags of one CommonCompose.PagerIndicator call
 * and repeats it with the composer passed to invoke.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final int pageCount;
    public final int currentPage;
    public final int changed;
    public final int defaults;

    public ModifierContentLambda(int pageCount, int currentPage, Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Sets bit 0 of the stored change flags and runs them through updateChangedFlags. The
        // defaults mask is forwarded as stored, and p2 plays no part in either.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonCompose.PagerIndicator(this.pageCount, this.currentPage, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
