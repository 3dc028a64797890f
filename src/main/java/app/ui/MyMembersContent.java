/*
 * Composable bodies for the members screen, selected by actionId. Any actionId other than 0 wraps
 * its content in the app theme and passes in a remembered lambda, itself a MyMembersContent with
 * actionId 0, as the theme content. That inner instance draws the activity's Page. Both paths skip
 * their group when no input changed and the composer allows it, and they wrap their work in trace
 * events while tracing is active.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.MyMembersActivity;

import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

public final class MyMembersContent implements Function2<Composer, Integer, kotlin.Unit> {

    public final MyMembersActivity activity;

    public final int actionId;

    public MyMembersContent(MyMembersActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    public kotlin.Unit invoke(Composer composer, Integer changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MyMembersActivity context = this.activity;
        switch (this.actionId) {
            case 0:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1932555368, changed, -1, "com.ht.hantang.view.MyMembersActivity.onCreate.<anonymous>.<anonymous> (MyMembersActivity.kt:76)");
                    }
                    int defaultIndex = MyMembersActivity.DEFAULT_INDEX;
                    // The default mask 1 makes Page use its own default for the first parameter,
                    // so the null passed here is ignored.
                    context.Page(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1272801081, changed, -1, "com.ht.hantang.view.MyMembersActivity.onCreate.<anonymous> (MyMembersActivity.kt:75)");
                    // The inner lambda is remembered under its key, so recompositions reuse it
                    // instead of allocating a new MyMembersContent each time.
                    ThemeKt.AppVideoCustomTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1932555368, true, new MyMembersContent(context, 0), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return unit;

    }


}
