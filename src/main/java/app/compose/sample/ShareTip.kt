package app.compose.sample

import android.content.Context

/**
 * Whether the share sheet uses the teaser title ("…有点东西，点开看看不亏！") instead of the plain invitation.
 * Nothing in the app stores such a choice, so the plain invitation is used.
 */
fun isShareTipEnabled(context: Context): Boolean = false
