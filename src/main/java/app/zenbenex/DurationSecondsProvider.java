/*
 * Zero-argument lambda returning, as a boxed Float, the captured long divided by the captured
 * float.
 */
package app.zenbenex;

import kotlin.jvm.functions.Function0;

public final class DurationSecondsProvider implements Function0 {
    public final long $$this$containerWidth;
    public final float $cueDivisor;

    public DurationSecondsProvider(long containerWidth, float cueDivisor) {
        this.$$this$containerWidth = containerWidth;
        this.$cueDivisor = cueDivisor;
    }

    @Override
    public final Object invoke() {
        // Multiplying by 1000 then dividing by 1000.0f cancels out: 90000 over 1000f gives 90.0; a
        // zero divisor gives Infinity or NaN, not an exception.
        return this.$$this$containerWidth / this.$cueDivisor * 1000 / 1000.0f;
    }
}
