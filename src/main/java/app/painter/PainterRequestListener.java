/*
 * Connects an AsyncImagePainter to the image pipeline as both a target and a size resolver. Only
 * the success callback acts: it gives the painter a new LoadingState. Size resolution awaits the
 * first value of the painter's flow field b, viewed through MappedFlow with selector 0.
 */
package app.painter;

import android.graphics.drawable.Drawable;

import app.continuation.SizeContinuation;
import app.playback.FlowConverters;
import size.SizeResolver;
import app.target.ImageTarget;

import coil.compose.AsyncImagePainter;

public final class PainterRequestListener implements ImageTarget, SizeResolver {

    public final AsyncImagePainter painter;

    public PainterRequestListener(AsyncImagePainter asyncImagePainter) {
        this.painter = asyncImagePainter;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        AsyncImagePainter asyncImagePainter = this.painter;
        // A null drawable still produces an update, a LoadingState with a null painter, rather
        // than being skipped.
        asyncImagePainter.b(new LoadingState(drawable != null ? asyncImagePainter.a(drawable) : null));
    }

    @Override
    public final Object resolve(SizeContinuation sizeContinuation) {
        // The result may be COROUTINE_SUSPENDED, in which case the size arrives later through the
        // continuation.
        return FlowConverters.awaitFirst(new MappedFlow(this.painter.b, 0), sizeContinuation);
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
