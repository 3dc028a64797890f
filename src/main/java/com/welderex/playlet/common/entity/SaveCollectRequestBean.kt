/*
 * Immutable value holding an episode, video, collect flag, category and interactive node.
 */
package com.welderex.playlet.common.entity

data class SaveCollectRequestBean(
    val episodeNo: Int,
    val isCollect: Boolean,
    val videoId: Int,
    val category: String,
    val interactiveNode: String
)
