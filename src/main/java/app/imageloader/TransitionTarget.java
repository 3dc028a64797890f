/*
 * A Target exposing its current drawable, which CrossfadeTransition fades out from.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import target.Target;

public interface TransitionTarget extends Target {
    Drawable getDrawable();
}
