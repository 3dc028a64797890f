/*
 * Replays a CommonCompose.BaseToast call with the captured text, colour and state, using the
 * Composer passed to invoke.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentFunction implements Function2 {

    public final String text;
    public final long color;
    public final MutableState state;
    public final int changedFlags;

    public TextFieldContentFunction(String text, long color, MutableState state, int changedFlags) {
        this.text = text;
        this.color = color;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // BaseToast takes a single changed mask and no overrides mask; the stored mask gets its
        // lowest bit set to force recomposition, and the int argument is not used.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonCompose.BaseToast(
                text,
                color, state, composer, updatedChangedFlags
        );
        return Unit.INSTANCE;
    }
}
