/*
 * Re-invokes one of two pay composables with arguments captured at construction, so it can serve
 * as the (Composer, flags) Function2 for either one; mode 0 calls PayContainer and any other mode
 * calls Pay.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateWrapper implements Function2 {
    public final int mode;
    public final MutableState visible;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final String title;

    public ComposableUpdateWrapper(MutableState mutableState, String str, Function1 function1, int i, int i2, int i3) {
        this.mode = i3;
        this.visible = mutableState;
        this.title = str;
        this.onClick = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored. The stored changed flags get bit 1 set and pass
        // through updateChangedFlags, while the default mask is forwarded unchanged.
        int i = this.mode;
        Function1 function1 = this.onClick;
        int i2 = this.changedFlags;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                PayContainerKt.PayContainer(this.visible, this.title, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                PayContainerKt.Pay(this.visible, this.title, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
