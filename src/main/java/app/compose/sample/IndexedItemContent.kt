/*
 * Adapts an untyped four-argument call to a lazy-list item, casting the arguments and routing them
 * through the Composer's change tracking. The flags in p3 are completed with the results of
 * changed() for the scope and the index. The body is skipped when the composer is skipping and the
 * flags show no change. Otherwise the item at the index is fetched and content runs inside a
 * replace group.
 */
package app.compose.sample

import androidx.compose.runtime.Composer

/**
 * 辅助类：带索引的列表项内容
 */
private class IndexedItemContent(
    private val mode: Int, // 0, 1, 2 代表不同场景
    private val items: List<Any>,
    private val content: (Any, Any, Composer, Int) -> Unit
) : (Any, Any, Any, Any) -> Unit {
    /**
     * All three branches make the same casts, so the mode only matters in the typed overload.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        when (mode) {
            0 -> invoke(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            1 -> invoke(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            else -> invoke(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
        }
    }
    
    fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, p3: Int) {
        // Bit 4 or bit 2 is set from changed(scope) only when the caller left both bits of mask 6
        // clear; otherwise p3 is kept as it is.
        var bits = if ((p3 and 6) == 0) {
            p3 or (if (composer.changed(scope)) 4 else 2)
        } else {
            p3
        }
        if ((p3 and 48) == 0) {
            bits = bits or (if (composer.changed(index)) 32 else 16)
        }
        // For example, p3 = 0 with the scope and index unchanged gives bits 2 or 16 = 18. Since 18
        // and 147 = 18, which is not 146, the content is computed.
        val shouldCompute = (bits and 147) != 146 || !composer.skipping
        if (shouldCompute) {
            when (mode) {
                0 -> {
                    // Mode 0 casts the item to String, passes it before the index, and forwards
                    // bits and 112. Modes 1 and 2 pass the index first and forward (bits shr 3)
                    // and 14.
                    val item = items[index] as String
                    composer.startReplaceGroup(1590141615)
                    content.invoke(item, index, composer, bits and 112)
                    composer.endReplaceGroup()
                }
                1 -> {
                    val item = items[index]
                    composer.startReplaceGroup(1498662750)
                    content.invoke(index, item, composer, (bits shr 3) and 14)
                    composer.endReplaceGroup()
                }
                else -> {
                    val item = items[index]
                    composer.startReplaceGroup(1496092478)
                    content.invoke(index, item, composer, (bits shr 3) and 14)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
