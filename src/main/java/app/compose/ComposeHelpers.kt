package app.compose

import android.content.SharedPreferences
import com.welderex.playlet.common.base.BaseApplication

/** The app's preference files (`config_sp_name` holds the token, consent, teen flag, search history …). */
object ComposeHelpers {
    @JvmStatic
    fun getSharedPreferences(app: BaseApplication.Companion, name: String, mode: Int): SharedPreferences =
        app.getContext().getSharedPreferences(name, mode)
}
