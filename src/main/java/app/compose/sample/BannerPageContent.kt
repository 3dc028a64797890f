/*
 * Shows one pager page as a full-size clickable banner image, drawing the banner at `page` and
 * sending taps to a BannerClickHandler built from the same context, list and page.
 */
package app.compose.sample

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welderex.playlet.common.entity.BannerBean

@Composable
fun PagerScope.BannerPageContent(
    banners: List<BannerBean>,
    context: Context,
    page: Int,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        // Keyed on all three inputs, so the handler is rebuilt only when one of them changes.
        val onClick = remember (banners, context, page) {
            BannerClickHandler(context, banners, page)
        }
        val widget = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)

        // `page` must be a valid index into `banners`, or this lookup throws.
        myImage(
            modifier = widget,
            url = banners[page].fileUrl
        )
    }
}
