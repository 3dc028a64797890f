/*
 * Requests from the view model the page whose number pageModel holds, for the given category.
 */
package app.draneto

import androidx.compose.runtime.MutableState
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean

/**
 * 活动页面加载第一页
 */
internal suspend fun ActivityPageLoader(
    model: SquareViewModel,
    category: String,
    pageModel: MutableState<PageBean>
) {
    model.loadSquareList(pageModel.value.pageNum, category)
}
