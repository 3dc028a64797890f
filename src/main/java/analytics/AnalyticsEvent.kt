package analytics

/** One tracked event: the user's token (empty when logged out), its name, its parameters and the project it is filed under. */
data class AnalyticsEvent(
    val token: String,
    val event: String,
    val params: Map<String, Any?>,
    val project: String?,
)
