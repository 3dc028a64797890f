/*
 * Waits for a view to report a usable size and hands it to a suspended coroutine. The listener is
 * registered on a view's tree observer and runs before each draw. Once DeviceIdUtils.getSize
 * returns a non-null Size2, it unregisters itself and resumes the continuation at most once.
 */
package size;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import util.DeviceIdUtils;

public final class ResumeOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Set on the first resume so that later pre-draw passes, which can still arrive, never resume
     * the continuation a second time.
     */
    public boolean resumed;
    public final ViewRef view;
    public final ViewTreeObserver observer;
    public final CancellableContinuation<? super Size2> continuation;

    public ResumeOnPreDraw(ViewRef view, ViewTreeObserver observer, CancellableContinuationImpl<? super Size2> continuation) {
        this.view = view;
        this.observer = observer;
        this.continuation = continuation;
    }

    public boolean onPreDraw() {
        Size2 size = DeviceIdUtils.getSize(this.view);
        if (size != null) {
            // A ViewTreeObserver that is no longer alive throws when used, so removal falls back
            // to the observer the view currently has.
            ViewTreeObserver viewTreeObserver = this.observer;
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.view.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw go ahead whether or not a size was found yet.
        return true;
    }
}
