/*
 * One Function1 type serves three player callbacks, chosen by switching_field. Value 0 records a
 * playback error against the current episode. Value 1 seeks to a fraction of the total duration.
 * Any other value sets the playback speed. Every branch acts on the activity's player or state and
 * returns Unit.
 */
package app.ui;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.ht.hantang.view.AIVideoDetailsActivity;
import com.welderex.playlet.common.entity.EpisodeBean;

import app.playback.EpisodeTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AIVideoPlayerCallback implements Function1 {
	public final AIVideoDetailsActivity activity;
	/**
	 * Fixed per instance; it selects the branch that invoke takes.
	 */
	public final int switching_field;

	public AIVideoPlayerCallback(AIVideoDetailsActivity detailsActivity, int switchingField) {
		this.switching_field = switchingField;
		this.activity = detailsActivity;
	}

	@Override
	public final Object invoke(Object arg) {
		Unit unit = Unit.INSTANCE;
		int variant = this.switching_field;
		AIVideoDetailsActivity detailsActivity = this.activity;
		switch (variant) {
			case 0:
				ErrorInfo errorInfo = (ErrorInfo) arg;
				AIVideoDetailsActivity.Companion.getClass();
				Intrinsics.checkNotNullParameter(errorInfo, "it");
				String concat = "互动剧 播放错误：" + errorInfo;
				Intrinsics.checkNotNullParameter(concat, "msg");
				EpisodeBean currentEpisode = detailsActivity.getEpisode();
				// A load failure is tracked only while an episode is current; the error code is
				// sent as its decimal string.
				if (currentEpisode != null) {
					String code = String.valueOf(errorInfo.getCode());
					String msg = errorInfo.getMsg();
					Intrinsics.checkNotNullExpressionValue(msg, "getMsg(...)");
					EpisodeTracker.trackLoadFailure(currentEpisode, code, msg);
				}
				return unit;
			case 1:
				// arg is a fraction of the duration. For example, 0.25 with a duration of 80000
				// gives 20000, which the long cast truncates. The value is stored in positionMs
				// before the seek reads it back.
				float floatValue = ((Number) arg).floatValue();
				detailsActivity.positionMs.setLongValue((long) (floatValue * detailsActivity.getPlayer().getDuration()));
				// Accurate seek mode is used so the player lands on the computed position.
				detailsActivity.getPlayer().seekTo(detailsActivity.positionMs.getLongValue(), IPlayer.SeekMode.Accurate);
				return unit;
			default:
				float speed = ((Number) arg).floatValue();
				AIVideoDetailsActivity.Companion.getClass();
				detailsActivity.getPlayer().setSpeed(speed);
				// Changing the speed also sets isMuted to false.
				detailsActivity.isMuted.setValue(Boolean.FALSE);
				return unit;
		}
	}
}
