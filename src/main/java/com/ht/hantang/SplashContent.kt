/*
 * Renders the splash screen as a composable object: the activity's welcome background, then, in
 * debug builds, a centered column of four red clickable labels. A fixed-height compliance dialog,
 * shown from the activity's showComplianceDialog state, holds the notice with tappable links to
 * the user agreement and privacy policy. A full-screen Android view is added when a Boolean
 * derived through the activity is true. Every handler is built from the activity plus an integer
 * code, so behaviour is delegated to those objects.
 */
package com.ht.hantang

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.sample.BaseFixHeightDialog as baseFixHeightDialog

@Suppress("NOTHING_TO_INLINE")
class SplashContent(
    val activity: SplashActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.welcomeBackground()
        // With no key the flag is remembered once; BuildConfig.DEBUG is fixed per build, so the
        // column below appears only in debug builds.
        val visibleEnv = remember { derivedStateOf { BuildConfig.DEBUG } }
        if (visibleEnv.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each label gets its own SplashStartTask code from 1 to 4; remember keyed on the
                // activity keeps the same handler instance across recompositions and rebuilds it
                // only if a different activity is passed.
                Text(
                    modifier = Modifier.clickable(
                        onClick = remember(activity) { SplashStartTask(activity, 1) }
                    ),
                    text = "环境检测",
                    fontSize = 30.sp,
                    color = Color.Red
                )
                Text(
                    modifier = Modifier.clickable(
                        onClick = remember(activity) { SplashStartTask(activity, 2) }
                    ),
                    text = "设置广告",
                    fontSize = 30.sp,
                    color = Color.Red
                )
                Text(
                    modifier = Modifier.clickable(
                        onClick = remember(activity) { SplashStartTask(activity, 3) }
                    ),
                    text = "重新加载开屏",
                    fontSize = 30.sp,
                    color = Color.Red
                )
                Text(
                    modifier = Modifier.clickable(
                        onClick = remember(activity) { SplashStartTask(activity, 4) }
                    ),
                    text = "去主页",
                    fontSize = 30.sp,
                    color = Color.Red
                )
            }
        }
        // Visibility follows activity.showComplianceDialog; the dialog is given a fixed height of
        // 300f, and cancel and confirm map to SplashStartTask codes 5 and 6.
        baseFixHeightDialog(
            dialogState = activity.showComplianceDialog,
            title = activity.getString(R.string.title_dialog_compliance),
            content = buildAnnotatedString {
                append("""欢迎使用声影无界 
本应用在使用过程中需要链接数据网络或WLAN网络（包括浏览模式和全功能模式），产生的流量费用请咨询当地运营商。

以下是个人信息保护指引：
1、根据《常见类型移动互联网应用程序必要个人信息范围规定》，本APP属于在线影音类，必要个人信息为无，其他个人信息在收集时，会征得您的同意。
2、您可以查看完整版""")
                // Wraps the agreement title in a clickable annotation tagged user_agreement with
                // underline styling; a tap calls PrivacyLinkClickListener code 0, while the
                // privacy link below uses code 1.
                withLink(
                    LinkAnnotation.Clickable(
                        "user_agreement",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = remember(activity) { PrivacyLinkClickListener(activity, 0) }
                    )
                ) {
                    append("《" + activity.getString(R.string.title_user_agreement) + "》")
                }
                append(activity.getString(R.string.and))
                withLink(
                    LinkAnnotation.Clickable(
                        "privacy_policy",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = remember(activity) { PrivacyLinkClickListener(activity, 1) }
                    )
                ) {
                    append("《" + activity.getString(R.string.title_privacy_policy_app) + "》")
                }
                append("""以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。
3、在您浏览使用时，我们会收集、使用设备标识信息，用于保障应用稳定性和安全性。
4、我们可能会申请电话权限，以保障软件服务的安全运营及效率，完成广告的安全运营及效率。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拨打电话。
5、为实现信息分享、第三方登录、参加相关活动、综合统计分析等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息（口令、链接、统计参数等）。
6、在您的使用过程中或退出后，本应用可能会链接网络、获取手机设备信息以完成部分服务，如用于上报日志、视频缓冲和后台下载功能。""")
            },
            titleAlign = TextAlign.Start,
            height = 300f,
            onCancel = remember(activity) { SplashStartTask(activity, 5) },
            onConfirm = remember(activity) { SplashStartTask(activity, 6) }
        )
        // Keying on activity.dialogState.value subscribes this composable to that state and drops
        // the derived state whenever the value changes, so the Boolean from SplashStartTask code 7
        // is recalculated then too.
        val visibleSplashAd = remember(activity.dialogState.value) {
            derivedStateOf(SplashStartTask<Boolean>(activity, 7))
        }
        if (visibleSplashAd.value) {
            // AndroidView calls the factory once to create the view; the remembered
            // SplashViewFunction with code 2 is cast to the (Context) -> View type the factory
            // parameter needs.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = remember(activity) { SplashViewFunction(activity, 2) as (Context) -> View }
            )
        }
    }

}
