/*
 * Draws the splash screen: the logo centred on a full-screen black background, at a fixed width
 * and height taken from dimension resources.
 */
package com.ht.hantang

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

@Composable
fun SplashImageComposable() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the logo to exactly the two dimension values, so if their ratio
        // differs from the drawable's the logo is distorted rather than letterboxed. The null
        // content description marks it as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.hantang_logo),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(R.dimen.splash_logo_view_w),
                dimensionResource(R.dimen.splash_logo_view_h)
            ),
            contentScale = ContentScale.FillBounds
        )
    }

}
