
package theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The app's Compose themes. Every screen draws edge to edge (its activity calls enableEdgeToEdge and
 * pads by the status-bar height); the theme picks dark system-bar icons for light screens
 * ([lightStatusBar], [lightNavigationBar]) and light icons for the dark video screens.
 */
@Composable
fun AppVideoCustomTheme(
    lightStatusBar: Boolean = false,
    lightNavigationBar: Boolean = false,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val activity = view.context as? Activity
    if (activity != null && !view.isInEditMode) {
        SideEffect {
            WindowCompat.getInsetsController(activity.window, view).apply {
                isAppearanceLightStatusBars = lightStatusBar
                isAppearanceLightNavigationBars = lightNavigationBar
            }
        }
    }
    MaterialTheme(content = content)
}

/** The theme of the full-screen pages (video, splash, web, search, code input, teen-mode pages). */
@Composable
fun AppVideoFullScreenTheme(
    lightStatusBar: Boolean = false,
    lightNavigationBar: Boolean = false,
    content: @Composable () -> Unit
) = AppVideoCustomTheme(lightStatusBar, lightNavigationBar, content)

/** The theme of the teen-mode entry pages. */
@Composable
fun AppTheme(
    lightStatusBar: Boolean = false,
    lightNavigationBar: Boolean = false,
    content: @Composable () -> Unit
) = AppVideoCustomTheme(lightStatusBar, lightNavigationBar, content)

/** The theme of the web page screen. */
@Composable
fun MyApplicationTheme(
    lightStatusBar: Boolean = false,
    lightNavigationBar: Boolean = false,
    content: @Composable () -> Unit
) = AppVideoCustomTheme(lightStatusBar, lightNavigationBar, content)
