/*
 * Painter state that holds only a painter, which may be null. Equality compares the painters,
 * hashCode is the painter hash or 0 when null, and toString prints Loading(painter=...).
 */
package app.painter;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.internal.Intrinsics;
public final class LoadingState extends PainterState {

    public final Painter painter;

    public LoadingState(Painter painter) {
        this.painter = painter;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        // Intrinsics.areEqual treats two null painters as equal, so two loading states without a
        // painter compare equal.
        return Intrinsics.areEqual(this.painter, ((LoadingState) obj).painter);
    }

    @Override
    public final int hashCode() {
        Painter painter2 = this.painter;
        if (painter2 == null) {
            return 0;
        }
        return painter2.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(painter=" + this.painter + ")";
    }
}
