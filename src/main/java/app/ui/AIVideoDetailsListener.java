/*
 * Connects the video detail activity to two callbacks: an activity result handler and a player
 * info listener. onActivityResult does nothing for result codes -1 and 0. For 801 it leaves
 * fullscreen and opens a web page built from the activity's videoId and the current episode
 * number. onInfo reacts only to current-position events. It copies the position into the
 * activity's positionMs state. When the played duration has moved far enough past elapsedMs and a
 * non-blank user token is stored, it moves elapsedMs forward and sends a view-time report.
 * elapsedMs is the state shared between reports; it marks the played duration at the last report.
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
import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.WebComposeActivity;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.EpisodeBean;

import app.compose.ComposeHelpers;
import app.log.AppLogger;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AIVideoDetailsListener implements ActivityResultCallback<ActivityResult>, IPlayer.OnInfoListener {
	public final AIVideoDetailsActivity activity;

	public AIVideoDetailsListener(AIVideoDetailsActivity detailsActivity) {
		this.activity = detailsActivity;
	}

	@Override
	public final void onActivityResult(ActivityResult result) {
		ActivityResult activityResult = (ActivityResult) result;
		AIVideoDetailsActivity.Companion.getClass();
		Intrinsics.checkNotNullParameter(activityResult, "it");
		AppLogger.log("InteractiveDrama resultCode = " + activityResult.getResultCode() + "," + activityResult);
		// Codes -1 and 0 return at once; any other code except 801 also falls through to a plain
		// return.
		switch (activityResult.getResultCode()) {
			case -1:
			case 0:
				return;
			default:
				if (activityResult.getResultCode() == 801) {
					AIVideoDetailsActivity detailsActivity = this.activity;
					// Fullscreen state is set to false before the web page is opened.
					detailsActivity.isFullscreen.setValue(Boolean.FALSE);
					WebComposeActivity.Companion.getClass();
					EpisodeBean currentEpisode = detailsActivity.getEpisode();
					// When getEpisode() returns null, the episode number passed to
					// buildStorylineUrl is null rather than a default number.
					WebComposeActivity.Companion.open(detailsActivity, AppConstants.buildStorylineUrl(detailsActivity.videoId, currentEpisode != null ? Integer.valueOf(currentEpisode.getEpisodeNo()) : null), "");
					return;
				}
				return;
		}
	}

	@Override
	public final void onInfo(InfoBean infoBean) {
		AIVideoDetailsActivity.Companion.getClass();
		if (infoBean.getCode() == InfoCode.CurrentPosition) {
			AIVideoDetailsActivity detailsActivity = this.activity;
			// The extra value of a CurrentPosition event is stored on every such event, even when
			// no report follows.
			detailsActivity.positionMs.setLongValue(infoBean.getExtraValue());
			long playedDuration = detailsActivity.getPlayer().getPlayedDuration();
			MutableLongState elapsedMs = detailsActivity.elapsedMs;
			// Report progress only once enough playback time has passed since the last report.
			if ((int) ((playedDuration - elapsedMs.getLongValue()) / 1000.0f / 1000.0f) > detailsActivity.retryLimit) {
				// A null preferences object counts the same as a missing token: no report is sent
				// and elapsedMs is left alone, so the check runs again on the next position event.
				SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
				String string;
				if (sharedPreferences != null) {
					string = sharedPreferences.getString("user_token", "");
				} else {
					string = null;
				}
				if (!(string == null || StringUtils.isBlank(string))) {
					// elapsedMs moves forward before the episode check, so the next report waits a
					// full interval even when no episode was current.
					elapsedMs.setLongValue(detailsActivity.getPlayer().getPlayedDuration());
					EpisodeBean currentEpisode = detailsActivity.getEpisode();
					if (currentEpisode != null) {
						// Played duration is sent divided by 1000 with integer division (12345
						// becomes "12"); the current position is sent undivided, both as strings.
						detailsActivity.getPlayViewModel().reportViewTime(currentEpisode.videoId, currentEpisode.getEpisodeNo(), String.valueOf(detailsActivity.getPlayer().getPlayedDuration() / 1000), String.valueOf(detailsActivity.getPlayer().getCurrentPosition()));
					}
				}
			}
		}
	}
}
