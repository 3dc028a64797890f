/*
 * A suspend function of a CoroutineScope whose invoke returns immediately without doing anything.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class SuspendNoopLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
