/*
 * Shows the settings screen: a title bar with a back arrow, a list of rows built by settingItems,
 * and two confirmation dialogs for logging out and for clearing the cache. The two dialog flags
 * are created in Page and passed to settingItems, so the list can open them, while the dialogs
 * here close them again. On confirm, each dialog first hides itself and then calls UserViewModel,
 * which does the logout or the cache clear. The welfare view model that logout needs is resolved
 * once when Page is called and reused by the confirm handler.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.activity2.ActivityStack
import app.compose.sample.TitleBar
import app.compose.sample.BaseDialog as baseDialog
import app.compose.sample.getNavigationBarHeight
import app.compose.sample.getStatusBarHeight
import app.common.ActivityTag
import android.content.Context
import android.content.Intent

/**
 * Hilt injection into this activity needs both this annotation and the Hilt_SettingActivity
 * superclass.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and serves both dialog confirm handlers.
     */
    val userViewModel: UserViewModel by viewModels()
    val counter = mutableIntStateOf(0)
    /** Bumped by each cache clear, so the cache row measures the size again. */
    val cacheRefreshKey get() = userViewModel.cacheVersion

    @Composable
    fun Page(
        // Shares the welfare view model owned by the main activity, or this activity's own if absent
        model: WelfareViewModel = viewModel<WelfareViewModel>(
            ActivityStack.findMainActivity() as? ViewModelStoreOwner ?: this@SettingActivity
        )
    ) {

        val statusHeight = getStatusBarHeight()
        val navHeight = getNavigationBarHeight()
        // remember keeps the flag across recompositions; both dialogs start hidden and are closed
        // again only by their own cancel or confirm callbacks.
        val showLogoutDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showClearDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Top and bottom padding equal to the system bar heights keep the title bar and the last
        // rows from being drawn under the status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusHeight, bottom = navHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TitleBar(
                title = "设置",
                titleColor = Color.Black,
                height = 50.dp,
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )

            // The Box stacks the list and both dialogs in one layer, so a shown dialog is drawn
            // over the settings rows.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Receives the activity as context and both dialog flags, which is how a row
                    // can open the logout or clear dialog.
                    settingItems(this@SettingActivity, showClearDialog, showLogoutDialog)
                }

                // The message text is remembered, so it is built once while Page stays in the
                // composition instead of on every recomposition.
                remember {
                    AnnotatedString.Builder().apply {
                        append("确定退出账号吗")
                    }.toAnnotatedString()
                }.apply {
                    // Confirm hides the dialog first, then logs out using the welfare model shared
                    // from the main activity when it is on the stack.
                    baseDialog(
                        showLogoutDialog,
                        "退出登录",
                        this,
                        cancelText = "取消",
                        confirmText = "确定",
                        onCancel = { showLogoutDialog.value = false },
                        onConfirm = {
                            showLogoutDialog.value = false
                            userViewModel.logout(model)
                        }
                    )
                }

                AnnotatedString.Builder().apply {
                    append("")
                }.toAnnotatedString().apply {
                    // The title is passed by name while the message is the third positional
                    // argument; confirm hides the dialog before calling clearCache.
                    baseDialog(
                        showClearDialog,
                        title = "确定清除系统缓存？",
                        this,
                        cancelText = "取消",
                        confirmText = "确定",
                        onCancel = { showClearDialog.value = false },
                        onConfirm = {
                            showClearDialog.value = false
                            userViewModel.clearCache()
                        }
                    )
                }


            }

        }

    }

    /**
     * setContent must follow super.onCreate so the Compose host attaches to an activity that is
     * already created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page() gets its welfare model from the default parameter, from the main activity when
        // it is on the activity stack and otherwise from this activity.
        setContent { Page() }
    }

    /**
     * start sends a plain explicit intent with no extras, so the screen needs nothing from its
     * caller.
     */
    companion object : ActivityTag {
        fun start(context: Context) = context.startActivity(Intent(context, SettingActivity::class.java))
    }

}
