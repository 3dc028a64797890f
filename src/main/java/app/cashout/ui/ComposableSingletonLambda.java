/*
 * Stateless composable body shared through a single static instance. Apart from the skip check and
 * trace events it does nothing, so composing it emits no UI.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
  public static final ComposableSingletonLambda instance;
  static {
    ComposableSingletonLambda p = new ComposableSingletonLambda();
    instance = p;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int b = ((Number) p2).intValue();
    // The body is skipped when the low two flag bits equal 2 and the composer can skip. Otherwise
    // it only opens and closes a trace event.
    if ((b & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(708727951,
                b, -1, "com.ht.hantang.view.cashout.ComposableSingletons$CashOutDetailsActivityKt.lambda-1.<anonymous> (CashOutDetailsActivity.kt:143)");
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
