/*
 * Prepares the interactive drama screen from the loaded bean: it restores the saved playback
 * position, picks the current node, and starts loading that node's episode. It also sets
 * nextNodeId and stores the config's nodes object on the activity, where InteractiveNodeLoader
 * later reads it.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.State
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.InteractiveDramaBean
import app.viewmodel.tasks.LoadEpisodeTask
import app.text.StringUtils
import org.json.JSONObject

class InteractiveDramaLoader(
    private val activity: InteractiveDramaActivity,
    private val beanState: State<InteractiveDramaBean?>,
) {
    /**
     * Does nothing while the bean state holds null; the config string must parse as JSON or the
     * JSONObject constructor throws.
     */
    suspend fun load() {
        beanState.value?.let { bean ->
            val json = JSONObject(bean.videoInteractions.config)
            // Reset first, so a bean without a saved position starts at 0 instead of keeping an
            // earlier value.
            activity.playbackPosition.longValue = 0L
            // the saved position is used once and then cleared
            if (!bean.videoHistoryRecord?.curViewDuration.isNullOrEmpty()) {
                activity.playbackPosition.longValue =
                    bean.videoHistoryRecord?.curViewDuration!!.toLong()
                bean.videoHistoryRecord?.curViewDuration = ""
            }
            // The history node only fills a blank current node, and the root node only fills it if
            // it is still blank, so the order is existing node, history node, root node.
            if (StringUtils.isBlank(activity.interactiveNode)) {
                activity.interactiveNodeState.value = bean.videoHistoryRecord?.interactiveNode.orEmpty()
            }
            // A missing metadata object or rootNodeId gives an empty string.
            activity.rootNodeId.value = json.optJSONObject("metadata")?.optString("rootNodeId").orEmpty()
            if (StringUtils.isBlank(activity.interactiveNode)) activity.interactiveNodeState.value =
                activity.rootNodeId.value
            val nodeJson = json.optJSONObject("nodes")
            val keys = nodeJson.keys()
            // Linear scan for the current node's key; the first match launches the episode load
            // and breaks, and with no match no episode loads and nextNodeId keeps its old value.
            while (keys.hasNext()) {
                val key = keys.next()
                if (TextUtils.equals(activity.interactiveNode, key)) {
                    val nodeObj = nodeJson.optJSONObject(key)
                    val model = activity.interactiveDramaViewModel
                    BaseViewModel.launch(
                        model,
                        model,
                        { app.viewmodel.tasks.LoadEpisodeTask(
                            model,
                            activity.videoId,
                            nodeObj.optInt("episodeId")
                        ) }
                    )
                    activity.nextNodeId = nodeObj.optString("id")
                    break
                }
            }
            // Stored even when no key matched.
            activity.interactiveJson = nodeJson
        }
    }
}
