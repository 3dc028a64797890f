/*
 * Captures the arguments of PlayDetailsComposables.tvInfo, so Compose can run it again as a
 * Function2 supplying only a composer. The changed argument of invoke is not read. The player,
 * state and callbacks are kept by reference, so every call passes the same objects the creator
 * held.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.aliyun.player.AliPlayer;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TvInfoUpdater implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final EpisodeBean episode;
    public final BaseListBean episodeList;
    public final boolean isFullscreen;
    public final AliPlayer player;
    public final Function1 onBack;
    public final Function1 onEpisodeSelected;
    /**
     * Handed over as the state object itself, not as one reading of its value.
     */
    public final MutableLongState progressMillis;

    public TvInfoUpdater(boolean isFullscreen, EpisodeBean episode, BaseListBean episodeList, AliPlayer player, MutableLongState progressMillis, Function1 onEpisodeSelected, Function1 onBack, int changedFlags, int defaultFlags) {
        this.isFullscreen = isFullscreen;
        this.episode = episode;
        this.episodeList = episodeList;
        this.player = player;
        this.progressMillis = progressMillis;
        this.onEpisodeSelected = onEpisodeSelected;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changedFlags gets its lowest bit set before updateChangedFlags, the Compose convention
        // that makes the call run instead of skip. defaultFlags is forwarded unchanged.
        PlayDetailsComposables.tvInfo(this.isFullscreen, this.episode, this.episodeList, this.player, this.progressMillis, this.onEpisodeSelected, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
