/*
 * Zero-argument action that toggles either the chase or the like state of an episode through
 * PlayViewModel. Which one runs is fixed by the constructor used: the (context, viewModel, state,
 * episode) order gives mode 0, chase, and the (context, viewModel, episode, state) order gives
 * mode 1, like. Both modes first read the saved user token and open LoginActivity instead when it
 * is absent or blank; only with a token does the view model get called, and it receives the
 * inverse of the Boolean held in the MutableState.
 */
package app.zenbenex;

import app.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;

public final class LikeToggleAction
implements Function0 {
    /**
     * 0 for chase, 1 for like; set only by the constructors and read by invoke.
     */
    public final int $$default;
    public final Context $context;
    public final PlayViewModel $viewModel;
    public final MutableState $chaseObj;
    public final EpisodeBean $episode;

    public LikeToggleAction(Context context, PlayViewModel playViewModel, MutableState mutableState, EpisodeBean episodeBean) {
        this.$$default = 0;
        this.$context = context;
        this.$viewModel = playViewModel;
        this.$chaseObj = mutableState;
        this.$episode = episodeBean;
    }

    @Override
    public final Object invoke() {
        Unit unitCompat = Unit.INSTANCE;
        Context context = this.$context;
        PlayViewModel playViewModel = this.$viewModel;
        MutableState mutableState = this.$chaseObj;
        EpisodeBean episodeBean = this.$episode;
        switch (this.$$default) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                // A null SharedPreferences is treated like a missing token, so the user is sent to
                // log in.
                SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                String token;
                if (sharedPreferences != null) {
                    token = sharedPreferences.getString("user_token", "");
                } else {
                    token = null;
                }
                if (token == null || StringUtils.isBlank(token)) {
                    LoginActivity.Companion.start(context);
                } else {
                    // The state's current Boolean is inverted to form the request; a null value
                    // would fail unboxing.
                    boolean chase = !(Boolean) mutableState.getValue();
                    int videoId = episodeBean.videoId;
                    int episodeNo = episodeBean.getEpisodeNo();
                    ((BaseViewModel) playViewModel).getClass();
                    playViewModel.chaseVideo(chase, videoId, episodeNo);
                }
                break;
            }
            // Like mode: same login check as above, then likeVideo gets the episode number, the
            // inverted state value, the video ID and a non-null interactive node.
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                String token;
                if (sharedPreferences != null) {
                    token = sharedPreferences.getString("user_token", "");
                } else {
                    token = null;
                }
                if (token == null || StringUtils.isBlank(token)) {
                    LoginActivity.Companion.start(context);
                } else {
                    int episodeNo = episodeBean.getEpisodeNo();
                    boolean like = !(Boolean) mutableState.getValue();
                    int videoId = episodeBean.videoId;
                    String interactiveNode = episodeBean.getInteractiveNode();
                    ((BaseViewModel) playViewModel).getClass();
                    Intrinsics.checkNotNullParameter(interactiveNode, "interactiveNode");
                    playViewModel.likeVideo(episodeNo, like, videoId, interactiveNode);
                    // Update the shown like count right away.
                    if (!StringUtils.isBlank(episodeBean.getLikeNumber())) {
                        Integer likeCount = null;
                        String likeNumber = episodeBean.getLikeNumber();
                        if (likeNumber != null) {
                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // count; a null count leaves likeCount null and nothing changes.
                            likeCount = Integer.parseInt(likeNumber);
                        }
                        // isLike() is read after likeVideo has been called; when it is true the
                        // count drops by one, otherwise it rises, e.g. "12" becomes "11" or "13".
                        if (episodeBean.isLike()) {
                            if (likeCount != null) {
                                episodeBean.setLikeNumber(String.valueOf(likeCount - 1));
                            }
                        } else if (likeCount != null) {
                            episodeBean.setLikeNumber(String.valueOf(likeCount + 1));
                        }
                    } else if (!episodeBean.isLike()) {
                        // When the count is blank, an unliked episode shows "1" and a liked one
                        // keeps its blank value.
                        episodeBean.setLikeNumber("1");
                    }
                }
            }
        }
        return unitCompat;
    }

    /**
     * Same fields as the first constructor, but the swapped episode and state argument order
     * selects like mode.
     */
    public LikeToggleAction(Context context, PlayViewModel playViewModel, EpisodeBean episodeBean, MutableState mutableState) {
        this.$$default = 1;
        this.$context = context;
        this.$viewModel = playViewModel;
        this.$episode = episodeBean;
        this.$chaseObj = mutableState;
    }
}
