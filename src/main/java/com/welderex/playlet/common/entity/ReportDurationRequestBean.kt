/*
 * Carries a video id and episode number with two viewing-time values, both kept as strings.
 */
package com.welderex.playlet.common.entity

data class ReportDurationRequestBean(
    val videoId: Int,
    val episodeNo: Int,
    val realViewTime: String,
    val curViewDuration: String
)
