package app.draneto

import androidx.compose.runtime.MutableState
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.PageBean

/**
 * Requests the theater list for the page number currently held in pageBean, filtered by name; it
 * reads that page but never advances it.
 */
suspend fun PageLoadEffect(
    viewModel: TheaterViewModel,
    name: String,
    pageBean: MutableState<PageBean>
) {
    val currentPage = pageBean.value.pageNum
    viewModel.loadTheaterList(currentPage, name)
}
