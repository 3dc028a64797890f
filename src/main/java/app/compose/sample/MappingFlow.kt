package app.compose.sample

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow<T>(
    private val upstream: Flow<T>,
    private val onEvent: Int,
    private val mapping: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // 0 maps grid layout info to a near-end flag; 1 and 2 count items, 2 may stop the upstream early
        when (mapping) {
            // The casts are unchecked, so this mode needs the upstream to emit LazyGridLayoutInfo
            // and the downstream to accept Boolean.
            0 -> upstream.collect(NearEndCollector(collector as FlowCollector<Boolean>, onEvent) as FlowCollector<T>)
            // A new counter per collect, so each collection counts from zero.
            1 -> upstream.collect(IndexedCollector(Ref.IntRef(), onEvent, collector, 0))
            else -> try {
                upstream.collect(IndexedCollector(Ref.IntRef(), onEvent, collector, 1))
            } catch (e: AbortSignal) {
                // Only this collection's own abort is swallowed; others propagate.
                if (e.owner != collector) throw e
            }
        }
    }
}
