/*
 * Draws an agreement row with a small tappable checkbox image beside styled text. The checked flag
 * is a MutableState owned by the caller, so a tap flips it in place. That changes the chosen image
 * and recomposes this row and any other reader of the flag.
 */
package app.compose.sample

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable as onClickable

@Composable
fun ProtocolComposable(
    isAgree: MutableState<Boolean>,
    protocolText: AnnotatedString,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Remembered without keys, so it is built once per composition and reused on recompositions.
    val textColor = remember { Color(0xFF414141) }
    // 勾选 / 未勾选时的图片资源 id
    val protocolTip: Int = remember(isAgree.value) {
        // The remember key is the flag, so the resource id is picked again only when the flag
        // flips.
        if (isAgree.value) 2131558505 else 2131558479
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 61.dp, top = 30.dp, end = 61.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment plus a 2dp top pad keeps the icon level with the first line of text
        // instead of centered on wrapped text.
        Image(
            modifier = Modifier
                .padding(top = 2.dp, end = 4.dp)
                .size(11.dp, 11.5.dp)
                .onClickable { isAgree.value = !isAgree.value }
                .align(Alignment.Top),
            painter = painterResource(id = protocolTip), contentDescription = "login_protocol"
        )
        // fillMaxWidth makes the text take the rest of the row after the icon, so textAlign
        // applies within that remaining width.
        BasicText(modifier = Modifier.fillMaxWidth(), text = protocolText, style = TextStyle(
            color = textColor,
            fontSize = 12.sp,
            textAlign = textAlign
        ))
    }
}
