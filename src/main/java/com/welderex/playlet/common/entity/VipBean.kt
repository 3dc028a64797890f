package com.welderex.playlet.common.entity

/** One plan of the VIP menu (`/app/vip-menu/list`), as the pay sheet shows it. */
data class VipBean(
    val price: String = "",
    val validityTime: String = "",
)
