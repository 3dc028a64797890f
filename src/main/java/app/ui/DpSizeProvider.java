/*
 * Lazily computes one of two values, chosen by mode. In mode 0 it divides a long state by offset
 * and returns a boxed Float. In any other mode it returns a boxed Dp: the real screen width in dp,
 * less offset on each side.
 */
package app.ui;

import android.graphics.Point;
import android.view.WindowManager;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.context.AppContextProvider;

import kotlin.jvm.functions.Function0;

public final class DpSizeProvider implements Function0 {
    public final int mode;
    public final float offset;
    /**
     * Must be a MutableLongState when mode is 0 and a Density otherwise. invoke casts it without
     * checking, so a mismatch throws ClassCastException.
     */
    public final Object source;

    public DpSizeProvider(Object source, float offset, int mode) {
        this.mode = mode;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Example: long 30000 with offset 60000 gives 0.5. The *1000 and /1000f steps are
                // both float math, so 0.5 becomes 500 and then 0.5 again, with nothing rounded.
                return Float.valueOf(((MutableLongState) this.source).getLongValue() / this.offset * 1000 / 1000.0f);
            default:
                {
                    Density density = (Density) this.source;
                    WindowManager windowManager = (WindowManager) AppContextProvider.getContext().getSystemService("window");
                    int screenWidthPx;
                    // With no window manager the width is -1 px. For any density above 1 this
                    // divides to a value between -1 and 0, which the int cast truncates to 0 dp,
                    // so the result is minus twice offset.
                    if (windowManager == null) {
                        screenWidthPx = -1;
                    } else {
                        Point point = new Point();
                        windowManager.getDefaultDisplay().getRealSize(point);
                        screenWidthPx = point.x;
                    }
                    // Example: 1080 px at density 2.75 is 392.7, which the cast truncates to 392
                    // dp. With offset 16 the result is 392 - 32 = 360 dp.
                    float widthPx = screenWidthPx;
                    // Screen width in dp minus the offset on both sides
                    return Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl((int) (widthPx / density.getDensity())) - Dp.constructor_impl(this.offset * 2)));
                }
        }
    }
}
