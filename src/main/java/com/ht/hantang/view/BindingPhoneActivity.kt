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
import app.compose.sample.CommonCompose as AppComposables
import com.ht.hantang.AppConstants
import com.ht.hantang.R
import com.ht.hantang.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.BottomDecoration
import widget.ProtocolComposable
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight

@AndroidEntryPoint
class BindingPhoneActivity: Hilt_BindingPhoneActivity() {
    val userViewModel: UserViewModel by viewModels()
    val phoneNumber = mutableStateOf("")
    val protocolChecked = mutableStateOf(false)

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycleScope.launch {
            userViewModel.bindPhoneLiveData.observe(this@BindingPhoneActivity) {
                if (it.code == "2000") {
                    AppSp.putString("token", it.token)
                    AppSp.putInt("is_vip", it.is_vip)
                    AppSp.putInt("coin", it.coin)
                    AppSp.putString("vip_level", it.vip_level.toString())
                    AppSp.putString("vip_level_name", it.vip_level_name)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    AppComposables.showToast("登录失败")
                }
            }
        }

        setContent {
            val protocolText = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color.Black)) {
                    append("我已阅读并同意《")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append("隐私政策")
                }
                withStyle(style = SpanStyle(color = Color.Black)) {
                    append("》和《")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append("用户协议")
                }
                withStyle(style = SpanStyle(color = Color.Black)) {
                    append("》")
                }
            }
            BindingPhonePage(protocolText) { phone, checked ->
                if (checked) {
                    if (TextUtils.isEmpty(phone) || phone.length != 11) {
                        AppComposables.showToast("请输入正确的手机号码")
                    } else {
                        val code = SharedPreferencesUtils.getValue(
                            AppConstants.sp_key_random_code,
                            "",
                        ) as String

                        lifecycleScope.launch {
                            var aesKey = ""
                            launch {
                                aesKey = withContext(Dispatchers.IO) {
                                    getString(R.string.aes_key)
                                }
                            }.join()

                            userViewModel.bindPhone(
                                AppCrypMd5.md5(
                                    AppConstants.app_uid + code.substring(0, 18) + code.substring(
                                        18,
                                    ) + phone + Constants.ORDERBY + aesKey,
                                ),
                                AppConstants.app_uid,
                                code.substring(0, 18),
                                code.substring(18),
                                phone,
                            )
                        }
                    }
                } else {
                    AppComposables.showToast("请先勾选同意并继续")
                }
            }
        }
    }

    @Composable
    fun BindingPhonePage(
        protocolText: AnnotatedString,
        loginClickEvent: (String, Boolean) -> Unit = { _, _ -> },
    ) {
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
            TitleBar(
                title = "",
                height = 50.dp,
                startAction = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { finish() },
                    )
                },
                endAction = {
                },
            )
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

            val phoneText = remember { mutableStateOf("") }
            val hintColor = remember { Color(0xFF424242) }
            val lineColor = remember { Color(0xFFDEDAD4) }

            // The button turns active once a phone number has been typed
            val buttonColor = remember {
                derivedStateOf { if (phoneText.value.isNotEmpty()) Color.Black else Color.Gray }
            }

            BasicTextField(
                value = phoneText.value,
                onValueChange = { phoneText.value = it },
                modifier = Modifier
                    .padding(start = 61.dp, top = 70.5.dp, end = 61.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Color.Transparent, CircleShape)
                    .drawBehind {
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
                        loginClickEvent(phoneText.value, protocolChecked.value)
                    },
                text = "获取验证码",
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            ProtocolComposable(
                protocolChecked,
                protocolText,
            )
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
