package app.playback

import analytics.AnalyticsEvent
import analytics.EventCallbackBlock
import analytics.EventConfig
import analytics.EventContexts
import analytics.TrackPageViewBlock
import android.os.Build
import app.compose.ComposeHelpers
import app.util.AppInfo
import appbase.AppScopeHolder
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.EpisodeBean
import dagger.internal.Preconditions
import device.DeviceIdUtils
import kotlinx.coroutines.launch

/**
 * The app's event tracking: builds each event's parameters and sends it (TrackPageViewBlock, on the
 * app's IO scope) to the collector. Also the null checks the hand-written Dagger component calls.
 */
object EpisodeTracker {

    /** Parameters every event carries: app version, platform, OS, device. */
    @JvmStatic
    fun buildCommonParams(): MutableMap<String, Any?> = linkedMapOf(
        "app_version" to AppInfo.getAppVersionName(),
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "device_id" to DeviceIdUtils.getDeviceId(BaseApplication.getContext()),
    )

    /** The common parameters plus the episode's. */
    @JvmStatic
    fun buildEpisodeParams(episode: EpisodeBean): MutableMap<String, Any?> = buildCommonParams().apply {
        put("video_id", episode.videoId)
        put("video_name", episode.videoName)
        put("episode_no", episode.episodeNo)
        put("interactive_node", episode.interactiveNode)
        put("category", episode.category)
    }

    @JvmStatic
    fun buildParams(episode: EpisodeBean): MutableMap<String, Any?> = buildEpisodeParams(episode)

    @JvmStatic
    fun trackClickEvent(name: String, value: String) =
        send("click_event", buildCommonParams().apply { put("click_name", name); put("click_value", value) })

    @JvmStatic
    fun trackEpisodeClickEvent(episode: EpisodeBean, name: String, value: String) =
        send("episode_click_event", buildEpisodeParams(episode).apply { put("click_name", name); put("click_value", value) })

    @JvmStatic
    fun trackAction(episode: EpisodeBean, action: String, value: String) =
        send("episode_action", buildEpisodeParams(episode).apply { put("action", action); put("value", value) })

    @JvmStatic
    fun trackEpisodeSwitch(episode: EpisodeBean, from: String, to: String) =
        send("episode_switch", buildEpisodeParams(episode).apply { put("from_episode", from); put("to_episode", to) })

    @JvmStatic
    fun trackLoadSuccess(episode: EpisodeBean) = send("load_success", buildEpisodeParams(episode))

    @JvmStatic
    fun trackLoadFailure(episode: EpisodeBean, code: String, msg: String) =
        send("load_failure", buildEpisodeParams(episode).apply { put("code", code); put("msg", msg) })

    @JvmStatic
    fun trackStartPlay(episode: EpisodeBean) = send("start_play", buildEpisodeParams(episode))

    @JvmStatic
    fun trackPausePlay(episode: EpisodeBean) = send("pause_play", buildEpisodeParams(episode))

    @JvmStatic
    fun trackPlayComplete(episode: EpisodeBean) = send("play_complete", buildEpisodeParams(episode))

    /** Sends one event with the stored user token (empty when logged out). */
    private fun send(event: String, params: Map<String, Any?>) {
        val token = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).getString("user_token", "") ?: ""
        val block = TrackPageViewBlock(AnalyticsEvent(token, event, params, null), EventCallbackBlock(0), EventConfig(2))
        AppScopeHolder.ioApplicationScope.launch(EventContexts.DEFAULT) { block(this) }
    }

    /** A @Provides method's result must not be null (Dagger's checkNotNullFromProvides). */
    @JvmStatic
    fun <T> checkNotNullReturn(instance: T): T = Preconditions.checkNotNullFromProvides(instance)

    /** A component builder's required input must have been set (Dagger's checkBuilderRequirement). */
    @JvmStatic
    fun <T> checkProvided(type: Class<T>, instance: T?) = Preconditions.checkBuilderRequirement(instance, type)
}
