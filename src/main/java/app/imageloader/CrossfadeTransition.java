/*
 * Builds a CrossfadeDrawable from the target's current drawable to the result's drawable and
 * passes it to the target. A FilterContainerRestartLambda goes to onSuccess and a RequestData goes
 * to onError. The constructor throws on a non-positive duration, so start always gets a positive
 * fade length.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import coil.drawable.CrossfadeDrawable;

import action.FilterContainerRestartLambda;
import action.LoadResult;
import app.action.RequestData;
import size.ContentScale2;

public final class CrossfadeTransition implements Transition {
    public final TransitionTarget target;
    public final LoadResult request;
    public final int durationMillis;
    public final boolean preferExact;

    public CrossfadeTransition(TransitionTarget target, LoadResult request, int durationMillis, boolean preferExact) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.preferExact = preferExact;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void start() {
        TransitionTarget target = this.target;
        Drawable drawable = target.getDrawable();
        LoadResult request = this.request;
        Drawable drawable2 = request.getDrawable();
        ContentScale2 imageMode = request.getRequest().scale;
        // Only a FilterContainerRestartLambda with cached set clears this flag. Any other result
        // keeps it true, so CrossfadeDrawable fades the old drawable out while the new one fades
        // in.
        boolean fadeStart = true;
        if (request instanceof FilterContainerRestartLambda) {
            if (((FilterContainerRestartLambda) request).cached) {
                fadeStart = false;
            }
        }
        Drawable crossfadeDrawable = new CrossfadeDrawable(drawable, drawable2, imageMode, durationMillis, fadeStart, preferExact);
        // A result of any other LoadResult type builds the drawable but triggers no target
        // callback.
        if (request instanceof FilterContainerRestartLambda) {
            target.onSuccess(crossfadeDrawable);
        } else if (request instanceof RequestData) {
            target.onError(crossfadeDrawable);
        }
    }
}
