/*
 * Immutable record of one user transaction, with a Float amount and its creation time held as a
 * String.
 */
package com.welderex.playlet.common.entity

data class CashOutDetailsListBean(
    val id: Int,
    val userId: Int,
    val transactionType: String,
    val transactionNo: String,
    val amount: Float,
    val coinBalance: Int,
    val remark: String,
    val createdAt: String
)
