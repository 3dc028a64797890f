/*
 * Holds one ad slot, identified only by its string id.
 */
package com.welderex.playlet.common.entity

data class AdSlotBean(
    val id: String,                       // 广告ID
)
