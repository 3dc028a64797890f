/*
 * Every result goes through a NoOpTransition with no animation. All instances are equal and share
 * one class-based hash.
 */
package app.imageloader;

import action.LoadResult;

public final class DefaultTransitionFactory implements TransitionFactory {
    @Override
    public Transition create(TransitionTarget target, LoadResult request) {
        return new NoOpTransition(target, request);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultTransitionFactory;
    }

    @Override
    public int hashCode() {
        return DefaultTransitionFactory.class.hashCode();
    }
}
