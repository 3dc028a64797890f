package com.welderex.playlet.common.entity

//获取验证码请求
data class GetCodeRequestBen(
    val mobile: String
)
