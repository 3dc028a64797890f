package analytics

import app.log.AppLogger
import kotlin.coroutines.Continuation

/** What happens when /dana accepted an event: the server's answer goes to the debug log. */
class EventCallbackBlock(val kind: Int, continuation: Continuation<*>? = null) : (AnalyticsEvent, String) -> Unit {
    override fun invoke(event: AnalyticsEvent, answer: String) {
        AppLogger.log("event ${event.event} sent: $answer")
    }
}
