/*
 * Runs in the placement phase. It lays tabs left to right from initialOffset, records each one as
 * a TabPosition in Dp, then places the divider and decides whether to launch a scroll.
 */
package app.compose.sample

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch

/**
 * ScrollableTabRow1 的放置逻辑:依次摆放各个 tab,在底部摆放分割线,
 * 选中项变化时把选中的 tab 滚动到可视区域中间。
 */
class TabRowPlacementLambda(
    val initialOffset: Int,
    val tabPlaceables: List<Placeable>,
    val scope: SubcomposeMeasureScope,
    val dividerContent: @Composable () -> Unit,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
    val constraints: Constraints,
    val totalWidth: Int,
    val maxHeight: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val tabPositions: kotlin.collections.ArrayList<TabPosition> = ArrayList<TabPosition>()

        var left: Int = this.initialOffset
        for (element in this.tabPlaceables) {
            with(placementScope) { element.placeRelative(x = left, y = 0) }
            tabPositions.add(TabPosition(left = with(this.scope) { left.toDp() }, width = with(this.scope) { element.width.toDp() }))

            left += element.width
        }
        for (element in this.scope.subcompose(TabPart.Divider, this.dividerContent)) {
            // The divider is forced to exactly totalWidth and may take any height up to the
            // incoming maximum; it is then bottom-aligned to the tallest tab.
            val dividerPlaceable: Placeable = element.measure(this.constraints.copy(minWidth = this.totalWidth, maxWidth = this.totalWidth, minHeight = 0))
            with(placementScope) { dividerPlaceable.placeRelative(x = 0, y = this@TabRowPlacementLambda.maxHeight - dividerPlaceable.height) }
        }
        if (this.state.selectedTab != this.selectedIndex) {
            // This is updated before any scroll, so later placement passes with the same index
            // launch nothing.
            this.state.selectedTab = this.selectedIndex
            val position: TabPosition? = tabPositions.getOrNull(this.selectedIndex)
            if (position != null) {
                val lastTab: TabPosition = tabPositions.last()
                // pos is the last tab's right edge plus the trailing padding, which equals
                // totalWidth up to Dp rounding; subtracting maxValue (content width minus viewport
                // width) leaves diff as the viewport width.
                val pos: Int = with(this.scope) { (lastTab.left + lastTab.width).roundToPx() } + this.initialOffset
                val diff: Int = pos - this.state.scrollState.maxValue
                // Example: totalWidth 800px and a 300px viewport give maxValue 500 and diff 300; a
                // tab at 400px that is 100px wide gives 400 - (150 - 50) = 300, which centres it,
                // and the result is clamped to 0..500.
                val delta: Int = with(this.scope) { position.left.roundToPx() - (diff / 2 - position.width.roundToPx() / 2) }
                val not_diff: Int = delta.coerceIn(0, (pos - diff).coerceAtLeast(0))
                if (this.state.scrollState.value != not_diff) {
                    this.state.coroutineScope.launch(block = ScrollToPositionCoroutine(this.state, not_diff))
                }
            }
        }
    }
}
