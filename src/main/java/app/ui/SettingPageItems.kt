/*
 * Renders one white rounded card inside a lazy list item. The card always holds two setting items,
 * each with its own SettingActionHandler, and adds the logout entry when a user token is stored.
 * That entry gets a FlagResetAction on the flag the caller passes in.
 */
package app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ComposeHelpers
import app.ui.main.FlagResetAction
import com.ht.hantang.view.SettingActivity
import com.welderex.playlet.common.base.BaseApplication

class SettingPageItems(private val activity: SettingActivity, private val flag: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val paddedModifier = Modifier.padding(10.dp)
        // The 10 dp padding is applied before the rounded white background, so the card is inset
        // from the list edge. A second 10 dp padding then spaces the items inside the card.
        val cardModifier = ComposeHelpers.roundedBackground(10.0F, paddedModifier.fillMaxWidth(), Color.White).padding(10.dp)
        Column(modifier = cardModifier) {
            val firstItemTitle = stringResource(2131755063)
            // Keyed on the activity, so the handler is rebuilt only when a different activity is
            // passed in.
            val firstItemAction = remember(activity) { SettingActionHandler(activity, 9) }
            settingItem(firstItemTitle, null, firstItemAction, true)
            val secondItemTitle = stringResource(2131755035)
            val secondItemAction = remember(activity) { SettingActionHandler(activity, 10) }
            settingItem(secondItemTitle, null, secondItemAction, true)
            // Preferences are read on each recomposition rather than observed, so the logout entry
            // changes only when this item recomposes. Null preferences give a null token, which
            // hides the entry.
            val preferences: SharedPreferences? = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0)
            val token = preferences?.getString("user_token", "")
            // The logout entry is only shown while a user token is stored
            if (!(token == null || token.isBlank())) {
                // This remember has no key, so the action keeps the flag it first captured.
                val logoutAction = remember { FlagResetAction(flag, 19) }
                settingItem("\u9000\u51fa\u767b\u5f55", onClick = logoutAction)
            }
        }
    }
}
