@file:JvmName("WatchHistoryRows")

package app.history

/**
 * A `watch_history` row built with Kotlin's named arguments (the entity is a Java class, whose
 * constructor takes its 17 columns by position only).
 */
fun watchHistoryOf(
    id: Int, videoId: Int, videoName: String, imageVUrl: String, imageHUrl: String,
    episodeId: String, episodeCurNo: Int, episodeTotal: Int, interactiveNode: String,
    isInteractive: Boolean, isAiActivityId: Int, insertTime: Long, updateTime: Long,
    categoryId: String, categoryName: String, tags: String, isSync: Boolean,
) = WatchHistory(id, videoId, videoName, imageVUrl, imageHUrl, episodeId, episodeCurNo, episodeTotal,
    interactiveNode, isInteractive, isAiActivityId, insertTime, updateTime, categoryId, categoryName, tags, isSync)
