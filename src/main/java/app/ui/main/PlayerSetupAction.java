/*
 * Function0 that toggles full-screen mode through PlayDetailsCompose.toggleFullScreen, passing its
 * context and both stored states; both kinds make the same call and return Unit.
 */
package app.ui.main;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.compose.sample.PlayDetailsCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerSetupAction implements Function0 {
    public final Context context;
    public final int kind;
    /**
     * States handed to toggleFullScreen in this order, second first, then third.
     */
    public final MutableState second;
    public final MutableState third;

    public PlayerSetupAction(Context context, MutableState secondState, MutableState thirdState, int kind) {
        this.kind = kind;
        this.context = context;
        this.second = secondState;
        this.third = thirdState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState third = this.third;
        MutableState second = this.second;
        Context context = this.context;
        switch (i) {
            case 0:
                PlayDetailsCompose.toggleFullScreen(context, second, third);
                return unit;
            default:
                PlayDetailsCompose.toggleFullScreen(context, second, third);
                return unit;
        }
    }
}
