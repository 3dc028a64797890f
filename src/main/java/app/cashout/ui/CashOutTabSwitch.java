/*
 * Zero-argument adapter that calls a one-argument callback with a fixed tab value: kind 0 passes
 * 0, and any other kind passes 1.
 */
package app.cashout.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CashOutTabSwitch implements Function0 {
  public final int kind;
  public final Function1 callback;

  public CashOutTabSwitch(Function1 callbackVal, int kind) {
    this.kind = kind;
    this.callback = callbackVal;
  }

  @Override
  public final Object invoke() {
    Object j = Unit.INSTANCE;
    int k = this.kind;
    Function1 t = this.callback;
    switch (k) {
      case 0:
        // The int is boxed to an Integer before it reaches the callback.
        t.invoke(0);
        return j;
      default:
        t.invoke(1);
        return j;
    }
  }
}
