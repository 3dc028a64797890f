/*
 * Supplies the item content for two Compose lists, with kind choosing the one. Kind 0 draws one
 * tab title: it marks the tab selected when the pager's current page equals its index, and gives
 * it a remembered click callback built from data, the pager state and the index. Other kinds draw
 * one search result row through the SearchActivity in owner, keyed by the video's ids so the row
 * keeps its state when the list changes. Each branch works out which inputs changed and skips the
 * whole body when the composer allows skipping and nothing changed.
 */
package app.ui.main;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ht.hantang.view.SearchActivity;
import com.welderex.playlet.common.entity.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class TabContentComposable implements Function4 {
    public final int kind;
    /**
     * PagerState for kind 0, SearchActivity for other kinds.
     */
    public final Object owner;
    /**
     * F3.A_2 instance for kind 0; for other kinds, the String passed to searchResultItem.
     */
    public final Object data;

    public TabContentComposable(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object data = this.data;
        Object owner = this.owner;
        int bit = 16;
        switch (i) {
            case 0: {
                String tabName = (String) p1;
                int page = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                Intrinsics.checkNotNullParameter(tabName, "tabName");
                // Each parameter has its own bits in the change mask: tabName uses bits worth 2 to
                // 4, page bits worth 16 to 32. When neither bit is set, the composer is asked, and
                // 4 or 32 means changed while 2 or 16 means the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(tabName) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(page) ? 32 : 16;
                }
                // The body runs unless the masked flags equal 146, the pattern that marks the
                // tracked inputs unchanged, and the composer is skipping at that point.
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(534148943, changed, -1, "com.ht.hantang.page.TheaterContainerPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TheaterContainerPage.kt:245)");
                    }
                    boolean selected = ((PagerState) owner).getCurrentPage() == page;
                    composer.startReplaceGroup(-267202043);
                    // The callback is rebuilt when data is a different instance, the pager state
                    // changed, or page was flagged as changed (page bits equal 32). Otherwise the
                    // remembered one is reused, so the tab does not receive a new lambda on every
                    // pass.
                    boolean invalid = composer.changedInstance((F3.A_2) data) | composer.changed((PagerState) owner) | ((changed & 112) == 32);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new TabSelectionCallback((F3.A_2) data, (PagerState) owner, page, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // changed & 14 passes on only tabName's bits, since that is the argument both
                    // calls share.
                    TheaterContainerPageKt.parentTitleItem(tabName, selected, function0, composer, changed & 14, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ((Number) p1).intValue();
                VideoBean videoListItem = (VideoBean) p2;
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                Intrinsics.checkNotNullParameter(videoListItem, "it");
                // Bit 64 tells whether the item's state was compared by equality or by instance,
                // so the matching composer check is used to set 32 for changed or 16 for
                // unchanged.
                if ((changed & 48) == 0) {
                    if ((changed & 64) == 0) {
                        bit = composer.changed(videoListItem) ? 32 : 16;
                    } else {
                        bit = composer.changedInstance(videoListItem) ? 32 : 16;
                    }
                    changed |= bit;
                }
                if ((changed & 145) != 144 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1518964826, changed, -1, "com.ht.hantang.view.SearchActivity.SearchResultListContainer.<anonymous> (SearchActivity.kt:479)");
                    }
                    // The key joins videoId and id with an underscore, so ids 12 and 7 give
                    // "12_7"; this keeps a row's state tied to its video when results are
                    // reordered.
                    composer.startMovableGroup(-1927997500, videoListItem.videoId + "_" + videoListItem.id);
                    ((SearchActivity) owner).searchResultItem((String) data, videoListItem, composer, VideoBean.$stable << 3 | (changed & 112));
                    composer.endMovableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
