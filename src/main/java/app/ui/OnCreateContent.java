/*
 * Supplies the top-level content body for seven activities, chosen by kind 0 to 6: AI video
 * details, phone binding, interactive drama, orders, play details, common settings and the web
 * page. Every branch follows one pattern. Unless parameters are unchanged and the composer can
 * skip, it opens an optional trace, wraps a remembered content lambda built from the activity in a
 * full-screen or custom theme, and closes the trace. The stored activity is cast to its branch's
 * concrete type, so the kind must match the activity given to the constructor.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.MyOrderActivity;
import com.ht.hantang.view.PlayDetailsActivity;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.WebComposeActivity;

import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

public final class OnCreateContent implements Function2 {
    public final int kind;
    /**
     * Held as ComponentActivity and cast per branch. A kind that does not match the activity's
     * type raises ClassCastException when invoke runs.
     */
    public final ComponentActivity activity;

    public OnCreateContent(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int changed = ((Number) changedArg).intValue();
        ComponentActivity componentActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skipping needs both unchanged parameters ((changed & 3) == 2) and a composer
                // that allows it; otherwise the whole body reruns.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Each traceEventStart is paired with the traceEventEnd after the theme call
                    // and runs only while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-771850145, changed, -1, "com.ht.hantang.view.AIVideoDetailsActivity.onCreate.<anonymous> (AIVideoDetailsActivity.kt:234)");
                    }
                    // Full-screen theme with both flags false. The lambda is remembered under key
                    // -408225352 so the same instance survives recomposition; true makes it track
                    // changes to what it captures.
                    ThemeKt.AppVideoFullScreenTheme(false, false, ComposableLambdaKt.rememberComposableLambda(-408225352, true, new AIVideoDetailsContent((AIVideoDetailsActivity) componentActivity), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves this group's earlier output untouched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1706068053, changed, -1, "com.ht.hantang.view.BindingPhoneActivity.onCreate.<anonymous> (BindingPhoneActivity.kt:144)");
                    }
                    // Same full-screen theme as case 0, but with its first flag set to true.
                    ThemeKt.AppVideoFullScreenTheme(true, false, ComposableLambdaKt.rememberComposableLambda(-1722251900, true, new BindingPhoneContent((BindingPhoneActivity) componentActivity), composer, 54), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-971524941, changed, -1, "com.ht.hantang.view.InteractiveDramaActivity.onCreate.<anonymous> (InteractiveDramaActivity.kt:360)");
                    }
                    // Interactive drama uses the full-screen theme with the same flags as case 0;
                    // only the key and content class differ.
                    ThemeKt.AppVideoFullScreenTheme(false, false, ComposableLambdaKt.rememberComposableLambda(-742008436, true, new InteractiveDramaContent((InteractiveDramaActivity) componentActivity), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1952662873, changed, -1, "com.ht.hantang.view.MyOrderActivity.onCreate.<anonymous> (MyOrderActivity.kt:52)");
                    }
                    // Orders use the custom theme instead of the full-screen one, with both flags
                    // false.
                    ThemeKt.AppVideoCustomTheme(false, false, ComposableLambdaKt.rememberComposableLambda(703742472, true, new MyOrderScreenContent((MyOrderActivity) componentActivity), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1792795865, changed, -1, "com.ht.hantang.view.PlayDetailsActivity.onCreate.<anonymous> (PlayDetailsActivity.kt:202)");
                    }
                    // Play details use the full-screen theme with both flags false, like cases 0
                    // and 2.
                    ThemeKt.AppVideoFullScreenTheme(false, false, ComposableLambdaKt.rememberComposableLambda(-196045582, true, new PlayDetailsContent((PlayDetailsActivity) componentActivity), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(972375417, changed, -1, "com.ht.hantang.view.SettingCommonActivity.onCreate.<anonymous> (SettingCommonActivity.kt:59)");
                    }
                    // Settings use the custom theme with its first flag true, matching the binding
                    // case's flag choice but with the other theme.
                    ThemeKt.AppVideoCustomTheme(true, false, ComposableLambdaKt.rememberComposableLambda(276542376, true, new SettingContent((SettingCommonActivity) componentActivity), composer, 54), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Serves kind 6 and also any other value outside 0 to 5. All of these are cast to
            // WebComposeActivity.
            default: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1351101503, changed, -1, "com.ht.hantang.view.WebComposeActivity.onCreate.<anonymous> (WebComposeActivity.kt:51)");
                    }
                    ThemeKt.AppVideoFullScreenTheme(false, false, ComposableLambdaKt.rememberComposableLambda(1650177562, true, new WebContent((WebComposeActivity) componentActivity), composer, 54), composer, 384, 3);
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
