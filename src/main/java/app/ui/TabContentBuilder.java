/*
 * Builds the tab row content above a horizontal pager: one Tab per title, selected when the
 * pager's current page equals that title's position. A tap goes through a TabSelectCallback that
 * is remembered per tab and built from the shared TaskScope, the PagerState and the tab's index.
 * Each tab's label comes from a remembered TabTitleContent lambda given the pager state, index and
 * title.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import java.util.Iterator;
import java.util.List;

import shared.AppInfo;
import shared.TaskScope;
import kotlin.Unit;
import app.ui.main.TabSelectCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabContentBuilder implements Function2 {
    public final List tabTitles;
    public final PagerState pagerState;
    public final TaskScope onTabSelected;

    public TabContentBuilder(List list, PagerState pagerState, TaskScope coroutineScope) {
        this.tabTitles = list;
        this.pagerState = pagerState;
        this.onTabSelected = coroutineScope;
    }

    @Override
    public final Object invoke(Object apply, Object i) {
        Composer composer = (Composer) apply;
        int changedFlags = ((Number) i).intValue();
        // When the low two bits of changedFlags equal 2 and the composer reports that it may skip,
        // the whole group is skipped and the tabs from the previous composition stay.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a composition trace is recording, and the
            // matching end call below checks the same condition.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1041545019, changedFlags, -1, "com.ht.hantang.view.InfoHorizontalPager.<anonymous>.<anonymous> (PlayDetailsActivity.kt:916)");
            }
            Iterator it = tabTitles.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                Object title = it.next();
                int i3 = i2 + 1;
                // The index is an int incremented once per title. If it wraps negative,
                // AppInfo.throwIndexOverflow is called and the loop ends with a throw.
                if (i2 < 0) {
                    AppInfo.throwIndexOverflow();
                    throw null;
                }
                String text = (String) title;
                boolean selected = this.pagerState.getCurrentPage() == i2;
                long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
                long white_0d7_KjU2 = Color.Companion.getWhite_0d7_KjU();
                // The replace group keeps the remembered callback's slot separate for each loop
                // iteration, so every tab keeps its own callback.
                composer.startReplaceGroup(-1341846448);
                // The callback is rebuilt when the scope instance, the pager state or the index
                // changes, or when the slot is still empty on first composition. Otherwise the
                // stored one is reused; for example, the same scope, pager and index 1 on the next
                // pass keep the existing TabSelectCallback.
                boolean changedInstance = composer.changedInstance(this.onTabSelected) | composer.changed(this.pagerState) | composer.changed(i2);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new TabSelectCallback(this.onTabSelected, this.pagerState, i2, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // Both colour arguments are white. The content is a composable lambda remembered
                // with key 573825474 and built from the pager state, the index and the title text.
                TabKt.Tab_EVJuX4I(selected, function0, null, false, null, white_0d7_KjU, white_0d7_KjU2, (Function3) ComposableLambdaKt.rememberComposableLambda(573825474, true, new TabTitleContent(this.pagerState, i2, text), composer, 54), composer, 14376960, 12);
                i2 = i3;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
