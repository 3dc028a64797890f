/*
 * Loads the episodes for the choices after the current node. It looks up nextNodeId in the nodes
 * JSON stored on the activity, parses that node into a NodeBean, then parses each child id the
 * same way and launches a LoadEpisodeIntoListTask that adds to the activity's episodes list.
 */
package app.ui

import com.google.gson.Gson
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.NodeBean
import app.viewmodel.tasks.LoadEpisodeIntoListTask
import unnamed.CacheHolder as GsonStore

class InteractiveNodeLoader(private val activity: InteractiveDramaActivity) {
    suspend fun load() {
        // With an empty nextNodeId nothing runs and the episodes list is left as it is.
        if (activity.nextNodeId.isNotEmpty()) {
            // Cleared before any launch so episodes of an earlier node are not mixed with the new
            // ones.
            activity.episodes.clear()
            val json = activity.interactiveJson
            val nextId = activity.nextNodeId
            // Gson instance shared through the cache's default entry
            val curBean = json?.getJSONObject(nextId)?.let { (GsonStore.cache.getOrPut("default_key") { Gson() } as Gson).fromJson(it.toString(), NodeBean::class.java) }
            curBean?.children?.forEach {
                // getJSONObject throws when a child id has no entry in the nodes object.
                val jsonObject = json?.getJSONObject(it)?.let { o ->
                    (GsonStore.cache.getOrPut("default_key") { Gson() } as Gson).fromJson(o.toString(), NodeBean::class.java)
                }
                jsonObject?.let {
                    val model = activity.interactiveDramaViewModel
                    BaseViewModel.launch(
                        model,
                        model,
                        { LoadEpisodeIntoListTask(
                            model,
                            activity.videoId,
                            it,
                            activity.episodes
                        ) }
                    )
                }
            }
        }
    }
}
