package unnamed

import android.content.Context
import android.content.Intent
import com.welderex.playlet.common.entity.VideoBean

/**
 * A video card's click: opens the drama page of the card's video. kind tells the list the card is
 * in (0 中国梦, 4 activity list, 5 "96" list); every list opens the drama the same way.
 */
class ImageState(private val context: Context, private val kind: Int) : (VideoBean) -> Unit {
    override fun invoke(bean: VideoBean) {
        // By name, with the extra the page reads, until PlayDetailsActivity's starter is in the build.
        context.startActivity(
            Intent().setClassName(context, "com.ht.hantang.view.PlayDetailsActivity").putExtra("videoIdKey", bean.videoId)
        )
    }
}
