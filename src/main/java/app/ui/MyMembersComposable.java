/*
 * A composable body that draws nothing. When it is not skipped, it only brackets itself with a
 * trace event while tracing is active. Otherwise it skips to the end of its group. Its single
 * INSTANCE is wrapped once by MyMembersSingletons under the same trace key.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyMembersComposable implements Function2 {
	public static final MyMembersComposable INSTANCE = new MyMembersComposable();

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		// The group is skipped only when the low two bits equal 2 and the composer allows
		// skipping.
		if ((intValue & 3) != 2 || !composer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1873485572, intValue, -1, "com.ht.hantang.view.ComposableSingletons$MyMembersActivityKt.lambda-1.<anonymous> (MyMembersActivity.kt:150)");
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
