/*
 * Switches the player to another quality of the current episode. When called with the chosen
 * index, it clamps the index to the episode's play URL list, shows a toast naming the current
 * value of the quality state, and restarts the player on that URL from the saved position. It then
 * hides both the quality selector and the panel.
 */
package app.ui.main;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import ads.PlayerSetup;
import kotlin.collections.CollectionsKt;

import com.aliyun.player.AliPlayer;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.PlayUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QualitySwitchHandler implements Function1 {
    public final EpisodeBean episode;
    public final Context context;
    public final MutableState quality;
    public final AliPlayer player;
    /**
     * Playback position in milliseconds as a long, read here so the new stream resumes where the
     * old one was.
     */
    public final MutableLongState position;
    public final MutableState selectorVisible;
    public final MutableState panelVisible;

    public QualitySwitchHandler(EpisodeBean episodeBean, Context context, MutableState quality, AliPlayer aliPlayer, MutableLongState position, MutableState selectorVisible, MutableState panelVisible) {
        this.episode = episodeBean;
        this.context = context;
        this.quality = quality;
        this.player = aliPlayer;
        this.position = position;
        this.selectorVisible = selectorVisible;
        this.panelVisible = panelVisible;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int index = ((Integer) arg).intValue();
        EpisodeBean episode = this.episode;
        // An index at or past the last slot maps to the last index. With three URLs, 5 becomes 2
        // and 2 stays 2, while 0 and 1 pass through unchanged.
        if (index >= episode.getPlayUrlList().size() - 1) {
            index = CollectionsKt.getLastIndex(episode.getPlayUrlList());
        }
        // The toast text is built from the quality state, not from the resolution of the chosen
        // URL, so that state has to be set to the new quality before this call. A duration of 0 is
        // Toast.LENGTH_SHORT.
        String message = "已切换至" + quality.getValue() + "清晰度";
        Toast.makeText(this.context, message, 0).show();
        Intrinsics.checkNotNullParameter("切换至" + ((PlayUrl) episode.getPlayUrlList().get(index)).getResolution() + "清晰度", "msg");
        AliPlayer player = this.player;
        // Throws if no player was given, before any setup is attempted.
        Intrinsics.checkNotNull(player);
        // URL, start position and toward value all come from the same clamped entry, so they
        // always describe one stream.
        PlayerSetup.setupPlayer(player, ((PlayUrl) episode.getPlayUrlList().get(index)).getPlayUrl(), position.getLongValue(), ((PlayUrl) episode.getPlayUrlList().get(index)).getToward(), true);
        Boolean hidden = Boolean.FALSE;
        // One shared FALSE value hides both the quality selector and the panel once the switch is
        // made.
        selectorVisible.setValue(hidden);
        panelVisible.setValue(hidden);
        return Unit.INSTANCE;
    }
}
