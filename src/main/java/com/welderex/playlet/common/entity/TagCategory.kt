/*
 * Immutable tag value where only tagList has a default; the other five fields are required.
 */
package com.welderex.playlet.common.entity

data class TagCategory(
    val id: Int,
    val tagName: String,
    val tagKey: String,
    val tagId: String,
    val category: String,
    val tagList: List<String> = emptyList()
)
