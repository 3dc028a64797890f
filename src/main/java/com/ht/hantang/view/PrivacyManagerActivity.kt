/*
 * Shows a settings page whose title and content depend on an integer passed in the launching
 * Intent. onCreate reads the "title_key" extra, picks a title string from resources, and hands
 * both to renderPage inside setContent. renderPage stacks a TitleBar above renderSwitch, which
 * wraps a PrivacySwitchContent for that key in a rounded card. Keys 2 and 3 get a title but no
 * card; other keys get an empty title and no card.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.sample.TitleBar
import app.compose.sample.getNavigationBarHeight
import app.compose.sample.getStatusBarHeight
import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.Intent
import app.ui.PrivacyIconContent
import app.ui.PrivacySwitchContent
import com.ht.hantang.R

/**
 * 隐私的管理页面
 */
class PrivacyManagerActivity : ComponentActivity() {

    @Composable
    fun renderPage(title: String, title_key: Int) {
        // Both heights are used as top and bottom padding so the column's content stays clear of
        // the system bars.
        val mStatusBarHeight = getStatusBarHeight()
        val mNavigationBarHeight = getNavigationBarHeight()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = mStatusBarHeight, bottom = mNavigationBarHeight)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The navigation icon lambda calls PrivacyIconContent for this activity directly,
            // passing the current composer and 0 as its changed flags.
            TitleBar(
                title = title,
                titleColor = Color.Black,
                height = 50.dp, navigationIcon = { PrivacyIconContent(this@PrivacyManagerActivity).invoke(currentComposer, 0) }
            )

            renderSwitch(title_key)
        }
    }

    @Composable
    fun renderType1Container(content: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                // white rounded card with outer and inner horizontal padding
                modifier = remember {
                    Modifier
                        .padding(start = 13.dp, top = 10.dp, end = 13.dp, bottom = 10.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(start = 21.5.dp, end = 18.dp)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }

    @Composable
    fun renderSwitch(title_key : Int) {
        // Only keys 0 and 1 draw anything; any other value leaves this area empty.
        when (title_key) {
            0 -> {
                renderType1Container {
                    PrivacySwitchContent(this@PrivacyManagerActivity, 0).invoke(currentComposer, 0)
                }
            }

            1 -> {
                renderType1Container {
                    PrivacySwitchContent(this@PrivacyManagerActivity, 1).invoke(currentComposer, 0)
                }
            }

        }
    }

    /**
     * Set in onCreate before setContent, so the composables always read the launched key.
     */
    var titleKey = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, giving the binding-phone title and switch 0.
        titleKey = intent.getIntExtra("title_key", 0)
        // For example, key 2 gives the real-name title but no switch card, and key 5 gives an
        // empty title.
        val binding_phone = when (titleKey) {
            0 -> getString(R.string.profile_setting_binding_phone)
            1 -> getString(R.string.profile_setting_restrict)
            2 -> getString(R.string.profile_settings_real_name)
            3 -> getString(R.string.profile_setting_setting_sex)
            else -> ""
        }
        setContent {
            renderPage(binding_phone, titleKey)
        }
    }

    /**
     * The extra name "title_key" must match the one onCreate reads.
     */
    companion object {
        /** Opens the privacy page [titleKey] (0: the personalisation row, 1: the third-party lists). */
        @JvmStatic
        fun start(titleKey: Int, context: Context) =
            context.startActivity(Intent(context, PrivacyManagerActivity::class.java).putExtra("title_key", titleKey))
    }
}
