/*
 * Acts as a cancellation handler that takes back a posted callback. Kind 0 removes a Runnable from
 * a handler, and any other kind removes the argument from a MessageQueue.
 */
package app.mainthread

import app.coroutines.semaphore.MessageQueue

internal class CallbackCancelAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                val context = target as ComposableSingletons
                context.handler.removeCallbacks(argument as Runnable)
            }
            else -> {
                val mq = target as MessageQueue
                mq.remove(argument)
            }
        }
    }
}
