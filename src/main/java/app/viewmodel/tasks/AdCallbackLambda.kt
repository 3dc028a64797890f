package app.viewmodel.tasks

import app.log.AppLogger
import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * The page's answer to a call the app makes on the welfare page's bridge: kind 0 "logout",
 * kind 1 "adCallBack". The app only logs it.
 */
class AdCallbackLambda(val kind: Int) : CallBackFunction {
    override fun onCallBack(data: String?) {
        AppLogger.log("welfare page answered ${if (kind == 0) "logout" else "adCallBack"}: $data")
    }
}
