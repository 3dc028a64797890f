package com.welderex.playlet.common.entity

data class User(
    /** 用户标识，可空 */
    var userId: String?,
    /** 用户名/昵称，可空 */
    var userName: String?,
    /** 头像 URL，可空 */
    var avatarUrl: String?
)
