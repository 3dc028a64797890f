/*
 * Provides three composable section bodies through one Function3, selected by mode. Mode 0 picks
 * one of three user panels from a UserInfo state, and mode 1 shows the pay sheet for the body of a
 * BaseListBean state. Mode 2, set by the CashOutActivity constructor, shows that activity's
 * unbinding popup. Modes 1 and 2 route through renderContent, which receives the caller's column
 * scope.
 */
package app.ui.main;

import android.text.TextUtils;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.common.ActivityTag;

import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MineSectionContent implements Function3 {
    public final int mode;
    /**
     * A MainViewModel in mode 0, a MutableState handed to the pay sheet in mode 1, and the
     * CashOutActivity in mode 2.
     */
    public final Object owner;
    /**
     * Holds a UserInfo in modes 0 and 2 and a BaseListBean in mode 1.
     */
    public final State state;

    public MineSectionContent(Object owner, State state, int i) {
        this.mode = i;
        this.owner = owner;
        this.state = state;
    }

    public MineSectionContent(State state, CashOutActivity cashOutActivity) {
        this.mode = 2;
        this.state = state;
        this.owner = cashOutActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        State state = this.state;
        Object obj4 = this.owner;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2024004181, intValue, -1, "com.ht.hantang.page.MinePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MinePage.kt:169)");
                    }
                    UserInfo value = (UserInfo) state.getValue();
                    // A null UserInfo means not logged in and shows NotLoginContainer; only
                    // whether the object exists is tested, not the id's value.
                    if ((value != null ? Integer.valueOf(value.getId()) : null) == null) {
                        // Each branch uses its own replace-group key, so Compose keeps the three
                        // panels' slots apart when the user state switches between them.
                        composer.startReplaceGroup(-955247009);
                        MinePageKt.NotLoginContainer((MainViewModel) obj4, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-955159465);
                        UserInfo value2 = (UserInfo) state.getValue();
                        // Any status other than exactly "enabled", including null, shows
                        // ExpiredContainer.
                        if (!TextUtils.equals(value2 != null ? value2.getStatus() : null, "enabled")) {
                            composer.startReplaceGroup(-1416282334);
                            MinePageKt.ExpiredContainer((MainViewModel) obj4, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1416279727);
                            UserInfo value3 = (UserInfo) state.getValue();
                            // Reading the state again here assumes it still holds the non-null
                            // user seen above; checkNotNull throws otherwise.
                            Intrinsics.checkNotNull(value3);
                            MinePageKt.SuccessContainer(value3, composer, UserInfo.$stable);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                renderContent((ColumnScope) obj, composer, intValue);
                return Unit.INSTANCE;
            default:
                renderContent((ColumnScope) obj, composer, intValue);
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(ColumnScope columnScope, Composer composer, int i) {
        switch (this.mode) {
            case 1:
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1734437894, i, -1, "com.ht.hantang.page.PlayDetailsPaySheetContainer.<anonymous> (PayContainer.kt:241)");
                    }
                    // The BaseListBean value must be non-null, since getBody is called on it
                    // directly.
                    PayContainerKt.PlayDetailsPaySheet((MutableState) this.owner, ((BaseListBean) this.state.getValue()).getBody(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1732176026, i, -1, "com.ht.hantang.view.cashout.CashOutActivity.PageContainer.<anonymous>.<anonymous> (CashOutActivity.kt:223)");
                    }
                    ActivityTag companion = CashOutActivity.Companion;
                    UserInfo userInfo = (UserInfo) this.state.getValue();
                    // A null user renders nothing inside the group instead of the popup.
                    if (userInfo != null) {
                        ((CashOutActivity) this.owner).UnbindingPopupWindow(userInfo, composer, UserInfo.$stable);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }
}
