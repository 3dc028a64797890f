/*
 * Pushes a non-null chase result into chaseState, episode.isChase and the callback, in that order.
 * A null result leaves all three untouched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welderex.playlet.common.entity.EpisodeBean

private suspend fun ChaseStateSync(chaseState:MutableState<Boolean?>,episode:EpisodeBean,onChaseClickChange:(Boolean) -> Unit,result:State<Boolean?>){
        val value = result.value ?: return
        chaseState.value = value
        episode.isChase = value
        onChaseClickChange(value)
}
