/*
 * Immutable painter state that pairs a painter, which may be null, with request data. Equality and
 * hashing cover both fields, so two instances with equal painters and equal results compare equal.
 */
package app.painter;

import androidx.compose.ui.graphics.painter.Painter;

import app.action.RequestData;
import kotlin.jvm.internal.Intrinsics;
public final class ErrorState extends PainterState {

    public final Painter painter;
    public final RequestData result;

    public ErrorState(Painter painter, RequestData requestData) {
        this.painter = painter;
        this.result = requestData;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            ErrorState errorState = (ErrorState) obj;
            // Intrinsics.areEqual treats two nulls as equal, so two states with null painters can
            // still match on result.
            if (!Intrinsics.areEqual(this.painter, errorState.painter) || !Intrinsics.areEqual(this.result, errorState.result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Painter painter2 = this.painter;
        // The hash is 31 times the painter hash, using 0 for a null painter, plus the result hash;
        // for example, hashes 2 and 5 give 67. The result is dereferenced without a check, so it
        // must be non-null.
        return this.result.hashCode() + ((painter2 == null ? 0 : painter2.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
