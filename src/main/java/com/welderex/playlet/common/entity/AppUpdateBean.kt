package com.welderex.playlet.common.entity

data class AppUpdateBean @JvmOverloads constructor(
    val id: Int = 0,
    val platform: String = "",
    val version: String = "",
    val force: Boolean = false,
    val desc: String = "",
    val appName: String = "",
    val appUrl: String = "",
    val appSize: Int = 0,
    val appSha1: String = "",
    val downloadType: Int = 0,
    val createdAt: String = "",
    val createdBy: String = "",
    val updatedAt: String = "",
    val updatedBy: String = "",
    val timestamp: Long = 0,
    /** When the app last asked for an update (set by CheckAppUpdateJob, not sent by the server). */
    val lastCheckTime: Long = 0,
)
