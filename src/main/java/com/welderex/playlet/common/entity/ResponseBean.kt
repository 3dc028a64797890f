/*
 * Holds a numeric code and a message; both have defaults, so missing fields still build an
 * instance.
 */
package com.welderex.playlet.common.entity

data class ResponseBean(
    val code: Int =0,
    val message: String=""
)
