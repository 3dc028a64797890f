/*
 * Immutable value holding an episode, video, like flag and interactive node, with no category.
 */
package com.welderex.playlet.common.entity

data class SaveLikeRequestBean(
    val episodeNo: Int,
    val isLike: Boolean,
    val videoId: Int,
    val interactiveNode: String,
)
