/*
 * Lays out a full-screen column with one red 200 dp text element, centred vertically and placed at
 * the left edge. The element's modifier is passed through the imported clickable wrapper together
 * with a remembered click handler.
 */
package com.ht.hantang

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.playback.ClickModifiers.clickable

@Composable
fun TestVideoListComposable() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps the same lambda instance across recompositions, so the clickable wrapper
        // receives an equal argument each time.
        val onClick: () -> Unit = remember { {} }
        // Background comes before size in the chain, yet it still fills the whole 200 dp box,
        // because it draws over the bounds measured after it.
        Text(
            text = "",
            modifier = clickable(
                Modifier
                    .background(Color.Red)
                    .size(200.dp), onClick
            ),
            fontSize = 30.sp,
        )

    }

}
