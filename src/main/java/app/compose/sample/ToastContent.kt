package app.compose.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws a full-screen dimmed overlay with the message centred in a white rounded box, in the
 * manner of a toast.
 */
@Composable
fun ToastContent(message: String) {
    // The overlay fills the screen, so it covers everything beneath it. The colour is ARGB, so
    // alpha 0x4D out of 0xFF gives roughly 30% black.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x4D000000)),
        contentAlignment = Alignment.Center,
    ) {
        // Background comes before padding, so the white rounded box also covers the 41dp by 18dp
        // padding around the text.
        Text(
            message,
            modifier = Modifier
                .background(shape = RoundedCornerShape(14.dp), color = Color.White)
                .padding(horizontal = 41.dp, vertical = 18.dp),
            color = Color.Black,
            fontSize = 16.sp,
        )
    }
}
