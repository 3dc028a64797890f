/*
 * Renders PayContainer on its own with a visible flag and a price of "29.9", and records every
 * method number it reports into a list. Two presses of 立即支付, one before and one after 支付宝 is
 * chosen, must report 0 and then 1, and the show flag must stay true throughout.
 */
package com.ht.hantang.vip

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.main.PayContainer
import com.ht.hantang.testing.ResetUiDispatcherRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pay sheet only reports the chosen method (0 WeChat Pay, 1 Alipay) and stays open. */
@RunWith(RobolectricTestRunner::class)
class PaySheetTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun reportsTheChosenMethod() {
        val reported = mutableListOf<Int>()
        val show = mutableStateOf(true)
        compose.setContent { PayContainer(show, "29.9") { reported += it } }
        // This first press comes before any choice is made, so it reports the default method, 0.
        compose.onNodeWithText("立即支付").performClick()
        compose.onNodeWithText("支付宝").performClick()
        compose.onNodeWithText("立即支付").performClick()
        assertEquals(listOf(0, 1), reported)
        // The sheet never clears the show flag itself, so it stays open after reporting.
        assertEquals(true, show.value)
    }
}
