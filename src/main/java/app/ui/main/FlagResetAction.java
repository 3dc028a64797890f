/*
 * Bundles many small no-argument actions on one MutableState behind a mode switch. Most modes
 * write false or true to the state, mode 12 clears it to an empty string, and the default branch
 * flips a Boolean. A few modes return a value instead: mode 4 compares the state's String with the
 * stored user token, and modes 9 and 13 derive a text size or a Dp from a Boolean flag.
 */
package app.ui.main;

import android.content.SharedPreferences;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeHelpers;
import app.compose.sample.BaseComposeKt;
import app.zenbenex.ScreenPortraitUIKt;
import app.common.ActivityTag;
import app.compose.DpModifiers;

import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.SettingActivity;
import com.welderex.playlet.common.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlagResetAction implements Function0 {
    public final int mode;
    /**
     * Its value type depends on the mode: a Boolean for most modes and a String for modes 4 and
     * 12. A mismatched cast throws ClassCastException.
     */
    public final MutableState flag;

    public FlagResetAction(MutableState mutableState, int i) {
        this.mode = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Returns true when the remembered token differs from the one now in the config
            // preferences; for example "a" against "b" gives true. A missing preferences object
            // compares against null.
            case 4: {
                MutableIntState counterState = TimerKt.counterState;
                SharedPreferences spInstance$default = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                String msg = "\u6700\u65b0 token = " + (spInstance$default != null ? spInstance$default.getString("user_token", "") : null);
                String value = (String) this.flag.getValue();
                SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config_sp_name", 0);
                return Boolean.valueOf(!Intrinsics.areEqual(value, sp != null ? sp.getString("user_token", "") : null));
            }
            // Resets the shared counterState to 1 before raising the flag.
            case 5:
                TimerKt.counterState.setValue(1);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                // Yields a text size of 24 when the flag is true and 12 otherwise.
                return DpModifiers.sp((Boolean) this.flag.getValue() ? 24 : 12);
            case 10:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // Clears a String state rather than a Boolean one.
                this.flag.setValue("");
                return Unit.INSTANCE;
            case 13:
                // Yields 30 dp when the flag is true and 0 dp otherwise; a null value throws when
                // unboxed.
                return DpModifiers.dp(((Boolean) this.flag.getValue()).booleanValue() ? (float) 30 : 0);
            case 14:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15: {
                int stable = MyMembersActivity.$stable;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 16: {
                ActivityTag companion2 = SettingActivity.Companion;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                ActivityTag companion3 = SettingActivity.Companion;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20: {
                TweenSpec defaultTween = BaseComposeKt.dialogTweenSpec;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                TweenSpec defaultTween = BaseComposeKt.dialogTweenSpec;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any mode above 22 negates the current Boolean, so false becomes true and true
                // becomes false; a null value throws on unboxing.
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
