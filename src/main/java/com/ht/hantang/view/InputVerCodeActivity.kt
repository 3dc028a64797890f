/*
 * Shows a screen for entering an SMS verification code for the mobile number passed in the intent,
 * and starts a code login once every digit cell is filled. onCreate reads the "mobile" and
 * "smsToken" extras first and sets content only when both are non-blank; otherwise it finishes at
 * once. InputPhonePage draws the page: a countdown that gates the resend link, a hint with the
 * number's last four digits, and VerificationCodeInput. VerificationCodeInput keeps one
 * single-character field per cell and moves focus between cells. When all cells hold a character
 * it reports the joined code back to the page. The page then launches codeLoginExecutor on
 * userViewModel with the number, the code and the token.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.ht.hantang.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.compose.noRippleClickable as clickAction
import app.compose.sample.HorizontallyLine as AlphaTextBox
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight as statusBarHeight
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.InputVerCodeLifecycleLauncher
import app.ui.VerCodeContent
import app.viewmodel.tasks.codeLoginExecutor

@AndroidEntryPoint
class InputVerCodeActivity : Hilt_InputVerCodeActivity() {

    /**
     * Both start as empty strings, and onCreate replaces them with the intent extras, which may be
     * null; InputPhonePage dereferences mobile with !!, so it relies on the non-blank check in
     * onCreate.
     */
    private var mobile: String? = ""
    private var smsToken: String? = ""

    val userViewModel: UserViewModel by viewModels()
    val databaseViewModel: DatabaseViewModel by viewModels()
    val playViewModel: PlayViewModel by viewModels()


    @Composable
    fun InputPhonePage() {
        val interactionSource = remember { MutableInteractionSource() }
        val topPadding = statusBarHeight()
        val countdownSeconds = remember { 60 }
        val remainingTime = remember { mutableIntStateOf(countdownSeconds) } // 倒计时秒数
        // The effect is keyed on the remaining seconds, so each decrement restarts it: wait one
        // second, subtract one, which changes the key again. From 60 this reaches 0 after about 60
        // seconds and then stops, because the guard skips the decrement at 0.
        LaunchedEffect(remainingTime.intValue) {
            if (remainingTime.intValue > 0) {
                delay(1000)
                remainingTime.intValue -= 1
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFEEEEEE))
        ) {
            // The background image is scaled to the full screen width; the grey box colour shows
            // below it.
            Image(
                painter = painterResource(2131558457),
                contentDescription = "binding_phone_bg",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Top padding equals the status bar height, because onCreate enables edge-to-edge
            // drawing and the content would otherwise sit under the status bar. The title bar's
            // navigation slot is a blank 24dp box with no ripple that closes the activity.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topPadding)
            ) {
                // 顶部标题
                TitleBar(
                    title = "",
                    height = 50.dp,
                    navigationIcon = {
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) { finish() }
                        )
                    },
                    rightView = {}
                )
                Text(
                    "输入",
                    modifier = Modifier.padding(start = 61.dp, top = 80.dp),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Text(
                    "你的验证码",
                    modifier = Modifier.padding(start = 61.dp),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 61.dp, top = 71.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val textColor = remember { Color(0xFF424242) }
                    val reSend = remember { "重新发送" }
                    val highlightColor = remember { Color(0xFFFF8A21) }
                    val waitText = remember { "秒后可重新获取" }
                    // Takes the last four characters of the number, so "5550123" gives "0123".
                    val lastFourDigits = mobile!!.substring(mobile!!.length - 4, mobile!!.length)
                    Text("已发送至尾号$lastFourDigits", fontSize = 14.sp, color = textColor)
                    Spacer(
                        Modifier
                            .padding(start = 11.dp, end = 10.dp)
                            .background(Color(0xFFD4DAD4))
                            .height(20.dp)
                            .width(1.dp)
                    )
                    // While counting down this reads, for example, "42秒后可重新获取" in grey; at 0 it
                    // shows "重新发送" in orange. A click at 0 sets the time back to 60, which changes
                    // the effect key and restarts the countdown; clicks earlier do nothing.
                    Text(
                        text = if (remainingTime.intValue == 0) reSend else remainingTime.intValue.toString() + waitText,
                        modifier = Modifier.clickAction {
                            // 倒计时结束后才可重新获取
                            if (remainingTime.intValue == 0) {
                                remainingTime.intValue = countdownSeconds
                            }
                        },
                        color = if (remainingTime.intValue == 0) highlightColor else textColor,
                        fontSize = 14.sp
                    )
                }
                // Holds the most recent complete code reported by the input row.
                var verCode by remember { mutableStateOf("") }
                // The callback runs every time an edit leaves all cells filled, so changing one
                // digit of a full code starts another login with the new code.
                VerificationCodeInput(onCodeFilled = { code ->
                    verCode = code
                    userViewModel.run { launch({ codeLoginExecutor(this@run, mobile!!, code, smsToken) }) }
                })
                // This box takes the rest of the column's height so that the line at its bottom
                // centre sits at the foot of the screen.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AlphaTextBox(color = Color.Black)
                }
            }
        }
    }

    /**
     * Lays out one bordered cell per digit; each cell's onValueChange updates codeState, advances
     * focus and checks whether the whole code is complete.
     */
    @Composable
    fun VerificationCodeInput(codeLength: Int = 4, onCodeFilled: (String) -> Unit) {
        // A snapshot state list, so replacing one entry recomposes the cells that read it.
        val codeState =
            remember { mutableStateListOf(*Array(codeLength) { TextFieldValue() }) }
        // Indexed like codeState, so a cell at index i moves focus by calling the requester at i -
        // 1 or i + 1.
        val focusRequesters = remember { List(4) { FocusRequester() } }
        // Remembered so the same modifier instances are reused on every recomposition instead of
        // being rebuilt.
        val box = remember {
            Modifier
                .padding(start = 65.dp, top = 31.dp, end = 65.dp)
                .fillMaxWidth()
                .height(57.dp)
        }
        Row(
            modifier = box,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (index in 0 until codeLength) {
                val cellModifier = remember {
                    Modifier
                        .width(47.dp)
                        .fillMaxHeight()
                        .background(Color.White, shape = RoundedCornerShape(10.dp))
                }
                Box(
                    modifier = cellModifier,
                    contentAlignment = Alignment.Center
                ) {
                    // Backspace in an empty cell moves focus to the previous cell and returns true
                    // to consume the key. In every other case the event returns false, so the
                    // field handles it itself, for example deleting its own character.
                    val fieldModifier = remember {
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequesters[index])
                            .onKeyEvent { event ->
                                // 当前格为空时按退格键回到上一格
                                if (event.key == Key.Backspace && codeState[index].text.isEmpty() && index > 0) {
                                    focusRequesters[index - 1].requestFocus()
                                    true
                                } else {
                                    false
                                }
                            }
                    }
                    // Changes longer than one character are ignored whole: pasting "1234" into a
                    // cell leaves that cell as it was.
                    BasicTextField(
                        value = codeState[index],
                        onValueChange = { newValue ->
                            if (newValue.text.length <= 1) {
                                codeState[index] = newValue
                                // Typing a character moves focus to the next cell; the last cell
                                // keeps focus.
                                if (newValue.text.isNotEmpty() && index < codeLength - 1) {
                                    focusRequesters[index + 1].requestFocus()
                                }
                                // With cells "1", "2", "3", "4" this passes "1234"; clearing a
                                // cell blocks the callback until the cell is filled again.
                                if (codeState.all { it.text.isNotEmpty() }) {
                                    onCodeFilled(codeState.joinToString("") { it.text })
                                }
                            }
                        },
                        modifier = fieldModifier,
                        // 键盘类型为数字，最后一位为完成按钮，其余为下一步按钮
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (index == codeLength - 1) ImeAction.Done else ImeAction.Next
                        ),
                        textStyle = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        ),
                        singleLine = true,
                    )
                }
            }
        }
    }


    /**
     * The extras are read before the content is set, because the page reads mobile while
     * composing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The launcher is invoked with this activity inside lifecycleScope, so its coroutine is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            InputVerCodeLifecycleLauncher(this@InputVerCodeActivity)()
        }
        mobile = intent.getStringExtra("mobile")
        smsToken = intent.getStringExtra("smsToken")
        //如果mobile或smsToken为空，则销毁当前Activity
        if (!mobile.isNullOrBlank() && !smsToken.isNullOrBlank()) {
            // The content is the composable lambda built from VerCodeContent(this, 1), cast to a
            // composable function type.
            setContent(content = composableLambdaInstance(215112305, true, VerCodeContent(this, 1)) as @Composable () -> Unit)
        } else {
            // With either extra missing or blank, no content is set and the activity closes.
            finish()
        }
    }
}
