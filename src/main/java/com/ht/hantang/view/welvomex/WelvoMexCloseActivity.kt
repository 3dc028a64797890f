/*
 * Shows a Compose screen where the user types a verification code and either confirms it or goes
 * to password retrieval. onCreate installs ContainerPage, which keeps the typed code and an
 * input-finished flag in remembered state fed by VerificationCodeInput callbacks. Together those
 * two states decide how the confirm button looks and whether tapping it does anything. A valid tap
 * passes the code to TeenViewModel.closeWelvoMex along with a callback that runs
 * WelvoMexCloseAction with 1.
 */
package com.ht.hantang.view.welvomex

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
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
import androidx.lifecycle.ViewModelLazy
import com.ht.hantang.R
import com.ht.hantang.viewmodel.TeenViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable as click
import widget.BackIcon
import app.compose.sample.TitleBar
import app.compose.sample.VerificationCodeInput
import app.welvomex.ui.WelvoMexCloseAction
import android.content.Context
import app.compose.sample.getStatusBarHeight

@AndroidEntryPoint
class WelvoMexCloseActivity : Hilt_WelvoMexCloseActivity() {

    companion object {
        /**
         * Launches with an explicit intent carrying no extras, so the screen needs no input from
         * its caller.
         */
        fun start(context: Context) = context.startActivity(Intent(context, WelvoMexCloseActivity::class.java))
    }

    /**
     * Resolves TeenViewModel from this activity's own ViewModelStore and default factory. Nothing
     * is looked up until value is first read, which here happens only in the confirm tap handler.
     */
    val viewModelLazy: Lazy<TeenViewModel> =
        ViewModelLazy(TeenViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Two different stops, so the complete-state button shows a horizontal gradient.
     */
    private val activeColors =
        listOf(Color(0xffffa943), Color(0xffff6600))

    /**
     * Both stops are equal, so the incomplete-state button paints a flat colour, which is also
     * drawn at half alpha below.
     */
    private val inactiveColors =
        listOf(Color(0xffff8a21), Color(0xffff8a21))


    @Composable
    fun ContainerPage() {
        // The status-bar-height top padding keeps the title bar clear of the system bar, because
        // onCreate turns on edge-to-edge drawing.
        Column(
            Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(top = getStatusBarHeight()), Arrangement.Top, Alignment.CenterHorizontally
        ) {
            TitleBar(height = 50.dp, navigationIcon = {
                BackIcon { finish() }
            })
            Column(
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.pager_title_start_padding))
                    .fillMaxSize(),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                Text(
                    "\u5173\u95ed\u9752\u5c11\u5e74\u6a21\u5f0f",
                    Modifier.padding(top = 84.5f.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )

                // Plain remember keeps this only while ContainerPage stays in the composition, so
                // recreating the activity starts with an empty code.
                val verificationCodeState = remember {
                    mutableStateOf("")
                }
                val isInputVerificationCodeCompleteState = remember {
                    mutableStateOf(false)
                }
                // The input reports the code text and an end-of-input flag separately, and the
                // button needs both.
                VerificationCodeInput(
                    onIsInputEnd = { isInputVerificationCodeCompleteState.value = it },
                    onCodeFilled = { verificationCodeState.value = it })

                // Recomputed whenever the entered code changes
                val isInputVerificationCodeComplete =
                    remember(verificationCodeState.value) {
                        derivedStateOf {
                            // For example, code "1234" with onIsInputEnd(true) gives true. An
                            // empty code, or the input reporting false, gives false and dims the
                            // button. Because the flag state is read inside derivedStateOf, a
                            // change to the flag alone still updates the result.
                            verificationCodeState.value.isNotEmpty() && isInputVerificationCodeCompleteState.value
                        }
                    }

                // Order matters: the first padding sits outside the background as a 34.5dp gap,
                // while the last padding is inside the pill and adds 15dp above and below the
                // label.
                val createModifier =
                    Modifier
                        .padding(top = 34.5f.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = if (isInputVerificationCodeComplete.value) activeColors else inactiveColors
                            ),
                            shape = CircleShape,
                            alpha = if (isInputVerificationCodeComplete.value) 1.0f else 0.5f
                        )
                        .padding(vertical = 15.dp)

                Text(
                    "\u786e\u8ba4",
                    createModifier.click {
                        // The button is never disabled, so this check is what makes taps do
                        // nothing until the code is complete.
                        if (isInputVerificationCodeComplete.value) {
                            // Only the code and a callback are handed over. Whether and when
                            // WelvoMexCloseAction runs depends on closeWelvoMex.
                            viewModelLazy.value.closeWelvoMex(verificationCodeState.value) { WelvoMexCloseAction(this@WelvoMexCloseActivity, 1).invoke() }
                        }
                    },
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )

                Row(
                    Modifier
                        .padding(top = 19.dp)
                        .fillMaxWidth()
                        .click { },
                    Arrangement.Center
                ) {
                    Text("\u5fd8\u8bb0\u5bc6\u7801\uff1f\u70b9\u51fb", color = Color.Black, fontSize = 11.sp)
                    Text(
                        "\u627e\u56de",
                        Modifier.click {
                            // The password retrieval page (WelvoMexCloseAction 0); this screen is not
                            // finished, so going back from it returns here.
                            WelvoMexCloseAction(this@WelvoMexCloseActivity, 0).invoke()
                        },
                        color = Color(0xffff8202),
                        fontSize = 11.sp
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // ContainerPage is an activity member, so its lambdas can call finish and pass this
        // activity to WelvoMexCloseAction.
        setContent {
            ContainerPage()
        }
    }
}
