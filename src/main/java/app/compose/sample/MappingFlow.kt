package app.compose.sample

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take

internal class MappingFlow<T>(
    private val upstream: Flow<T>,
    private val onEvent: Int,
    private val mapping: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // 0 maps grid layout info to a near-end flag; 1 drops the first onEvent items, 2 takes only the first onEvent
        when (mapping) {
            // The casts are unchecked, so this mode needs the upstream to emit LazyGridLayoutInfo
            // and the downstream to accept Boolean.
            0 -> upstream.collect(NearEndCollector(collector as FlowCollector<Boolean>, onEvent) as FlowCollector<T>)
            // A new counter per collect, so each collection counts from zero.
            1 -> upstream.drop(onEvent).collect(collector)
            else -> upstream.take(onEvent).collect(collector)
        }
    }
}
