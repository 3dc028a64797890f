/*
 * Shows a set-password screen where the user types a four-character code and taps confirm to pass
 * it on to WelvoMexConfirmPwActivity. ContainerPage holds the typed code and an input-finished
 * flag as Compose state, and both are filled by VerificationCodeInput's callbacks. A derived flag
 * built from these two decides the confirm button's gradient, its opacity and whether a tap does
 * anything. onCreate turns on edge-to-edge drawing and then sets ContainerPage as the content.
 */
package com.ht.hantang.view.welvomex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.welvomex.ui.SetPwIconContent
import com.ht.hantang.R
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable as singleClick
import app.compose.sample.TitleBar
import app.compose.sample.VerificationCodeInput
import app.compose.sample.getStatusBarHeight
import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Intent

@AndroidEntryPoint
class WelvoMexSetPwActivity : Hilt_WelvoMexSetPwActivity() {

    companion object {
        /**
         * Starts the screen from the given activity with a plain intent that carries no extras.
         */
        fun start(from: Activity) = from.startActivity(Intent(from, WelvoMexSetPwActivity::class.java))
    }

    /**
     * colorsG is the orange gradient used while confirm is enabled, drawn at full opacity.
     */
    val colorsG: List<Color> = listOf(Color(0xFFFFA943), Color(0xFFFF6600))
    /**
     * Both entries are the same color, so the disabled button is a flat fill, and it is drawn at
     * alpha 0.5.
     */
    val colorsB: List<Color> = listOf(Color(0xFFFF8A21), Color(0xFFFF8A21))

    @Composable
    fun ContainerPage() {
        // Edge-to-edge lets content draw under the status bar, so the page is pushed down by that
        // bar's height.
        val statusBarHeight = getStatusBarHeight()
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(top = statusBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 标题
            TitleBar(
                height = 50.dp,
                navigationIcon = { SetPwIconContent(this@WelvoMexSetPwActivity).invoke(currentComposer, 0) },
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.app_padding_lg))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "设置密码",
                    modifier = Modifier.padding(top = 84.5.dp),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // Plain remember keeps these values across recompositions but not across an
                // activity re-creation. They start as an empty code and false, so confirm starts
                // disabled.
                val verificationCode = remember { mutableStateOf("") }
                val isLogging = remember { mutableStateOf(false) }
                // Only the callbacks are wired here: one sets isLogging and the other stores the
                // latest code text.
                VerificationCodeInput(
                    onIsInputEnd = { isLogging.value = it },
                    onCodeFilled = { verificationCode.value = it } // 处理输入变化
                )
                // Keyed on the code so the derived value is rebuilt on each edit. It also reads
                // isLogging, so a change there updates it too. Confirm is live only for exactly 4
                // characters (the four-digit password) while isLogging is true.
                val isCofirm by remember(verificationCode.value) {
                    derivedStateOf {
                        verificationCode.value.length == 4 && isLogging.value
                    }
                }
                // The confirm button is a Text with a rounded gradient background. Its vertical
                // padding is applied after the background, so the tap area matches the drawn pill.
                Text(
                    text = "确认",
                    modifier = Modifier
                        .padding(top = 34.5.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(colors = if (isCofirm) colorsG else colorsB),
                            shape = CircleShape,
                            alpha = if (isCofirm) 1f else 0.5f,
                        )
                        .padding(vertical = 15.dp)
                        .singleClick {
                            // A tap while disabled does nothing. With "12" entered, for example,
                            // the length is not 4, so no screen is started.
                            if (isCofirm) {
                                // Hands the entered 4-digit code to the confirm screen.
                                WelvoMexConfirmPwActivity.start(this@WelvoMexSetPwActivity, verificationCode.value)
                            }
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before setContent, so the window is already edge-to-edge when
        // ContainerPage first lays out.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { ContainerPage() }
    }
}
