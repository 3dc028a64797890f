/*
 * Replays a CommonCompose.MineCommonListItem call with the captured episode, selection state,
 * episode list and callback when invoked with a Composer. Both values of type lead to the same
 * call with the same arguments, so type does not change the result.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.LabelledTab;

import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodeItemContent implements Function2 {

    public final EpisodeBean episode;
    public final MutableState selected;
    public final SnapshotStateList episodes;
    public final LabelledTab callback;
    public final int changedFlags;
    public final int overridesFlags;
    /**
     * Read only by the switch in invoke; 0 picks the first branch and every other value the
     * second.
     */
    public final int type;

    public EpisodeItemContent(EpisodeBean episode, MutableState selected, SnapshotStateList episodes, LabelledTab callback, int changedFlags, int overridesFlags, int type) {
        this.type = type;
        this.episode = episode;
        this.selected = selected;
        this.episodes = episodes;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){

        switch (this.type) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Setting the lowest bit of the stored mask forces the item to recompose rather
                // than skip; updateChangedFlags adjusts the mask before it is passed along with
                // overridesFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CommonCompose.MineCommonListItem(this.episode, this.selected, this.episodes, this.callback, composer, updateChangedFlags, this.overridesFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CommonCompose.MineCommonListItem(this.episode, this.selected, this.episodes, this.callback, composer2, updateChangedFlags2, this.overridesFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
