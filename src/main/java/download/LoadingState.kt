package download

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.welderex.playlet.common.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * FileDownloader's download, launched in the application's IO scope: fetches [url] into the app's
 * Downloads folder as [fileName] (when blank, the name URLUtil makes of the url, [contentDisposition]
 * and [mimeType]) and then, on the main thread, calls [downloadSuccess], or [downloadFailure] with a
 * code (the HTTP status, or 1002 when the transfer fails) and a message. [totalBytes] is the size
 * assumed until the server tells it.
 */
class LoadingState(
    private val url: String,
    private val fileName: String,
    private val contentDisposition: String,
    private val mimeType: String,
    private var totalBytes: Long,
    private val downloadSuccess: Function0<*>,
    private val downloadFailure: Function2<Int, String, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val main = Handler(Looper.getMainLooper())
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                val code = connection.responseCode
                if (code !in 200..299) {
                    main.post { downloadFailure.invoke(code, "下载失败：$code") }
                    return Unit
                }
                val name = fileName.ifBlank {
                    URLUtil.guessFileName(url, connection.getHeaderField("Content-Disposition") ?: contentDisposition,
                        connection.contentType ?: mimeType)
                }
                val context = BaseApplication.getContext()
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download")
                dir.mkdirs()
                if (connection.contentLengthLong > 0) totalBytes = connection.contentLengthLong
                val file = File(dir, name)
                val copied = connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                android.util.Log.d("FileDownloader", "downloaded $copied of $totalBytes bytes to $file")
                main.post { downloadSuccess.invoke() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            main.post { downloadFailure.invoke(1002, e.message ?: e.toString()) }
        }
        return Unit
    }
}
