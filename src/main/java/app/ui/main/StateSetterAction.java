/*
 * Callback that writes what it receives into one shared MutableState, with kind choosing how the
 * value is read and reshaped first. Most kinds store a Boolean as given. Kind 4 reduces a String
 * to its digit characters, and kinds 10, 12 and any value above 13 store a String code after a
 * null check. Kind 8 marks an image load as done, and kind 7 returns the state's current value as
 * a View instead of writing to it. An argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ui.main;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.MutableState;

import app.compose.sample.BaseComposeKt;
import coil.compose.AsyncImagePainter;
import app.common.ActivityTag;

import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterAction implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState mutableState = this.state;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) arg;
                // The call only unboxes, so a null Boolean throws here before anything is stored;
                // the same holds for kinds 1, 2, 3, 5 and 6.
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 1: {
                Boolean it = (Boolean) arg;
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 2: {
                Boolean it = (Boolean) arg;
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 3: {
                Boolean it = (Boolean) arg;
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 4: {
                String it = (String) arg;
                int stable = BindingPhoneActivity.$stable;
                Intrinsics.checkNotNullParameter(it, "it");
                // keep only the digits of the input
                StringBuilder sb = new StringBuilder();
                // Character.isDigit also accepts non-ASCII Unicode digits. For example "138-0013
                // abc" is stored as "1380013", and an input with no digits stores an empty string.
                for (int index = 0; index < it.length(); index++) {
                    char ch = it.charAt(index);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                String digits = sb.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
                mutableState.setValue(digits);
                return unit;
            }
            case 5: {
                Boolean it = (Boolean) arg;
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 6: {
                Boolean it = (Boolean) arg;
                it.booleanValue();
                mutableState.setValue(it);
                return unit;
            }
            case 7: {
                // The Context argument is only checked for null. The stored value must be a
                // non-null View, or the check or the cast throws.
                Intrinsics.checkNotNullParameter((Context) arg, "<unused var>");
                Object value = mutableState.getValue();
                Intrinsics.checkNotNull(value);
                return (View) value;
            }
            case 8: {
                AsyncImagePainter.State.Success it = (AsyncImagePainter.State.Success) arg;
                TweenSpec dialogTweenSpec = BaseComposeKt.dialogTweenSpec;
                Intrinsics.checkNotNullParameter(it, "it");
                // Sets TRUE once the painter reports success; the success state itself is only
                // checked for null.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 9: {
                Boolean it = (Boolean) arg;
                // getClass serves only as a null check on the Boolean before it is stored, here
                // and in kinds 11 and 13.
                it.getClass();
                mutableState.setValue(it);
                return unit;
            }
            case 10: {
                String code = (String) arg;
                Intrinsics.checkNotNullParameter(code, "code");
                // The code is stored exactly as given, with no trimming or filtering, unlike kind
                // 4.
                mutableState.setValue(code);
                return unit;
            }
            case 11: {
                Boolean it = (Boolean) arg;
                it.getClass();
                mutableState.setValue(it);
                return unit;
            }
            case 12: {
                String code = (String) arg;
                Intrinsics.checkNotNullParameter(code, "code");
                mutableState.setValue(code);
                return unit;
            }
            case 13: {
                Boolean it = (Boolean) arg;
                it.getClass();
                mutableState.setValue(it);
                return unit;
            }
            default: {
                String code = (String) arg;
                Intrinsics.checkNotNullParameter(code, "code");
                mutableState.setValue(code);
                return unit;
            }
        }
    }
}
