/*
 * Holds the search page's states in StateFlows, each paired with a read-only view, and launches
 * the search tasks through BaseViewModel.launch. Three views are also exposed under the page's
 * names, cross-wired: hotList reads resultFlow, associateList reads historyFlow and searchResult
 * reads hotFlow, so whatever fills hotState shows as the search result.
 */
package com.ht.hantang.viewmodel

import repository.SearchRepository

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.FilterTagBean
import com.welderex.playlet.common.entity.VideoBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.viewmodel.tasks.searchPageCoroutine
import app.viewmodel.tasks.searchResultCoroutine

@HiltViewModel
class SearchViewModel @Inject constructor(val searchRepository: SearchRepository) :
    BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = searchRepository

    //输入文字
    val keywordState = MutableStateFlow<List<Any?>>(emptyList())
    val keywordFlow = keywordState.asStateFlow()

    //历史搜索
    val historyState = MutableStateFlow<List<Any?>>(emptyList())
    val historyFlow = historyState.asStateFlow()

    //热门
    val hotState = MutableStateFlow<BaseListBean<VideoBean?>?>(null)
    val hotFlow = hotState.asStateFlow()

    //相关剧目
    val resultState = MutableStateFlow(BaseListBean<VideoBean?>())
    val resultFlow = resultState.asStateFlow()

    //热门标签
    val tagState = MutableStateFlow<List<FilterTagBean?>>(emptyList())
    val tagFlow = tagState.asStateFlow()

    // The names the search page reads them under: the recommend list (/search/list), the
    // associations of the typed text, and the paged results of a search.
    @Suppress("UNCHECKED_CAST")
    val hotList get() = resultFlow as StateFlow<BaseListBean<VideoBean>>
    /**
     * These casts are unchecked: elements typed nullable in the state are read as non-null, so a
     * null entry fails only where a caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val associateList get() = historyFlow as StateFlow<List<VideoBean>>
    /**
     * Stays nullable so the null set by clearSearch fits.
     */
    @Suppress("UNCHECKED_CAST")
    val searchResult get() = hotFlow as StateFlow<BaseListBean<VideoBean>?>

    fun getAssociateSearchData(keyword: String) = launch({ searchResultCoroutine(keyword, 1, 10) })

    fun getSearchData(keyword: String, page: Int, pageSize: Int) = launch({ searchPageCoroutine(keyword, page, pageSize) })

    /**
     * A new search always asks for page 1 with 10 items.
     */
    fun search(keyword: String) = getSearchData(keyword, 1, 10)

    fun clearSearch() {
        // Nulling hotState empties searchResult, which reads hotFlow.
        hotState.value = null
    }
}
