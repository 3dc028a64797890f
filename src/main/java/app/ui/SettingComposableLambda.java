/*
 * Renders the settings screen in two nested composable steps. Any mode other than 0 applies the
 * app theme and hands it a remembered instance of this class in mode 0. Mode 0 then draws the page
 * through the activity. invoke unpacks the composer and the changed flags and passes them to
 * renderContent for either mode.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.common.ActivityTag;
import theme.ThemeKt;

public final class SettingComposableLambda implements Function2 {
    /**
     * 0 draws the page; any other value wraps it in the theme.
     */
    public final int mode;
    public final SettingActivity activity;

    public SettingComposableLambda(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    final public void renderContent(Composer composer, int i) {
        switch (this.mode) {
            default:
                // 外层: 套用主题并包裹页面内容
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are started only while a trace is in progress, and ended under
                    // the same check, so each start has a matching end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1370343065, i, -1, "com.ht.hantang.view.SettingActivity.onCreate.<anonymous> (SettingActivity.kt:89)");
                    }
                    // The theme gets a lambda remembered by the composer, so recomposition reuses
                    // it instead of building a new mode 0 instance each time.
                    ThemeKt.AppVideoCustomTheme(true,
                            false,
                            ComposableLambdaKt.rememberComposableLambda(
                                    121422664,
                                    true,
                                    new SettingComposableLambda(activity, 0),
                                    composer,
                                    54
                            ),
                            composer,
                            390, 2
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 0:
                // 内层: 绘制设置页内容
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(121422664, i, -1, "com.ht.hantang.view.SettingActivity.onCreate.<anonymous>.<anonymous> (SettingActivity.kt:90)");
                    }
                    ActivityTag tag = SettingActivity.Companion;
                    // The page is drawn with a null first argument, and no theme is applied here,
                    // so this mode relies on the outer call for it.
                    activity.renderPage(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Unit empty = Unit.INSTANCE;

        switch (this.mode) {
            // Both branches call the same method because renderContent checks the mode itself.
            case 0: renderContent((Composer) o1, ((Number) o2).intValue());break;
            default: renderContent((Composer) o1, ((Number) o2).intValue());break;
        }
        return empty;
    }
}
