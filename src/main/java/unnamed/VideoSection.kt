/*
 * Composable that draws one row of exactly singleLineSize video cells, with an optional header
 * above. The list is first cut or padded to that size. When isCompanySquare is set, the header
 * shows the title and a "更多" link that passes the title to requestMore. Each cell is clickable
 * through ImageState, and it calls the item slot only for beans with a non-blank videoName.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.playback.ClickModifiers
import com.ht.hantang.R
import com.welderex.playlet.common.entity.VideoBean

/**
 * The JVM name is set to haveTitleOneLineThree. The item lambda draws the content of a single
 * cell.
 */
@JvmName("haveTitleOneLineThree")
@Composable
fun HaveTitleOneLineThree(
    position: Int,
    items: List<VideoBean>,
    singleLineSize: Int,
    title: String,
    isCompanySquare: Boolean = true,
    titleColor: Color = Color.White,
    moreTextColor: Color = Color.White,
    requestMore: (title: String) -> Unit = {},
    item: @Composable (item: VideoBean) -> Unit
) {
    // The remember call has no keys, so the padding is fixed when the composable first enters the
    // composition. The first row (position 0) gets no top gap, and every other row gets 9dp.
    val modifier = remember {
        Modifier
            .padding(top = if (position == 0) 0.dp else 9.dp)
            .fillMaxSize()
    }
    val mContext = LocalContext.current

    // Example: with 5 items and singleLineSize 3, this takes the first 3 through subList, which is
    // a view on items. With 1 item it adds 2 default VideoBean placeholders, so the row always has
    // singleLineSize slots.
    val newList = when {
        items.size == singleLineSize -> items
        items.size > singleLineSize -> {
            items.subList(0, singleLineSize)
        }
        else -> {
            val mutableList = items.toMutableList()
            repeat(singleLineSize - items.size){
                mutableList.add(VideoBean())
            }
            mutableList
        }
    }


    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // The whole header row is left out unless isCompanySquare is true.
        if (isCompanySquare) {
            Row(
                modifier = Modifier
                    .padding(bottom = 12.5.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The click handler is rebuilt only when title or requestMore changes. It is
                    // given 0 and the title.
                    val click50 = remember(title, requestMore){
                        FilterItemClickLambda(0, title, requestMore)
                    }
                    Text(
                        modifier = ClickModifiers.withClick(Modifier, click50),
                        text = "更多",
                        color = moreTextColor,
                        fontSize = 11.sp
                    )
                    Image(
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .width(4.5.dp),
                        painter = painterResource(id = R.mipmap.ic_right_corner),
                        contentDescription = null
                    )
                }

            }
        }
        // SpaceAround together with weight(1f) on each Box splits the width evenly across the
        // cells.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Placeholder beans still get a Box and a click handler, so the empty slots keep the
            // layout even. The handler is remembered per context and bean.
            newList.forEachIndexed { index, single ->
                val click5 = remember(mContext , single){
                    { ImageState(mContext, 0)(single) }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clickable(onClick = click5),
                    contentAlignment = Alignment.TopStart
                ) {
                    //如果为空的话，将不做展示
                    if(!single.videoName.isNullOrBlank()){
                        item(single)
                    }
                }
                // The spacers go only between cells: 3 cells give 2 spacers of 6dp each.
                if (index != newList.lastIndex){
                    Spacer(modifier = Modifier.width(6.dp))
                }
            }
        }
    }
}
