package app.common

/**
 * Implemented by the companion object of each activity; the companion also holds the activity's
 * starter, e.g. `companion object : ActivityTag { fun start(context: Context, …) }`.
 */
interface ActivityTag {
    /** The tag the activity logs under: the activity's name, not the companion's. */
    fun TAG(): String = javaClass.enclosingClass?.simpleName ?: javaClass.simpleName
}
