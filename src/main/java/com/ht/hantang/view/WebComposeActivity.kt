/*
 * Compose counterpart of the web screen, which reads url and title extras and shows KWebBaseScreen
 * inside MyApplicationTheme. Its back click finishes the activity.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import android.app.Activity
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import theme.MyApplicationTheme

@AndroidEntryPoint
class WebComposeActivity : Hilt_WebComposeActivity() {
	companion object {
		/** Opens [url] in a WebComposeActivity; a non-blank [title] shows above the page. */
		fun start(context: Context, url: String?, title: String?) {
			val intent = Intent(context, WebComposeActivity::class.java).putExtra("url", url).putExtra("title", title)
			// Without an Activity context the launch needs FLAG_ACTIVITY_NEW_TASK.
			if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}

		fun open(context: Context, url: String?, title: String?) = start(context, url, title)
	}

	var url: String? = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		url = intent.getStringExtra("url")
		title = intent.getStringExtra("title")
		showDebugLog("getUrl = $url")
		showDebugLog("title = $title")
		val webUrl = url
		// A null or blank url sets no content, leaving an empty window.
		if (!webUrl.isNullOrBlank()) {
			setContent {
				MyApplicationTheme {
					KWebBaseScreen(url = webUrl, title = title?.toString().orEmpty(), backClick = ::finish)
				}
			}
		}
	}
}
