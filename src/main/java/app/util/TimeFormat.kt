package app.util

/** A play position or duration in milliseconds as the player shows it: "mm:ss", e.g. 65000 gives "01:05". */
fun formatTime(millis: Long): String {
    val seconds = millis / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
