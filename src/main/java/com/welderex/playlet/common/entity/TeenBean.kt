/*
 * Holds a passcode and its confirmation entry; both default, allowing no-argument construction.
 */
package com.welderex.playlet.common.entity

data class TeenBean(
    val passcode: String = "",
    val passcodeConfirm:String = ""
)
