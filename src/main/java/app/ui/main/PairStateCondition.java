/*
 * Computes a Boolean from two Boolean MutableStates and a fixed flag, for use as a condition that
 * is re-read each time it is invoked. The constructor's argument order fixes kind, and kind picks
 * which of two combinations is tested; the states are read only when an earlier check has not
 * already settled the result.
 */
package app.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PairStateCondition implements Function0 {
    /**
     * 0 when made by the (state, state, flag) constructor, 1 when made by the (state, flag, state)
     * constructor.
     */
    public final int kind;
    public final MutableState first;
    public final boolean flag;
    public final MutableState second;

    public PairStateCondition(MutableState mutableState, MutableState secondState, boolean flag) {
        this.kind = 0;
        this.first = mutableState;
        this.second = secondState;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = false;
        int i = this.kind;
        boolean flag = this.flag;
        MutableState first = this.first;
        MutableState second = this.second;
        switch (i) {
            case 0: {
                // Kind 0 is true only when first is false, second is false and flag is false; for
                // example first=false, second=false, flag=true gives false.
                boolean firstValue = ((Boolean) first.getValue()).booleanValue();
                if (!firstValue) {
                    boolean secondValue = ((Boolean) second.getValue()).booleanValue();
                    if (!secondValue && !flag) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
            default: {
                // Other kinds are true only when second is true, first is false and flag is true;
                // for example second=true, first=false, flag=true gives true, and second=false
                // returns false without reading first.
                boolean secondValue = ((Boolean) second.getValue()).booleanValue();
                if (secondValue) {
                    boolean firstValue = ((Boolean) first.getValue()).booleanValue();
                    if (!firstValue && flag) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
        }
    }

    public PairStateCondition(MutableState mutableState, boolean flag, MutableState secondState) {
        this.kind = 1;
        this.first = mutableState;
        this.flag = flag;
        this.second = secondState;
    }
}
