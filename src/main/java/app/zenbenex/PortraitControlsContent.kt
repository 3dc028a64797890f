/*
 * Draws the portrait play controls as a right-aligned row with a chase icon, a like icon and a
 * like count. Each icon keeps a local Boolean state seeded from the episode. A LaunchedEffect
 * keyed on a view model flow copies each non-null emission into that state and the episode. Clicks
 * pass the same state and episode to LikeToggleAction and invoke the function it returns.
 */
package app.zenbenex

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
fun PortraitControlsContent(
    viewModel: PlayViewModel,
    episode: EpisodeBean,
    visibleState: State<Boolean>,
    context: Context
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            val chaseState = remember { mutableStateOf(episode.isChase) }
            val chaseSource = viewModel.chaseFlow.collectAsStateWithLifecycle()
            // Keyed on the collected value, so the effect reruns whenever chaseFlow emits a
            // different value; a null emission changes nothing.
            LaunchedEffect(chaseSource.value) {
                ChaseSyncEffect(chaseState, episode, chaseSource)
            }
            // The chase icon is composed only while visibleState is false.
            if (!visibleState.value) {
                Image(
                    painter = painterResource(id = if (chaseState.value) R.drawable.icon_play_bottom_like else R.drawable.icon_play_bottom_like_no),
                    contentDescription = null,
                    modifier = remember {
                        // Remembered without keys, so the click handler keeps the viewModel,
                        // episode, context and state captured at first composition.
                        Modifier
                            .size(19.5.dp)
                            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                                // Passes the state before the episode, the reverse order of the
                                // like icon's call below.
                                LikeToggleAction(context, viewModel, chaseState, episode)()
                            }
                    }
                )
            }

            Row(modifier = Modifier.padding(start = 20.dp, end = 62.dp).fillMaxHeight(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                val likeState = remember { mutableStateOf(episode.isLike) }
                // Like status comes from playFlow; for example an emission of true sets likeState
                // and episode.isLike to true and shows icon_play_like.
                val likeSource = viewModel.playFlow.collectAsStateWithLifecycle()
                LaunchedEffect(likeSource.value) {
                    LikeSyncEffect(likeState, episode, likeSource)
                }
                Image(
                    painter = painterResource(id = if (likeState.value) R.drawable.icon_play_like else R.drawable.icon_play_bottom_zan),
                    contentDescription = null,
                    modifier = remember {
                        Modifier
                            .size(19.5.dp)
                            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                                LikeToggleAction(context, viewModel, episode, likeState)()
                            }
                    }
                )
                // Reads likeNumber straight from the episode rather than from likeState, so the
                // text shows whatever the episode holds when this row recomposes.
                Text(text = episode.likeNumber.toString(), color = Color.White, fontSize = 11.sp, modifier = Modifier.padding(start = 5.dp))
            }
        }
    }
}
