package analytics

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where tracked events are sent from: off the main thread, on the IO dispatcher. */
object EventContexts {
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.IO
}
