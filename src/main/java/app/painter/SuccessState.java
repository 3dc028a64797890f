/*
 * Painter state that pairs a painter with an image result. Equality covers both fields, and
 * toString prints Success(painter=..., result=...).
 */
package app.painter;

import androidx.compose.ui.graphics.painter.Painter;

import app.action.ImageResult;
import kotlin.jvm.internal.Intrinsics;
public final class SuccessState extends PainterState {

    public final Painter painter;
    public final ImageResult result;

    public SuccessState(Painter painter, ImageResult imageResult) {
        this.painter = painter;
        this.result = imageResult;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            SuccessState successState = (SuccessState) obj;
            // Both fields must match through Intrinsics.areEqual for two distinct instances to
            // compare equal.
            if (!Intrinsics.areEqual(this.painter, successState.painter) || !Intrinsics.areEqual(this.result, successState.result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike ErrorState, both fields are dereferenced here, so hashCode needs a non-null
        // painter and result. For example, hashes 2 and 5 give 2*31+5 = 67.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
