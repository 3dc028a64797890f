/*
 * Shows a full-screen web page for the activity's URL inside a top-start box. It passes the
 * display's real height in pixels to the web view and uses a welfare view model scoped by the key
 * "story_line".
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.main.WelfarePageWebView
import com.welderex.playlet.common.base.BaseApplication
import com.ht.hantang.view.WebComposeActivity
import com.ht.hantang.viewmodel.WelfareViewModel

@Composable
fun WebContent(activity: WebComposeActivity) {
    Box(
        Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // getRealSize gives the full display size, system bars included. If the window service is
        // unavailable, MATCH_PARENT is passed instead.
        val layoutHeight =
            (BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                Point().apply {
                    it.defaultDisplay.getRealSize(this)
                }.y
            } ?: WindowManager.LayoutParams.MATCH_PARENT

        // activity.url must be set before this is composed, because a null URL throws at the !!
        // here.
        WelfarePageWebView(
            modifier = Modifier.fillMaxSize(),
            activity.url!!,
            layoutHeight,
            null,
            welfareViewModel = viewModel<WelfareViewModel>(key = "story_line"),
        )
    }
}
