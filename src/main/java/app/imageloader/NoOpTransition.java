/*
 * Delivers a result with no animation. A FilterContainerRestartLambda's drawable goes to onSuccess
 * and a RequestData's drawable to onError; any other result triggers nothing. The target's current
 * drawable is never read.
 */
package app.imageloader;

import action.FilterContainerRestartLambda;
import action.LoadResult;
import app.action.RequestData;

public final class NoOpTransition implements Transition {
    public final TransitionTarget target;
    public final LoadResult request;

    public NoOpTransition(TransitionTarget target, LoadResult request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void start() {
        LoadResult request = this.request;
        if (request instanceof FilterContainerRestartLambda) {
            target.onSuccess(((FilterContainerRestartLambda) request).drawable);
        } else if (request instanceof RequestData) {
            target.onError(request.getDrawable());
        }
    }
}
