/*
 * Holds one cash-out menu entry's price, withdrawal way, number, enabled status and remark.
 */
package com.welderex.playlet.common.entity

data class CashOutMenuBean(
    val id: Int,
    val price: Float,
    val withdrawalWay: String,
    val menuNo: Int,
    val menuStatus: Boolean,
    val remark: String,
)
