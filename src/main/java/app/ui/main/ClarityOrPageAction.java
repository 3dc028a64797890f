/*
 * A no-argument callback with two behaviours, chosen by which constructor built it. Mode 0 stores
 * a selected index in the global clarity state, puts the list item at that position into the page
 * state, and passes the index on to a callback. Mode 1 asks the cash-out view model for the page
 * after the one held in the page state, then sets a second boolean state to false. The fields are
 * typed Object so one class can carry either set of arguments, and invoke casts them back
 * according to mode.
 */
package app.ui.main;

import androidx.compose.runtime.MutableState;

import com.ht.hantang.MyApplication;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.welderex.playlet.common.entity.PageBean;

import app.common.ActivityTag;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClarityOrPageAction implements Function0 {
    public final Object data;
    public final Object target;
    /**
     * Set to 0 by the list constructor and 1 by the view-model constructor; in invoke, any value
     * other than 0 takes the cash-out branch.
     */
    public final int mode;
    public final int index;
    public final MutableState pageState;

    public ClarityOrPageAction(int index, MutableState mutableState, List list, Function1 function1) {
        this.mode = 0;
        this.index = index;
        this.pageState = mutableState;
        this.data = list;
        this.target = function1;
    }

    public ClarityOrPageAction(int index, CashOutViewModel cashOutViewModel, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.index = index;
        this.data = cashOutViewModel;
        this.pageState = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Object target = this.target;
        Object data = this.data;
        MutableState mutableState = this.pageState;
        int index = this.index;
        switch (mode) {
            case 0:
                List list = (List) data;
                Function1 function1 = (Function1) target;
                MyApplication.curGlobalClarity.setIntValue(index);
                // Reads the index back from the global state rather than using index directly, so
                // the list must hold that position or get throws IndexOutOfBoundsException.
                mutableState.setValue(list.get(MyApplication.curGlobalClarity.getIntValue()));
                function1.invoke(Integer.valueOf(index));
                return unit;
            default:
                CashOutViewModel cashOutViewModel = (CashOutViewModel) data;
                MutableState mutableState2 = (MutableState) target;
                ActivityTag activityTag = CashOutDetailsActivity.Companion;
                // Index 0 loads details and any other index loads records, and both request
                // pageNum + 1; for example, page 3 in the state loads page 4.
                if (index == 0) {
                    cashOutViewModel.loadCashOutDetails(((PageBean) mutableState.getValue()).getPageNum() + 1);
                } else {
                    cashOutViewModel.loadCashOutRecords(((PageBean) mutableState.getValue()).getPageNum() + 1);
                }
                // Set only after the load call returns, whichever of the two loads was chosen.
                mutableState2.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
