/*
 * Returns a layout whose placement, divider and auto-scroll are delegated to
 * TabRowPlacementLambda, which receives the measured tabs and the sizes computed here.
 */
package app.compose.sample

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ScrollableTabRow1 的 SubcomposeLayout 测量策略:
 * 以 30dp 为最小宽度测量各个 tab,计算总宽度(含两侧 padding)与最大高度。
 */
class TabRowMeasureLambda(
    val tabPadding: Dp,
    val tabContent: @Composable () -> Unit,
    val dividerContent: @Composable () -> Unit,
    val state: ScrollStateHolder,
    val selectedIndex: Int,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val tabRowMinWidth: Int = with(measureScope) { 30.dp.roundToPx() }

        val padding: Int = with(measureScope) { this@TabRowMeasureLambda.tabPadding.roundToPx() }

        val tabMeasurables: List<androidx.compose.ui.layout.Measurable> = measureScope.subcompose(TabPart.Tabs, this.tabContent)
        // Only minWidth is overridden; the incoming maxWidth is kept, and under horizontalScroll
        // it is unbounded, so each tab may be as wide as its content.
        val action2: Function1<androidx.compose.ui.layout.Measurable, Placeable> = { measurable -> measurable.measure(constraints.copy(minWidth = tabRowMinWidth)) }
        val tabPlaceables: List<Placeable> = tabMeasurables.map(action2)

        // Example: with 16px padding and tabs 100, 80 and 120px wide, the width is 32 + 300 =
        // 332px; with no tabs, it is 32px wide and 0 high.
        var totalWidth: Int = padding * 2
        var maxHeight: Int = 0
        for (element in tabPlaceables) {
            totalWidth += element.width
            maxHeight = Math.max(maxHeight, element.height)
        }

        // totalWidth and maxHeight are passed on so the divider can span the whole row and sit on
        // its bottom edge.
        return measureScope.layout(totalWidth, maxHeight, placementBlock = TabRowPlacementLambda(padding, tabPlaceables, measureScope, this.dividerContent, this.state, this.selectedIndex, constraints, totalWidth, maxHeight))
    }
}
