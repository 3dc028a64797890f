package app.log

import android.util.Log

/** The app's debug log (logcat tag "AppVideo ->>"); LogUtils and logD write the same. */
object AppLogger {
    const val TAG = "AppVideo ->>"

    @JvmStatic
    fun log(msg: Any?) {
        Log.d(TAG, msg.toString())
    }
}
