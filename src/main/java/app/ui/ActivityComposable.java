/*
 * Re-runs one of four composable calls when Compose restarts a recompose scope, chosen by kind.
 * Kind 0 is a verification-code input on InputVerCodeActivity, 1 is the bottom navigation on
 * MainActivity, 2 is the CommonCompose verification-code input, and 3 is the login
 * ProtocolComposable. Each constructor stores exactly the arguments its call needs. invoke takes
 * the Composer from Compose, rebuilds the changed flags from the stored value, and passes them
 * with the stored extra bits to the target.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import app.compose.sample.CommonCompose;
import app.compose.sample.LoginComposeKt;

import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityComposable implements Function2 {
    /**
     * Picks the branch in invoke. The first constructor takes it as a parameter, meant to be 0 or
     * 1 for the two activity cases; the other constructors fix it at 2 and 3.
     */
    public final int kind;
    public final int index;
    /**
     * Typed Object because its content depends on kind: a Function1 for kinds 0 to 2 and an
     * AnnotatedString for kind 3.
     */
    public final Object callback;
    /**
     * Holds the activity for kinds 0 and 1, the second Function1 for kind 2, and the MutableState
     * for kind 3; invoke casts it to match the branch.
     */
    public final Object target;
    /**
     * Changed flags captured at the original call. invoke ORs in 1 before updateChangedFlags, so
     * for example 0b110 becomes 0b111 on every replay.
     */
    public final int changed;
    /**
     * Default-argument bits, passed through to the target unchanged.
     */
    public final int extra;

    /**
     * The caller must pair kind with the activity type: kind 0 needs an InputVerCodeActivity and
     * kind 1 a MainActivity, because invoke casts target to that type.
     */
    public ActivityComposable(ComponentActivity componentActivity, int index, Function1 callback, int changed, int extra, int kind) {
        this.kind = kind;
        this.target = componentActivity;
        this.index = index;
        this.callback = callback;
        this.changed = changed;
        this.extra = extra;
    }

    /**
     * The two callbacks are stored in callback and then target, and CommonCompose receives them in
     * that same order.
     */
    public ActivityComposable(int index, Function1 callback, Function1 target, int changed, int extra) {
        this.kind = 2;
        this.index = index;
        this.callback = callback;
        this.target = target;
        this.changed = changed;
        this.extra = extra;
    }

    /**
     * The state goes to target and the text to callback, which is the reverse of the order
     * ProtocolComposable takes them in invoke.
     */
    public ActivityComposable(MutableState mutableState, AnnotatedString annotatedString, int index, int changed, int extra) {
        this.kind = 3;
        this.target = mutableState;
        this.callback = annotatedString;
        this.index = index;
        this.changed = changed;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int changedFlags = this.changed;
        switch (this.kind) {
            case 0: {
                InputVerCodeActivity inputVerCodeActivity = (InputVerCodeActivity) this.target;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int defaultValue = InputVerCodeActivity.DEFAULT_VALUE;
                // Setting the lowest bit before updateChangedFlags is the same step in every
                // branch; only the target call differs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra = this.extra;
                inputVerCodeActivity.VerificationCodeInput(this.index, callback, composer, updatedFlags, extra);
                return unit;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int defaultPage = MainActivity.defaultPage;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra = this.extra;
                mainActivity.bottomNavigationComponent(this.index, callback, composer, updatedFlags, extra);
                return unit;
            }
            // Kind 2 takes no activity: both callbacks and the index go straight to the static
            // CommonCompose function.
            case 2: {
                Function1 firstCallback = (Function1) this.callback;
                Function1 secondCallback = (Function1) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra = this.extra;
                CommonCompose.VerificationCodeInput(this.index, firstCallback, secondCallback, composer, updatedFlags, extra);
                return unit;
            }
            // Covers kind 3 and also any kind value that is not listed above. Those values reach
            // the MutableState cast too.
            default: {
                MutableState mutableState = (MutableState) this.target;
                AnnotatedString annotatedString = (AnnotatedString) this.callback;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra = this.extra;
                LoginComposeKt.ProtocolComposable(mutableState, annotatedString, this.index, composer, updatedFlags, extra);
                return unit;
            }
        }
    }
}
