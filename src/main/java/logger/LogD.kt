package logger

import app.log.AppLogger

/** `logD("…")`: the same log as `"…".logD()`. */
fun logD(msg: String) = AppLogger.log(msg)
