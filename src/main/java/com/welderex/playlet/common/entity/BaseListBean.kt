/*
 * Data holder that pairs a list of items of type T with paging data and one video's details. Every
 * field has a default, so it can be built with no arguments.
 */
package com.welderex.playlet.common.entity

data class BaseListBean<T>(
    var body: List<T> = listOf(),
    var page: PageBean = PageBean(1, 10, 0, 0),
    val videoName: String = "",
    val videoId: Int = 0,
    val tags: String = "",
    val episodeTotal: Int = 0,
    var isChase: Boolean = false,
    var isInteractive: Boolean = false,
    var time: Long = 0,
    var category: String = "",
    var introduction: String = "",
    var vCoverUrl: String = "",
    var hCoverUrl: String = "",
    var videoHistoryRecord: VideoHistoryRecordBean? = null
)
