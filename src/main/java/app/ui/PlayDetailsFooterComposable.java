/*
 * A composable body that draws nothing. When it is not skipped, it only brackets itself with a
 * trace event while tracing is active. Otherwise it skips to the end of its group.
 * PlayDetailsSingletons wraps its INSTANCE as playDetailsLambda4 under the same key.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayDetailsFooterComposable implements Function2 {
	public static final PlayDetailsFooterComposable INSTANCE = new PlayDetailsFooterComposable();

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// The group is skipped only when the low two bits equal 2 and the composer allows
		// skipping.
		if ((intValue & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1460511568, intValue, -1, "com.ht.hantang.view.ComposableSingletons$PlayDetailsActivityKt.lambda-4.<anonymous> (PlayDetailsActivity.kt:1086)");
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
