/*
 * Content lambda for the episode bottom sheet on the play details screen. It skips when the change
 * flags and the composer allow it, and otherwise calls PlayDetailsComposables.sheetInfo only while
 * the sheet is visible. It passes the episode, list, view model, launcher and select callback it
 * captured, plus the selected value read from chaseState.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SheetContent implements Function3 {
    /**
     * Each field is captured once at construction, and every recomposition reads the same objects.
     */
    public final ModalBottomSheetState sheetState;
    public final EpisodeBean episode;
    public final BaseListBean list;
    public final PlayViewModel playViewModel;
    public final MutableState chaseState;
    public final ActivityResultLauncher launcher;
    public final Function1 onSelect;

    public SheetContent(ModalBottomSheetState sheetState, EpisodeBean episode, BaseListBean list, PlayViewModel playViewModel, MutableState chaseState, ActivityResultLauncher launcher, Function1 onSelect) {
        this.sheetState = sheetState;
        this.episode = episode;
        this.list = list;
        this.playViewModel = playViewModel;
        this.chaseState = chaseState;
        this.launcher = launcher;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Only the receiver's non-null check uses this scope; the sheet content does not lay
        // anything out through it directly.
        ColumnScope $this$ModalBottomSheetLayout = (ColumnScope) o1;
        Composer $composer = (Composer) o2;
        int $changed = ((Number) o3).intValue();
        V0.a_2.z($this$ModalBottomSheetLayout, "$this$ModalBottomSheetLayout");
        // A masked value of 16 on a skipping composer means the inputs are unchanged, so the sheet
        // body is not rebuilt.
        if (($changed & 0b10001) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(615480413, $changed, -1, "com.ht.hantang.view.showSheetDialog.<anonymous> (PlayDetailsActivity.kt:477)");
        }
        // While the sheet is hidden, nothing inside it is composed, and the trace calls still pair
        // up.
        if (sheetState.isVisible()) {
            // chaseState must hold a Number here; any other value fails the cast.
            int selected = ((Number) chaseState.getValue()).intValue();
            PlayDetailsComposables.sheetInfo(
                    episode, list, playViewModel, selected, null,
                    launcher, onSelect, $composer,
                    EpisodeBean.$stable | BaseListBean.$stable << 3, 16
            );
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
