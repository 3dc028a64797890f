/*
 * Handles the step where the user types a password again to confirm it before teen mode is
 * switched on. start() passes the password from the previous screen as an intent extra, and
 * onCreate copies it into passwordInput. ContainerPage draws the code input and keeps the typed
 * code in compose state. The button is enabled only when a code is present and no error is
 * flagged. A click goes to handleConfirmPw, which either asks the view model to open teen mode or
 * bumps autoIndex so the input is rebuilt empty.
 */
package com.ht.hantang.view.welvomex

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.viewmodel.TeenViewModel
import app.compose.sample.TitleBar
import app.compose.sample.VerificationCodeInput
import app.welvomex.ui.ConfirmPwAction
import android.content.Context
import app.compose.sample.getStatusBarHeight
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable

/**
 * 密码设置完成的下一页
 * */
@AndroidEntryPoint
class WelvoMexConfirmPwActivity : Hilt_WelvoMexConfirmPwActivity() {

    /**
     * Obtained through the activity's viewModels() delegate, so it lives as long as this
     * activity's view model store.
     */
    val viewModel: TeenViewModel by viewModels()
    /**
     * Holds the password set on the previous screen; it is written once in onCreate and only read
     * afterwards by handleConfirmPw.
     */
    @JvmField val passwordInput = mutableStateOf("")

    /**
     * Horizontal gradient for the enabled button; it is drawn at full alpha.
     */
    private val enabledColors = listOf(
        Color(0xFFFFA943),
        Color(0xFFFF6600),
    )
    /**
     * Both stops are the same colour, so the disabled button is a flat fill, drawn at alpha 0.5.
     */
    private val disabledColors = listOf(
        Color(0xFFFF8A21),
        Color(0xFFFF8A21),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is drawn edge to edge, so the status bar height is added as top padding in
        // ContainerPage.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string. The button needs a non-blank code, so a match
        // against an empty password can never happen.
        passwordInput.value = intent.getStringExtra("source_pw_key")?:""

        setContent {
            ContainerPage()
        }
    }

    @Composable
    @Preview(backgroundColor = 0xFFFF0000, showBackground = true)
    private fun ContainerPage() {
        val statusBarHeight = getStatusBarHeight()
        // Counter used as the key of the code input; each password mismatch increments it.
        val autoIndex = remember { mutableIntStateOf(0) }
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(top = statusBarHeight),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back arrow only finishes this activity, which returns to the previous step.
            TitleBar(
                height = 50.dp,
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(2131100690))
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "确认密码",
                    modifier = Modifier.padding(top = 84.5.dp),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Last complete code reported by onCodeFilled; it is compared with passwordInput
                // on click.
                var passwordShow by remember { mutableStateOf("") }
                // Set to the negation of the onIsInputEnd flag, so it is true whenever the input
                // reports it has not ended.
                val isPasswordError = remember { mutableStateOf(false) }

                // autoIndex 变化时重建输入框，清空已输入的内容
                key(autoIndex.intValue) {
                    VerificationCodeInput(
                        onIsInputEnd = { isPasswordError.value = !it },
                        onCodeFilled = { passwordShow = it }
                    )
                }

                // Keyed on passwordShow, and the derived block reads isPasswordError, so it
                // updates when either one changes. For example, "1234" with no error gives true.
                val enabled = remember(passwordShow) {
                    derivedStateOf {
                        passwordShow.isNotBlank() && passwordShow.isNotEmpty() && !isPasswordError.value
                    }
                }
                Text(
                    modifier = Modifier
                        .padding(top = 34.5.dp)
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(if (enabled.value) enabledColors else disabledColors),
                            CircleShape, alpha = if (enabled.value) 1f else 0.5f
                        )
                        .padding(vertical = 15.dp)
                        .noRippleClickable { //点击事件
                            // Taps while disabled do nothing, and the modifier shows no ripple.
                            if(enabled.value) {
                                handleConfirmPw(autoIndex, passwordShow)
                            }
                        },
                    text = "开启青少年模式",
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // 点击"开启青少年模式"触发的相关点击事件
    private fun handleConfirmPw(autoIndex: MutableIntState, passwordShow: String) {
        // Plain string equality, so the typed code must match the stored password exactly.
        if(passwordInput.value == passwordShow) {
            // Opens teen mode on the server; on success ConfirmPwAction 0 sets is_teen, opens the
            // teen home and finishes every other screen.
            viewModel.openWelvoMex(passwordInput.value) { ConfirmPwAction(this, 0).invoke() }
        } else {
            // Moving, for example, from 0 to 1 changes the key and recreates VerificationCodeInput
            // with empty cells.
            autoIndex.intValue += 1
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * start writes the same "source_pw_key" extra that onCreate reads, so callers should open this
     * screen through start.
     */
    companion object {
        /** Opens the confirm step for the password [sourcePw] set on the previous screen. */
        fun start(context: Context, sourcePw: String) =
            context.startActivity(Intent(context, WelvoMexConfirmPwActivity::class.java).putExtra("source_pw_key", sourcePw))
    }
}
