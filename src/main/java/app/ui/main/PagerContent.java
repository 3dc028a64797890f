/*
 * Renders one page of a Compose HorizontalPager, with kind choosing between two pagers. Kind 0
 * treats data as the list of tab titles and picks a composable from the title text. Any other kind
 * treats data as a MainViewModel and maps the page index to one of four fixed screens. invoke is
 * the Function4 entry point the pager calls; it unboxes the page and change mask and hands them to
 * render.
 */
package app.ui.main;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.shortdetails.RankingsPageKt;
import app.ui.shortdetails.TabTextComposable;

import com.ht.hantang.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class PagerContent implements Function4 {
    public final int kind;
    /**
     * A SnapshotStateList of String titles for kind 0, or a MainViewModel otherwise; render casts
     * it to the type its kind expects.
     */
    public final Object data;

    public PagerContent(Object obj, int kind) {
        this.kind = kind;
        this.data = obj;
    }

    /**
     * Each branch is wrapped in its own replace group with a distinct key, so Compose can tell
     * which branch ran on the last pass and swap its content when the branch changes. The trace
     * start and end calls run only while tracing is in progress and leave the output unchanged.
     */
    public final void render(PagerScope scope, int page, Composer composer, int changed) {
        int i = this.kind;
        Object data = this.data;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$HorizontalPager");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(953925834, changed, -1, "com.ht.hantang.page.ChildPage.<anonymous>.<anonymous> (TheaterContainerPage.kt:545)");
                }
                // page indexes straight into the title list, so it must be below the list size.
                // Titles containing "榜单" get the rankings page; all others
                // get the plain tab text.
                if (kotlin.text.StringsKt.contains((CharSequence) ((SnapshotStateList) data).get(page), "榜单", false)) {
                    // The title at the same index is read again here and cast to String, so every
                    // entry must be a String or the cast throws.
                    composer.startReplaceGroup(-521014473);
                    RankingsPageKt.rankingsPage((String) ((SnapshotStateList) data).get(page), null, composer, 0, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-520952163);
                    TabTextComposable.tabText((String) ((SnapshotStateList) data).get(page), null, composer, 0, 2);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$HorizontalPager");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1129622565, changed, -1, "com.ht.hantang.view.MainActivity.Pager.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:202)");
                }
                // Fixed page map: 0 is the play page, 1 the theater page, 2 the welfare page and 3
                // the mine page. Page 3 is reached by the final else, once page is known to be 3.
                if (page == 0) {
                    composer.startReplaceGroup(-1997249702);
                    PlayPageKt.RefreshPlayPage(false, null, composer, 0, 3);
                    composer.endReplaceGroup();
                } else if (page == 1) {
                    composer.startReplaceGroup(-1997142411);
                    TheaterContainerPageKt.TheaterContainerPage(null, null, null, composer, 0, 7);
                    composer.endReplaceGroup();
                } else if (page == 2) {
                    composer.startReplaceGroup(-1997030191);
                    // Only the welfare page uses data, which is why only this branch casts it to
                    // MainViewModel.
                    WelfarePageKt.WelfarePage((MainViewModel) data, composer, 0);
                    composer.endReplaceGroup();
                } else if (page != 3) {
                    composer.startReplaceGroup(-1996825529);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1996914623);
                    MinePageKt.MinePageScreen(null, null, null, composer, 0, 7);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
                return unit;
            default:
                render((PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
                return unit;
        }
    }
}
