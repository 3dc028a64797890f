/*
 * Pairs optional user info with an optional token; both default to null, so an empty instance is
 * allowed.
 */
package com.welderex.playlet.common.entity

data class UserBean(
    var userInfo: UserInfo? = null,
    val token: String? = null
)
