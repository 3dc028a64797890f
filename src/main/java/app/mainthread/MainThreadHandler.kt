/*
 * Builds an asynchronous Handler on the main looper once, when the object first loads, and keeps
 * it wrapped in ComposableSingletons. Any failure during that setup leaves MAIN_THREAD null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainThreadHandler {
    const val ZERO = 0
    private val MAIN_THREAD: ImageState? = runCatching {
        val h = createMainHandler(Looper.getMainLooper())
        ComposableSingletons(h)
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * On API 28 and up, the public createAsync is called through reflection. Older releases try
     * the hidden (Looper, Callback, boolean) constructor with async set to true, and fall back to
     * a plain synchronous Handler if that constructor is missing.
     */
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            val asyncConstructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (_: NoSuchMethodException) {
                null
            }
            if (asyncConstructor != null) {
                asyncConstructor.newInstance(looper, null, true)
            } else {
                Handler(looper)
            }
        }
    }

}
