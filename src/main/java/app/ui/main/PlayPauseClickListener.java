/*
 * Handles taps on the video view. While state holds false, a tap toggles playback through
 * PlayPageKt.togglePlayback with pausedState. Otherwise it only writes speedState: 3 when
 * playState holds false and 0 when it holds true.
 */
package app.ui.main;

import android.view.View;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.aliyun.player.AliPlayer;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MutableState state;
    public final AliPlayer player;
    public final MutableState pausedState;
    public final State playState;
    public final MutableIntState speedState;

    public PlayPauseClickListener(MutableState state, AliPlayer player, MutableState pausedState, State playState, MutableIntState speedState) {
        this.state = state;
        this.player = player;
        this.pausedState = pausedState;
        this.playState=playState;
        this.speedState = speedState;
    }


    @Override
    public final void onClick(View view) {

        if (!(boolean) this.state.getValue()) {
            AliPlayer aliPlayer = this.player;
            PlayPageKt.togglePlayback(aliPlayer, this.pausedState);
        } else {

            // The player is not touched in this branch, so a tap here changes no playback
            // directly.
            if (!(boolean) this.playState.getValue()) {

                this.speedState.setIntValue(3);
            } else {
                this.speedState.setIntValue(0);

            }
        }


    }
}
