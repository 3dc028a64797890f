/*
 * A composable body that draws nothing. When it is not skipped, it only opens and closes a trace
 * event, and only while tracing is active. Otherwise it tells the composer to skip to the end of
 * its group. The single shared INSTANCE is wrapped once by InputVerCodeSingletons.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputVerCodeComposable implements Function2 {
	public static final InputVerCodeComposable INSTANCE = new InputVerCodeComposable();

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// The group may be skipped only when the low two bits equal 2 and the composer allows
		// skipping; in every other case the trace branch runs.
		if ((intValue & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				// This trace key is the same key used when the shared lambda instance is created.
				ComposerKt.traceEventStart(685295781, intValue, -1, "com.ht.hantang.view.ComposableSingletons$InputVerCodeActivityKt.lambda-1.<anonymous> (InputVerCodeActivity.kt:179)");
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
