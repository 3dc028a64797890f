package com.ht.hantang.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.CacheSizeItemContent
import app.ui.SettingItemsContent
import app.ui.SettingPageItems

/**
 * The settings list: the account, agreement and privacy rows; teen mode and the cache size (its
 * tap opens the clear dialog); about us, contact and, when logged in, log out (its tap opens the
 * log-out dialog).
 */
fun LazyListScope.settingItems(
    activity: SettingActivity,
    showClearDialog: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
) {
    item { with(SettingItemsContent(activity)) { invoke() } }
    item { with(CacheSizeItemContent(activity, showClearDialog)) { invoke() } }
    item { SettingPageItems(activity, showLogoutDialog)(this) }
}
