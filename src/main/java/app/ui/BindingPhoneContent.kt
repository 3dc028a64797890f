package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import com.ht.hantang.R
import com.ht.hantang.view.BindingPhoneActivity
import app.compose.ComposeHelpers
import app.compose.sample.BaseComposeKt
import app.ui.action.ActionDispatcher
import app.ui.main.FlagResetAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Content of the phone-binding screen: a background image, the binding form, and one dialog whose
 * visibility state is shared by the links and actions.
 */
class BindingPhoneContent(
    private val activity: BindingPhoneActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.startReplaceGroup(-710267340)
        val stateBlock = composer.rememberedValue()
        // One dialogState is created once and shared by both link listeners, the submit action and
        // both dialog buttons, so they all control the same dialog.
        val dialogState = if (stateBlock == Composer.Empty) {
            androidx.compose.runtime.mutableStateOf(false).also { composer.updateRememberedValue(it) }
        } else stateBlock as MutableState<Boolean>
        // The dialog title is read from resources once and reused across recompositions.
        val resetAction = ComposeHelpers.rememberedInGroup(composer, -710263898)
        val resetValue = if (resetAction == Composer.Empty) {
            activity.getString(R.string.reset_success).also { composer.updateRememberedValue(it) }
        } else resetAction as String
        composer.endReplaceGroup()
        composer.startReplaceGroup(-710258743)
        val textBlock = composer.rememberedValue()
        // The agreement text is built once. Its two clickable spans are tagged "user_agreement"
        // and "privacy_policy", and LinkClickListener receives 0 and 1 for them respectively.
        val taggedText = if (textBlock == Composer.Empty) {
            buildAnnotatedString {
                append(activity.getString(R.string.login_agree_1))
                append(activity.getString(R.string.login_agree_1))
                // Only the text appended inside withLink is clickable and drawn in the link
                // colour.
                withLink(LinkAnnotation.Clickable("user_agreement", TextLinkStyles(SpanStyle(Color(0xFFFF8A21)), null, null, null), LinkClickListener(activity, dialogState, 0))) {
                    append(activity.getString(R.string.login_agree_link_1))
                }
                append(activity.getString(R.string.login_agree_2))
                withLink(LinkAnnotation.Clickable("privacy_policy", TextLinkStyles(SpanStyle(Color(0xFFFF8A21)), null, null, null), LinkClickListener(activity, dialogState, 1))) {
                    append(activity.getString(R.string.login_agree_link_2))
                }
            }.also { composer.updateRememberedValue(it) }
        } else textBlock as AnnotatedString
        composer.endReplaceGroup()
        Image(
            painter = painterResource(R.mipmap.bg_login, composer, 0),
            contentDescription = "binding_phone_bg",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            composer = composer,
            i = 25008,
            i2 = 104
        )
        composer.startReplaceGroup(-710207836)
        // The submit action is recreated when the activity instance changes, so it does not keep
        // an older activity.
        val submitFlag = composer.changedInstance(activity)
        val submitBlock = composer.rememberedValue()
        val submitAction = if (!submitFlag && submitBlock != Composer.Empty) {
            submitBlock as Function2<*, *, *>
        } else {
            PhoneVerCodeSubmit(activity, dialogState).also { composer.updateRememberedValue(it) }
        }
        composer.endReplaceGroup()
        activity.bindingPhonePage(taggedText, submitAction, composer, 6, 0)
        composer.startReplaceGroup(-710183371)
        val confirmBlock = composer.rememberedValue()
        val confirmAction = if (confirmBlock == Composer.Empty) {
            // The confirm action captures only dialogState, so it is remembered without keys.
            FlagResetAction(dialogState, 14).also { composer.updateRememberedValue(it) }
        } else confirmBlock as Function0<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-710179932)
        val cancelFlag = composer.changedInstance(activity)
        val cancelBlock = composer.rememberedValue()
        val cancelAction = if (!cancelFlag && cancelBlock != Composer.Empty) {
            cancelBlock as Function0<*>
        } else {
            ActionDispatcher(8, activity, dialogState).also { composer.updateRememberedValue(it) }
        }
        composer.endReplaceGroup()
        // The dialog body shows the same annotated agreement text as the page.
        BaseComposeKt.baseDialog(
            state = dialogState,
            title = resetValue,
            content = taggedText,
            confirmClickListener = confirmAction,
            cancelClickListener = cancelAction,
            composer = composer,
            changed = 805306758,
            i = 0,
            i2 = 504
        )
    }
}
