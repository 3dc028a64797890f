/*
 * Re-runs one of three small composables on recomposition, chosen by a kind that each constructor
 * fixes: a setting row (0), a line button (1) and a filter item (2). Each constructor records a
 * label, a boolean flag, one extra argument and a click callback. invoke sets the lowest bit of
 * the stored changed bits through updateChangedFlags and passes them, with the stored default
 * bits, to the target function.
 */
package app.ui;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.sample.BaseComposeKt;
import app.draneto.FilterContainerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedComposable implements Function2 {
    public final int kind;
    /**
     * Typed Object because it holds the second string for kinds 0 and 1 and the Modifier for kind
     * 2.
     */
    public final Object arg;
    public final String label;
    public final boolean enabled;
    /**
     * Holds a Function0 for kinds 0 and 1 and a Function1 for kind 2; invoke casts it to match the
     * branch.
     */
    public final i3.c_2 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Has the same parameter types as the next constructor, but with enabled before arg. The
     * position of the boolean alone decides whether the result is kind 0 or kind 1.
     */
    public ScopedComposable(String label, boolean enabled, String arg, Function0 onClick, int changedBits, int defaultBits) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.arg = arg;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ScopedComposable(String label, String arg, boolean enabled, Function0 onClick, int changedBits, int defaultBits) {
        this.kind = 1;
        this.label = label;
        this.arg = arg;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The only constructor taking a Modifier, which it stores in arg so that kind 2 can cast it
     * back.
     */
    public ScopedComposable(Modifier modifier, String label, boolean enabled, Function1 onClick, int changedBits, int defaultBits) {
        this.kind = 2;
        this.arg = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int changed = this.changedBits;
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // ORing in 1 turns, for example, stored bits 0b100 into 0b101 before
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                boolean enabled = this.enabled;
                int defaultBits = this.defaultBits;
                // settingItem takes the flags and composer first, then label, arg, action and
                // enabled, which is not the constructor's order.
                SettingItemKt.settingItem(updatedFlags, defaultBits, composer, this.label, (String) this.arg, action, enabled);
                return unit;
            }
            case 1: {
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TweenSpec tweenSpec = BaseComposeKt.dialogTweenSpec;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                boolean enabled = this.enabled;
                int defaultBits = this.defaultBits;
                // lineBtn takes the same argument order as settingItem, so kinds 0 and 1 pass
                // identical values to different composables.
                BaseComposeKt.lineBtn(updatedFlags, defaultBits, composer, this.label, (String) this.arg, action, enabled);
                return unit;
            }
            default: {
                Function1 action = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaultBits = this.defaultBits;
                // filterItem takes its values in constructor order, with the flags last.
                FilterContainerKt.filterItem((Modifier) this.arg, this.label, this.enabled, action, composer, updatedFlags, defaultBits);
                return unit;
            }
        }
    }
}
