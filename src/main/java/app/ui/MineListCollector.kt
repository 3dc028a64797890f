/*
 * Asks the activity to load its common list for the given tab type, passing both view models and
 * the list the state currently holds.
 */
package app.ui

import androidx.compose.runtime.State
import com.ht.hantang.view.MineCommonListActivity
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.UserViewModel

class MineListCollector(
    private val activity: MineCommonListActivity,
    private val listState: LabelledTab,
    private val userModel: UserViewModel,
    private val squareModel: SquareViewModel,
    private val listValue: State<List<Any>>
) {
    operator fun invoke() {
        // listValue.value is read at call time, so later changes to the state are not seen here.
        // pageSize is fixed at 1.
        activity.loadList(
            pageSize = 1,
            listType = listState,
            userModel = userModel,
            squareModel = squareModel,
            list = listValue.value,
            playUrl = ""
        )
    }
}
