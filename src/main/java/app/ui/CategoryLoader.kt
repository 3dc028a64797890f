/*
 * Starts loading the collect list for the first title, from page 1 with 10 items, but only when
 * the titles state holds at least one entry.
 */
package app.ui

import androidx.compose.runtime.State
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.TitleBean
import app.viewmodel.tasks.CollectListLoader

class CategoryLoader(
    private val titles: State<List<TitleBean>>,
    private val model: UserViewModel,
) {
    operator fun invoke() {
        // With no titles there is no id to pass, so nothing is launched.
        if (titles.value.isEmpty()) return
        BaseViewModel.launch(
            model,
            model,
            CollectListLoader(model, 1, 10, titles.value.first().id.toString())
        )
    }
}
