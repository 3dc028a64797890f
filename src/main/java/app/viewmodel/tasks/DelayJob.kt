/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package app.viewmodel.tasks

import kotlinx.coroutines.delay

suspend fun delayJob() {
    delay(500)
}
