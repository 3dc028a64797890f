/*
 * Wraps the arguments of PlayDetailsComposables.infoHorizontalPager in a Function2, so Compose can
 * run that composable again supplying only a composer. The changed argument it receives is ignored
 * in favour of the captured flags.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpisodeListContent implements Function2 {
    public final EpisodeBean episode;
    public final BaseListBean episodeList;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Forwarded unchanged to infoHorizontalPager, right after the episode list. No bounds check
     * happens here.
     */
    public final int index;
    public final ActivityResultLauncher loginLauncher;
    public final Function1 onEpisodeSelected;

    public EpisodeListContent(EpisodeBean episode, BaseListBean episodeList, int index, ActivityResultLauncher loginLauncher, Function1 onEpisodeSelected, int changedFlags, int defaultFlags) {
        this.episode = episode;
        this.episodeList = episodeList;
        this.index = index;
        this.loginLauncher = loginLauncher;
        this.onEpisodeSelected = onEpisodeSelected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The lowest bit of changedFlags is set before updateChangedFlags, the Compose convention
        // for forcing the body to run. defaultFlags goes through untouched.
        PlayDetailsComposables.infoHorizontalPager(this.episode, this.episodeList, this.index, this.loginLauncher, this.onEpisodeSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
