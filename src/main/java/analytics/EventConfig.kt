package analytics

import app.log.AppLogger
import kotlin.coroutines.Continuation

/** What happens when an event could not be sent: the failure goes to the debug log; the event is dropped. */
class EventConfig(val kind: Int, continuation: Continuation<*>? = null) : (AnalyticsEvent, Throwable) -> Unit {
    override fun invoke(event: AnalyticsEvent, error: Throwable) {
        AppLogger.log("event ${event.event} not sent: $error")
    }
}
