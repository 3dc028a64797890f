/*
 * Holds a filter tag's category and name, plus nested tag categories that default to empty.
 */
package com.welderex.playlet.common.entity

data class FilterTagBean(
    val category: String,
    val tagName: String,
    val tagCategoryList: List<TagCategory> = emptyList()
)
