package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The "简介" page of the drama page's info pager: the drama's name, its tags, how many episodes and
 * collects it has, and its introduction (scrolling when long). [goToDetails] runs on a tap.
 */
@Composable
fun DramaIntroduction(
    modifier: Modifier = Modifier,
    name: String,
    collectCount: Int,
    videoPlIntro: String?,
    videoTagLabel: String?,
    episodeTotal: Int,
    goToDetails: () -> Unit = {},
) {
    Column(modifier.clickable(onClick = goToDetails).verticalScroll(rememberScrollState())) {
        Text(name, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(
            listOfNotNull(videoTagLabel?.takeIf { it.isNotBlank() }, "全${episodeTotal}集", "${collectCount}收藏").joinToString(" · "),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFF949494),
            fontSize = 12.sp
        )
        Text(
            videoPlIntro ?: "",
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF949494),
            fontSize = 12.sp,
            lineHeight = 24.sp
        )
    }
}
