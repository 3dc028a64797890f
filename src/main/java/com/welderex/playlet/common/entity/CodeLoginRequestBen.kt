/*
 * Carries the SMS code, mobile number and SMS token for a code-based login request.
 */
package com.welderex.playlet.common.entity

data class CodeLoginRequestBen(val code: String, val mobile: String, val smsToken: String)
