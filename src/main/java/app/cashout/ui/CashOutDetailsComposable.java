/*
 * Recompose callback for the cash-out details activity. Kind 0 re-runs PageContainer and any other
 * kind re-runs AllContainer, each with the saved changed flags ORed with 1 and passed through
 * updateChangedFlags.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashOutDetailsComposable implements Function2 {
  public final CashOutDetailsActivity activity;
  public final int changedFlags;
  /**
   * Chooses the container. It is set only by the constructor.
   */
  public final int kind;

  public CashOutDetailsComposable(CashOutDetailsActivity activity, int changedFlags, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Object j = Unit.INSTANCE;
    int k = this.kind;
    CashOutDetailsActivity t = this.activity;
    int f = this.changedFlags;
    Composer c = (Composer) p1;
    // Only 0 is special, and every other value takes the AllContainer branch.
    switch (k) {
      case 0:
        t.PageContainer((Composer) c, RecomposeScopeImplKt.updateChangedFlags(f | 1));
        return j;
      default:
        t.AllContainer((Composer) c, RecomposeScopeImplKt.updateChangedFlags(f | 1));
        return j;
    }
  }
}
