package logger

import app.log.AppLogger

/** `"…".logD()`: writes this text to AppLogger's debug log. */
fun String.logD() = AppLogger.log(this)
