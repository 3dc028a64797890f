package com.welderex.playlet.common.entity

/**
 * 歷史紀錄
 */
data class VideoHistoryRecordBean(
    val id: Int, // 唯一ID
    val videoId: Int, // 影片ID
    val episodeNo: Int, // 當前集編號
    val interactiveNode: String,
    val version: Int,
    val lastWatchTime: String, // 最後播放時間
    var curViewDuration: String, // 已播放時長
    val category: String, // 作品分类
    val createdAt: String, // 紀錄創建時間
    val createdBy: String,
    val updatedAt: String,
)
