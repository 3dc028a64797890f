/*
 * Hosts a horizontally scrolling tab row. It keeps the scroll state and a coroutine scope, bundles
 * them into a ScrollStateHolder, and hands measuring and placing to TabRowMeasureLambda inside a
 * SubcomposeLayout.
 */
package app.compose.sample

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

/**
 * ScrollableTabRow1 的内容:可横向滚动的 tab 行,由 SubcomposeLayout 测量与放置。
 */
class ScrollableTabRowContent(
    val tabContent: @Composable () -> Unit,
    val dividerContent: @Composable () -> Unit,
    val tabPadding: Dp,
    val selectedIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val scrollState = rememberScrollState()

        val coroutineScope = rememberCoroutineScope()

        // Remembered on both inputs, so the holder and the selectedTab it tracks survive
        // recomposition; a new holder is made only when the scroll state or scope changes.
        val scrollStateHolder: ScrollStateHolder = remember(scrollState, coroutineScope) { ScrollStateHolder(scrollState, coroutineScope) }

        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds(),
            measurePolicy = remember(tabPadding, tabContent, dividerContent, scrollStateHolder, selectedIndex) {
                // Rebuilt whenever any of the five keys changes, for example a new selectedIndex,
                // which yields a policy that may scroll to that tab.
                TabRowMeasureLambda(tabPadding, tabContent, dividerContent, scrollStateHolder, selectedIndex)
            },
        )
    }
}
