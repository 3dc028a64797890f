/*
 * Carries an access token with its refresh token, lifetime, scope and user identifiers.
 */
package com.welderex.playlet.common.entity

data class WxAuthBean(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String
)
