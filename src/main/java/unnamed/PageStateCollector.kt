/*
 * Copies the page info of each emitted list result into shared Compose state, so the UI knows the
 * current page and whether more can load. `$case` picks how null is handled: cases 0 to 7 cast the
 * value as non-null, so a null emission throws, while 8 and every other case skip null and leave
 * both states unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.PageBean
import kotlinx.coroutines.flow.FlowCollector

class PageStateCollector(private val pageState: MutableState<PageBean>, private val hasMore: MutableState<Boolean>, private val `$case`: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (`$case`) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                val result = value as BaseListBean<*>
                // Example: pageNum 2 of totalPage 5 sets hasMore true; pageNum 5 of 5 sets it
                // false.
                pageState.value =
                    result.page
                // more pages remain while the current page is below the total
                hasMore.value = pageState.value.pageNum < pageState.value.totalPage
            }

            8 -> {
                val result = value as BaseListBean<*>?
                if (result != null) {
                    pageState.value =
                        result.page

                    hasMore.value = pageState.value.pageNum < pageState.value.totalPage
                }
            }

            else -> {
                val result = value as BaseListBean<*>?
                if (result != null) {
                    pageState.value =
                        result.page

                    hasMore.value = pageState.value.pageNum < pageState.value.totalPage
                }
            }
        }
    }
}
