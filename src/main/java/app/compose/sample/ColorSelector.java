/*
 * Supplies a boxed Compose Color on each call, choosing between two fixed ARGB values by the dark
 * flag given at construction. Nothing else is read, so the result never changes for an instance.
 */
package app.compose.sample;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;

// ============ ColorSelector ============
/**
 * 选择器 - 颜色选择器
 */
public final class ColorSelector implements Function0 {
    public final boolean dark;

    public ColorSelector(boolean z) {
        this.dark = z;
    }

    @Override
    public Object invoke() {
        long color;
        if (this.dark) {
            color = ColorKt.Color(4294963945L);
        } else {
            color = ColorKt.Color(4294506744L);
        }
        return Color.box_impl(color);
    }
}
