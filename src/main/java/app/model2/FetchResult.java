/*
 * Declares the single fetch call each fetcher result answers, given a continuation.
 */
package app.model2;

import continuation.Continuation;

public interface FetchResult {
    Object fetch(Continuation continuation);
}
