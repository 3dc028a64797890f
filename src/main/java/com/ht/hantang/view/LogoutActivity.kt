/*
 * Builds an account-cancellation notice screen in Jetpack Compose. Page lays out a full-screen
 * background box, then a column padded below the status bar that holds a title bar and a block of
 * fixed explanatory text. onCreate does not call Page directly: after the Hilt-generated base runs
 * its own onCreate, it installs a lambda built around LogoutContent as the activity's content.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LogoutButtonContent
import com.ht.hantang.R
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.LogoutContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Enables Hilt injection for this activity; the annotation is paired with the generated
 * Hilt_LogoutActivity base class that this class extends.
 */
@AndroidEntryPoint
class
LogoutActivity : Hilt_LogoutActivity() {

    @Composable
    fun Page() {
        // The status bar height is read during composition and applied as top padding on the inner
        // column, so the content begins below the status bar.
        val top = getStatusBarHeight()

        // The background is on this unpadded outer box, so the key_white2 color also fills the
        // area behind the status bar. Only the inner column is shifted down.
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.key_white2))
            , Alignment.TopStart
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(top = top)
                , Arrangement.Top
                , Alignment.Start
            ) {
                TitleBar(
                    title = stringResource(R.string.title_account_cancle),
                    titleColor = Color.Black,
                    height = 50.dp,
                    navigationIcon = { LogoutButtonContent(this@LogoutActivity)() },
                )
                // The 14 dp side insets and 15 dp top gap apply only to the text block, so the
                // title bar above stays edge to edge.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = 14.dp,
                            top = 15.dp,
                            end = 14.dp
                        ), Alignment.TopStart
                ) {
                    Column(
                        Modifier.fillMaxSize(),
                        Arrangement.Top,
                        Alignment.Start
                    ) {
                        // The heading and body are literal strings rather than string resources
                        // like the title. The body is one concatenated string whose paragraphs are
                        // split by newline characters.
                        Text(text = "关于账号注销", color = Color(0xFF010101), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold)
                        Text(modifier = Modifier.padding(top = 13.dp),
                            text = "如您需要注销账号，请发邮件联系service@company.example，我们将尽快为您解决。\n" +
                                    "注销账号为不可恢复操作。账号成功注销后，您将无法登录、使用该账号，您账号中得所有内容、信息、数据、记录等个人信息，将会删除或匿名化处理（法律法规另有强制性规定的除外），您也无法再找回这些信息（即使您使用相同的手机号码再次注册），建议您再注销前妥善处理与本账号相关的所有服务和信息。\n" +
                                    "1.您若决定注销账号，您的账号需要满足以下条件：\n" +
                                    "1.1该账号为您本人合法拥有并登录使用，且账号处于安全状态，没有被盗风险。\n" +
                                    "1.2账号资产已结清，没有未完成或存在争议的服务。如账号中有虚拟资产或兑换券等福利，均须结清，或视为自愿放弃剩余资产。\n" +
                                    "1.3账号无解绑的自动订阅服务或自动续费服务。如您有账号涉及订阅、付费等，请自行解除订阅或续费后，再行注销。\n" +                                    "2.账号注销后，您将无法登录、使用原账号，也无法找回或者处置该账号中及账号相关的任何内容、信息或资产，包括但不限于：\n" +
                                    "2.1 已经提交的身份信息、账号信息、头像、昵称等个人信息\n" +
                                    "2.2 已经发布的收藏、关注、聊天等互动信息\n" +
                                    "2.3 账号内虚拟资产或兑换券等\n" +
                                    "2.4 您的账号注销行为，视为您自愿、主动放弃包括前述个人信息、互动信息和虚拟资产在内的所有内容、信息和资产，请妥善处理相关内容、信息和资料",
                            color = Color(0xFF010101), fontSize = 12.sp)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps LogoutContent, given this activity and the value 1, in a composable lambda and
        // casts it to a plain composable function type for setContent. It runs after
        // super.onCreate so Hilt injection has already happened.
        setContent(content = composableLambdaInstance(1660858345, true, LogoutContent(this, 1)) as @Composable () -> Unit)
    }
    companion object
}
