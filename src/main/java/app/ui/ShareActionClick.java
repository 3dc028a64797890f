/*
 * Serves both as the result callback for a screen launched from the interactive drama activity and
 * as the player's info listener. Every result is logged, but only code 801 acts: it clears the
 * episode-switching flag and opens the storyline web page. Position events keep the activity's
 * seek position current. Once enough played time has built up since the last report, a logged-in
 * user's viewing time goes to the view model and the baseline moves forward.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableLongState;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.ht.hantang.AppConstants;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.EpisodeBean;

import app.compose.ComposeHelpers;
import app.log.AppLogger;
import app.text.StringUtils;

public final class ShareActionClick implements ActivityResultCallback, IPlayer.OnInfoListener {
    public final InteractiveDramaActivity activity;

    public ShareActionClick(InteractiveDramaActivity interactiveDramaActivity) {
        this.activity = interactiveDramaActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Object obj2;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = InteractiveDramaActivity.stability;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "it");
        AppLogger.log("InteractiveDrama resultCode = " + activityResult.getResultCode() + "," + activityResult);
        int resultCode = activityResult.getResultCode();
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Both of them, and any code other
        // than 801, change nothing after the log line.
        if (resultCode != -1) {
            if (resultCode != 0) {
                // Result code 801 opens the storyline web page for the current episode
                if (resultCode == 801) {
                    InteractiveDramaActivity interactiveDramaActivity = this.activity;
                    interactiveDramaActivity.isSwitchingEpisode.setValue(Boolean.FALSE);
                    WebComposeActivity.Companion companion = WebComposeActivity.Companion;
                    int videoId = interactiveDramaActivity.videoId;
                    // With no current episode the episode number is null, and that null is passed
                    // on to buildStorylineUrl as is.
                    EpisodeBean currentEpisode = interactiveDramaActivity.getCurrentEpisode();
                    if (currentEpisode != null) {
                        obj2 = Integer.valueOf(currentEpisode.getEpisodeNo());
                    } else {
                        obj2 = null;
                    }
                    companion.start(interactiveDramaActivity, AppConstants.buildStorylineUrl(videoId, (Integer) obj2), "");
                }
            }
        }
    }

    @Override
    public final void onInfo(InfoBean infoBean) {
        int i = InteractiveDramaActivity.stability;
        // Only current-position events are handled; every other info code is ignored.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            InteractiveDramaActivity interactiveDramaActivity = this.activity;
            // The extra value of a position event is the position itself, so seekPosition follows
            // playback.
            interactiveDramaActivity.seekPosition.setLongValue(infoBean.getExtraValue());
            long playedDuration = interactiveDramaActivity.getPlayer().getPlayedDuration();
            MutableLongState durationMs = interactiveDramaActivity.durationMs;
            // durationMs holds the played duration at the last report. The difference is divided
            // by 1000 twice and truncated. Played 40,000,000 against a baseline of 5,000,000 gives
            // 35, which passes a maxEpisodeCount of 30 and reports; a result of 30 or less waits.
            if ((int) ((playedDuration - durationMs.getLongValue()) / 1000.0F / 1000.0F) > interactiveDramaActivity.maxEpisodeCount) {
                BaseApplication.Companion companion = BaseApplication.Companion;
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(companion, "config_sp_name", 0);
                String string;
                if (preferences != null) {
                    string = preferences.getString("user_token", "");
                } else {
                    string = null;
                }
                // A missing preferences file, a null token and a blank token all count as logged
                // out. In that case no report is sent and the baseline stays, so the check passes
                // again on the next position event.
                if (!(string == null || StringUtils.isBlank(string))) {
                    // Moving the baseline to the current played duration restarts the interval,
                    // even when there is no current episode and nothing is sent.
                    durationMs.setLongValue(interactiveDramaActivity.getPlayer().getPlayedDuration());
                    EpisodeBean currentEpisode = interactiveDramaActivity.getCurrentEpisode();
                    if (currentEpisode != null) {
                        // Played time is sent divided by 1000 as a whole-number string, and the
                        // position is sent as the player reports it.
                        interactiveDramaActivity.getPlayViewModel().reportViewTime(currentEpisode.videoId, currentEpisode.getEpisodeNo(), String.valueOf(interactiveDramaActivity.getPlayer().getPlayedDuration() / 1000), String.valueOf(interactiveDramaActivity.getPlayer().getCurrentPosition()));
                    }
                }
            }
        }
    }
}
