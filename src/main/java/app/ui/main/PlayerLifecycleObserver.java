/*
 * Ties the player to the host lifecycle, logging every event. Resume restarts playback only when
 * the main tab value is 0. Pause and stop pause the player unless the activity is missing or in
 * picture-in-picture mode. state is set false on a resumed start and true on stop, and pause
 * leaves it unchanged.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.ext.ContextExtensionKt;

import app.log.AppLogger;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final MainViewModel viewModel;
    public final EpisodeBean episode;
    public final AliPlayer player;
    public final MutableState state;
    public final Context context;

    public PlayerLifecycleObserver(MainViewModel mainViewModel, EpisodeBean survivor, AliPlayer aliPlayer, MutableState autoPlay, Context context) {
        this.viewModel = mainViewModel;
        this.episode = survivor;
        this.player = aliPlayer;
        this.state = autoPlay;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        AppLogger.log("event -> " + event);
        switch (event) {
            case ON_RESUME:
                AppLogger.log("mainActivityPageIndex =  " + this.viewModel.getTabFlow().getValue());
                AppLogger.log(this.episode.videoName + "-" + "第" + this.episode.getEpisodeNo() + "集，界面来到前台");
                // On any tab other than 0, resume returns before touching the player or state.
                if (((Number) this.viewModel.getTabFlow().getValue()).intValue() != 0) {
                    return;
                }

                AliPlayer aliPlayer = this.player;
                // A null player is skipped, but state is still set to false.
                if (aliPlayer != null) {
                    aliPlayer.start();
                }

                this.state.setValue(false);
                return;
            case ON_PAUSE:
                Activity activity = ContextExtensionKt.findActivity(this.context);
                // A missing activity or picture-in-picture mode returns early, so playback keeps
                // running in the floating window.
                if (activity == null || activity.isInPictureInPictureMode()) {
                    return;
                }
                this.player.pause();

                return;
            case ON_STOP:
                AppLogger.log(this.episode.videoName + "-" + "第" + this.episode.getEpisodeNo() + "集，界面切换到后台");
                Activity activity2 = ContextExtensionKt.findActivity(this.context);
                // Same guard as on pause, but here state also becomes true, which the resume
                // branch clears again.
                if (activity2 == null || activity2.isInPictureInPictureMode()) {
                    return;
                }
                this.player.pause();
                this.state.setValue(true);
                return;
            // Other events, such as create, start and destroy, are only logged.
            default:
                return;
        }
    }

}
