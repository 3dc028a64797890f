/*
 * Returns a boxed Compose Color on each call. It gives a fixed ARGB value when the error flag from
 * construction is true, and Color.Black otherwise. The flag is final, so an instance always yields
 * the same color.
 */
package app.compose.sample;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;

// ============ ErrorColorProvider ============
/**
 * 统一色彩提供器
 */
public final class ErrorColorProvider implements Function0 {
    public final boolean error;

    public ErrorColorProvider(boolean z) {
        this.error = z;
    }

    @Override
    public Object invoke() {
        long color;
        if (this.error) {
            color = ColorKt.Color(4294924288L);
        } else {
            color = Color.Companion.getBlack_0d7_KjU();
        }
        return Color.box_impl(color);
    }
}
