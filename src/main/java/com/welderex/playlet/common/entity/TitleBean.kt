/*
 * Immutable record holding a keyed config value with a media name, number and display flag; only
 * mediaInfo has a default, which is empty.
 */
package com.welderex.playlet.common.entity

data class TitleBean(
    val id: Int,
    val configKey: String,
    val name: String,
    val configValue: String,
    val mediaName: String,
    val mediaNo: Int,
    val isDisplay: Boolean,
    val createdAt: String,
    val createdBy: String,
    val updatedAt: String,
    val mediaInfo: String = "",
)
