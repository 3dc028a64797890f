/*
 * Turns a pointer position into a fraction across the pointer-input area and writes it to a shared
 * MutableFloatState. It then reports the stored value to onValueChange. The second invoke argument
 * is not read.
 */
package app.compose.sample;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import util.DeviceIdUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// ============ SliderDragHandler ============
/**
 * 拖动手势处理器
 */
public final class SliderDragHandler implements Function2 {
    public final PointerInputScope scope;
    public final Function1 onValueChange;

    public final MutableFloatState fraction;
    public SliderDragHandler(PointerInputScope pointerInputScope, Function1 function1, MutableFloatState mutableFloatState) {
        this.scope = pointerInputScope;
        this.onValueChange = function1;
        this.fraction = mutableFloatState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        // Pointer x as a fraction of the width, clamped to [0, 1]
        this.fraction.setFloatValue(DeviceIdUtils.coerceIn(DeviceIdUtils.coerceIn(Offset.getX_impl(change.getPosition_F1C5BW0()), 0.0f, ((float)IntSize.getWidth_impl(this.scope.getSize_YbymL2g())) * 1.0f) / ((float)IntSize.getWidth_impl(this.scope.getSize_YbymL2g())), 0.0f, 1.0f));
        Function1 function1 = this.onValueChange;
        // The callback is handed the value just written to the state, so the listener sees exactly
        // what the state holds.
        Float f = Float.valueOf(this.fraction.getFloatValue());
        function1.invoke(f);
        return Unit.INSTANCE;
    }
}
