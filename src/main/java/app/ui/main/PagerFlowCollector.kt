/*
 * One FlowCollector serves five separate collection sites, and caseIndex picks the behaviour. Case
 * 0 turns pager layout into a near-end flag for a downstream collector. Case 1 replaces a snapshot
 * list and records its size. Case 2 finishes a login activity once a non-null user arrives. Case 3
 * syncs the tab index and the pager. Every other index forwards START once. target and state are
 * cast separately in each case, so each caller must pass the types its case expects, or emit
 * throws ClassCastException.
 */
package app.ui.main

import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand as FlowState
import app.ui.action.ActionCallback
import app.ui.action.FunctionObserver
import app.ui.action.WatchHistorySyncHolder
import app.viewmodel.tasks.LoadWatchHistoryTask
import com.ht.hantang.view.LoginActivity
import com.ht.hantang.view.MainActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.UserBean
import com.welderex.playlet.common.ext.showToast
import kotlin.jvm.internal.Ref

class PagerFlowCollector(
    private val caseIndex: Int,
    private val target: Any?,
    private val state: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Emits whether the last visible page is the second to last page
                val downstream = target as FlowCollector<Any?>
                val info = (value as PagerLayoutInfo).visiblePagesInfo.lastOrNull()
                // For example, with pageCount 10 the flag is true only when the last visible page
                // has index 8. If no page is visible, the flag is false.
                val nearEnd = info != null && info.index == (state as PagerState).pageCount - 2
                downstream.emit(nearEnd)
            }
            1 -> {
                val list = value as List<Any?>
                val items = target as SnapshotStateList<Any?>
                // Clearing and then adding replaces the contents in place, so anyone holding this
                // same SnapshotStateList sees the new items. The int state then mirrors the new
                // size.
                items.clear()
                items.addAll(list)
                (state as MutableIntState).intValue = items.size
            }
            2 -> {
                // A null bean is ignored: no toast is shown and the activity stays open.
                val bean = value as UserBean?
                if (bean != null) {
                    "登录成功".showToast()
                    val activity = target as LoginActivity
                    val syncHolder = WatchHistorySyncHolder(activity.databaseViewModel, activity.playViewModel)
                    val databaseViewModel = syncHolder.databaseViewModel
                    // The watch-history load starts first, and then the episodes LiveData is
                    // observed with the activity as its lifecycle owner. Only after both does the
                    // login page close.
                    BaseViewModel.launch(
                        databaseViewModel,
                        databaseViewModel,
                        { LoadWatchHistoryTask(databaseViewModel) }
                    )
                    val actionCallback = ActionCallback(syncHolder, 0)
                    val observer = FunctionObserver(actionCallback, 0)
                    databaseViewModel.episodesLiveData.observe(activity, observer)
                    (state as PhoneNumberAuthHelper).quitLoginPage()
                    // The result is set before finish() so that the launching screen receives it.
                    activity.setResult(801)
                    activity.finish()
                }
            }
            else -> switchPage((value as Number).toInt())
        }
    }

    private suspend fun switchPage(i: Int) {
        when (caseIndex) {
            3 -> {
                val activity = target as MainActivity
                // The tab index changes before the call suspends on scrollToPage, so the tab
                // already shows i while the scroll is running.
                activity.selectedTabIndex.intValue = i
                (state as PagerState).scrollToPage(i)
            }
            else -> {
                // Emits START only once, on the first positive value
                if (i > 0) {
                    // The flag is a BooleanRef shared with the creator, so it keeps its value
                    // across emit calls.
                    val started = state as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        val downstream = target as FlowCollector<Any?>
                        downstream.emit(FlowState.START)
                    }
                }
            }
        }
    }

    /**
     * This constructor builds the START-once case. caseIndex 4 falls through to the else branch of
     * switchPage.
     */
    constructor(c: Ref.BooleanRef, b: FlowCollector<Any?>) : this(
        caseIndex = 4,
        target = b,
        state = c
    ) {
    }
}
