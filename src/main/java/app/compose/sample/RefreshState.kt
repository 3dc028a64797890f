package app.compose.sample

import androidx.compose.runtime.mutableStateOf

/** Pull-to-refresh state of the play feed: `refreshing` is written by the page, `isRefreshing` read by the indicator. */
class RefreshState {
    val refreshing = mutableStateOf(false)
    val isRefreshing: Boolean get() = refreshing.value
}
