/*
 * Hands WXEntryActivity a WeChat SendAuth response as intent extras while the cash-out screen is
 * open. The test then checks that the screen's view model holds the auth code and that the entry
 * activity finishes. The compose rule launches CashOutActivity first, after the rule chain has
 * signed in a user.
 */
package com.ht.hantang.welfare

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import ads.ShareHelper
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.cashout.CashOutActivity
import com.ht.hantang.viewmodel.CashOutViewModel
import com.ht.hantang.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat's sign-in answer reaches the open cash-out screen's view model, and WXEntryActivity closes. */
@RunWith(RobolectricTestRunner::class)
class WeChatAnswerTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<CashOutActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(object : TestWatcher() {
        override fun starting(description: Description) {
            // A new user with no coins and no bound Alipay account.
            backend.signIn("13800000003", 0, alipay = false)
        }
    }).around(compose)

    @Test
    fun theAuthCodeReachesTheCashOutScreen() {
        // The API object is assigned before the entry activity is built below.
        ShareHelper.wxApi = WXAPIFactory.createWXAPI(compose.activity, "wx-app")
        // toBundle writes the response's fields under the SDK's own keys. errCode 0 is the SDK's
        // success code.
        val extras = Bundle().also { SendAuth.Resp().apply { code = "wx-auth-code"; errCode = 0 }.toBundle(it) }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(extras)).setup().get()
        // A provider on the same activity returns the view model instance the screen already
        // holds, so this reads the value the screen received.
        val model = ViewModelProvider(compose.activity)[CashOutViewModel::class.java]
        assertEquals("wx-auth-code", model.recordsLiveData.value)
        // isFinishing becomes true once finish has been called.
        assertTrue(entry.isFinishing)
    }
}
