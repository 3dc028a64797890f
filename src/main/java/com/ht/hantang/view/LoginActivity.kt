/*
 * Starts the login flow. If the device reports no usable carrier, it goes straight to
 * BindingPhoneActivity. Otherwise it sets up PhoneNumberAuthHelper's one-click login page and
 * requests a login token. The pages it opens report back through resultLauncher: result 801 is
 * passed up and ends this activity, and on the no-carrier path any other return ends it too. On
 * the carrier path, userViewModel.userFlow is collected into a PagerFlowCollector that also holds
 * the helper. All configuration calls come before getLoginToken.
 */
package com.ht.hantang.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ht.hantang.AppConstants
import com.ht.hantang.R
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import dagger.hilt.android.AndroidEntryPoint
import app.common.ActivityTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.LoginViewDelegate
import app.ui.OneClickLoginListener
import app.ui.main.PagerFlowCollector

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    val userViewModel: UserViewModel by viewModels()
    val databaseViewModel: DatabaseViewModel by viewModels()
    val playViewModel: PlayViewModel by viewModels()

    /**
     * Set only when BindingPhoneActivity is opened directly. In that case this activity has no
     * auth page behind it, so any return from that page closes it too.
     */
    private var noCarrier = false

    /**
     * With noCarrier false, a return code other than 801 leaves this activity as it is.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A login on the code pages (result 801) ends this page too, handing the result on.
            if (it.resultCode == 801) { setResult(801); finish() }
            else if (noCarrier) finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Token results go to the OneClickLoginListener given here, which also receives this
        // activity.
        val mAuthHelper = PhoneNumberAuthHelper.getInstance(this, OneClickLoginListener(this))
        mAuthHelper.reporter.setLoggerEnable(false)
        Log.d("LoginActivity", "mAuthHelper.currentCarrierName = ${mAuthHelper.currentCarrierName}")
        val currentCarrierName = mAuthHelper.currentCarrierName
        // Treated as having no carrier when the name is null, blank, or exactly the text
        // "unknown".
        if (currentCarrierName.isNullOrBlank()
            || TextUtils.equals("unknown", mAuthHelper.currentCarrierName)) {
            noCarrier = true
            val intent = Intent()
            intent.setClass(this@LoginActivity, BindingPhoneActivity::class.java)
            // Opened through resultLauncher rather than startActivity, so an 801 from the code
            // pages reaches this activity and is passed on.
            resultLauncher.launch(intent)
        } else {
            lifecycleScope.launch {
                var aesKey = ""
                launch {
                    aesKey = withContext(Dispatchers.IO) {
                        getString(R.string.aes_key)
                    }
                }.join()
            }

            // The click listener ignores all three of its arguments.
            mAuthHelper.setUIClickListener { _, _, _ -> }

            // Registered configs are cleared first, so only the layout added below stays
            // registered on the helper.
            mAuthHelper.removeAuthRegisterXmlConfig()
            mAuthHelper.removeAuthRegisterViewConfig()
            mAuthHelper.removePrivacyAuthRegisterViewConfig();
            mAuthHelper.removePrivacyRegisterXmlConfig()
            mAuthHelper.keepAllPageHideNavigationBar()
            mAuthHelper.keepAuthPageLandscapeFullSreen(true)

            // The custom layout activity_customer is inflated together with a LoginViewDelegate
            // that holds both the helper and this activity.
            mAuthHelper.addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.activity_customer, LoginViewDelegate(mAuthHelper, this)).build()
            )

            // The privacy line joins the app's two agreements, each wrapped in book-title marks,
            // with the connector texts. setPrivacyState(false) makes the checkbox start unchecked,
            // and the page stays in sensor portrait orientation.
            mAuthHelper.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setPrivacyBefore(getString(R.string.privacy_before))
                    .setAppPrivacyOne("《" + getString(R.string.user_agreement) + "》", AppConstants.userAgreementUrl)
                    .setAppPrivacyTwo("《" + getString(R.string.privacy_policy) + "》", AppConstants.privacyPolicyUrl)
                    .setAppPrivacyColor(Color.parseColor("#414141"), Color.parseColor("#414141"))
                    .setPrivacyConectTexts(arrayOf("和", "以及"))
                    .setPrivacyOperatorIndex(3)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyState(false)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarHidden(false)
                    .setNavColor(Color.TRANSPARENT)
                    .setNavReturnHidden(true)
                    .setNavText("")
                    .setLogoImgDrawable(resources.getDrawable(R.mipmap.img_login_icon, null))
                    .setLogoHidden(false)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnBackgroundDrawable(resources.getDrawable(R.drawable.login_btn_bg, null))
                    .setSwitchAccHidden(false)
                    .setSwitchAccText("其他手机号码登录")
                    .setSwitchAccTextColor(Color.BLACK)
                    .setSwitchAccTextSizeDp(16)
                    .setCheckedImgDrawable(resources.getDrawable(R.mipmap.icon_login_ok, null))
                    .setUncheckedImgDrawable(resources.getDrawable(R.mipmap.icon_login_no, null))
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    .create()
            )

            mAuthHelper.userControlAuthPageCancel()
            mAuthHelper.keepAuthPageLandscapeFullSreen(true)

            // The user the one-click login brings ends this page (PagerFlowCollector case 2).
            lifecycleScope.launch { userViewModel.userFlow.collect(PagerFlowCollector(2, this@LoginActivity, mAuthHelper)) }
            // Called last, after every configuration call above.
            mAuthHelper.getLoginToken(this, 5000)
        }
    }

    /**
     * TAG returns the plain class name, "LoginActivity".
     */
    companion object : ActivityTag {
        override fun TAG(): String {
            return LoginActivity::class.java.simpleName.toString()
        }

        /** The login gates' way in: one-click login, or the SMS pages when there is no carrier. */
        fun start(context: Context) {
            // No flags are added and no result is expected. From a context that is not an
            // Activity, Android requires FLAG_ACTIVITY_NEW_TASK for this call to succeed.
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
