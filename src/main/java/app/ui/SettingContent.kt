/*
 * Fills the screen with a top-start box and lets the settings activity render, inside it, the page
 * picked by its own title.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ht.hantang.view.SettingCommonActivity

@Composable
fun SettingContent(activity: SettingCommonActivity) {
    Box(
        Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.TopStart
    ) {
        activity.renderPage(activity.title);
    }
}
