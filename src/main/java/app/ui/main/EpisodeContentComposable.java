/*
 * Holds every argument of one SharePageKt.ShareContainer call, including the episode, the
 * selection, the shared MutableStates, the view model and the callbacks. On invoke it replays that
 * call with whatever Composer it receives, so the composable can be re-run without its caller.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpisodeContentComposable implements Function2 {
    public final int $changed;
    public final int $default;
    public final EpisodeBean $episode;
    public final Function1 $onEpisodeClick;
    public final Function1 $onFinish;
    public final boolean $selected;
    public final MutableState $showDialog;
    public final MutableState $showSheet;
    public final MutableState $speed;
    public final MutableState $this_PlayPage;
    public final PlayViewModel $viewModel;

    public EpisodeContentComposable(EpisodeBean episodeBean, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function1 function1, MutableState mutableState4, PlayViewModel playViewModel, Function1 function12, int i, int i2) {
        this.$episode = episodeBean;
        this.$selected = z;
        // Passed in the third position of ShareContainer, ahead of the sheet and dialog states.
        this.$this_PlayPage = mutableState;
        this.$showSheet = mutableState2;
        this.$showDialog = mutableState3;
        this.$onEpisodeClick = function1;
        this.$speed = mutableState4;
        this.$viewModel = playViewModel;
        this.$onFinish = function12;
        // Changed and default bitmasks from the original call; $changed is adjusted on replay,
        // while $default is forwarded as is.
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 before updateChangedFlags marks the replayed call's flags. The second invoke
        // argument is unused, so only the Composer matters.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Function1 function1 = this.$onEpisodeClick;
        SharePageKt.ShareContainer(this.$episode, this.$selected, this.$this_PlayPage, this.$showSheet, this.$showDialog, function1, this.$speed, this.$viewModel, this.$onFinish, composer, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
