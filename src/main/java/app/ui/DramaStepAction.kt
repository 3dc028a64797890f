/*
 * One Function0 class serves many callbacks of the interactive drama screen, and the step fixed at
 * construction picks the branch, so an instance always performs the same action. Action branches
 * change the activity's shared state holders (loading, choosing, fullscreen, paused, switching
 * flags) or drive its player, then return Unit. Query branches read those holders and return a
 * Boolean, a Float aspect ratio, a new player or null. Branch 4 handles the end of an episode: it
 * plays a single following episode directly, or with several candidates it sorts them, toggles
 * playback and sends a choice-dialog analytics event in the background.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import com.aliyun.player.AliPlayerFactory
import ads.PlayerListeners
import ads.PlayerSetup
import app.compose.sample.toggleFullScreen
import app.playback.EpisodeTracker
import analytics.EventCallbackBlock
import analytics.AnalyticsEvent
import analytics.EventConfig as EventResultBlock
import analytics.TrackPageViewBlock as EventSendTask
import analytics.EventContexts
import appbase.AppScopeHolder
import app.compose.ComposeHelpers
import app.log.AppLogger as ListItemLog
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.InteractiveDramaBean
import kotlinx.coroutines.launch

/**
 * InteractiveDramaActivity 的各个无参回调，按 step 区分。
 */
