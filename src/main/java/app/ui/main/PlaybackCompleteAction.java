/*
 * Runs when an episode finishes: it records the completion, then branches on state. When state is
 * false, it hands a PagerAutoAdvance over flagB and pagerState to r1.c_2.N with scope. When state
 * is true, it pauses the player and calls toggleFullScreen instead, leaving the pager alone.
 */
package app.ui.main;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.aliyun.player.AliPlayer;
import com.welderex.playlet.common.entity.EpisodeBean;

import app.compose.sample.PlayDetailsCompose;
import app.playback.EpisodeTracker;

import kotlin.jvm.functions.Function0;

public final class PlaybackCompleteAction implements Function0 {
    public final EpisodeBean episode;
    public final MutableState state;
    public final F3.Unit scope;
    public final AliPlayer player;
    public final MutableState playing;
    public final Context context;
    public final MutableState flagA;
    public final MutableState flagB;
    public final PagerState pagerState;

    public PlaybackCompleteAction(EpisodeBean episodeBean, MutableState mutableState, F3.Unit coroutineScope, AliPlayer aliPlayer, MutableState mutableState2, Context context, MutableState mutableState3, MutableState mutableState4, PagerState pagerState) {
        this.episode = episodeBean;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.player = aliPlayer;
        this.playing = mutableState2;
        this.context = context;
        this.flagA = mutableState3;
        this.flagB = mutableState4;
        this.pagerState = pagerState;

    }

    @Override
    public final Object invoke() {

        EpisodeBean bean = this.episode;

        EpisodeTracker.trackPlayComplete(bean);
        // state must hold a Boolean, and false selects the pager path.
        if (!(Boolean) state.getValue()) {
            r1.c_2.N(scope, null, null, new PagerAutoAdvance(flagB, pagerState, null), 3);
        } else {
            this.player.pause();
            // playing is set true after the pause. toggleFullScreen receives flagA and state
            // itself, the same flag that chose this branch.
            this.playing.setValue(true);
            PlayDetailsCompose.toggleFullScreen(context, flagA, state);
        }

        return kotlin.Unit.INSTANCE;
    }
}
