/*
 * Two-argument Compose lambda that, when invoked with a Composer and an Int, calls
 * PlayerPortraitScreen.ScreenPortraitUI again with every argument it captured. It holds the view
 * model, episode, two longs, an activity launcher and four callbacks, plus the original changed
 * and dirty flag words. The same call can thus be replayed later with the same inputs, and each
 * invocation returns Unit.
 */
package app.zenbenex;

import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerContentLambda implements Function2 {
    /**
     * Selector from the constructor; both of its branches below make the identical call.
     */
    public final int $$default;
    public final boolean $enabled;
    public final PlayViewModel $focusedTabIndex;
    public final EpisodeBean $episode;
    /**
     * Holds the position argument, passed to ScreenPortraitUI as its fourth argument.
     */
    public final long $chaseObj;
    public final long $duration;
    public final ActivityResultLauncher $launcher;
    public final Function0 $onAction;
    public final Function0 $$dirty1;
    public final Function1 $onChange;
    public final Function1 $onSelect;
    /**
     * Changed flags of the original call; invoke ORs in 1 before using them.
     */
    public final int $$changed;
    public final int $$dirty;

    public PlayerContentLambda(boolean enabled, PlayViewModel playViewModel, EpisodeBean episodeBean, long position, long duration, ActivityResultLauncher launcher, Function0 onAction, Function0 onSecondaryAction, Function1 onChange, Function1 onSelect, int changed, int dirty, int selector) {
        this.$$default = selector;
        this.$enabled = enabled;
        this.$focusedTabIndex = playViewModel;
        this.$episode = episodeBean;
        this.$chaseObj = position;
        this.$duration = duration;
        this.$launcher = launcher;
        this.$onAction = onAction;
        this.$$dirty1 = onSecondaryAction;
        this.$onChange = onChange;
        this.$onSelect = onSelect;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unitCompat = Unit.INSTANCE;
        int changed = this.$$changed;
        switch (this.$$default) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting the lowest bit of the captured changed flags marks this call as forced,
                // e.g. 0b0100 becomes 0b0101; updateChangedFlags then adjusts the word before it
                // is passed on, while $$dirty goes through unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PlayerPortraitScreen.ScreenPortraitUI(this.$enabled, this.$focusedTabIndex, this.$episode, this.$chaseObj, this.$duration, this.$launcher, this.$onAction, this.$$dirty1, this.$onChange, this.$onSelect, composer, updatedFlags, this.$$dirty);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PlayerPortraitScreen.ScreenPortraitUI(this.$enabled, this.$focusedTabIndex, this.$episode, this.$chaseObj, this.$duration, this.$launcher, this.$onAction, this.$$dirty1, this.$onChange, this.$onSelect, composer, updatedFlags, this.$$dirty);
            }
        }
        return unitCompat;
    }
}
