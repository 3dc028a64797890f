package appbase

import android.app.Application
import kotlinx.coroutines.CoroutineScope

/**
 * The application's base: holds the app-wide coroutine scopes that [com.welderex.playlet.common.base.BaseApplication]
 * creates when the application object is built (IO work such as analytics uploads, and default work).
 */
abstract class AppScopeHolder : Application() {
    companion object {
        lateinit var ioApplicationScope: CoroutineScope
        lateinit var applicationScope: CoroutineScope
    }
}
