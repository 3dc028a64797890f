/*
 * A composable lambda body with a scope argument that renders SharePage from ten captured values.
 * It checks the changed flags and the composer's skipping state, and skips the group when both
 * allow it. Otherwise it calls SharePage with a fixed changed mask and no defaults, wrapped in
 * trace start and end calls when tracing is on.
 */
package app.ui.main;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ShareSheetContent implements Function3 {
    public final Context context;
    public final MutableState visibleState;
    public final EpisodeBean episode;
    public final boolean enabled;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final Function1 onAction;
    public final MutableState extraState;
    public final PlayViewModel viewModel;
    public final Function1 onResult;

    public ShareSheetContent(Context context, MutableState mutableState, EpisodeBean episodeBean, boolean enabled, MutableState mutableState2, MutableState mutableState3, Function1 function1, MutableState mutableState4, PlayViewModel playViewModel, Function1 function2) {
        this.context = context;
        this.visibleState = mutableState;
        this.episode = episodeBean;
        this.enabled = enabled;
        this.primaryState = mutableState2;
        this.secondaryState = mutableState3;
        this.onAction = function1;
        this.extraState = mutableState4;
        this.viewModel = playViewModel;
        this.onResult = function2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the masked flags equal 16 and the composer is skipping, the whole body is replaced
        // by skipToGroupEnd.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are gated by the same check, so they stay paired around the
                // SharePage call.
                ComposerKt.traceEventStart(-1224732732, changed, -1, "com.ht.hantang.page.ShareContainer.<anonymous> (SharePage.kt:85)");
            }
            Object contextObject = this.context;
            // The incoming changed mask is not forwarded. The mask passed is EpisodeBean's
            // stability flag shifted left by 6, and defaults is 0, so every parameter is treated
            // as supplied.
            PlayContentKt.SharePage((Context) contextObject, this.visibleState, this.episode, this.enabled, this.primaryState, this.secondaryState, this.onAction, this.extraState, this.viewModel, this.onResult, composer, EpisodeBean.$stable << 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
