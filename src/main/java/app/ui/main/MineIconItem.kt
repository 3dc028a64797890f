/*
 * Draws a single profile icon, aligned to the right, inside a lazy list item. Tapping the icon
 * runs a navigation action built from the stored context.
 */
package app.ui.main

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.playback.ClickModifiers
import com.ht.hantang.R

class MineIconItem(private val context: Context) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Arrangement.End pushes the only child to the trailing edge, and the bottom padding adds
        // 24.5dp of space below the icon.
        Row(
            modifier = Modifier
                .padding(bottom = 24.5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Because the action is remembered with context as its key, it is rebuilt only when
            // the context changes, not on every recomposition.
            val onClick = remember(context) { NavigationAction(context, 1) }
            Image(
                painter = painterResource(id = R.drawable.ic_profile),
                contentDescription = null,
                modifier = ClickModifiers.withClickAction(
                    Modifier.size(17.5.dp, 19.dp),
                    onClick
                )
            )
        }
    }
}
