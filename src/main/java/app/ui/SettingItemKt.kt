/*
 * Builds a settings-list row: a full-width, 50dp-high clickable row with the title at the start
 * and, at the end, an optional grey subtitle followed by an optional arrow icon. The two lighter
 * overloads adapt a Function0 callback and a nullable subtitle to the main form. A null subtitle
 * becomes an empty string, so no subtitle is drawn. The two-argument form always shows the arrow.
 */
@file:JvmName("SettingItemKt")

package app.ui

import com.ht.hantang.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playback.ClickModifiers
import app.text.StringUtils

/**
 * With the defaults, the row shows the arrow, shows no subtitle, and does nothing on click.
 */
@Composable
fun settingItem(
    title: String,
    needIcon: Boolean = true,
    subTitle: String = "",
    onClick: () -> Unit = {},
) {
    // SpaceBetween pushes the title to the start and the subtitle-and-arrow group to the end of
    // the row.
    Row(
        modifier = ClickModifiers.clickable(Modifier.fillMaxWidth().height(50.dp), onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, fontSize = 14.sp)
        Row(modifier = Modifier.fillMaxHeight(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // An empty subtitle draws no text at all, so the arrow then sits alone at the end.
            if (!StringUtils.isEmpty(subTitle)) {
                // The 10dp end padding separates the subtitle from the arrow, and the -1dp offset
                // raises it slightly relative to the title.
                Text(modifier = Modifier.padding(end = 10.dp).align(Alignment.CenterVertically).offset(y = (-1).dp), text = subTitle, color = Color(0xFF6C6C6C), fontSize = 12.sp)
            }
            if (needIcon) {
                // The arrow is 11.5dp high and has a null contentDescription, so accessibility
                // services treat it as decorative.
                Image(modifier = Modifier.height(11.5.dp), painter = painterResource(R.drawable.ic_go), contentDescription = null)
            }
        }
    }
}

/** The form the settings and privacy rows call: title, subtitle (null: none), click, whether the arrow shows. */
@Composable
fun settingItem(title: String, subTitle: String?, onClick: Function0<*>, needIcon: Boolean) =
    settingItem(title, needIcon, subTitle ?: "", { onClick.invoke() })

/** A row with its title and a click action given as a Java function object (the log-out row's `FlagResetAction`). */
@Composable
fun settingItem(title: String, onClick: Function0<*>) = settingItem(title, null, onClick, true)
