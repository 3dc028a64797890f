package unnamed

import android.content.Context
import com.ht.hantang.view.PlayDetailsActivity
import com.welderex.playlet.common.entity.VideoBean

/**
 * A video card's click: opens the drama page of the card's video. kind tells the list the card is
 * in (0 中国梦, 4 activity list, 5 "96" list); every list opens the drama the same way.
 */
class ImageState(private val context: Context, private val kind: Int) : (VideoBean) -> Unit {
    override fun invoke(bean: VideoBean) {
        PlayDetailsActivity.start(context, bean.videoId)
    }
}
