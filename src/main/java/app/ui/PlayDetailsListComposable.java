/*
 * A composable that takes a list and draws nothing. It fails fast on a null list but never reads
 * the list's contents. Unlike the two-argument bodies, it has no skip check, so it runs its trace
 * bracket on every call while tracing is active. PlayDetailsSingletons wraps it as
 * playDetailsLambda1.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlayDetailsListComposable implements Function3 {
	public static final PlayDetailsListComposable INSTANCE = new PlayDetailsListComposable();

	@Override
	public final Object invoke(Object listArg, Object composerArg, Object changedArg) {
		List list = (List) listArg;
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// A null list throws here, before any tracing; an empty list passes.
		Intrinsics.checkNotNullParameter(list, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-440489669, intValue, -1, "com.ht.hantang.view.ComposableSingletons$PlayDetailsActivityKt.lambda-1.<anonymous> (PlayDetailsActivity.kt:914)");
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}
}
