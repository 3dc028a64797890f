/*
 * Holds the page number, page size and overall counts for one page of paged results.
 */
package com.welderex.playlet.common.entity

data class PageBean(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
