/*
 * Captures every argument of PlayDetailsComposables.showSheetDialog, so Compose can call it again
 * as a Function2 supplying only a composer. The player, episode data, callbacks and three state
 * holders are kept by reference. Each call therefore hands showSheetDialog the same state objects
 * the creator holds, not snapshots of their values. The changed argument of invoke is not read.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenInvoker implements Function2 {
    /**
     * Only changedFlags gets its lowest bit set before updateChangedFlags. changedFlags1 passes
     * through updateChangedFlags without that bit.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final EpisodeBean episode;
    public final BaseListBean episodeList;
    public final boolean isFullscreen;
    public final ActivityResultLauncher loginLauncher;
    public final AliPlayer player;
    public final Function1 onBack;
    public final Function1 onEpisodeSelected;
    public final Function1 onPlayStateChanged;
    /**
     * Passed as the state object itself, so showSheetDialog gets the live holder rather than one
     * reading of it.
     */
    public final MutableLongState progressMillis;
    public final PlayViewModel playViewModel;
    /**
     * showControls and showDialog are MutableState holders shared with the creator. Any write made
     * through them is visible to every holder of the same object.
     */
    public final MutableState showControls;
    public final MutableState showDialog;

    public PlayerScreenInvoker(boolean isFullscreen, EpisodeBean episode, MutableState showControls, PlayViewModel playViewModel, MutableState showDialog, BaseListBean episodeList, AliPlayer player, MutableLongState progressMillis, Function1 onEpisodeSelected, Function1 onPlayStateChanged, ActivityResultLauncher loginLauncher, Function1 onBack, int changedFlags, int changedFlags1, int defaultFlags) {
        this.isFullscreen = isFullscreen;
        this.episode = episode;
        this.showControls = showControls;
        this.playViewModel = playViewModel;
        this.showDialog = showDialog;
        this.episodeList = episodeList;
        this.player = player;
        this.progressMillis = progressMillis;
        this.onEpisodeSelected = onEpisodeSelected;
        this.onPlayStateChanged = onPlayStateChanged;
        this.loginLauncher = loginLauncher;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments follow the constructor's order, with the composer inserted just before the
        // three flag ints. Any change to showSheetDialog's parameter order has to be mirrored
        // here.
        PlayDetailsComposables.showSheetDialog(this.isFullscreen, this.episode, this.showControls, this.playViewModel, this.showDialog, this.episodeList, this.player, this.progressMillis, this.onEpisodeSelected, this.onPlayStateChanged, this.loginLauncher, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
