/*
 * Supplies three LazyColumn item bodies through one Function3, chosen by mode. Modes 0 and 1 go
 * through renderItem, which draws MineMenu for a MainViewModel target or HistoryContainer for the
 * current value of a State target. Mode 2 and above draws one VideoBean row for MoreActivity using
 * a remembered click callback. Each branch skips when the Compose flags show nothing changed, and
 * emits trace events only while tracing is on.
 */
package app.ui.main;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.VideoBean;

import app.compose.sample.CommonCompose;
import app.ui.action.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MineListItemContent implements Function3 {
    public final int mode;
    /**
     * A MainViewModel in mode 0, a State holding a BaseListBean in mode 1, and a MoreActivity
     * otherwise.
     */
    public final Object target;

    public MineListItemContent(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    public final void renderItem(LazyItemScope lazyItemScope, Composer composer, int intValue) {
        Object obj4 = this.target;
        switch (this.mode) {
            case 0:
                // When flags & 17 equals 16 and the composer is skipping, the whole group is
                // skipped; for example 16 can skip, while 17 always renders.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1233952714, intValue, -1, "com.ht.hantang.page.MinePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MinePage.kt:185)");
                    }
                    MinePageKt.MineMenu((MainViewModel) obj4, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(196942313, intValue, -1, "com.ht.hantang.page.MinePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MinePage.kt:186)");
                    }
                    // Mode 1 lands here. The state is read during composition, so a change in its
                    // value recomposes this item.
                    MinePageKt.HistoryContainer((BaseListBean) ((State) obj4).getValue(), composer, BaseListBean.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            case 1:
                renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            default:
                VideoBean videoBean = (VideoBean) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // When bits 2 and 4 are both clear, the caller gave no verdict on the item, so one
                // is computed here. Bit 8 chooses changedInstance over changed, and the result
                // sets 4 for changed or 2 for unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(videoBean) : composer2.changedInstance(videoBean)) ? 4 : 2;
                }
                // Worked example: an incoming 16 with an unchanged bean becomes 18, and 18 & 19
                // equals 18, so a skipping composer skips; 20 would render.
                if ((intValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(119682847, intValue2, -1, "com.ht.hantang.view.MoreActivity.Page.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreActivity.kt:160)");
                    }
                    composer2.startReplaceGroup(1819495841);
                    MoreActivity moreActivity = (MoreActivity) this.target;
                    boolean changedInstance = composer2.changedInstance(moreActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    // The ActionCallback is rebuilt only when the MoreActivity instance differs
                    // from the remembered one or nothing is stored yet, so the same callback
                    // object survives recompositions.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionCallback(moreActivity, 6);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function = (Function1) rememberedValue;
                    composer2.endReplaceGroup();
                    // Forwards only the bean's two change bits plus its stability flag. Default
                    // mask 2 leaves the second parameter at its default.
                    CommonCompose.OneLineTwo(videoBean, null, function, composer2, (intValue2 & 14) | VideoBean.$stable, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
