/*
 * Shows the account-and-security screen: a title bar whose back arrow closes the activity, a
 * masked phone-number row filled from the user view model, and a row that opens the logout screen.
 * Page asks for user info once when it enters composition, then re-renders as infoFlow emits.
 * onCreate sets the activity content from a composable lambda built around AccountContent. The
 * companion start launches the screen from any given context.
 */
package com.ht.hantang.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.R
import com.ht.hantang.viewmodel.UserViewModel
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.compose.sample.LineBtn as lineBtn
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.AccountContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountAndSafeActivity : Hilt_AccountAndSafeActivity() {

    @Composable
    fun Page(model: UserViewModel = viewModel()) {
        val statusBarHeight = getStatusBarHeight()  //状态栏高度
        // Keyed on Unit, so loadUserInfo runs once when Page enters composition rather than on
        // every recomposition caused by infoFlow.
        LaunchedEffect(Unit) {
            model.loadUserInfo()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.color_f6f7f9))
                .padding(top = statusBarHeight)
        ) {
            TitleBar(
                title = stringResource(id = R.string.safe_account_manager),
                titleColor = Color.Black,
                height = 50.dp,
                navigationIcon = {
                    // 返回按钮
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { finish() }
                    )
                },
                rightView = {}
            )
            // Reading the state value here makes the rows below recompose on each infoFlow
            // emission; a null info yields an empty phone value.
            val info = model.infoFlow.collectAsStateWithLifecycle().value
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_10)))
            lineBtn(
                "手机号", run {
                    val mobile = info?.mobile
                    if (mobile.isNullOrBlank()) {
                        ""
                    } else {
                        // Keeps the first four and last four characters with four asterisks
                        // between them, e.g. "13812345678" becomes "1381****5678"; a number of
                        // three characters or fewer becomes just "****".
                        val start = if (mobile.length > 3) mobile.substring(0, 4) else ""
                        val end = if (mobile.length > 3) mobile.substring(mobile.length - 4, mobile.length) else ""
                        "${start}****${end}"
                    }
                }
            )
            Spacer(modifier = Modifier.height(14.5.dp))
            lineBtn(
                stringResource(id = R.string.logout), "", onClickBtn = {
                    startActivity(Intent(this@AccountAndSafeActivity, LogoutActivity::class.java))
                }, showRightArr = true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载最终内容
        setContent(content = composableLambdaInstance(-234369265, true, AccountContent(this, 1)) as @Composable () -> Unit)
    }

    companion object {
        /** 账号与安全 (the settings page's first row, for a logged-in user). */
        fun start(context: android.content.Context) = context.startActivity(Intent(context, AccountAndSafeActivity::class.java))
    }
}
