/*
 * Picks a transition for each result. Only a FilterContainerRestartLambda whose state is not
 * MEMORY_CACHE gets a CrossfadeTransition of durationMillis; every other result gets a
 * NoOpTransition and is shown at once. The constructor rejects a duration of zero or less.
 */
package app.imageloader;

import action.FilterContainerRestartLambda;
import action.LoadResult;
import image.ImageState;

public final class CrossfadeTransitionFactory implements TransitionFactory {
    public final int durationMillis;
    public final boolean reverse;

    public CrossfadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Always false from this constructor, and passed on as CrossfadeTransition's preferExact
        // argument.
        this.reverse = false;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public Transition create(TransitionTarget target, LoadResult request) {
        if (!(request instanceof FilterContainerRestartLambda)) {
            return new NoOpTransition(target, request);
        }
        // Results served from the memory cache are shown without a crossfade.
        if (((FilterContainerRestartLambda) request).state == ImageState.MEMORY_CACHE) {
            return new NoOpTransition(target, request);
        }
        return new CrossfadeTransition(target, request, durationMillis, reverse);
    }

    /**
     * Two factories are equal when their duration and reverse flag match, which keeps this method
     * consistent with hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CrossfadeTransitionFactory) {
            CrossfadeTransitionFactory factory = (CrossfadeTransitionFactory) other;
            return durationMillis == factory.durationMillis && reverse == factory.reverse;
        }
        return false;
    }

    /**
     * With reverse false, a duration of 300 gives 300*31 + 1237 = 10537.
     */
    public int hashCode() {
        int result = durationMillis;
        result = result * 31;
        result += Boolean.hashCode(reverse);
        return result;
    }
}
