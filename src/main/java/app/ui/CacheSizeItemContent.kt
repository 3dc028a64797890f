/*
 * Builds a white settings card with two rows: the state of the "is_teen" preference flag, and the
 * summed size of the app's cache folders and image-loader caches. The size is shown in B, K, M, G
 * or T with two decimals. Taps on the flag row go through SettingActionHandler, and taps on the
 * size row go through FlagResetAction on the shared cacheState.
 */
package app.ui

import android.os.Environment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.main.FlagResetAction
import com.ht.hantang.R
import com.ht.hantang.view.SettingActivity
import java.math.BigDecimal
import coil.imageLoader
import com.welderex.playlet.common.base.BaseApplication
import app.compose.ComposeHelpers
import util.folderSize

class CacheSizeItemContent(
    private val settingActivity: SettingActivity,
    private val cacheState: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Padding of 10dp is applied before the helper and another 10dp after it, so the rows sit
        // inset inside whatever the helper draws.
        Column(
            modifier = ComposeHelpers.withBackground(10f,
                Modifier
                    .padding(10.dp)
                    .fillMaxWidth(), Color.White)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            settingItem(
                settingActivity.getString(R.string.setting_item_name_8),
                if (ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)
                        ?.getBoolean("is_teen", false) == true
                ) "已开启" else "未开启",
                SettingActionHandler(settingActivity, 8),
                true
            )

            // Changing the key rebuilds this item so the size is measured again
            key(settingActivity.cacheRefreshKey.intValue) {
                settingItem(
                    "清除系统缓存", run {
                        // The memory size is an Int and the disk size a Long, so their sum widens
                        // to Long before the folder sizes are added; a missing cache counts as
                        // zero.
                        val memorySize = settingActivity.imageLoader.memoryCache?.size ?: 0
                        val diskSize = settingActivity.imageLoader.diskCache?.size ?: 0L
                        // The external cache folder is counted only while external storage reports
                        // the mounted state.
                        val size =
                            ((folderSize(settingActivity.cacheDir) +
                                    (if (Environment.getExternalStorageState() == "mounted") folderSize(
                                        settingActivity.externalCacheDir
                                    ) else 0L)) +
                                    (memorySize + diskSize)).toDouble()

                        // Each step divides by 1024, and the first unit whose next step would fall
                        // below 1 is chosen. Example: 5,000,000 bytes gives 4882.81 KB and 4.768
                        // MB, so sizeInGB is below 1 and the text is 4.77M.
                        val sizeInKB = size / 1024
                        val sizeInMB = sizeInKB / 1024
                        val sizeInGB = sizeInMB / 1024
                        val sizeInTB = sizeInGB / 1024

                        // Below 1 KB the raw Double is printed, so 512 bytes shows as 512.0B.
                        if (sizeInKB < 1) {
                            "${size}B"

                        } else if (sizeInMB < 1) {
                            "${
                                BigDecimal("$sizeInKB")
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString()
                            }K"
                        } else if (sizeInGB < 1) {
                            "${
                                BigDecimal("$sizeInMB")
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString()
                            }M"
                        } else if (sizeInTB < 1) {
                            "${
                                BigDecimal("$sizeInGB")
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString()
                            }G"
                        } else {
                            BigDecimal(sizeInTB)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "T"
                        }
                    },
                    FlagResetAction(cacheState, 18),
                    false
                )
            }
        }
    }

}
