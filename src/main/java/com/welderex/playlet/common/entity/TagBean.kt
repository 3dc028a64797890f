/*
 * Immutable tag value where every field has a default, so a no-argument construction works.
 */
package com.welderex.playlet.common.entity

data class TagBean(
    val id: Int = 0,
    val tagName: String = "",
    val category: String = "",
    val tags: String = "",
    val tagList: List<String> = emptyList(),
)
