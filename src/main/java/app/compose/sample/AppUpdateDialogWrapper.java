/*
 * Holds the arguments of one BaseComposeKt.updateDialog call and replays that call whenever invoke
 * is handed a Composer. The constructor only stores values, and all fields are final, so every
 * replay passes the same update data, state, flags and callbacks.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welderex.playlet.common.entity.AppUpdateBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// ============ AppUpdateDialogWrapper ============
/**
 * 包装器 - 升级容器
 */
public final class AppUpdateDialogWrapper implements Function2 {

    public final AppUpdateBean update;
    /**
     * The caller's own MutableState object is kept by reference, not copied.
     */
    public final MutableState visibleState;

    public final boolean forceUpdate;
    public final boolean dismissible;

    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public final int changedFlags;

    public final int defaultFlags;

    public AppUpdateDialogWrapper(AppUpdateBean update, MutableState visibleState, boolean forceUpdate, boolean dismissible, Function0 onConfirm, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.update = update;
        this.visibleState = visibleState;
        this.forceUpdate = forceUpdate;
        this.dismissible = dismissible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and discarded. The stored changedFlags gets bit 0 set before
        // updateChangedFlags, while defaultFlags passes through untouched. A second argument that
        // is not an Integer fails the cast.
        BaseComposeKt.updateDialog(
                this.update,
                this.visibleState,
                this.forceUpdate,
                this.dismissible,
                this.onConfirm,
                this.onDismiss,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
