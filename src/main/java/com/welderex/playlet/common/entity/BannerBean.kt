package com.welderex.playlet.common.entity

data class BannerBean(
    val videoId: Int, // 视频id
    val videoThirdId: String, // 第三方视频id
    val videoName: String, // 视频名称
    val episodeNo: Int, // 剧集号
    val bannerId: Int, // banner id
    val bannerModule: String,
    val bannerModuleShortName: String,
    val bannerNumber: String, // 编号
    val imageUrl: String, // 图片链接
    val fileUrl: String,
    val webUrl: String, // 外链地址
    val videoType: String = "", // 视频类型
    val liveStatus: String, // 直播状态
    val isInteractive: Boolean = false, // 是否是互动视频
    val interactiveNode: String = "" // 互动视频节点
)
