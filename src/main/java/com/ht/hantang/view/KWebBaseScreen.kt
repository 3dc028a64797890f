/*
 * Lays out a full-screen white column with an optional top bar and a web area below it that takes
 * whatever height is left.
 */
package com.ht.hantang.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.WebContent

/**
 * WebComposeActivity's screen: a bar with [title] and a back arrow ([backClick]) when the title is
 * not blank, then the page, which WebContent loads from the activity's [url].
 */
@Composable
fun KWebBaseScreen(url: String, title: String, backClick: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // A blank or whitespace-only title drops the whole bar, so the page starts at the top
        // edge.
        if (title.isNotBlank()) {
            // The status-bar padding is applied before the height, so the 44 dp bar sits below the
            // status bar.
            Box(Modifier.fillMaxWidth().statusBarsPadding().height(44.dp)) {
                // Clickable comes before padding, so the tap area is 24 + 2 × 10 = 44 dp, the
                // bar's full height.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color(0xFF333333),
                    modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = backClick).padding(10.dp).size(24.dp)
                )
                // The 44 dp side padding keeps the centered title clear of the arrow's 44 dp area.
                Text(
                    title, color = Color(0xFF333333), fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 44.dp)
                )
            }
        }
        // Weight 1 gives this box all the height the bar leaves.
        Box(Modifier.weight(1f)) {
            // The cast throws unless the hosting context is a WebComposeActivity.
            WebContent(LocalContext.current as WebComposeActivity)
        }
    }
}
