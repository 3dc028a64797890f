/*
 * Builds the header shown above the paginated grid: an optional banner card for the first list
 * entry, followed by a fixed section title. The banner appears only when the list has entries and
 * the remembered derived state reports true. Tapping the banner opens the first entry's web page,
 * and a badge marks entries that are live.
 */
package app.draneto

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.view.WebActivity
import app.ui.main.ListStateProbe
import app.compose.noRippleClickable as clickAction
import app.compose.sample.MyImage as myImage
import com.ht.hantang.R
import com.welderex.playlet.common.entity.BannerBean

/**
 * 列表头部：首个横幅与往期活动回放标题
 */
@Composable
fun ListHeaderContent(context: Context, listData: State<List<BannerBean>>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The emptiness check short-circuits first, so first() below cannot throw on an empty
        // list; the derived state is remembered so it is not recreated on every recomposition.
        if (listData.value.isNotEmpty() && remember { derivedStateOf(ListStateProbe(2, listData)) }.value == true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(185.dp),
                contentAlignment = Alignment.TopStart
            ) {
                listData.value.first().let {
                    // The click handler reads listData again at tap time, so it opens the URL of
                    // whichever entry is first at that moment, not necessarily the one captured as
                    // it.
                    myImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickAction { WebActivity.start(context, listData.value.first().webUrl, "") },
                        imgUrl = it.fileUrl
                    )
                    // 正在直播
                    if (TextUtils.equals("living", it.liveStatus.toString())) {
                        // liveStatus is turned into a string before comparing, so a null status
                        // becomes the text null and shows no badge; the badge is inset 6dp from
                        // the top-right corner.
                        Image(
                            painter = painterResource(R.mipmap.ic_item_living_flag),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 6.dp, top = 6.dp)
                                .width(47.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }

        // The title is drawn even when the banner is hidden.
        Text(
            text = "往期活动回放",
            modifier = Modifier.padding(top = 13.dp, bottom = 0.dp),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
