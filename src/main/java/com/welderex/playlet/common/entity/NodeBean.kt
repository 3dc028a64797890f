package com.welderex.playlet.common.entity

// 节点类型
data class NodeBean(
    val id: String,
    val episodeId: String,
    val episodeName: String,
    val pointsCost: Int,
    val children: List<String>
)
