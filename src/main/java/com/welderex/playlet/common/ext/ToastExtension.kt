package com.welderex.playlet.common.ext

/** `showToast("…")` as the view-model tasks call it: the same toast as `"…".showToast()`. */
fun showToast(msg: String) = msg.showToast()
