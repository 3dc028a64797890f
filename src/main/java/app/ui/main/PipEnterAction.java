/*
 * Bundles four unrelated actions behind one Function0, with kind choosing the branch and the five
 * Object fields reread per kind. Kind 0 records a load, may set a flag and refreshes
 * picture-in-picture parameters from the player and view. Kind 1 records a play start and pauses
 * when the tab is not 0, kind 2 closes a sheet and reports the current index, and any other kind
 * deletes a tab's selected items. Every branch returns Unit except the delete branch when the tab
 * matches none of the four it handles.
 */
package app.ui.main;

import app.ui.EpisodeListUpdater;
import app.ui.FollowDramaTab;
import app.ui.CollectTab;
import app.ui.LikeTab;
import app.ui.HistoryTab;
import app.ui.LabelledTab;
import app.viewmodel.tasks.DeleteChaseListTask;
import app.viewmodel.tasks.DeleteCollectListTask;
import app.viewmodel.tasks.DeleteLikesAction;
import app.viewmodel.tasks.DeleteHistoryListTask;
import app.viewmodel.tasks.DeleteWatchHistoryTask;
import app.draneto.CloseSheetAction;
import app.playback.EpisodeTracker;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Rational;
import android.view.TextureView;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.PlayUrl;
import com.welderex.playlet.common.ext.ContextExtensionKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PipEnterAction implements Function0 {
    public final int kind;
    public final Object subject;
    public final Object callback;
    public final Object target;
    public final Object viewModel;
    public final Object state;

    /**
     * Kind 2 constructor: currentIndex goes to state, sheetState to target and showSheet to
     * viewModel, matching the casts in case 2.
     */
    public PipEnterAction(F3.Unit coroutineScope, Function1 onDismiss, MutableState currentIndex, SheetState sheetState, MutableState showSheet) {
        this.kind = 2;
        this.subject = coroutineScope;
        this.callback = onDismiss;
        this.state = currentIndex;
        this.target = sheetState;
        this.viewModel = showSheet;
    }


    /**
     * Kind 1 constructor: the TextureView is stored in viewModel and the MutableState in state, as
     * case 1 reads them.
     */
    public PipEnterAction(TextureView view, EpisodeBean episodeBean, MainViewModel mv, AliPlayer player, MutableState play) {
        this.kind = 1;
        this.viewModel = view;
        this.subject = episodeBean;
        this.callback = mv;
        this.target = player;
        this.state = play;
    }

    /**
     * Stores its arguments in declaration order. Case 0 reads them as episode, Context, AliPlayer,
     * TextureView and MutableState, and the default branch reads them as activity, tab, selection
     * list, UserViewModel and PlayViewModel, so the int passed must match that layout or a cast
     * fails.
     */
    public PipEnterAction(Object subject, Object callback, Object target, Object viewModel, Object aContext, int i) {

        this.kind = i;
        this.subject = subject;
        this.callback = callback;
        this.target = target;
        this.viewModel = viewModel;
        this.state = aContext;

    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                EpisodeBean episode = (EpisodeBean) this.subject;
                Context context = (Context) this.callback;
                AliPlayer player = (AliPlayer) this.target;
                TextureView videoView = (TextureView) this.viewModel;
                MutableState state = (MutableState) this.state;
                if (episode != null) {
                    EpisodeTracker.trackLoadSuccess(episode);
                }
                // The flag is set only when the toward value of the PlayUrl that j3.w_2.k0 returns
                // for the play-url list equals "h". Otherwise state is left as it was.
                if (TextUtils.equals(((PlayUrl) j3.w_2.k0(episode.getPlayUrlList())).getToward(), "h")) {
                    state.setValue(Boolean.TRUE);
                }

                Activity activity = ContextExtensionKt.findActivity(context);

                // PictureInPictureParams exists from API 26, so on older releases this branch
                // stops after tracking and the flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 根据视频宽高计算比例
                    Rational aspectRatio = new Rational(player.getVideoWidth(), player.getVideoHeight());

                    // 获取 TextureView 在屏幕上的位置
                    Rect sourceRectHint = new Rect();
                    // The view's visible bounds in screen coordinates become the source rectangle
                    // hint.
                    videoView.getGlobalVisibleRect(sourceRectHint);
                    // Any exception from the helpers or from setPictureInPictureParams is dropped,
                    // so rejected parameters leave the activity's earlier ones in place and the
                    // branch still returns Unit.
                    try {

                        PipBuilderHelper.checkSupported();
                        PictureInPictureParams.Builder builder = PipBuilderHelper.newBuilder();
                        PipBuilderHelper.setAspectRatio(builder, aspectRatio);

                        PipBuilderHelper.setSourceRectHint(builder, sourceRectHint);
                        // Auto-enter is added only from API 31.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PipAutoEnterHelper.setAutoEnter(builder);
                        }
                        activity.setPictureInPictureParams(builder.build());
                    } catch (Exception ignored) {
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                TextureView videoView = (TextureView)this.viewModel;
                EpisodeBean survivor = (EpisodeBean)this.subject;
                MainViewModel mv = (MainViewModel)this.callback;
                AliPlayer player = (AliPlayer)this.target;
                MutableState stateA = (MutableState)this.state;
                    videoView.setKeepScreenOn(true);
                    EpisodeTracker.trackStartPlay(survivor);

                    // When the tab value in mv.tabFlow is anything other than 0, playback pauses
                    // at once and the state becomes true.
                    if (((Number) mv.tabFlow.state.getValue()).intValue() != 0) {
                        player.pause();
                        stateA.setValue(Boolean.TRUE);
                    }

                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                F3.Unit coroutineScope = (F3.Unit)this.subject;
                Function1 onDismiss = (Function1)this.callback;
                MutableState currentIndex = (MutableState)this.state;
                SheetState sheetState = (SheetState)this.target;
                MutableState showSheet = (MutableState)this.viewModel;

                // Hands a CloseSheetAction over sheetState and showSheet to r1.c_2.N with the
                // scope, then passes the current index value to onDismiss.
                r1.c_2.N(coroutineScope, null, null, new CloseSheetAction(sheetState, showSheet, null), 3);
                    onDismiss.invoke(currentIndex.getValue());

                return kotlin.Unit.INSTANCE;
            }




            default: {
                MineCommonListActivity activity = (MineCommonListActivity)this.subject;
                LabelledTab currentChipType = (LabelledTab)this.callback;
                SnapshotStateList selectedVideoIds = (SnapshotStateList)this.target;
                UserViewModel userViewModel = (UserViewModel)this.viewModel;
                PlayViewModel playViewModel = (PlayViewModel)this.state;


                DatabaseViewModel databaseViewModel = (DatabaseViewModel)((MineCommonListActivity)activity).databaseViewModel.getValue();
                // Tabs are matched in order: follow-drama, collect, like, then history.
                // Follow-drama and like give their task an EpisodeListUpdater built with 0 or 1,
                // while the collect and history tasks get none.
                if (Objects.equals(currentChipType, FollowDramaTab.FOLLOW_DRAMA)) {
                    Function1 func = new EpisodeListUpdater(playViewModel, 0);
                    BaseViewModel.launch(userViewModel, userViewModel, new DeleteChaseListTask(selectedVideoIds, userViewModel, func, null));
                } else if (Objects.equals(currentChipType, CollectTab.COLLECT)) {
                    BaseViewModel.launch(userViewModel, userViewModel, new DeleteCollectListTask(selectedVideoIds, userViewModel, null));

                } else if (Objects.equals(currentChipType, LikeTab.LIKE)) {
                    Function1 func = new EpisodeListUpdater(playViewModel, 1);
                    BaseViewModel.launch(userViewModel, userViewModel, new DeleteLikesAction(selectedVideoIds, userViewModel, func, null));
                } else {
                    // A tab outside the four handled values throws i3.z_2 instead of returning.
                    if (!Objects.equals(currentChipType, HistoryTab.HISTORY)) {
                        throw new i3.z_2();
                    }

                    BaseViewModel.launch(userViewModel, userViewModel, new DeleteHistoryListTask(selectedVideoIds, userViewModel, null));
                        // Besides the DeleteHistoryListTask, each selected episode gets its own
                        // DeleteWatchHistoryTask keyed by videoId, videoThirdId and episode
                        // number. Every element must be an EpisodeBean, and an empty selection
                        // launches none of these tasks.
                        for (EpisodeBean selectedHistory : (SnapshotStateList<EpisodeBean>) selectedVideoIds) {
                            int videoId = selectedHistory.videoId;
                            String thirdVideoId = selectedHistory.videoThirdId;
                            int episodeNo = selectedHistory.getEpisodeNo();
                            BaseViewModel.launch(databaseViewModel, databaseViewModel, new DeleteWatchHistoryTask(databaseViewModel, videoId, thirdVideoId, episodeNo, null));
                    }
                }

                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
