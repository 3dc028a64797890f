/*
 * Turns the view model's current result into a flow of list beans and skips equal consecutive
 * values. For each bean it copies the page numbers into pageModel and sets refreshing back to
 * false.
 */
package app.draneto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.PageBean
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * PageNumWatcher 列表数据更新后同步分页状态
 */
internal suspend fun PageNumWatcher(
    model: SquareViewModel,
    pageModel: MutableState<PageBean>,
    refreshing: MutableState<Boolean>
) {
    snapshotFlow {
        model.resultFlow.value as BaseListBean<*>
    }.distinctUntilChanged().collect { listBean ->
        pageModel.value = listBean.page

        refreshing.value = false
    }
}
