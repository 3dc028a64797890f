/*
 * Runs as the body of a Compose DisposableEffect that starts playback of one episode on a shared
 * AliPlayer. On its first run, tracked by the hasStarted state, it either requests the episode
 * list when a user token is stored or saves watch history when none is. Each run then picks a
 * playback URL by the global clarity setting, resumes from a saved position when the detail's
 * history record matches this episode, prepares the player and binds a fresh set of listeners
 * built from the captured states. The returned object is the effect's dispose result, built around
 * the same player.
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.TextureView;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.MyApplication;
import com.ht.hantang.page.RefreshPlayPageKt$PlayerInit$lambda$68$lambda$67$$inlined$onDispose$1;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.PlayUrl;
import com.welderex.playlet.common.entity.VideoHistoryRecordBean;
import com.welderex.playlet.common.ext.GsonExtensionKt;

import java.util.concurrent.ConcurrentHashMap;

import ads.PlayerListeners;
import ads.PlayerSetup;
import app.compose.ComposeHelpers;
import app.text.StringUtils;
import app.viewmodel.AppCompanion;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DispatchLambda;

/**
 * Holds the states, view models and views captured from the calling composable; invoke reads and
 * writes them but owns none of them.
 */
public final class PlayerDisposableEffect implements Function1 {

    public final BaseListBean detail;

    public final EpisodeBean episode;

    public final boolean fromHistory;
    /**
     * Flipped to true after the first start work, so later runs of the effect skip the episode
     * request or history save.
     */
    public final MutableState $hasStarted$delegate;
    public final MutableState $playerView$delegate;
    public final CoroutineScope $scope;

    public final PagerState state;

    public final AliPlayer player;

    public final PlayViewModel playViewModel;

    public final DatabaseViewModel databaseViewModel;
    public final MutableLongState loadingCloseProgress$delegate;
    public final MutableLongState loadingDuration$delegate;
    public final Context mContext;

    public final MainViewModel mainViewModel;
    public final MutableState mediaSession$delegate;
    public final Function0 onClose;
    public final MutableState showEpisodes$delegate;
    public final MutableState showControl$delegate;
    public final MutableState surfaceAdding$delegate;
    public final TextureView surfaceView;

    /**
     * Parameters arrive in a different order from the fields, and each is stored as given.
     */
    public PlayerDisposableEffect(EpisodeBean episode, MutableState hasStarted, PlayViewModel playViewModel, boolean fromHistory, DatabaseViewModel databaseViewModel, BaseListBean detail, AliPlayer player, MutableLongState loadingCloseProgress, MutableLongState loadingDuration, Context mContext, TextureView surfaceView, MutableState surfaceAdding, MainViewModel mainViewModel, MutableState playerView, Function0 onClose, MutableState showControl, CoroutineScope scope, MutableState mediaSession, MutableState showEpisodes, PagerState state) {
        this.episode = episode;
        this.$hasStarted$delegate = hasStarted;
        this.playViewModel = playViewModel;
        this.fromHistory = fromHistory;
        this.databaseViewModel = databaseViewModel;
        this.detail = detail;
        this.player = player;
        this.loadingCloseProgress$delegate = loadingCloseProgress;
        this.loadingDuration$delegate = loadingDuration;
        this.mContext = mContext;
        this.surfaceView = surfaceView;
        this.surfaceAdding$delegate = surfaceAdding;
        this.mainViewModel = mainViewModel;
        this.$playerView$delegate = playerView;
        this.onClose = onClose;
        this.showControl$delegate = showControl;
        this.$scope = scope;
        this.mediaSession$delegate = mediaSession;
        this.showEpisodes$delegate = showEpisodes;
        this.state = state;
    }

