package app.ui

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import com.aliyun.player.AliPlayerFactory
import ads.PlayerListeners
import ads.PlayerSetup
import app.compose.sample.PlayDetailsCompose
import app.playback.EpisodeTracker
import app.model2.EventCallbackBlock
import app.model2.AnalyticsEvent
import app.model2.EventResultBlock
import app.model2.EventSendTask
import app.model2.EventContexts
import app.model2.AppScopeHolder
import app.prefs.PreferenceHelper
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
     * Returns the new player for step 0, a Boolean for steps 5, 6, 9, 10 and 11, a Float or null
     * for step 12, and Unit for every other step.
     */
    override fun invoke(): Any? {
        val activity = this.activity
        // Any step outside 0..18 finishes the activity, the same as step 16.
        when (step) {
            0 -> return AliPlayerFactory.createAliPlayer(activity)
            // Every tracking call here is skipped when there is no current episode.
            1 -> activity.getCurrentEpisode()?.let { EpisodeTracker.trackLoadSuccess(it) }
            2 -> {
                activity.getCurrentEpisode()?.let { currentEpisode ->
                    EpisodeTracker.trackStartPlay(currentEpisode)
                    activity.getPlayerView()?.setKeepScreenOn(true)
                    ListItemLog.log(
                        "当前播放 :" + currentEpisode.videoName + ",第" + currentEpisode.getEpisodeNo() +
                            "集，第" + currentEpisode.getInteractiveNode() + "个节点，category = " +
                            (activity.getInteractiveDramaViewModel().dramaInfo.state.value as InteractiveDramaBean?)
                                ?.getCategory(),
                    )
                }
            }
            3 -> {
                activity.isLoading().value = true
                activity.getCurrentEpisode()?.let { EpisodeTracker.trackPausePlay(it) }
            }
            4 -> {
                activity.getCurrentEpisode()?.let { EpisodeTracker.trackPlayComplete(it) }
                val episodeBeans = activity.getEpisodes()
                val isSwitchingNode = activity.isSwitchingNode()
                // One candidate plays at once, several put the player into node switching before a
                // choice, and an empty list only resets the duration.
                if (episodeBeans.size == 1) {
                    val episode = episodeBeans.first()
                    activity.getEpisodeState().value = episode
                    activity.addHistory(episode)
                    // Playback starts at position 0 from the first play URL and its toward value;
                    // first() throws if the URL list is empty.
                    PlayerSetup.setupPlayer(
                        activity.getPlayer(),
                        episode.getPlayUrlList().first().getPlayUrl(),
                        0L,
                        episode.getPlayUrlList().first().getToward(),
                        true,
                    )
                    isSwitchingNode.value = false
                    // Step 5 compares the node title against this id.
                    activity.setNextNodeId(episode.getNodeId())
                } else if (episodeBeans.size > 1) {
                    // The sort changes the activity's own list, so later reads see the sorted
                    // order.
                    episodeBeans.sortWith(EpisodeComparator())
                    episodeBeans.forEachIndexed { index, episode ->
                        ListItemLog.log("第" + index + "集，nodeId=" + episode.getNodeId())
                    }
                    PlayerListeners.bindListeners(activity.getPlayer(), activity.isLoading())
                    isSwitchingNode.value = true
                    activity.getCurrentEpisode()?.let { playedEpisode ->
                        val nodeId = playedEpisode.getNodeId()
                        val params = EpisodeTracker.buildParams(playedEpisode)
                        params["played_node"] = nodeId
                        val preferences = PreferenceHelper.getPreferences(BaseApplication, "config_sp_name", 0)
                        // A missing preference file or token sends an empty token.
                        val token = preferences?.getString("user_token", "") ?: ""
                        val event = AnalyticsEvent(token, "show_choose_dialog", params, null)
                        val callbackBlock = EventCallbackBlock(0)
                        val resultBlock = EventResultBlock(2)
                        // The event is launched without waiting, so this step returns before it is
                        // sent.
                        AppScopeHolder.ioApplicationScope.launch(
                            EventContexts.dispatcher,
                            block = EventSendTask(event, callbackBlock, resultBlock),
                        )
                    }
                }
                // Runs for every list size, including an empty list.
                activity.getDurationMs().longValue = 0L
            }
            // TextUtils.equals treats two nulls as equal, so a null title and a null next id count
            // as a match.
            5 -> return activity.isInteractive() &&
                TextUtils.equals(
                    activity.getNodeTitle().value as String?,
                    activity.getNextNodeId(),
                )
            6 -> return !activity.isShowingEpisodes().value && !activity.isChoosing().value
            7 -> {
                activity.getSelectedIndex().value = 1
                activity.isSwitchingEpisode().value = true
            }
            8 -> {
                activity.isFullscreen().value = false
                activity.isPaused().value = true
            }
            9 -> return activity.isSwitchingNode().value &&
                activity.isChoosing().value
            10 -> return activity.isLoading().value &&
                !activity.isChoosing().value && !activity.isSwitchingNode().value
            11 -> return activity.isBuffering().value && !activity.isChoosing().value
            12 -> {
                val player = activity.getPlayer()
                // Width divided by height, e.g. 1920x1080 gives about 1.78; the zero check avoids
                // dividing by zero before the video size is known.
                return if (player.getVideoWidth() == 0 || player.getVideoHeight() == 0) {
                    null
                } else {
                    player.getVideoWidth().toFloat() / player.getVideoHeight().toFloat()
                }
            }
            // Steps 13 and 15 make the same call.
            13 -> PlayDetailsCompose.episodeContainer(
                activity,
                mutableStateOf(false),
                activity.isChoosing(),
            )
            14 -> PlayerListeners.bindListeners(activity.getPlayer(), activity.isLoading())
            15 -> PlayDetailsCompose.episodeContainer(
                activity,
                mutableStateOf(false),
                activity.isChoosing(),
            )
            16 -> activity.finish()
            17 -> {
                activity.isFullscreen().value = true
                activity.isPaused().value = true
            }
            18 -> {
                activity.isChoosing().value = !activity.isChoosing().value
                // In ActivityInfo orientation values, 0 is landscape and 1 is portrait, so
                // choosing mode shows landscape.
                activity.setRequestedOrientation(if (activity.isChoosing().value) 0 else 1)
            }
            else -> activity.finish()
        }
        return Unit
    }
}
