/*
 * Immutable value holding only an episode number and a video id.
 */
package com.welderex.playlet.common.entity

data class SaveShareRequestBean(
    val episodeNo: Int,
    val videoId: Int,
)
