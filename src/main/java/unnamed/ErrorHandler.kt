package unnamed

import com.welderex.playlet.common.entity.ResponseBean

/** What the call adapter hands a failed call to (HTTP error or transport failure). */
interface ErrorHandler {
    fun onError(code: Int, throwable: Throwable, msg: ResponseBean)
}
