/*
 * Resolves a target size from the screen's display metrics. The result is a square whose sides
 * both equal the longer screen edge. The result is returned directly instead of suspending, so the
 * continuation is never used. Two resolvers are equal when they hold equal contexts.
 */
package size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeResolver implements SizeResolver {
    public final Context context;

    public ScreenSizeResolver(Context context) {
        this.context = context;
    }

    public Object resolve(Continuation<? super Size2> continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The longer edge is used for both sides, so a 1080 by 2400 screen gives 2400 by 2400 and
        // the orientation does not matter.
        PixelDimension pixelDimension = new PixelDimension(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels));
        // Both fields share one PixelDimension object.
        return new Size2(pixelDimension, pixelDimension);
    }

    /**
     * Equality and hashCode both depend only on the context, so they stay consistent with each
     * other.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenSizeResolver) || !Intrinsics.areEqual((Object) this.context, (Object) ((ScreenSizeResolver) obj).context)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.context.hashCode();
    }
}
