/*
 * Hosts the order screen. start launches it with no extras, and onCreate draws
 * MyOrderScreenContent inside AppVideoCustomTheme.
 */
package com.ht.hantang.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.common.ActivityTag
import app.ui.MyOrderScreenContent
import theme.AppVideoCustomTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyOrderActivity : Hilt_MyOrderActivity() {

    companion object : ActivityTag {
        /**
         * Adds no flags, so a caller passing a non-Activity context gets no FLAG_ACTIVITY_NEW_TASK
         * from here.
         */
        fun start(context: Context) = context.startActivity(Intent(context, MyOrderActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The page in the app's custom theme (what OnCreateContent's kind 3 draws).
            AppVideoCustomTheme { MyOrderScreenContent(this@MyOrderActivity)() }
        }

    }
}
