/*
 * Requests the first page of the square list, filtered by the More screen's dreamTagCategory.
 */
package app.ui

import com.ht.hantang.view.MoreActivity
import com.ht.hantang.viewmodel.SquareViewModel

class SquareMoreLoader(
    private val model: SquareViewModel,
    private val activity: MoreActivity,
) {
    suspend fun load() {
        model.loadSquareList(1, "6", dreamTagCategory = activity.dreamTagCategory)
    }
}
