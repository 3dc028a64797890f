/*
 * Shows a web page named by intent extras, optionally under a title bar pushed below the status
 * bar and with the bottom bar lifted above the navigation bar. Each companion entry point routes
 * through start, which packs the url and title extras. initView reads them back and hands the page
 * to setupWebView together with activityLauncher and a lambda that stores each ValueCallback it
 * receives in filePathCallback. activityLauncher later delivers the picked Uri to that callback
 * and clears it. Back presses step through the WebView history before closing, and onResume
 * notifies the view model on every appearance.
 */
package com.ht.hantang.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ht.hantang.databinding.WebActivityBinding
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.ext.showToast
import dagger.hilt.android.AndroidEntryPoint
import web.setupWebView

@AndroidEntryPoint
internal class WebActivity : Hilt_WebActivity() {
	companion object {
		const val TAG = "WebActivity"

		/** Opens [url] in a WebActivity; a non-blank [title] shows in its top bar. */
		fun start(context: Context, url: String?, title: String?) {
			val intent = Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title)
			// Starting an activity from a non-Activity context such as the application context
			// requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
			if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}

		/**
		 * These four aliases behave exactly like start.
		 */
		fun startWeb(context: Context, url: String?, title: String?) = start(context, url, title)
		fun startWebPage(context: Context, url: String?, title: String?) = start(context, url, title)
		fun request(context: Context, url: String?, title: String?) = start(context, url, title)
		fun open(context: Context, url: String?, title: String?) = start(context, url, title)
	}

	//文件路径回调
	var filePathCallback: ValueCallback<Array<Uri>>? = null

	private var url: String? = ""
	private var pageTitle: String? = ""

	private val viewModel by viewModels<WelfareViewModel>()

	/**
	 * Every result reaches the file chooser callback; anything other than a RESULT_OK result
	 * with a Uri is delivered as null.
	 */
	private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		// Delivers just the single Uri from the result intent, or null when there is none.
		val data = if (result.resultCode == RESULT_OK) result.data?.data else null
		// A cancelled pick or a result with no Uri still completes the callback, with null instead
		// of an array.
		filePathCallback?.onReceiveValue(data?.let { arrayOf(it) })
		// Cleared so each stored callback receives at most one value.
		filePathCallback = null
	}

	@SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
	override fun initView() {
		enableEdgeToEdge()
		// getStringExtra gives null when the extra is absent, which the blank check below treats
		// like an empty url.
		url = intent.getStringExtra("url")
		pageTitle = intent.getStringExtra("title")
		showDebugLog("webUrl = $url")
		showDebugLog("webTitle = $pageTitle")
		// Copied to locals because mutable properties cannot be smart-cast to non-null after the
		// blank checks.
		val webUrl = url
		val webTitle = pageTitle
		// With a null or blank url no WebView is set up and the screen stays empty.
		if (!webUrl.isNullOrBlank()) {
			if (!webTitle.isNullOrBlank()) {
				val topBarLayoutParams = LinearLayout.LayoutParams(mDataBinding.topBar.layoutParams)
				@SuppressLint("DiscouragedApi")
				val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
				// Edge-to-edge lets content draw under the status bar, so the top bar is offset by
				// the system status bar height.
				topBarLayoutParams.topMargin = Resources.getSystem().getDimensionPixelSize(resourceId)

				val bottomBarLayoutParams = FrameLayout.LayoutParams(mDataBinding.bottomBar.layoutParams)
				val identifier = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android")
				@SuppressLint("DiscouragedApi")
				val navigationBarHeight = if (identifier != 0) Resources.getSystem().getDimensionPixelSize(identifier) else 0
				bottomBarLayoutParams.bottomMargin = navigationBarHeight
				mDataBinding.bottomBar.layoutParams = bottomBarLayoutParams

				mDataBinding.topBar.layoutParams = topBarLayoutParams
				mDataBinding.topBar.visibility = View.VISIBLE
				mDataBinding.titleText.text = pageTitle
			}
			setupWebView(this, webUrl, mDataBinding.webViewViewLayout, 0, activityLauncher, {
				onAction(this, viewModel, it, TAG)
			}, viewModel, null)
		}
	}

	override fun initData() {
		mDataBinding.backButton.setOnClickListener { finish() }
	}

	override fun onBackPressed() {
		showDebugLog("mDataBinding.webViewViewLayout.canGoBack() = ${mDataBinding.webViewViewLayout.canGoBack()}")
		// The page's own history is consumed first; the activity only closes once the WebView
		// cannot go back.
		if (mDataBinding.webViewViewLayout.canGoBack()) {
			mDataBinding.webViewViewLayout.goBack()
			return
		}
		super.onBackPressed()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only request code 999 is handled; an empty grant array, as when the request is
		// interrupted, counts as denied and shows a toast asking the user to enable read/write
		// permission.
		if (requestCode == 999) {
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				"权限被拒绝，请自行开启读写权限。".showToast()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on the first show as well as on every return to this screen.
		viewModel.notifyViewWillAppear()
	}
}

/** The page asked for a file: its callback waits for the document picker's result (activityLauncher). */
private fun onAction(activity: WebActivity, viewModel: WelfareViewModel, callback: ValueCallback<Array<Uri>>, tag: String) {
	activity.showDebugLog("$tag: file chooser for ${viewModel.webView?.url}")
	// Replaces any earlier stored callback; the next activityLauncher result completes this one.
	activity.filePathCallback = callback
}
