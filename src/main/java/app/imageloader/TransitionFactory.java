/*
 * Makes one Transition per target and result; DEFAULT always makes NoOpTransition.
 */
package app.imageloader;

import action.LoadResult;

public interface TransitionFactory {
    Transition create(TransitionTarget transitionTarget, LoadResult listContent);

    DefaultTransitionFactory DEFAULT = new DefaultTransitionFactory();
}
