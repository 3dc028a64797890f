/*
 * Holds one video's display and playback data, with defaults for every property so it can be built
 * without arguments, plus whatever fields it inherits from VideoCommonFields.
 */
package com.welderex.playlet.common.entity

/**
 * As a data class, its equals, hashCode and copy cover only these constructor properties, not the
 * fields inherited from VideoCommonFields.
 */
data class VideoBean(
    val onlineTime: String = "",
    val area: String = "", // 地區
    val isSubscript: Boolean = false,
    val subscriptInfo: String = "", // 角標文案
    var interactiveNode: String = "",
    var isInteractive: Boolean = false, // 是否是互動劇
    val rankNo: Int = 0, // 排行編号
    var episodeNo: Int = 0, // 剧集编号
    val duration: String = "", // 时长
    var category: String = "", // 作品分类
    var dataSource: String = "", // 数据来源
    var videoType: String = "", // 類型
    val adSlot: AdSlotBean? = null,
    var activityInfo: ActivityInfo? = null,
) : VideoCommonFields()
