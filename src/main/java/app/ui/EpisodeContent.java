/*
 * Packs the play-page arguments into a Function2 that Compose can call with only a composer, and
 * forwards them all to PlayDetailsComposables.sheetInfo. The changed argument of invoke is never
 * read; the flags come from values captured at construction. Each call passes the same episode,
 * list, view model, launcher and callbacks, so sheetInfo can be run again with identical inputs.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpisodeContent implements Function2 {
    public final EpisodeBean episode;
    public final BaseListBean episodeList;
    public final PlayViewModel viewModel;
    /**
     * Forwarded as-is. Only changedFlags2 goes through updateChangedFlags.
     */
    public final int changedFlags;
    public final Function1 onEpisodeSelected;
    public final ActivityResultLauncher loginLauncher;
    public final Function1 onPlayStateChanged;
    /**
     * Gets its lowest bit ORed in before updateChangedFlags. In Compose's changed-flags scheme
     * that bit makes the body run instead of skipping.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    public EpisodeContent(EpisodeBean episode, BaseListBean episodeList, PlayViewModel viewModel, int changedFlags, Function1 onEpisodeSelected, ActivityResultLauncher loginLauncher, Function1 onPlayStateChanged, int changedFlags2, int defaultFlags) {
        this.episode = episode;
        this.episodeList = episodeList;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.onEpisodeSelected = onEpisodeSelected;
        this.loginLauncher = loginLauncher;
        this.onPlayStateChanged = onPlayStateChanged;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Returns Unit.INSTANCE because Function2 must return an object. The composer argument is
        // cast, so anything that is not a Composer throws ClassCastException.
        PlayDetailsComposables.sheetInfo(this.episode, this.episodeList, this.viewModel, this.changedFlags, this.onEpisodeSelected, this.loginLauncher, this.onPlayStateChanged, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
