package app.compose

import android.content.SharedPreferences
import com.welderex.playlet.common.base.BaseApplication
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's preference files (`config_sp_name` holds the token, consent, teen flag, search history …). */
object ComposeHelpers {
    @JvmStatic
    fun getSharedPreferences(app: BaseApplication.Companion, name: String, mode: Int): SharedPreferences =
        app.getContext().getSharedPreferences(name, mode)

    /** [modifier] with a [color] card behind it, corners rounded by [radius] dp (the settings cards). */
    @JvmStatic
    fun withBackground(radius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(radius.dp))

    @JvmStatic
    fun roundedBackground(radius: Float, modifier: Modifier, color: Color): Modifier = withBackground(radius, modifier, color)
}
