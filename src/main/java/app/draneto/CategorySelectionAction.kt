/*
 * Reloads the first page of the square list for the tag whose index the tab state holds at the
 * moment of the call.
 */
package app.draneto

import androidx.compose.runtime.MutableIntState
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.FilterTagBean

class CategorySelectionAction(
    private val viewModel: SquareViewModel,
    private val tags: List<FilterTagBean>,
    private val tabState: MutableIntState,
) {
    /**
     * tabState.value must be a valid index into tags, or the lookup throws.
     */
    internal suspend operator fun invoke() {
        viewModel.loadSquareList(
            page = 1,
            tagCategory = tags[tabState.value].category,
        )
    }
}
