/*
 * Carries a chase flag together with the video id and episode number it applies to.
 */
package com.welderex.playlet.common.entity

data class SaveChaseRequestBean(
    val isChase: Boolean,
    val videoId: Int,
    val episodeNo: Int
)
