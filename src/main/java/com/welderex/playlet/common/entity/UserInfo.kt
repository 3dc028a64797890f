/*
 * Holds one user's account profile, teen-mode and binding flags, coin and cash balances and
 * withdrawal details as a single immutable value, with equality, hashing, copy and toString
 * generated from all nineteen properties.
 */
package com.welderex.playlet.common.entity

/**
 * Every property is non-null and has no default, so each of the nineteen values must be supplied
 * on construction; status fields and timestamps stay plain strings without parsing.
 */
data class UserInfo(
    val id: Int,                               // 用户账号信息Id
    val nickname: String,                      // 昵称
    val mobile: String,                        // 手机号
    val status: String,                        // 用户账号信息状态
    val teenStatus: String,                    // 青少年模式状态
    val avatarUrl: String,                     // 头像地址
    val createdAt: String,                     // 用户账号信息创建时间
    val createdBy: String,                     // 用户账号信息创建人
    val updatedAt: String,                     // 用户账号信息更新时间
    val updatedBy: String,                     // 用户账号信息更新人
    val withdrawnToday: Boolean,               // 今日是否提现
    val alipayBound: Boolean,                  // 支付宝是否绑定
    val wechatBound: Boolean,                  // 微信账号是否绑定
    val coinBalance: Float,                    // 虚拟币余额
    val cashBalance: Float,                    // 现金余额
    val withdrawalCount: Int,                  // 提现次数
    val withdrawalAmount: Float,               // 提现金额
    val withdrawalAlipayNickname: String,      // 提现时的支付宝昵称
    val withdrawalWechatNickname: String       // 提现时的微信昵称
)
