package app.ui.main

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.VideoBean

/** The search page's snapshot read: the current search result (null before a search and after leaving the results). */
class SearchQueryFlow(private val viewModel: SearchViewModel) : () -> BaseListBean<VideoBean?>? {
    override fun invoke() = viewModel.hotFlow.value
}
