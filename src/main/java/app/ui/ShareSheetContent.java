/*
 * Calls the activity's chooseEpisode composable again with the episode list, enabled flag and
 * changed flags captured at construction. The int argument from the composer is ignored. The
 * lowest bit of the stored flags is set before updateChangedFlags, so the call is treated as a
 * forced recomposition.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.InteractiveDramaActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
public final class ShareSheetContent implements Function2 {
    public final InteractiveDramaActivity activity;
    public final List episodes;
    public final boolean enabled;
    public final int changedFlags;

    public ShareSheetContent(InteractiveDramaActivity interactiveDramaActivity, List list, boolean z, int i) {
        this.activity = interactiveDramaActivity;
        this.episodes = list;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = InteractiveDramaActivity.stability;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.activity.chooseEpisode(this.episodes, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
