/*
 * Composable body for the episode sheet dialog. It builds or reuses a PlayerPageActions listener
 * and passes it, together with the captured episode, list, player, position state and dismiss
 * callback, to PlayDetailsComposables.tvInfo. The listener is cached in the composition and
 * rebuilt whenever any of its six inputs changes, so recompositions with the same inputs reuse one
 * instance. When no input changed and skipping is allowed, the whole group is skipped.
 */
package app.ui;

import android.content.Context;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.ui.main.PlayerPageActions;

import com.aliyun.player.AliPlayer;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetDialogContent implements Function2<Composer, Integer, kotlin.Unit> {
    public final boolean visible;
    public final EpisodeBean episode;
    public final BaseListBean listBean;
    public final AliPlayer player;
    public final MutableLongState positionState;
    /**
     * This controller is handed only to the listener and is never passed to tvInfo directly.
     */
    public final F3.Unit playbackController;
    public final MutableState sheetState;
    public final Context context;
    public final MutableState selectedState;
    public final Function1 onDismiss;
    public final ModalBottomSheetState modalSheetState;

    public SheetDialogContent(boolean visible, EpisodeBean episode, BaseListBean listBean, AliPlayer player, MutableLongState positionState, Function1 onDismiss, F3.Unit playbackController, MutableState sheetState, Context context, MutableState selectedState, ModalBottomSheetState modalSheetState) {
        this.visible = visible;
        this.episode = episode;
        this.listBean = listBean;
        this.player = player;
        this.positionState = positionState;
        this.onDismiss = onDismiss;
        this.playbackController = playbackController;
        this.sheetState = sheetState;
        this.context = context;
        this.selectedState = selectedState;
        this.modalSheetState = modalSheetState;
    }

    public final kotlin.Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1554760342, changed, -1, "com.ht.hantang.view.showSheetDialog.<anonymous> (PlayDetailsActivity.kt:489)");
            }
            composer.startReplaceGroup(1883342887);                  // 回调
            // The non-short-circuit | makes every check run, since each one also records its
            // argument in a composer slot. State holders use changed, which compares with equals;
            // the others use changedInstance, which compares by identity.
            boolean changedBlock = composer.changedInstance(this.playbackController) | composer.changed(this.sheetState) | composer.changedInstance(this.context) | composer.changed(this.selectedState) | composer.changedInstance(this.modalSheetState) | composer.changedInstance(this.episode);

            Object remembered = composer.rememberedValue();
            if (changedBlock || remembered == Composer.Companion.getEmpty()) {
                // The listener captures the controller, both state holders, the context, the sheet
                // state and the episode, so any change among them requires the rebuild that the
                // check above triggers.
                remembered = new PlayerPageActions(this.playbackController, this.sheetState, this.context, this.selectedState, this.modalSheetState, this.episode);
                composer.updateRememberedValue(remembered);
            }

            Function1 buildListener = (Function1) remembered;
            composer.endReplaceGroup();
            // The flag argument is built from the stability constants of the episode and list
            // classes.
            PlayDetailsComposables.tvInfo(this.visible, this.episode, this.listBean,
                    this.player, this.positionState, this.onDismiss, buildListener, composer,
                    (EpisodeBean.$stable << 3) | (BaseListBean.$stable << 6), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }

        return kotlin.Unit.INSTANCE;
    }

}
