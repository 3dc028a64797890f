/*
 * Repeats CommonCompose.BannerContainer for the captured list with the composer it receives. Both
 * classId branches make the identical call, with the stored change flags given bit 0 and run
 * through updateChangedFlags.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final List items;

    public ListContentLambda(List items, int changed, int classId) {
        this.classId = classId;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        List list = this.items;
        // Every classId, 0 or not, reaches the same call, so instances differing only in classId
        // behave alike.
        switch (this.classId) {
            case 0:
                CommonCompose.BannerContainer(list, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                CommonCompose.BannerContainer(list, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
