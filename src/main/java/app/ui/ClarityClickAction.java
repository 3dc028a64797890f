/*
 * Handles three kinds of player callback for the interactive drama activity, picked by the kind
 * given at construction: playback errors, seeks to a fraction of the video, and speed changes.
 * Each instance keeps the activity it acts on and always returns Unit, as the Function1 type
 * expects.
 */
package app.ui;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import app.playback.EpisodeTracker;

public final class ClarityClickAction implements Function1 {
    /**
     * Picks the branch in invoke: 0 for errors, 1 for seeks, and any other value for speed
     * changes.
     */
    public final int kind;
    public final InteractiveDramaActivity activity;

    public ClarityClickAction(InteractiveDramaActivity interactiveDramaActivity, int i) {
        this.kind = i;
        this.activity = interactiveDramaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit checkAppUpdate = Unit.INSTANCE;
        int i = this.kind;
        InteractiveDramaActivity interactiveDramaActivity = this.activity;
        switch (i) {
            case 0: {
                // Only an error for a current episode is tracked; with no current episode the
                // error is dropped. The numeric code is sent as text, so code 4001 becomes "4001".
                ErrorInfo errorInfo = (ErrorInfo) obj;
                int i2 = InteractiveDramaActivity.stability;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorInfo, "it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter("互动剧 播放错误：" + errorInfo, "msg");
                EpisodeBean currentEpisode = interactiveDramaActivity.getCurrentEpisode();
                if (currentEpisode != null) {
                    String code = String.valueOf(errorInfo.getCode());
                    String msg = errorInfo.getMsg();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg, "getMsg(...)");
                    EpisodeTracker.trackLoadFailure(currentEpisode, code, msg);
                }
                break;
            }
            case 1: {
                // The argument is a fraction of the whole video: 0.5 with a duration of 120000
                // gives 60000, truncated to a long. The position is stored before the seek, so the
                // shared state and the player target agree.
                float floatValue = (Float) obj;
                interactiveDramaActivity.seekPosition.setLongValue((long) (floatValue * interactiveDramaActivity.getPlayer().getDuration()));
                interactiveDramaActivity.getPlayer().seekTo(interactiveDramaActivity.seekPosition.getLongValue(), IPlayer.SeekMode.Accurate);
                break;
            }
            default: {
                // Setting a new speed also marks playback as not paused.
                float floatValue2 = (Float) obj;
                int i3 = InteractiveDramaActivity.stability;
                interactiveDramaActivity.getPlayer().setSpeed(floatValue2);
                interactiveDramaActivity.isPaused.setValue(Boolean.FALSE);
                break;
            }
        }
        return checkAppUpdate;
    }
}
