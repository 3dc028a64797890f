/*
 * Hosts one of three static setting pages (contact, about, qualifications) under a shared title
 * bar. The caller chooses the page through start, which puts the title into the intent extra
 * "title_key". onCreate reads that extra into pageTitle and renders Page with it. Page compares
 * the title with localized string resources to pick the body, so a title that matches none of them
 * shows only the title bar and the spacer.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ht.hantang.R
import dagger.hilt.android.AndroidEntryPoint
import app.page.setting.AboutPage
import app.page.setting.ContactUsPage
import app.page.setting.QualificationsPage
import app.common.ActivityTag
import android.content.Context
import android.content.Intent
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight

@AndroidEntryPoint
class SettingCommonActivity : Hilt_SettingCommonActivity() {

    /**
     * Plain var, not Compose state; it is set once in onCreate before setContent, and later
     * changes would not recompose the page.
     */
    var pageTitle: String = ""

    @Composable
    fun Page(title: String) {

        val statusHeight = getStatusBarHeight()

        // The background color fills the whole screen, and only the top is padded by the status
        // bar height, so the body can extend under the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.follow_bg_color))
                .padding(top = statusHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The same title string both labels the bar and selects the body below it.
            TitleBar(
                title = title,
                titleColor = Color.Black,
                height = 50.dp,
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.view_height)))

            // The page body is chosen by the title passed in the intent
            if (title == stringResource(id = R.string.contact)) {
                // Matching uses the resource text in the current locale, so callers must pass
                // getString of the same resource, for example start(ctx,
                // getString(R.string.about_us)) shows AboutPage.
                ContactUsPage()
            } else if (title == stringResource(id = R.string.about_us)) {
                AboutPage()
            } else if (title == stringResource(id = R.string.qualification)) {
                QualificationsPage()
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes a non-null string instead of null, so Page always receives a
        // String.
        pageTitle = this.intent.getStringExtra("title_key") ?: ""
        setContent { Page(pageTitle) }
    }

    companion object : ActivityTag {
        /** Opens the page whose title is [title]: the text of R.string.contact, about_us or qualification. */
        fun start(context: Context, title: String) =
            context.startActivity(Intent(context, SettingCommonActivity::class.java).putExtra("title_key", title))

        /**
         * Both aliases forward unchanged to start and add no extras of their own.
         */
        fun startSettingCommon(context: Context, title: String) = start(context, title)
        fun open(context: Context, title: String) = start(context, title)
    }


}
