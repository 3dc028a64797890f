package com.welderex.playlet.common.entity

/** The interactive drama's story graph: `config` is a JSON text of its nodes. */
data class VideoInteractionsBean(
    val videoId: Int = 0,
    val config: String = "",
)
