/*
 * Restart callback that re-runs OtherPage with the arguments captured when it was created. It
 * receives the composer and an int from Compose, and it supplies its own stored change flags
 * instead of the int it is passed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.SquareViewModel;

import app.model.DramaCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SquareContentAction implements Function2 {
    public final String category;
    /**
     * Change flags from the original call; the first is adjusted on each rerun and the second is
     * passed through as given.
     */
    public final int changed;
    public final int changed1;
    public final long seed;
    public final DramaCategory uiState;
    public final SquareViewModel viewModel;

    public SquareContentAction(DramaCategory uiState, String category, long seed, SquareViewModel viewModel, int changed, int changed1) {
        this.uiState = uiState;
        this.category = category;
        this.seed = seed;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the first flag word before it goes through updateChangedFlags.
        int intValue = this.changed | 1;
        ((Integer) obj2).intValue();
        // The same category, seed and view model are reused, so a rerun draws the same content as
        // the original call.
        OtherPageKt.OtherPage(this.uiState, this.category, this.seed, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(intValue), this.changed1);
        return Unit.INSTANCE;
    }
}
