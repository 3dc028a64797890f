/*
 * Immutable data holder for one episode entry with a lock flag.
 */
package com.welderex.playlet.common.entity

data class BodyItem(
    val videoId: Int,
    val episodeNo: String,
    val videoThirdId: String,
    val fileName: String,
    val isLock: Boolean
)
