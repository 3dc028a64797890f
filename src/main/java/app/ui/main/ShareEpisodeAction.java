/*
 * A no-argument share callback for one episode, in two variants picked by mode. Both first record
 * the share through the view model. When the context is an Activity and the episode has at least
 * one play URL, they hand the first URL, title, introduction, ids, interactive node and cover to
 * ShareHelper.shareWeb. Both then log a click event. Mode 0 passes a final argument of 0 and logs
 * wx, while any other mode passes 1 and logs wx_moments.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;

import app.playback.EpisodeTracker;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.PlayUrl;
import com.welderex.playlet.common.ext.StringExtensionKt;

import ads.ShareHelper;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class ShareEpisodeAction implements Function0 {
    public final EpisodeBean episode;
    public final String title;
    public final Context context;
    public final PlayViewModel viewModel;
    public final int mode;

    public ShareEpisodeAction(PlayViewModel playViewModel, EpisodeBean episodeBean, Context context, String title, int mode) {
        this.mode = mode;
        this.viewModel = playViewModel;
        this.episode = episodeBean;
        this.context = context;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Context context = this.context;
        String title = this.title;
        PlayViewModel playViewModel = this.viewModel;
        EpisodeBean episodeBean = this.episode;
        switch (mode) {
            case 0:
                // Recorded before the context and URL checks, so a share is saved even when
                // nothing is actually shared.
                playViewModel.saveShare(episodeBean.getEpisodeNo(), episodeBean.videoId);
                // A context that is not an Activity skips both the share and the empty-URL toast,
                // but still reaches the tracking call.
                Activity findActivity = context instanceof Activity ? (Activity) context : null;
                if (findActivity != null) {
                    // With an empty play URL list a toast is shown instead, which also keeps first
                    // from throwing on an empty list.
                    if (!episodeBean.getPlayUrlList().isEmpty()) {
                        String playUrl = ((PlayUrl) CollectionsKt.first(episodeBean.getPlayUrlList())).getPlayUrl();
                        String introduction = episodeBean.introduction;
                        int videoId = episodeBean.videoId;
                        // A null or blank videoThirdId is sent as "". The
                        // other branch passes the field unchanged, null included.
                        String videoThirdId = episodeBean.videoThirdId != null && !StringsKt.isBlank(episodeBean.videoThirdId) ? episodeBean.videoThirdId : "";
                        String interactiveNode = episodeBean.getInteractiveNode();
                        String coverUrl = episodeBean.hCoverUrl;
                        // A null cover URL is sent as an empty string rather than null.
                        if (coverUrl == null) {
                            coverUrl = "";
                        }
                        ShareHelper.shareWeb(findActivity, playUrl, title, introduction, videoId, videoThirdId, interactiveNode, coverUrl, 0);
                    } else {
                        StringExtensionKt.showToast("播放地址为空");
                    }
                }
                // Logged whether or not the share went out.
                EpisodeTracker.trackEpisodeClickEvent(episodeBean, "share", "wx");
                return unit;
            // Any mode other than 0 shares with a final argument of 1 and tracks wx_moments.
            default:
                playViewModel.saveShare(episodeBean.getEpisodeNo(), episodeBean.videoId);
                Activity findActivity2 = context instanceof Activity ? (Activity) context : null;
                if (findActivity2 != null) {
                    if (!episodeBean.getPlayUrlList().isEmpty()) {
                        // Same rule as mode 0: only the first entry of the play URL list is
                        // shared.
                        String playUrl2 = ((PlayUrl) CollectionsKt.first(episodeBean.getPlayUrlList())).getPlayUrl();
                        String introduction2 = episodeBean.introduction;
                        String videoThirdId2 = episodeBean.videoThirdId;
                        String interactiveNode2 = episodeBean.getInteractiveNode();
                        int videoId2 = episodeBean.videoId;
                        String coverUrl2 = episodeBean.hCoverUrl;
                        if (coverUrl2 == null) {
                            coverUrl2 = "";
                        }
                        ShareHelper.shareWeb(findActivity2, playUrl2, title, introduction2, videoId2, videoThirdId2, interactiveNode2, coverUrl2, 1);
                    } else {
                        StringExtensionKt.showToast("播放地址为空");
                    }
                }
                EpisodeTracker.trackEpisodeClickEvent(episodeBean, "share", "wx_moments");
                return unit;
        }
    }
}
