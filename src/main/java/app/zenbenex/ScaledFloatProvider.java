/*
 * Zero-argument lambda returning the captured long times the current value of a MutableFloatState.
 */
package app.zenbenex;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class ScaledFloatProvider implements Function0 {
    public final long $cueDivisor;
    public final MutableFloatState $$this$containerWidth;

    public ScaledFloatProvider(long cueDivisor, MutableFloatState mutableFloatState) {
        this.$cueDivisor = cueDivisor;
        this.$$this$containerWidth = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        // The state is read on each call, so the result follows later writes; 3 times 2.5 gives
        // 7.5.
        return (float) this.$cueDivisor * this.$$this$containerWidth.getFloatValue();
    }
}
