/*
 * Draws the grid item shown when there are no filter results: an image with no corner radius,
 * 200dp wide and 155.5dp in size, set 50dp down from the top.
 */
package app.draneto

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.sample.MyImage as myImage

object FilterInputLambda {
    @Composable
    fun LazyGridItemScope.Content() {
        myImage(
            Modifier.padding(top = 50.dp).width(200.dp),
            "",
            hasRadius = false,
            imgSize = 155.5.dp
        )
    }
}
