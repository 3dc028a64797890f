/*
 * A recomposition entry point that re-invokes SharePage with the same captured arguments. It
 * stores every parameter of one SharePage call plus its changed and defaults masks. On invoke it
 * passes them back with the composer it is given, so the share page can be rerun without the
 * caller rebuilding the argument list.
 */
package app.ui.main;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentComposable2 implements Function2 {
    public final Context context;
    public final MutableState visibleState;
    public final EpisodeBean episode;
    public final boolean enabled;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Function1 onAction;
    public final MutableState extraState;
    public final PlayViewModel viewModel;
    public final Function1 onResult;
    /**
     * The changed mask from the original call; invoke ORs in 1 and passes it through
     * updateChangedFlags before reuse.
     */
    public final int changed;
    /**
     * Passed to SharePage unchanged, so parameters left at their defaults in the first call stay
     * defaulted on every rerun.
     */
    public final int defaults;

    public PlayerContentComposable2(Context context, MutableState mutableState, EpisodeBean episodeBean, boolean enabled, MutableState mutableState2, MutableState mutableState3, Function1 function1, MutableState mutableState4, PlayViewModel playViewModel, Function1 function2, int changed, int defaults) {
        this.context = context;
        this.visibleState = mutableState;
        this.episode = episodeBean;
        this.enabled = enabled;
        this.primaryState = mutableState2;
        this.secondaryState = mutableState3;
        this.onAction = function1;
        this.extraState = mutableState4;
        this.viewModel = playViewModel;
        this.onResult = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument of invoke is not read; the flags come from the stored mask, so a
        // stored 0, for example, becomes updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlayContentKt.SharePage(this.context, this.visibleState, this.episode, this.enabled, this.primaryState, this.secondaryState, this.onAction, this.extraState, this.viewModel, this.onResult, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
