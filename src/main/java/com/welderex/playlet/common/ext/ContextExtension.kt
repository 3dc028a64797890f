/*
 * Converts dp to pixels and finds the hosting activity behind wrapper contexts.
 */
package com.welderex.playlet.common.ext

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.activity.ComponentActivity

/**
 * For example, 8dp at density 2.5 gives 20px.
 */
fun Context.dpToPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
)

fun Context.findActivity(): ComponentActivity {
    var context = this
    // Unwraps baseContext layers; reaching a context that is not a wrapper throws.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Picture in picture should be called in the context of an Activity")
}
