/*
 * Repeats either CommonCompose.EmptyTip or PlayDetailsCompose.screenSwitchBtn, chosen by the
 * constructor used: the text form sets classId 0 and the click form sets 1. The int fields change
 * meaning between the two forms.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextOrButtonLambda implements Function2 {
    public final int classId;
    public final int number;
    public final int flags;
    public final Object payload;
    public final float size;

    /**
     * In this form, flags is the change mask for EmptyTip and number is its first argument; no
     * defaults mask is kept.
     */
    public TextOrButtonLambda(int number, String text, float size, int flags) {
        this.classId = 0;
        this.number = number;
        this.payload = text;
        this.size = size;
        this.flags = flags;
    }

    /**
     * The roles swap in this form: number becomes the change mask that gets bit 0 and
     * updateChangedFlags, and flags is passed as the defaults mask of screenSwitchBtn.
     */
    public TextOrButtonLambda(float size, Function0 onClick, int number, int flags) {
        this.classId = 1;
        this.size = size;
        this.payload = onClick;
        this.number = number;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        float size = this.size;
        int number = this.number;
        Object payload = this.payload;
        switch (this.classId) {
            case 0: {
                // Casting payload back relies on classId matching the constructor that stored it.
                String text = (String) payload;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CommonCompose.EmptyTip(number, text, size, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            }
            default: {
                Function0 onClick = (Function0) payload;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                PlayDetailsCompose.screenSwitchBtn(size, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1), flags);
                return unit;
            }
        }
    }
}
