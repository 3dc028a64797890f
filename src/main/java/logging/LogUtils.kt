package logging

import app.log.AppLogger

/** The names the tree logs under (`LogUtils.d/log/debug`): all write AppLogger's debug log. */
object LogUtils {
    @JvmStatic
    fun d(msg: Any?) = AppLogger.log(msg)

    @JvmStatic
    fun log(msg: Any?) = AppLogger.log(msg)

    @JvmStatic
    fun debug(msg: Any?) = AppLogger.log(msg)
}
