/*
 * Builds the cash-out activity's content in two nested layers chosen by kind. Any non-zero kind
 * wraps the page in AppVideoCustomTheme, and the inner kind-0 layer renders PageContainer. invoke
 * only unpacks the composer and flags and forwards them to renderContent.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.cashout.CashOutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class CashOutContentComposable implements Function2 {
  public final CashOutActivity activity;
  public final int kind;

  public CashOutContentComposable(CashOutActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
  public final void renderContent(Composer composer, int flags) {
    switch (this.kind) {
      case 0:
        // Both kinds skip their body when the low two flag bits equal 2 and the composer can skip.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1376017589, flags, -1, "com.ht.hantang.view.cashout.CashOutActivity.onCreate.<anonymous>.<anonymous> (CashOutActivity.kt:122)");
          }
          CashOutActivity t = this.activity;
          t.PageContainer(composer, 0);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
          return;
        }
        composer.skipToGroupEnd();
        return;

      default:
        if ((flags & 3) != 2 || !composer.getSkipping()) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382645510, flags, -1, "com.ht.hantang.view.cashout.CashOutActivity.onCreate.<anonymous> (CashOutActivity.kt:121)");
          }

          // The inner layer is remembered under key 1376017589, the same key its own trace uses.
          // It is a new kind-0 instance over the same activity.
          ThemeKt.AppVideoCustomTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1376017589, true, new CashOutContentComposable(this.activity, 0), composer, 54), composer, 384, 3);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
          return;
        }
        composer.skipToGroupEnd();
        return;
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Object j = Unit.INSTANCE;
    // Both branches make the same call, because renderContent checks the kind again.
    switch (this.kind) {
      case 0 :
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return j;
      default:
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return j;
    }
  }
}
