package app.ui

import app.log.AppLogger

/**
 * FileDownloader's default failure report (kind 4): a download that fails with no handler of its
 * caller's is logged with its code and message.
 */
class ItemKeyFactory(val kind: Int) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        AppLogger.log("download failed: code = $code, msg = $msg")
    }
}
