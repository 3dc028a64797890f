/*
 * Computes a Boolean from a fixed flag and one Boolean MutableState, for use as a condition that
 * is re-read each time it is invoked. Kinds 0 and 1 read the state directly, while other kinds
 * read it through PlayDetailsComposables.isMutableStateTrue.
 */
package app.ui.main;

import app.ui.PlayDetailsComposables;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ScrollEnabledCondition implements Function0 {
    public final int kind;
    public final boolean flag;
    public final MutableState state;

    /**
     * Always gives kind 0; the other constructor takes kind as an argument.
     */
    public ScrollEnabledCondition(MutableState mutableState, boolean flag) {
        this.kind = 0;
        this.state = mutableState;
        this.flag = flag;
    }

    public ScrollEnabledCondition(boolean flag, MutableState mutableState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = false;
        int i = this.kind;
        boolean flag = this.flag;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // True only when the state is false and flag is false; state=false, flag=true
                // gives false.
                boolean value = ((Boolean) mutableState.getValue()).booleanValue();
                if (!value && !flag) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 1:
                // Same result as kind 0, but flag is tested first, so the state is not read when
                // flag is true.
                if (!flag && !((Boolean) mutableState.getValue()).booleanValue()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            default:
                // With flag set the result stays false and isMutableStateTrue is never called;
                // otherwise the result is the negation of that helper's answer.
                if (!flag) {
                    if (!PlayDetailsComposables.isMutableStateTrue(mutableState)) {
                        result = true;
                    }
                } else {
                    float tabWidth = PlayDetailsComposables.tabWidth;
                }
                return Boolean.valueOf(result);
        }
    }
}
