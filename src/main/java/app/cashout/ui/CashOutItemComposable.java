/*
 * Recompose callback that re-renders one price item of the cash-out activity. It passes the
 * captured menu entry, its selected state and its click handler to PriceItem.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.cashout.CashOutActivity;
import com.welderex.playlet.common.entity.CashOutMenuBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CashOutItemComposable implements Function2 {
  public final CashOutActivity activity;
  public final CashOutMenuBean menuBean;
  public final int changedFlags;
  public final Function0 onClick;
  public final boolean selected;

  public CashOutItemComposable(CashOutActivity activity, CashOutMenuBean menuBean, boolean selected, Function0 onClick, int changedFlags) {
    this.activity = activity;
    this.menuBean = menuBean;
    this.selected = selected;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer c = (Composer) p1;
    // The saved flags are ORed with 1 and normalised by updateChangedFlags on each call, so the
    // stored value itself is never modified.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    this.activity.PriceItem(menuBean,selected, onClick, c, flags);
    return Unit.INSTANCE;
  }
}
