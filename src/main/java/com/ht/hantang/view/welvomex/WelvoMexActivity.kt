/*
 * Shows a single Compose screen inside a Hilt-injected activity, which is opened through the
 * companion's explicit Intent. onCreate turns on edge-to-edge drawing and hands the root content
 * to WelvoMexComposable. ContainerPage lays out a title bar, an image and two texts, then pins an
 * agreement row and a gradient button to the bottom. The checked dot in IsAgreeBtn follows the
 * isAgreed state, and each tap is routed to a WelvoMexClickAction built with this activity and an
 * index of 0, 1 or 2.
 */
package com.ht.hantang.view.welvomex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.R
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import androidx.compose.runtime.currentComposer
import app.playback.ClickModifiers.clickModifier
import app.welvomex.ui.ContainerPageContent
import app.welvomex.ui.WelvoMexClickAction
import app.welvomex.ui.WelvoMexComposable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelvoMexActivity : Hilt_WelvoMexActivity() {

    companion object {
        /**
         * start only forwards to startIntent, which launches the activity with no extras, so
         * isAgreed always begins false on a fresh launch.
         */
        fun start(from: Activity) = startIntent(from)

        fun startIntent(from: Activity) {
            from.startActivity(Intent(from, WelvoMexActivity::class.java))
        }
    }

    @JvmField val isAgreed = mutableStateOf(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so content draws behind the system bars,
        // which is why ContainerPage pads its top by the status bar height.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The root content comes from WelvoMexComposable given this activity and 1, and its
        // content is invoked directly with the current composer and 0.
        setContent { WelvoMexComposable(this@WelvoMexActivity, 1).content(currentComposer, 0) }
    }

    @Composable
    fun ContainerPage() {
        // Without this top padding, the title bar would sit under the status bar because of
        // edge-to-edge.
        val height = getStatusBarHeight()
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(top = height),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The navigation icon slot is filled by ContainerPageContent for this activity, called
            // with the current composer and 0.
            TitleBar(height = 50.dp, navigationIcon = { ContainerPageContent(this@WelvoMexActivity).invoke(currentComposer, 0) })

            // fillMaxSize gives this column a bounded height, which the weighted Spacer below
            // needs in order to take up the leftover space.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.home_content_horizontal_space),
                        vertical = 0.dp
                    )
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null contentDescription makes accessibility services skip the image.
                Image(
                    painter = painterResource(id = R.drawable.ic_teen_mode_tip),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 5.dp)
                )
                Text(
                    text = "\u9752\u5c11\u5e74\u6a21\u5f0f\u672a\u542f\u52a8",
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                // A lineHeight of 23sp on 13sp text spaces the lines widely, and the string's
                // embedded newlines split it into paragraphs.
                Text(
                    text = "\u5728\u9752\u5c11\u5e74\u6a21\u5f0f\u4e0b\uff0c\u6211\u4eec\u7cbe\u9009\u4e86\u4e00\u6279\u9002\u5408\u9752\u5c11\u5e74\u89c2\u770b\u7684\u5185\u5bb9\u5448\u73b0\u5728\u8be5\u9875\u9762\u3002\u5728\u6b64\u6a21\u5f0f\u4e0b\u90e8\u5206\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\u3002\n\n\u4f7f\u7528\u65b9\u6cd5:\n\u5f00\u542f\u9752\u5c11\u5e74\u6a21\u5f0f\uff0c\u9700\u8981\u5148\u8bbe\u7f6e\u72ec\u7acb\u56db\u4f4d\u5bc6\u7801\uff0c\u8bf7\u7262\u8bb0\u60a8\u7684\u5bc6\u7801\uff0c\u5173\u95ed\u6b64\u6a21\u5f0f\u65f6\u9700\u8981\u8f93\u5165\u5bc6\u7801\u3002\u5982\u679c\u5fd8\u8bb0\u5bc6\u7801\uff0c\u53ef\u8054\u7cfb\u5ba2\u670d\u7533\u8bc9\u91cd\u7f6e\u3002",
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color(0xFF4B4B4B),
                    fontSize = 13.sp,
                    lineHeight = 23.sp,
                )
                // weight(1f) takes all remaining height, pushing the agreement row and the button
                // to the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                    // The current isAgreed value is passed down, and the tap runs
                    // WelvoMexClickAction with index 0.
                    IsAgreeBtn(isAgreed.value, { WelvoMexClickAction(this@WelvoMexActivity, 0).invoke() })
                    // Modifier order matters here: the 15/30dp padding acts as an outer margin,
                    // the gradient pill is drawn over the full width, and the inner 15dp vertical
                    // padding makes the button taller inside the painted area; taps go to index 1.
                    Text(
                        text = "\u5f00\u542f\u9752\u5c11\u5e74\u6a21\u5f0f",
                        modifier = clickModifier(
                            Modifier
                                .padding(
                                    top = 15.dp,
                                    bottom = 30.dp
                                )
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            Color(0xFFFFA943),
                                            Color(0xFFFF6600)
                                        )
                                    ), shape = CircleShape
                                )
                                .padding(
                                    vertical = 15.dp
                                ), WelvoMexClickAction(this@WelvoMexActivity, 1)
                        ),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

    }


    /**
     * The outer ring is 12.5dp and the checked dot is 7.2dp, so the gap between dot and ring is
     * (12.5 - 7.2) / 2 = 2.65dp on each side.
     */
    @Composable
    fun IsAgreeBtn(checked: Boolean, onClick: () -> Unit = {}) {
        // remember keeps one Color instance across recompositions; it is shared by the dot and the
        // link text.
        val accentColor = remember { Color(0xFFFF8400) }
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // Only the circle carries the click handler, so tapping the label beside it does
            // nothing.
            Box(
                modifier = clickModifier(Modifier
                    .size(12.5.dp)
                    .border(0.5.dp, Color(0xFFA1A1A1), CircleShape), onClick),
                contentAlignment = Alignment.Center
            ) {
                if (checked) {
                    Spacer(
                        modifier = Modifier
                            .size(7.2.dp)
                            .background(accentColor, CircleShape)
                    )
                }

            }
            Text(
                text = "\u5df2\u9605\u8bfb\u5e76\u540c\u610f",
                modifier = Modifier.padding(start = 4.dp),
                color = Color(0xFF4B4B4B),
                fontSize = 10.5.sp,
            )

            // The label is resolved with the Activity's getString, drawn in the accent colour, and
            // its taps go to WelvoMexClickAction index 2.
            Text(
                text = getString(R.string.teen_mode_statement),
                modifier = clickModifier(Modifier.padding(start = 10.dp), WelvoMexClickAction(this@WelvoMexActivity, 2)),
                color = accentColor,
                fontSize = 10.5.sp,
            )
        }
    }

}
