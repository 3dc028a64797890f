/*
 * Contract for producing a Size2 through a coroutine continuation.
 */
package size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object resolve(Continuation<? super Size2> continuation);
}
