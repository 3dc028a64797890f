/*
 * Draws one fixed-size 289×46 dp episode entry with a stretched background image, a small leading
 * image and the episode name. Both images take their drawable ids from ConditionalIntSupplier
 * instances. One instance is built from selected, currentIndex and itemCount, the other from
 * selected, selectedIndex and totalCount. The text color comes from
 * WhiteOrColorSupplier(selected). A tap anywhere in the box calls onClick without a ripple.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable as click
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
fun chooseEpisodeItem(episode: EpisodeBean, selected: Boolean, itemCount: Int,
                      currentIndex: Int, totalCount: Int, selectedIndex: Int,
                      onClick: () -> Unit = {}) {

        // The supplier is rebuilt when selected, currentIndex or itemCount changes.
        val imgId by remember(selected, currentIndex, itemCount) {
            // The supplier reads plain parameters rather than snapshot state, so derivedStateOf
            // alone would never refresh it. The remember keys rebuilding it are what update imgId.
            derivedStateOf(ConditionalIntSupplier(selected, currentIndex, itemCount))
        }
        // Keyed like imgId, so it is rebuilt when selected, selectedIndex or totalCount changes.
        val currentIndexImgId by remember(selected, selectedIndex, totalCount) {
            derivedStateOf(ConditionalIntSupplier(selected, selectedIndex, totalCount))
        }
        // Keyed only on selected, so the text color changes just when selection flips.
        val color by remember(selected) {
            derivedStateOf(WhiteOrColorSupplier(selected))
        }
        Box(modifier = Modifier
            .size(width = 289.dp, height = 46.dp)
            .click(remember(onClick) { { onClick() } })
        ) {
            // FillBounds stretches the background to the full box, ignoring its aspect ratio.
            Image(
                painterResource(imgId), null,
                Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds
            )
            Row(Modifier.fillMaxSize(), Arrangement.Start, Alignment.CenterVertically) {

                // The height is fixed at 16.5 dp, and FillWidth scales the image to its width
                // within that height.
                Image(
                    painterResource(currentIndexImgId), null,
                    Modifier
                        .padding(start = 20.dp)
                        .height(16.5.dp),
                    contentScale = ContentScale.FillWidth
                )
                // The 49.5 dp end padding keeps the centered name clear of the right edge. Long
                // names stay on one line and end in an ellipsis.
                Text(
                    episode.episodeName.toString(),
                    Modifier
                        .padding(start = 9.dp, end = 49.5.dp)
                        .fillMaxWidth(),
                    color, fontSize = 16.sp, textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis, softWrap = false,
                    maxLines = 1,
                )
            }
        }
    }
