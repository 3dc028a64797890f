/*
 * Shows the page for entering a phone number to get a login verification code, and passes a
 * successful login result back to whoever opened it. onCreate starts PhoneBindingStarter in the
 * lifecycle scope and sets the Compose content from BindingPhoneContent, which is given the
 * activity itself. BindingPhonePage draws a title bar, a number field, a code button and the
 * protocol checkbox. The button hands the typed number and the shared protocolChecked state to
 * loginClickEvent. Any page opened through resultLauncher that returns 801 makes this activity
 * return 801 and finish.
 */
package com.ht.hantang.view

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.ht.hantang.AppConstants
import com.ht.hantang.R
import com.ht.hantang.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.compose.sample.HorizontallyLine as BottomDecoration
import app.compose.sample.ProtocolComposable
import app.ui.BindingPhoneContent
import app.ui.PhoneBindingStarter
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight

@AndroidEntryPoint
class BindingPhoneActivity: Hilt_BindingPhoneActivity() {
    val userViewModel: UserViewModel by viewModels()
    @JvmField val phoneNumber = mutableStateOf("")
    /**
     * This same state object is handed to ProtocolComposable and read on each button tap, so the
     * checkbox and the click always see one value; it starts unchecked.
     */
    val protocolChecked = mutableStateOf(false)

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED. Result codes other than 801 leave this page open.
     */
    @JvmField val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A login on the code page (result 801) ends this page too, handing the result on.
            if (it.resultCode == 801) { setResult(801); finish() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why BindingPhonePage pads its top by
        // the status bar height.
        enableEdgeToEdge()
        // Tied to lifecycleScope, so the starter's coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            PhoneBindingStarter(this@BindingPhoneActivity).start()
        }

        // BindingPhoneContent receives the activity and is invoked at once inside the composition.
        setContent { BindingPhoneContent(this@BindingPhoneActivity)() }
    }

    /**
     * protocolText is rendered beside the checkbox. loginClickEvent defaults to a no-op, so a
     * caller that omits it gets a button that does nothing.
     */
    @Composable
    fun BindingPhonePage(
        protocolText: AnnotatedString,
        loginClickEvent: (String, Boolean) -> Unit = { _, _ -> },
    ) {
        // Remembered so the same source survives recomposition; it is passed to clickable with a
        // null indication, so the button shows no ripple.
        val interaction = remember {
            MutableInteractionSource()
        }

        val statusBarHeight = getStatusBarHeight()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = statusBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is empty and the right slot holds nothing; the back arrow finishes the
            // activity without setting a result.
            TitleBar(
                title = "",
                height = 50.dp,
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { finish() },
                    )
                },
                rightView = {
                },
            )
            // The two bold headline lines share the 61dp start inset used by the field and the
            // button, so their left edges line up.
            Text(
                modifier = Modifier.padding(start = 61.dp, top = 80.dp),
                text = "登录",
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 30.sp
            )

            Text(
                modifier = Modifier.padding(start = 61.dp),
                text = "发现更多精彩内容",
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 30.sp
            )

            // The typed number lives in this composition state, not in the activity's phoneNumber
            // field, and the button reads it from here.
            val phoneText = remember { mutableStateOf("") }
            val hintColor = remember { Color(0xFF424242) }
            val lineColor = remember { Color(0xFFDEDAD4) }

            // The button turns active once a phone number has been typed
            val buttonColor = remember {
                // derivedStateOf makes readers recompose only when the colour actually flips. For
                // example, typing a second digit keeps Black and triggers no change.
                derivedStateOf { if (phoneText.value.isNotEmpty()) Color.Black else Color.Gray }
            }

            // The modifiers apply in order. The outer padding sets the 61dp margins, the underline
            // is drawn across the 40dp-high box inside them, and the trailing 10dp end padding
            // keeps the text off the right end of the line.
            BasicTextField(
                value = phoneText.value,
                onValueChange = { phoneText.value = it },
                modifier = Modifier
                    .padding(start = 61.dp, top = 70.5.dp, end = 61.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color.Transparent, CircleShape)
                    .drawBehind {
                        // The line runs along the bottom edge at y = size.height, and it is 1dp
                        // converted to pixels, for example 3px at density 3.
                        drawLine(
                            color = lineColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                    .padding(end = 10.dp),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions { },
                singleLine = true,
                cursorBrush = SolidColor(Color.Black),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The hint shows only while the text is empty. innerTextField is drawn
                        // after it, so the cursor sits on top of the hint.
                        if (phoneText.value.isEmpty()) {
                            Text(
                                text = "请输入手机号码",
                                color = hintColor,
                                fontSize = 14.sp,
                            )
                        }
                        innerTextField()
                    }
                },
            )
            // background comes after the outer padding but before the 10dp vertical padding, so
            // the rounded fill covers the text plus 10dp above and below it, inside the 61dp
            // margins.
            Text(
                modifier = Modifier
                    .padding(start = 61.dp, top = 20.dp, end = 61.dp)
                    .fillMaxWidth()
                    .background(buttonColor.value, RoundedCornerShape(13.dp))
                    .padding(top = 10.dp, bottom = 10.dp)
                    .clickable(
                        interaction,
                        null,
                    ) {
                        // The current text and checkbox state are passed unchecked; any validation
                        // is up to the callback.
                        loginClickEvent(phoneText.value, protocolChecked.value)
                    },
                text = "获取验证码",
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            // The checkbox receives the protocolChecked object itself rather than a copy of its
            // value, so toggling it changes what the button click reads.
            ProtocolComposable(
                protocolChecked,
                protocolText,
            )
            // The full-size Box takes the column's remaining height and pins the decoration to its
            // bottom centre.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                BottomDecoration(color = Color.Black)
            }
        }
    }
}
