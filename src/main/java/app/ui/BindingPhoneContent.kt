/*
 * Renders the phone-binding screen in Compose: a full-width background image, the activity's
 * BindingPhonePage, and an agreement dialog. The agreement text has two clickable links and is
 * built once, then shared by the page and the dialog body. One remembered boolean, dialogState, is
 * handed to both link listeners, the submit action and the dialog, so any of them can read or
 * change whether the dialog is shown.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.compose.sample.BaseDialog
import app.viewmodel.tasks.SendLoginCodeAction

class BindingPhoneContent(
    private val activity: BindingPhoneActivity
) {
    @Composable
    operator fun invoke() {
        // Starts false and is remembered, so the same state object reaches every listener and the
        // dialog across recompositions.
        val dialogState = remember { mutableStateOf(false) }
        // Read from resources only on first composition and passed to the dialog as its second
        // argument.
        val resetValue = remember { activity.getString(R.string.reset_success) }
        // Built once per composition lifetime, because the listener objects inside it capture
        // dialogState and rebuilding them on each recomposition would be wasted work.
        val taggedText = remember {
            buildAnnotatedString {
                append(activity.getString(R.string.login_agree_1))
                // The first link is tagged "user_agreement" in the accent colour, and its listener
                // gets index 0; the privacy link below passes 1 instead.
                withLink(LinkAnnotation.Clickable("user_agreement", TextLinkStyles(SpanStyle(Color(0xFFFF8A21)), null, null, null), LinkClickListener(activity, dialogState, 0))) {
                    append(activity.getString(R.string.login_agree_link_1))
                }
                append(activity.getString(R.string.login_agree_2))
                withLink(LinkAnnotation.Clickable("privacy_policy", TextLinkStyles(SpanStyle(Color(0xFFFF8A21)), null, null, null), LinkClickListener(activity, dialogState, 1))) {
                    append(activity.getString(R.string.login_agree_link_2))
                }
            }
        }
        Image(
            painter = painterResource(R.mipmap.bg_login),
            contentDescription = "binding_phone_bg",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // Keyed on activity, so a new activity instance gets a fresh action. The lambda below
        // reorders the page's (phone, checked) into the action's (checked, phone).
        val submitAction = remember(activity) { PhoneVerCodeSubmit(activity, dialogState) }
        activity.BindingPhonePage(taggedText) { phone, checked -> submitAction(checked, phone) }
        // The dialog body shows the same annotated agreement text as the page.
        // Declining only closes it; agreeing ticks the agreement and requests the code for the
        // number typed.
        BaseDialog(
            dialogState,
            resetValue,
            taggedText,
            onCancel = { dialogState.value = false },
            onConfirm = {
                val viewModel = activity.userViewModel
                viewModel.run { launch({ SendLoginCodeAction(viewModel, activity.phoneNumber.value) }) }
                activity.protocolChecked.value = true
                dialogState.value = false
            },
        )
    }
}
