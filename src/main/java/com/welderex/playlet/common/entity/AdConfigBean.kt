/*
 * Holds one ad configuration, identified by a string id.
 */
package com.welderex.playlet.common.entity

data class AdConfigBean(
    val id: String,                       // 广告配置ID
)
