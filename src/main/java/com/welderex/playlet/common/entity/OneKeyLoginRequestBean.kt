package com.welderex.playlet.common.entity

//一键登录请求
data class OneKeyLoginRequestBean(
    val accessToken: String
)
