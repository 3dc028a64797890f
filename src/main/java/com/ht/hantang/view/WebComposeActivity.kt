package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebComposeActivity : ComponentActivity() {
	companion object {
	}

	private var url: String? = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		// Edge-to-edge is enabled before super.onCreate, ahead of any content being set.
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		url = intent.getStringExtra("url")
		intent.getStringExtra("title")
		showDebugLog("getUrl = $url")
		showDebugLog("title = $title")
		val webUrl = url
		// With a null or blank url no content is set, so the screen stays blank.
		if (!webUrl.isNullOrBlank()) {
			setContent {
				MyApplicationTheme {
					KWebBaseScreen(url = webUrl, title = title.toString(), backClick = ::finish)
				}
			}
		}
	}
}
