/*
 * Wraps a single SMS token string, which has no default and must be supplied.
 */
package com.welderex.playlet.common.entity

data class SMSTokenBean(
    val smsToken: String
)
