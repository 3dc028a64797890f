/*
 * Gives a zero-argument callback whose result depends on mode. Mode 0 returns true when the
 * activity's typeIndex is 0, and mode 1 returns true when it is 1. Any other mode finishes the
 * activity and returns Unit, which is how the back icon uses mode 2.
 */
package app.cashout.ui;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Modes 0 and 1 report whether that tab is the selected one; any other mode closes the screen.
 */
public final class TabSelectionCheck implements Function0 {
    public final int mode;
    public final CashOutDetailsActivity activity;

    public TabSelectionCheck(CashOutDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        boolean selected = false;
        CashOutDetailsActivity cashOutDetailsActivity = this.activity;
        switch (mode) {
            default: {
                cashOutDetailsActivity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                mode = cashOutDetailsActivity.typeIndex.getIntValue() == 1 ? 1 : 0;
                return mode != 0;
            }
            // Case 0 leaves the switch and falls through to the typeIndex check below.
            case 0: 
        }
        if (cashOutDetailsActivity.typeIndex.getIntValue() == 0) {
            selected = true;
        }
        return selected;
    }
}
