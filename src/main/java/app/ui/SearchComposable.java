/*
 * Composes the search screen in two nested layers, chosen by switching_field. The outer layer (any
 * value other than 0) wraps the content in AppVideoFullScreenTheme and passes it a remembered
 * lambda holding a new inner instance with value 0. The inner layer calls the activity's
 * container. Each layer skips its work when the low two flag bits equal 2 and the composer allows
 * skipping, and traces only while tracing is active. invoke unpacks the composer and the flags and
 * calls render for either value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class SearchComposable implements Function2 {
	public final SearchActivity activity;
	public final int switching_field;

	public SearchComposable(SearchActivity searchActivity, int switchingField) {
		this.switching_field = switchingField;
		this.activity = searchActivity;
	}

	/**
	 * i holds the Compose changed flags forwarded from invoke.
	 */
	public final void render(Composer composer, int i) {
		int variant = this.switching_field;
		SearchActivity searchActivity = this.activity;
		switch (variant) {
			case 0:
				if ((i & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1945013626, i, -1, "com.ht.hantang.view.SearchActivity.onCreate.<anonymous>.<anonymous> (SearchActivity.kt:112)");
					}
					SearchActivity.Companion.getClass();
					// container is called with null for its first parameter, followed by 0 and 1
					// as the trailing Compose arguments.
					searchActivity.container(null, composer, 0, 1);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
						return;
					}
					return;
				}
				composer.skipToGroupEnd();
				return;
			default:
				if ((i & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1652742355, i, -1, "com.ht.hantang.view.SearchActivity.onCreate.<anonymous> (SearchActivity.kt:111)");
					}
					// The remember key equals the inner layer's trace key, so the inner lambda is
					// remembered across recompositions rather than built anew. 390 and 2 are
					// passed to the theme as given.
					ThemeKt.AppVideoFullScreenTheme(true, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1945013626, true, new SearchComposable(searchActivity, 0), composer, 54), composer, 390, 2);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
						return;
					}
					return;
				}
				composer.skipToGroupEnd();
				return;
		}
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Unit unit;
		int variant = this.switching_field;
		Composer composer = (Composer) composerArg;
		int intValue = ((Number) changedArg).intValue();
		switch (variant) {
			case 0:
				render(composer, intValue);
				unit = Unit.INSTANCE;
				break;
			default:
				render(composer, intValue);
				unit = Unit.INSTANCE;
				break;
		}
		return unit;
	}
}
