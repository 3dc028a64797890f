/*
 * Holds app ID, state, Alipay and WeChat tokens and code, each defaulting to an empty string.
 */
package com.welderex.playlet.common.entity

data class LoginStateBean(
    val appId: String = "",
    val state: String = "",
    val alipayToken: String = "",
    val wechatToken: String = "",
    val code: String = ""
)
