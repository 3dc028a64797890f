/*
 * Groups a list of videos under two category strings.
 */
package com.welderex.playlet.common.entity

data class RecommendBean(
    val category: String,
    val dreamTagCategory: String,
    val videos: List<VideoBean>
)
