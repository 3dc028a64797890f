/*
 * When invoked as a suspend function of a CoroutineScope, it passes BaseViewModel.launch, with the
 * search view model, a block that calls recommendListCoroutine with the arguments 1 and 15.
 */
package app.ui

import app.viewmodel.tasks.recommendListCoroutine
import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class SearchLoader(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BaseViewModel.launch(
            viewModel,
            viewModel
        ) {
            viewModel.recommendListCoroutine(
                1,
                15
            )
        }
    }
}