internal class DramaStepAction(private val activity: InteractiveDramaActivity, private val step: Int) :
    Function0<Any?> {

    /**
     * Any step not matched below, such as a negative value or 19, closes the activity just as step
     * 16 does.
     */
    override fun invoke(): Any? {
        val activity = this.activity
        when (step) {
            // Each call creates a new player bound to the activity; this class keeps no reference
            // to it.
            0 -> return AliPlayerFactory.createAliPlayer(activity)
            // Steps 1 to 4 track only when an episode is current; with none, the tracking call is
            // skipped.
            1 -> activity.currentEpisode?.let { EpisodeTracker.trackLoadSuccess(it) }
            2 -> {
                activity.currentEpisode?.let { currentEpisode ->
                    EpisodeTracker.trackStartPlay(currentEpisode)
                    activity.textureView.keepScreenOn = true
                    ListItemLog.log(
                        "当前播放 :" + currentEpisode.videoName + ",第" + currentEpisode.episodeNo +
                            "集，第" + currentEpisode.interactiveNode + "个节点，category = " +
                            activity.interactiveDramaViewModel.dramaFlow.value
                                ?.category,
                    )
                }
            }
            // Step 3 marks loading before tracking the pause, so step 10 can report loading as
            // long as no choice or node switch is active.
            3 -> {
                activity.isLoading.value = true
                activity.currentEpisode?.let { EpisodeTracker.trackPausePlay(it) }
            }
            4 -> {
                activity.currentEpisode?.let { EpisodeTracker.trackPlayComplete(it) }
                val episodeBeans = activity.episodes
                val isSwitchingNode = activity.isSwitchingNode
                // With exactly one following episode it becomes the detail state, is added to
                // history and starts from position 0 using its first play URL; playUrlList must be
                // non-empty or first() throws. An empty list matches neither branch and only
                // resets the duration.
                if (episodeBeans.size == 1) {
                    val episode = episodeBeans.first()
                    activity.interactiveDramaViewModel.dramaDetailState.value = episode
                    activity.addHistory(episode)
                    PlayerSetup.setupPlayer(
                        activity.player,
                        episode.playUrlList.first().playUrl,
                        0L,
                        episode.playUrlList.first().toward,
                        true,
                    )
                    isSwitchingNode.value = false
                    // nextNodeId now holds the node being played, which step 5 compares against
                    // the node title.
                    activity.nextNodeId = episode.nodeId
                } else if (episodeBeans.size > 1) {
                    // The sort is in place, so activity.episodes itself is reordered before the
                    // log lists each index with its nodeId.
                    episodeBeans.sortWith(EpisodeNodeComparator())
                    episodeBeans.forEachIndexed { index, episode ->
                        ListItemLog.log("第" + index + "集，nodeId=" + episode.nodeId)
                    }
                    PlayerListeners.togglePlayPause(activity.player, activity.isLoading)
                    // isSwitchingNode is what steps 9 and 10 read to tell a node choice from
                    // ordinary loading.
                    isSwitchingNode.value = true
                    activity.currentEpisode?.let { playedEpisode ->
                        val nodeId = playedEpisode.nodeId
                        val params = EpisodeTracker.buildParams(playedEpisode)
                        params["played_node"] = nodeId
                        val preferences = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)
                        // The token falls back to an empty string when the preferences or the key
                        // are missing.
                        val token = preferences?.getString("user_token", "") ?: ""
                        val event = AnalyticsEvent(token, "show_choose_dialog", params, null)
                        val callbackBlock = EventCallbackBlock(0)
                        val resultBlock = EventResultBlock(2)
                        // The event is sent in a coroutine on AppScopeHolder.ioApplicationScope,
                        // so this callback returns without waiting for the send.
                        AppScopeHolder.ioApplicationScope.launch(
                            EventContexts.DEFAULT,
                            block = EventSendTask(event, callbackBlock, resultBlock),
                        )
                    }
                }
                // Duration is reset to 0 after every completion, whatever the number of episodes.
                activity.durationMs.longValue = 0L
            }
            // True only for interactive content whose node title equals nextNodeId;
            // TextUtils.equals also counts two nulls as equal.
            5 -> return activity.isInteractive &&
                TextUtils.equals(
                    activity.nodeTitle.value,
                    activity.nextNodeId,
                )
            6 -> return !activity.isShowingEpisodes.value && !activity.isChoosing.value
            7 -> {
                activity.selectedIndex.value = true
                activity.isSwitchingEpisode.value = true
            }
            8 -> {
                activity.isFullscreen.value = false
                activity.isPaused.value = true
            }
            // Steps 9 to 11 are display gates: choosing hides loading and buffering, e.g. loading
            // true with isSwitchingNode true makes step 10 false.
            9 -> return activity.isSwitchingNode.value &&
                activity.isChoosing.value
            10 -> return activity.isLoading.value &&
                !activity.isChoosing.value && !activity.isSwitchingNode.value
            11 -> return activity.isBuffering.value && !activity.isChoosing.value
            12 -> {
                val player = activity.player
                // Returns width divided by height, e.g. 1920 by 1080 gives about 1.78; null while
                // either dimension is 0, which avoids an infinite or NaN ratio.
                return if (player.videoWidth == 0 || player.videoHeight == 0) {
                    null
                } else {
                    player.videoWidth.toFloat() / player.videoHeight.toFloat()
                }
            }
            // Steps 13 and 15 behave the same; each passes a fresh mutableStateOf(false) that no
            // other code holds, so any change to it is dropped afterwards.
            13 -> toggleFullScreen(
                activity,
                mutableStateOf(false),
                activity.isChoosing,
            )
            14 -> PlayerListeners.togglePlayPause(activity.player, activity.isLoading)
            15 -> toggleFullScreen(
                activity,
                mutableStateOf(false),
                activity.isChoosing,
            )
            16 -> activity.finish()
            17 -> {
                activity.isFullscreen.value = true
                activity.isPaused.value = true
            }
            18 -> {
                activity.isChoosing.value = !activity.isChoosing.value
                // Orientation follows the new value: 0 (landscape in ActivityInfo) while choosing,
                // 1 (portrait) otherwise.
                activity.setRequestedOrientation(if (activity.isChoosing.value) 0 else 1)
            }
            else -> activity.finish()
        }
        // Only step 0 and the query steps return earlier; every action step ends here with Unit.
        return Unit
    }
}
