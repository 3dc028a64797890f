/*
 * A composable that takes a list and draws nothing. It fails fast on a null list but ignores the
 * list's contents. It has no skip check, so each call runs only the trace bracket, and only while
 * tracing is active. PlayDetailsSingletons wraps its INSTANCE as playDetailsLambda3.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlayDetailsListSecondComposable implements Function3 {
	public static final PlayDetailsListSecondComposable INSTANCE = new PlayDetailsListSecondComposable();

	@Override
	public final Object invoke(Object listArg, Object composerArg, Object changedArg) {
		List list = (List) listArg;
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// A null list throws here, before any tracing; an empty list passes.
		Intrinsics.checkNotNullParameter(list, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(145201425, intValue, -1, "com.ht.hantang.view.ComposableSingletons$PlayDetailsActivityKt.lambda-3.<anonymous> (PlayDetailsActivity.kt:1085)");
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}
}
