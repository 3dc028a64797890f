package app.compose.sample

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NearEndCollector(
    private val downstream: FlowCollector<Boolean>,
    private val offset: Int
) : FlowCollector<LazyGridLayoutInfo> {
    override suspend fun emit(value: LazyGridLayoutInfo) {
        // With no visible items, index 0 is used.
        val lastIndex = value.visibleItemsInfo.lastOrNull()?.index ?: 0
        // For example, with 20 items and offset 2, a last index of 18 emits true.
        downstream.emit(lastIndex >= (value.totalItemsCount - offset))
    }
}
