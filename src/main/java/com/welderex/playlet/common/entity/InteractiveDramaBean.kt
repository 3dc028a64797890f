package com.welderex.playlet.common.entity

// 剧集详情
data class InteractiveDramaBean(
    val videoName: String,           // 视频名称
    val category: String,         // 分类
    val videoId: Int,             // 视频ID
    val tags: String,       // 标签
    val introduction: String,        // 简介
    val episodeTotal: Int,        // 总集数
    val isChase: Boolean,             // 是否追剧
    val body: List<BodyItem>, // 正文内容
    val isInteractive: Boolean = false,
    val vCoverUrl: String,        // 垂直封面URL
    val hCoverUrl: String,        // 水平封面URL
    val videoInteractions: VideoInteractionsBean, // 互动数据
    val videoHistoryRecord: VideoHistoryRecordBean? // 播放历史
)
