package com.welderex.playlet.common.entity

data class AddHistoryRequestBen(
    val videoId: Int,  // 剧集ID
    val episodeNo: Int,  // 观看到第几集
    val interactiveNode: String,  // 交互视频观看路径
    val duration: String,  // 观看时长
    val category: String  // 历史记录标签
)
