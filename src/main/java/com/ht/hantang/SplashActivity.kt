package com.ht.hantang

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import ads.CustomController
import ads.SdkInitCallback
import ads.ShareHelper
import app.compose.ComposeHelpers
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.welderex.playlet.common.base.BaseApplication
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity. On the first start it shows the personal-information notice
 * ([SplashContent]); agreeing stores `agree_compliance` (SplashStartTask 6), starts the SDKs and
 * loads the splash ad, disagreeing closes the app (SplashStartTask 5). Later starts skip the notice.
 * The ad's close, or its failure followed by a one-second [SplashCountdownTimer], leads on to
 * [navigateToNext].
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /** Whether the consent dialog is shown. */
    @JvmField
    val showComplianceDialog: MutableState<Boolean> = mutableStateOf(false)

    /** The rendered splash-ad view (SplashViewFunction 0); shown full screen while set. */
    @JvmField
    val dialogState: MutableState<View?> = mutableStateOf(null)

    /** The countdown started when the splash ad fails (SplashStartTask 0). */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { SplashContentLambda(this).invoke(currentComposer, 0) }
        val agreed = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0)
            ?.getBoolean("agree_compliance", false) == true
        if (agreed) {
            initThirdPartySdks()
            init()
        } else {
            showComplianceDialog.value = true
        }
    }

    /** The logo on black behind everything on the splash. */
    @Composable
    fun welcomeBackground() {
        SplashImageComposable()
    }

    /** Starts the outside SDKs; called only once the user has agreed to the notice. */
    fun initThirdPartySdks() {
        TTAdSdk.init(
            this,
            TTAdConfig.Builder()
                .appId(AD_APP_ID)
                .appName(getString(R.string.app_name))
                .useMediation(true)
                .debug(BuildConfig.DEBUG)
                .customController(CustomController())
                .build()
        )
        TTAdSdk.start(SdkInitCallback())
        UMConfigure.preInit(this, AppConstants.umengAppKey, UMENG_CHANNEL)
        UMConfigure.init(this, AppConstants.umengAppKey, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
        PlatformConfig.setWeixin(WX_APP_ID, "")
        ShareHelper.wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).also { it.registerApp(WX_APP_ID) }
    }

    /** Loads the splash ad (SplashStartTask 3). */
    fun init() {
        SplashStartTask<Unit>(this, 3).invoke()
    }

    /** Leaves the splash for the main screen, or for the teen home while teen mode is on (`is_teen`). */
    fun navigateToNext() {
        countDownTimer?.cancel()
        val teen = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0)
            ?.getBoolean("is_teen", false) == true
        if (teen) WelvoMexDetailsActivity.start(this)
        else startActivity(Intent(this, com.ht.hantang.view.MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        // The code holds no keys for the outside SDKs (the splash code id is "YOUR_SPLASH_CODE_ID" too).
        const val AD_APP_ID = "YOUR_APP_ID"
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val UMENG_CHANNEL = "Umeng"
    }
}
