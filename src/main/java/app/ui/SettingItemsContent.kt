/*
 * Builds one white settings card listing seven rows in a fixed order. Each row is titled by a
 * string resource and wired to SettingActionHandler, with its number 1 to 7 matching the resource
 * suffix. No row passes a value text, and all pass false as the last argument. Handler number 8 is
 * used by the card in CacheSizeItemContent instead.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ht.hantang.R
import com.ht.hantang.view.SettingActivity
import app.compose.ComposeHelpers

class SettingItemsContent(private val settingActivity: SettingActivity) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Horizontal padding comes from the padding_start dimension and vertical padding is a
        // fixed 10dp, both outside the helper; a further 10dp inside the helper insets the rows.
        Column(
            modifier = ComposeHelpers.withBackground(10f,
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.padding_start),
                        top = 10.dp,
                        end = dimensionResource(R.dimen.padding_start),
                        bottom = 10.dp
                    )
                    .fillMaxWidth(), Color.White)
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls is the on-screen order from top to bottom, since Column
            // stacks its children as they are emitted.
            settingItem(
                stringResource(R.string.setting_item_name_1),
                null,
                SettingActionHandler(settingActivity, 1),
                false
            )
            settingItem(
                stringResource(R.string.setting_item_name_2),
                null,
                SettingActionHandler(settingActivity, 2),
                false
            )
            settingItem(
                stringResource(R.string.setting_item_name_3),
                null,
                SettingActionHandler(settingActivity, 3),
                false
            )
            settingItem(
                stringResource(R.string.setting_item_name_4),
                null,
                SettingActionHandler(settingActivity, 4),
                false
            )
            settingItem(
                stringResource(R.string.setting_item_name_5),
                null,
                SettingActionHandler(settingActivity, 5),
                false
            )
            settingItem(
                stringResource(R.string.setting_item_name_6),
                null,
                SettingActionHandler(settingActivity, 6),
                false
            )
            // Handler numbers must stay in step with the title resources, because here the number
            // is the only thing that tells one row's handler from another's.
            settingItem(
                stringResource(R.string.setting_item_name_7),
                null,
                SettingActionHandler(settingActivity, 7),
                false
            )
        }
    }

}
