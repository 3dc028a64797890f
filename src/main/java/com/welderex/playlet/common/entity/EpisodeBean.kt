/*
 * Describes one episode on top of the fields inherited from VideoCommonFields, mixing server data
 * with mutable per-user flags such as chase, lock, collect and like.
 */
package com.welderex.playlet.common.entity

/**
 * Only these constructor properties take part in equals, hashCode and copy; inherited fields are
 * left out of all three.
 */
data class EpisodeBean(
    var isChase: Boolean = false,  //是否追剧
    var isLock: Boolean = false, //是否解锁
    var isCollect: Boolean = false, //是否收藏
    var isLike: Boolean = false, //是否点赞
    val recordNumber: String = "",
    val playUrlList: List<PlayUrl> = emptyList(),
    val time: Long = 0L,
    var likeNumber: String = "",
    var episodeName: String = "",
    var episodeNo: Int = 0,
    var isInteractive: Boolean = false,// 是否互动视频
    var interactiveNode: String = "",// 互动节点
    var nodeId:String = "",//互动视频节点id
    var category: String = "",
    var dataSource: String = "", // 数据来源
    val adSlot: AdSlotBean? = null,
    var videoType: String = "",
    var activityInfo: ActivityInfo? = null,// 活动
    var updateTime: Long = 0L // 本地改动时间：同样的标记也得出一个新值
) : VideoCommonFields()
