/*
 * Has the activity's view model reload the square list with 1 and the activity's categoryId, both
 * read when invoked inside a coroutine.
 */
package app.welvomex.ui

import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import kotlinx.coroutines.CoroutineScope

class WelvoMexRefreshCoroutine(private val activity: WelvoMexDetailsActivity) {
    suspend operator fun CoroutineScope.invoke() {
        activity.viewModel.loadSquareList(1, tag = activity.categoryId)
    }
}