    @Override
    public final Object invoke(Object effectScope) {
        // The cast throws if the argument is not a DisposableEffectScope; the null check only
        // asserts that it is present.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) effectScope, "$this$DisposableEffect");
        final EpisodeBean episodeBean = this.episode;
        Intrinsics.checkNotNullParameter("videoItemBean = " + GsonExtensionKt.toJson(episodeBean), "msg");
        if (!((Boolean) this.$hasStarted$delegate.getValue()).booleanValue()) {
            AppCompanion appCompanion = BaseApplication.Companion;
            SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(appCompanion, "config_sp_name", 0);
            // Token is null when the preferences cannot be opened and an empty string when no
            // token was saved; both count as logged out below.
            String token = sharedPreferences != null ? sharedPreferences.getString("user_token", "") : null;
            // True only for a non-blank token, so logged-in users fetch episodes, using an empty
            // category when the episode has none.
            if ((token == null || StringUtils.isBlank(token)) ^ true) {
                String category = episodeBean.getCategory();
                PlayViewModel.loadEpisodes$default(this.playViewModel, episodeBean.videoId, episodeBean.getEpisodeNo(), episodeBean.getInteractiveNode(), category == null ? "" : category, null, 40);
            } else {
                // Both branches save history; a history entry first copies the episode total from
                // the detail, or 0 without a detail.
                if (this.fromHistory) {
                    BaseListBean baseListBean = this.detail;
                    episodeBean.episodeTotal = baseListBean != null ? baseListBean.getEpisodeTotal() : 0;
                    this.databaseViewModel.saveWatchHistory(episodeBean);
                } else {
                    this.databaseViewModel.saveWatchHistory(episodeBean);
                }
            }
            // Set after the branch above, so a failure inside it leaves the flag false and the
            // work is retried on the next run.
            this.$hasStarted$delegate.setValue(Boolean.TRUE);
        }
        MyApplication.Companion.getClass();
        int clarityIndex;
        // Caps the clarity at the last URL: with 3 URLs, a global value of 5 gives index 2 and a
        // value of 1 stays 1. An empty list gives index -1 whenever the global value is at least
        // -1.
        if (MyApplication.curGlobalClarity.getIntValue() >= episodeBean.getPlayUrlList().size() - 1) {
            clarityIndex = CollectionsKt.getLastIndex(episodeBean.getPlayUrlList());
        } else {
            clarityIndex = MyApplication.curGlobalClarity.getIntValue();
        }
        BaseListBean detail = this.detail;
        long curViewDuration = 0L;
        VideoHistoryRecordBean videoHistoryRecord = detail != null ? detail.getVideoHistoryRecord() : null;
        // Resume from the saved position only for the same episode, then consume it
        if (videoHistoryRecord != null && episodeBean.videoId == videoHistoryRecord.getVideoId() && episodeBean.getEpisodeNo() == videoHistoryRecord.getEpisodeNo() && videoHistoryRecord.getCurViewDuration() != null && !StringUtils.isBlank(videoHistoryRecord.getCurViewDuration())) {
            // Long.parseLong throws NumberFormatException on a non-numeric stored position; a
            // missing or blank value leaves the start at 0.
            curViewDuration = Long.parseLong(videoHistoryRecord.getCurViewDuration());
            videoHistoryRecord.setCurViewDuration("");
        }
        AliPlayer aliPlayer = this.player;
        // A negative index, from an empty URL list, skips player setup, but listeners are still
        // bound below.
        if (clarityIndex >= 0) {
            Intrinsics.checkNotNull(aliPlayer);
            // The URL and its toward value come from the same clarity entry, and playback starts
            // at curViewDuration, which is 0 unless a matching history record was found.
            PlayerSetup.setupPlayer(aliPlayer, ((PlayUrl) episodeBean.getPlayUrlList().get(clarityIndex)).getPlayUrl(), curViewDuration, ((PlayUrl) episodeBean.getPlayUrlList().get(clarityIndex)).getToward(), false);
        }
        ConcurrentHashMap listenerMap = PlayerListeners.listenerMap;
        // Throws if no player was supplied, even when setup above was skipped.
        Intrinsics.checkNotNull(aliPlayer);
        PlaybackProgressListener playbackProgressListener = new PlaybackProgressListener(this.loadingCloseProgress$delegate, aliPlayer, episodeBean, this.loadingDuration$delegate, this.playViewModel);
        PipEnterAction surfaceAction = new PipEnterAction(episodeBean, this.mContext, aliPlayer, this.surfaceView, this.surfaceAdding$delegate, 0);
        PipEnterAction pipEnterAction = new PipEnterAction(this.surfaceView, episodeBean, this.mainViewModel, aliPlayer, this.$playerView$delegate);
        FilterParams filterParams = new FilterParams(episodeBean, 1);
        Function0 onClose = this.onClose;
        // Each run binds new listener objects that share this episode, player and the captured
        // states, so they act on the current episode's playback.
        PlayerListeners.bindListeners(aliPlayer, playbackProgressListener, surfaceAction, pipEnterAction, filterParams, new DispatchLambda(3, episodeBean, onClose), new PlaybackCompleteAction(episodeBean, this.showControl$delegate, this.$scope, aliPlayer, this.$playerView$delegate, this.mContext, this.mediaSession$delegate, this.showEpisodes$delegate, this.state));
        // Returned so Compose can run cleanup when the effect leaves the composition or its keys
        // change; it receives the player it cleans up after.
        return new RefreshPlayPageKt$PlayerInit$lambda$68$lambda$67$$inlined$onDispose$1(aliPlayer);
    }
}
