/*
 * No-op TransitionTarget that ignores the drawable in its start, success and error callbacks, and
 * whose getDrawable returns null. It can be used wherever a target is required but nothing should
 * be drawn.
 */
package app.painter;

import android.graphics.drawable.Drawable;

import app.imageloader.TransitionTarget;

public final class EmptyDrawableCallback implements TransitionTarget {

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final Drawable getDrawable() {
        return null;
    }
}
