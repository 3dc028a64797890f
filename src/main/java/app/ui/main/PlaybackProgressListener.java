/*
 * Listens to player info events and keeps position updated from each current-position event. It
 * reports view time through PlayViewModel.reportViewTime once enough played duration has built up
 * since the last report. lastSaved holds the played duration at the last report and starts the
 * next window.
 */
package app.ui.main;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableLongState;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.EpisodeBean;

import app.compose.ComposeHelpers;

public final class PlaybackProgressListener implements IPlayer.OnInfoListener {

    public final MutableLongState position;
    public final AliPlayer player;
    public final int minSeconds;
    public final EpisodeBean episode;
    public final MutableLongState lastSaved;
    public final PlayViewModel viewModel;

    public PlaybackProgressListener(MutableLongState position, AliPlayer player, EpisodeBean episode, MutableLongState lastSaved, PlayViewModel viewModel) {
        this.position = position;
        this.player = player;
        this.minSeconds = 5;
        this.episode = episode;
        this.lastSaved = lastSaved;
        this.viewModel = viewModel;
    }

    @Override
    public final void onInfo(InfoBean infoBeanArray) {
        String token = null;
        int currentPos;
        SharedPreferences sp;

        if (infoBeanArray.getCode() == InfoCode.CurrentPosition) {
            this.position.setLongValue(infoBeanArray.getExtraValue());

            // The played duration gained since lastSaved is divided by 1,000,000 and truncated.
            // For example, 6,200,000 gives 6, which passes the strict check against 5, while
            // 5,999,999 gives 5 and waits.
            currentPos = (int) ((this.player.getPlayedDuration() - this.lastSaved.getLongValue()) / 1000F/1000F);

            if (currentPos > this.minSeconds) {

                // Preferences are read only after the threshold passes. A null preferences object
                // or a missing or blank token skips the report and keeps lastSaved, so the next
                // event checks again.
                sp = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                if (sp != null) {
                    token = sp.getString("user_token", "");
                }

                if (!(token == null || kotlin.text.StringsKt.isBlank(token))) {
                    // lastSaved moves forward even when episode is null, so that case starts a new
                    // window without reporting.
                    lastSaved.setLongValue(player.getPlayedDuration());
                    if (this.episode != null) {
                        // Both durations are sent as decimal strings, read from the player at call
                        // time.
                        viewModel.reportViewTime(episode.videoId, this.episode.getEpisodeNo(), String.valueOf(player.getPlayedDuration())
                                , String.valueOf(player.getCurrentPosition()));

                    }
                }
            }


        }
    }

}
