/*
 * Packs several unrelated UI callbacks into one function object. The primary constructor stores
 * five untyped slots and a kind, and invoke casts the slots back according to that kind. The kinds
 * are: 1 for episode selection, 2 for adding or selecting a tab, 3 for play-menu actions, 4 for
 * building the search list, 0 for a lifecycle observer inside a DisposableEffect, and any other
 * value for building a feed list. Callers must fill the slots with exactly the types that kind
 * expects, or invoke throws ClassCastException.
 */
package app.ui.main

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ht.hantang.R
import app.ui.FindPageContent
import com.ht.hantang.view.LoginActivity
import com.ht.hantang.view.SearchActivity
import app.ui.SearchHistoryHeader
import app.ui.SearchTagsItem
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.VideoBean
import app.playback.EpisodeTracker
import app.compose.ComposeHelpers
import app.compose.sample.BannerContainer as BannerComposable
import app.compose.sample.CheckState
import app.compose.sample.LoadMoreLambda
import app.compose.sample.SaveFootmarkLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0, 2 and the fallback branch have no typed constructor here, so their callers must pass
 * the slots in the order the matching branch of invoke casts them.
 */
class PageLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * This constructor reorders its parameters into the slots. pagerState goes to second,
     * detailInfo to third and sheetVisible to fourth, matching the casts in branch 1.
     */
    constructor(
        detail: EpisodeBean,
        sheetVisible: MutableState<Boolean>,
        pagerState: PagerState,
        detailInfo: BaseListBean<EpisodeBean?>?,
        coroutineScope: CoroutineScope
    ) : this(detail, pagerState, detailInfo, sheetVisible, coroutineScope, 1)

    /**
     * This constructor also swaps order: activity goes to third and keyword to fourth, as branch 4
     * reads them.
     */
    constructor(
        showHistory: State<Boolean>,
        history: SnapshotStateList<String>,
        keyword: MutableState<String>,
        activity: SearchActivity,
        hotList: List<VideoBean>
    ) : this(showHistory, history, activity, keyword, hotList, 4)

    /** The play menu's click on a labelled item (kind 3); episodeState is the menu's copy of the episode. */
    constructor(
        context: Context,
        detail: EpisodeBean?,
        playViewModel: PlayViewModel,
        episodeState: MutableState<EpisodeBean?>,
        onEpisodePreference: () -> Unit
    ) : this(context, detail, playViewModel, episodeState, onEpisodePreference, 3)

    /**
     * The type of p1 depends on kind: Int for 1, String for 2 and 3, LazyListScope for 4 and the
     * fallback, and DisposableEffectScope for 0. Every branch returns Unit except kind 0, which
     * returns the onDispose result that DisposableEffect needs.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val detail = first as EpisodeBean
                val pagerState = second as PagerState
                val detailInfo = third as BaseListBean<EpisodeBean?>?
                val sheetVisible = fourth as MutableState<Boolean>
                val coroutineScope = fifth as CoroutineScope
                // p1 is the episode number the user picked.
                val it = (p1 as Int)
                // The switch is tracked before any check, so picking the current episode or 0 is
                // tracked too, with the old and new numbers as strings.
                EpisodeTracker.trackEpisodeSwitch(detail, detail.episodeNo.toString(), it.toString())
                // The sheet closes in every case, even when no page change follows.
                sheetVisible.value = false
                if (it != 0 && it != detail.episodeNo) {
                    // 跳转到目标分集
                    val index = detailInfo?.body?.indexOfFirst { episode -> episode?.episodeNo == it } ?: 0
                    // scrollToPage suspends, so it runs in the supplied scope instead of inline.
                    coroutineScope.launch { pagerState.scrollToPage(index) }
                }
                return Unit
            }
            2 -> {
                val tabs = first as SnapshotStateList<String>
                val coroutineScope = second as CoroutineScope
                val maxCount = third as MutableIntState
                val pagerState = fourth as PagerState
                val listState = fifth as LazyListState
                // p1 is a tab label.
                val it = (p1 as String)
                if (tabs.contains(it)) {
                    // 选中项滚动至可视区域
                    val index = tabs.indexOfFirst { s -> TextUtils.equals(it, s) }
                    coroutineScope.launch {
                        pagerState.scrollToPage(index)
                        listState.animateScrollToItem(index)
                    }
                } else {
                    // The oldest tab is dropped only when the size already exceeds maxCount. For
                    // example, with maxCount 5, a sixth tab is added without removal, and after
                    // that each new tab removes one and adds one, keeping six.
                    if (tabs.size > maxCount.intValue && !it.isBlank()) {
                        tabs.removeAt(0)
                    }
                    // 非空白的新词加入列表并滚动到该项
                    if (!it.isBlank()) {
                        tabs.add(it)
                        coroutineScope.launch {
                            // lastIndex is read inside the coroutine after the add, so both
                            // scrolls target the new tab.
                            pagerState.scrollToPage(tabs.lastIndex)
                            listState.animateScrollToItem(tabs.lastIndex)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val context = first as Context
                val detail = second as EpisodeBean?
                val playViewModel = third as PlayViewModel
                val episodeState = fourth as MutableState<EpisodeBean?>
                val onEpisodePreference = fifth as () -> Unit
                // p1 is the tapped menu label, compared against string resources. A label matching
                // none of them does nothing.
                val it = (p1 as String)
                if (it == context.getString(R.string.menu_chase)) {
                    // 追剧
                    if (detail != null) {
                        val current = episodeState.value
                        // Tracking runs before the login check, so it is recorded even when the
                        // user is sent to log in. The value sent is the intended new state, for
                        // example "true" when not yet chased.
                        EpisodeTracker.trackAction(detail, "chase", (current != null && !current.isChase).toString())
                    }
                    // The token comes from the private config_sp_name preferences. A missing or
                    // blank token opens login and stops here, so no request or state change
                    // happens.
                    val userToken = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", Context.MODE_PRIVATE)
                        ?.getString("user_token", "")
                    if (userToken.isNullOrBlank()) {
                        LoginActivity.start(context)
                        return Unit
                    }
                    val current = episodeState.value
                    // The requested state is true only when a current episode exists and is not
                    // yet chased. A null state requests false.
                    val chase = current != null && !current.isChase
                    // A missing detail sends 0 for both the video and episode numbers.
                    val videoId = detail?.videoId ?: 0
                    val episodeNo = detail?.episodeNo ?: 0
                    playViewModel.chaseVideo(chase, videoId, episodeNo)
                    // The local copy flips isChase and stamps updateTime. The safe call leaves a
                    // null state untouched.
                    episodeState.value = episodeState.value?.copy(
                        isChase = !episodeState.value?.isChase!!,
                        updateTime = System.currentTimeMillis()
                    )
                } else if (it == context.getString(R.string.menu_collect)) {
                    // Collect checks login first and records no tracking event.
                    val userToken = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", Context.MODE_PRIVATE)
                        ?.getString("user_token", "")
                    if (userToken.isNullOrBlank()) {
                        LoginActivity.start(context)
                        return Unit
                    }
                    // 收藏
                    val episodeNo = detail?.episodeNo ?: 0
                    val current = episodeState.value
                    val collect = current != null && !current.isCollect
                    val videoId = detail?.videoId ?: 0
                    // A missing category or interactiveNode is sent as an empty string.
                    val categoryId = detail?.category ?: ""
                    val columnId = detail?.interactiveNode ?: ""
                    playViewModel.collectVideo(episodeNo, collect, videoId, categoryId, columnId)
                    episodeState.value = episodeState.value?.copy(
                        isCollect = !episodeState.value?.isCollect!!,
                        updateTime = System.currentTimeMillis()
                    )
                } else if (it == context.getString(R.string.share)) {
                    // Share opens the same callback as the episode-preference item.
                    onEpisodePreference.invoke()
                } else if (it == context.getString(R.string.menu_fav)) {
                    if (detail != null) {
                        val current = episodeState.value
                        // As with chase, the like action is tracked before the login check, using
                        // the intended new state.
                        EpisodeTracker.trackAction(detail, "like", (current != null && !current.isLike).toString())
                    }
                    val userToken = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", Context.MODE_PRIVATE)
                        ?.getString("user_token", "")
                    if (userToken.isNullOrBlank()) {
                        LoginActivity.start(context)
                        return Unit
                    }
                    // 点赞
                    val episodeNumber = detail?.episodeNo ?: 0
                    val current = episodeState.value
                    val like = current != null && !current.isLike
                    val videoId = detail?.videoId ?: 0
                    val columnId = detail?.interactiveNode ?: ""
                    playViewModel.likeVideo(episodeNumber, like, videoId, columnId)
                    // updated stays null when there is no current episode, so the state remains
                    // null.
                    var updated: EpisodeBean? = null
                    val previous = episodeState.value
                    if (previous != null) {
                        val likedNow = episodeState.value?.isLike
                        val copied = previous.copy(
                            isLike = !likedNow!!,
                            updateTime = System.currentTimeMillis()
                        )

                        // 更新喜欢人数
                        if (!episodeState.value?.likeNumber.isNullOrBlank()) {
                            val count = episodeState.value?.likeNumber?.toInt()
                            val before = episodeState.value
                            if (before != null && !before.isLike) {
                                // The count is written to the copy, not to the current state, so
                                // observers see one update when the state is replaced.
                                if (count != null) copied.likeNumber = (count + 1).toString()
                            } else if (count != null) {
                                copied.likeNumber = (count - 1).toString()
                            }
                        } else {
                            val before = episodeState.value
                            if (before != null && !before.isLike) {
                                copied.likeNumber = "1"
                            }
                        }
                        updated = copied
                    }
                    episodeState.value = updated
                    // The passed-in detail receives the new count, so code holding that episode
                    // sees the same number. A null state gives an empty string.
                    detail?.likeNumber = episodeState.value?.likeNumber ?: ""
                } else if (it == context.getString(R.string.episode_preference)) {
                    onEpisodePreference.invoke()
                }
                return Unit
            }
            4 -> {
                val showHistory = first as State<Boolean>
                val history = second as SnapshotStateList<String>
                val activity = third as SearchActivity
                val keyword = fourth as MutableState<String>
                val hotList = fifth as List<VideoBean>
                // The search list shows the history header and tags only while showHistory is
                // true, and the hot-list content in every case.
                val lazyColumn = (p1 as LazyListScope)
                if (showHistory.value) {
                    // Each item builds its content object from the captured state and invokes it
                    // when the item composes.
                    lazyColumn.item { with(SearchHistoryHeader(history)) { invoke() } }
                    lazyColumn.item { with(SearchTagsItem(history, keyword, activity)) { invoke() } }
                }
                lazyColumn.item { with(FindPageContent(hotList)) { invoke() } }
                return Unit
            }
            0 -> {
                val selectedTab = first as State<Int>
                val userViewModel = second as UserViewModel
                val databaseViewModel = third as DatabaseViewModel
                val historyState = fourth as MutableState<*>
                val lifecycleOwner = fifth as LifecycleOwner
                // p1 is the scope of the DisposableEffect that owns this observer.
                val disposableEffect = (p1 as DisposableEffectScope)
                var observer: LifecycleEventObserver? = null
                // The tab value is read once when the effect starts. Only tab 3 registers an
                // observer, so other tabs return a no-op dispose.
                if (selectedTab.value == 3) {
                    val mineObserver = LifecycleEventObserver { _, event ->
                        // 回到页面时刷新用户信息和观看记录
                        if (event == Lifecycle.Event.ON_RESUME) {
                            userViewModel.getUserInfo()
                            databaseViewModel.queryHistory(lifecycleOwner, historyState)
                        }
                    }
                    observer = mineObserver
                    lifecycleOwner.lifecycle.addObserver(mineObserver)
                }
                // Disposal removes the observer this run added, so it does not outlive the effect.
                return disposableEffect.onDispose {
                    observer?.let { lifecycleOwner.lifecycle.removeObserver(it) }
                }
            }
            else -> {
                // Any kind not in 0–4 builds a feed list. The order is: banner if non-empty,
                // optional header, one item per data entry, the footmark item, then the load-more
                // item while status.checked is true.
                val bannerList = first as List<com.welderex.playlet.common.entity.VideoBean>?
                val header = second as (@Composable () -> Unit)?
                val dataList = third as List<Any?>
                val status = fourth as CheckState
                val itemContent = fifth as @Composable LazyItemScope.(Any?) -> Unit
                val lazyColumn = (p1 as LazyListScope)
                // 处理 Banner
                if (!bannerList.isNullOrEmpty()) {
                    lazyColumn.item {
                        BannerComposable(bannerList)
                    }
                }
                if (header != null) {
                    lazyColumn.item {
                        header()
                    }
                }
                // itemContent is called with the item scope as its receiver, so each entry can use
                // LazyItemScope modifiers.
                lazyColumn.items(dataList) { item ->
                    itemContent(this, item)
                }

                lazyColumn.item {
                    // The footmark item is added after the data on every call, even when dataList
                    // is empty.
                    SaveFootmarkLambda()
                }

                // 处理 loading
                if (status.checked) {
                    lazyColumn.item {
                        LoadMoreLambda(status)
                    }
                }
                return Unit
            }
        }
    }
}
