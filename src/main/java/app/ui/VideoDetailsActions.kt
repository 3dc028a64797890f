/*
 * Bundles numbered actions for the AI video details activity behind one no-argument function,
 * picking the action by an index fixed at construction. The result type depends on the case: a new
 * Aliyun player, Unit after state updates and tracking calls, Boolean checks, a nullable aspect
 * ratio, or whatever finish returns. Callers must know which index yields which type and cast the
 * Any? themselves.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import com.aliyun.player.AliPlayerFactory
import com.ht.hantang.view.AIVideoDetailsActivity
import ads.PlayerListeners
import app.compose.sample.toggleFullScreen
import app.playback.EpisodeTracker

class VideoDetailsActions(private val activity: AIVideoDetailsActivity, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
            // Each invocation creates a new player instance.
            0 -> AliPlayerFactory.createAliPlayer(activity)
            1 -> {
                activity.episode?.let { EpisodeTracker.trackLoadSuccess(it) }
                val firstUrl = activity.episode?.playUrlList?.firstOrNull()?.toward
                // TextUtils.equals tolerates null, so a missing episode, an empty URL list or a
                // null toward value simply leaves the buffering flag alone.
                if (TextUtils.equals(firstUrl, "h")) {
                    activity.isBuffering.value = true
                }
                Unit
            }
            2 -> {
                activity.episode?.let {
                    EpisodeTracker.trackStartPlay(it)
                    activity.textureView.keepScreenOn = true
                    "当前播放 :" + it.videoName + ",第" + it.episodeNo + "集，第" + it.interactiveNode + "个节点，category = " + it.category
                }
                Unit
            }
            3 -> {
                activity.isPaused.value = true
                activity.episode?.let { EpisodeTracker.trackPausePlay(it) }
                Unit
            }
            4 -> {
                activity.episode?.let { EpisodeTracker.trackPlayComplete(it) }
                // On completion, tracking runs first and the elapsed time is then reset to zero.
                activity.elapsedMs.longValue = 0L
                Unit
            }
            5 -> (!activity.playViewModel.episodeList.isEmpty())
            6 -> {
                val recordNumber = activity.episode?.recordNumber
                (recordNumber != null) && !recordNumber.isBlank()
            }
            7 -> (!activity.isDragging.value) && (!activity.isPlaying.value)
            8 -> {
                activity.isControlsVisible.value = false
                activity.isMuted.value = true
                Unit
            }
            9 -> activity.isPaused.value && !activity.isPlaying.value
            10 -> activity.isBuffering.value && !activity.isPlaying.value
            // Example: a 1920 by 1080 video gives about 1.78. A zero width or height yields null
            // instead of an infinite or NaN ratio.
            11 -> activity.player.run { if (videoWidth == 0 || videoHeight == 0) null else videoWidth.toFloat() / videoHeight.toFloat() }
            12 -> {
                // Cases 12 and 14 behave identically, and each passes a fresh false state that
                // only that single call sees.
                toggleFullScreen(activity, mutableStateOf(false), activity.isPlaying)
                Unit
            }
            13 -> {
                PlayerListeners.togglePlayPause(activity.player, activity.isPaused)
                Unit
            }
            14 -> {
                toggleFullScreen(activity, mutableStateOf(false), activity.isPlaying)
                Unit
            }
            15 -> activity.finish()
            else -> {
                activity.isControlsVisible.value = true
                activity.isMuted.value = true
                Unit
            }
        }
}
