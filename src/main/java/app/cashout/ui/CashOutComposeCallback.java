/*
 * Recompose callback for the cash-out activity. Kind 0 re-runs PageContainer, and any other kind
 * re-runs TitleContainer, each with the stored changed flags.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.cashout.CashOutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashOutComposeCallback implements Function2 {
  public final CashOutActivity activity;
  public final int changedFlags;
  public final int kind;

  public CashOutComposeCallback(CashOutActivity activity, int changedFlags, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Object j = Unit.INSTANCE;
    int k = this.kind;
    Object t = this.activity;
    int f = this.changedFlags;
    Composer c = (Composer) p1;
    // The saved flags are ORed with 1 and passed through updateChangedFlags on every call, so the
    // stored field is never altered.
    switch (k) {
      case 0:
        ((CashOutActivity) t).PageContainer(
                (Composer) c,
                RecomposeScopeImplKt.updateChangedFlags(f | 1));
        return j;

      default:
        ((CashOutActivity) t).TitleContainer((Composer) c, RecomposeScopeImplKt.updateChangedFlags(f | 1));
        return j;
    }
  }
}
