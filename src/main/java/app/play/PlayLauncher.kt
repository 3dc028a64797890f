package app.play

import android.content.Context
import com.ht.hantang.view.AIVideoDetailsActivity
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.PlayDetailsActivity

/**
 * Opens a drama of a list item or banner by its video type, as the deep links do: an interactive
 * drama at its node, an AI video ("ugcVideo") in its own page, any other drama at its episode.
 */
object PlayLauncher {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun start(
        context: Context, videoType: String, videoId: Int, videoThirdId: String, interactiveNode: String,
        episodeNo: Int, isInteractive: Boolean, source: String, extra: Any?, curPageIndex: Int, showSheetDialog: Boolean,
    ) = when {
        isInteractive -> InteractiveDramaActivity.startInteractiveDrama(context, videoId, interactiveNode, "")
        videoType == "ugcVideo" -> AIVideoDetailsActivity.start(videoId, context)
        else -> PlayDetailsActivity.start(context, videoId, curPageIndex, showSheetDialog, episodeNo)
    }
}
