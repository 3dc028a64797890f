package com.welderex.playlet.common.entity

data class ActivityInfo(
    val activityId: Int = 0,  // 活动ID
    val activityName: String = "",  // 活动名称
    val activityUrl: String = "",  // 活动链接
    val createdAt: String = "",  // 创建时间
    val isDisplay: Boolean = false,  // 是否展示到前端
    var activityMediaId: Int = 0,  // 活动媒体ID
)
