/*
 * Loads the square module for a category, then the square list at the page number held in the page
 * state, in that order.
 */
package app.draneto

import androidx.compose.runtime.MutableState
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean

class PageLoader(
    private val viewModel: SquareViewModel,
    private val category: String,
    private val pageState: MutableState<PageBean>,
) {
    internal suspend operator fun invoke() {
        viewModel.loadSquareModule(category)
        viewModel.loadSquareList(page = pageState.value.pageNum, tagCategory = category)
    }
}
