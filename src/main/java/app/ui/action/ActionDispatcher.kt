/*
 * Runs one of eighteen UI actions picked by actionType, casting subject and extra to the types
 * that branch expects. Branches 0 to 16 each have a fixed number, and any other value, including
 * negatives, falls to the grid load-more check at the end. Side-effect branches return Unit, while
 * the others return a Boolean or a Float, so each caller has to know which result its actionType
 * gives. If actionType is paired with the wrong subject or extra, the first cast in that branch
 * throws a ClassCastException.
 */
package app.ui.action

import ads.CashOutCallback
import app.cashout.ui.CashOutAction
import app.compose.sample.CheckState
import app.files.FileUtils
import app.history.WatchHistory
import app.services.AppServices
import app.ui.main.togglePlayback
import app.viewmodel.tasks.AdCallbackLambda
import app.viewmodel.tasks.AdvertisementTask
import app.viewmodel.tasks.AlipayLoginStateFetch
import app.viewmodel.tasks.MarkWatchHistoryWatchedTask
import app.viewmodel.tasks.SendLoginCodeAction
import android.content.Context
import android.os.Environment
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.aliyun.player.AliPlayer
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.view.AIVideoDetailsActivity
import com.ht.hantang.view.AdActivity
import com.ht.hantang.view.BindingPhoneActivity
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.MoreActivity
import com.ht.hantang.view.PlayDetailsActivity
import com.ht.hantang.view.SettingActivity
import com.ht.hantang.view.WebActivity
import com.ht.hantang.view.cashout.CashOutActivity
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BannerBean
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.common.ext.showToast
import D3.o_2
import j.p_2
import j3.w_2
import s.g_2

/**
 * Each instance fixes one actionType together with its two arguments, so this single class can
 * serve as many different zero-argument callbacks.
 */
class ActionDispatcher(
    val actionType: Int,
    val subject: Any?,
    val extra: Any?
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // The result type is Any, so a Boolean or Float from a branch comes back boxed and the
        // caller must cast it.
        return when (actionType) {
            0 -> {
                val holder = subject as WatchHistorySyncHolder
                val watchHistory = extra as WatchHistory
                val viewModel = holder.databaseViewModel
                // Launches MarkWatchHistoryWatchedTask on the holder's databaseViewModel for the
                // given history entry and does not wait for it to finish.
                viewModel.run { launch({ MarkWatchHistoryWatchedTask(viewModel, watchHistory) }) }
                Unit
            }
            // The int state is read when invoke runs, not when the dispatcher is built, so the
            // callback gets the latest value.
            1 -> {
                (subject as (Int) -> Unit).invoke((extra as MutableIntState).value)
                Unit
            }
            2 -> {
                val episode = subject as EpisodeBean
                val visibleState = (extra as State<Boolean>)
                // This is true only while the visible state is true and o_2.a0 returns false for
                // the episode's recordNumber.
                !o_2.a0(episode.recordNumber) && visibleState.value
            }
            3 -> {
                val shownState = subject as State<Boolean>
                val hiddenState = extra as MutableState<Boolean>
                // This is true only when the first state is shown and the second is not hidden.
                shownState.value && !hiddenState.value
            }
            4 -> {
                val player = subject as AliPlayer
                val playingState = extra as MutableState<Any?>
                togglePlayback(player, playingState)
                Unit
            }
            5 -> {
                val context = subject as Context
                val bannerState = extra as State<List<*>>
                // Opens the first banner's webUrl with an empty third argument; first() throws
                // NoSuchElementException when the banner list is empty.
                WebActivity.start(context, (bannerState.value.first() as BannerBean).webUrl, "")
                Unit
            }
            // This is true only when the counter is above zero and the activity's isReady holds
            // true; isReady must hold a Boolean or the cast fails.
            6 -> {
                val activity = subject as AIVideoDetailsActivity
                (extra as MutableIntState).intValue > 0 && (activity.isReady.value as Boolean)
            }
            7 -> {
                val activity = subject as AdActivity
                val welfareViewModel = extra as WelfareViewModel
                val viewModel = activity.welfareViewModel
                // The task runs on the activity's own welfareViewModel, but the web callback below
                // goes through the webView of the view model passed as extra.
                BaseViewModel.launch(viewModel, viewModel) { viewModel.AdvertisementTask() }
                val webView: BridgeWebView? = welfareViewModel.webView
                // When no web view is set, the safe call skips the callback and nothing is
                // reported.
                webView?.callHandler("adCallBack", null, AdCallbackLambda(1))
                Unit
            }
            8 -> {
                // The agreement flag and dialog dismissal are set as soon as the task is launched,
                // not when sending completes.
                val activity = subject as BindingPhoneActivity
                val dialogState = extra as MutableState<Boolean>
                val viewModel = activity.userViewModel
                // phoneNumber must hold a String, and it is read once here, so later edits do not
                // reach the launched task.
                val mobile = activity.phoneNumber.value as String
                BaseViewModel.launch(viewModel, viewModel) { SendLoginCodeAction(viewModel, mobile) }
                activity.protocolChecked.value = true
                dialogState.value = false
                Unit
            }
            9 -> {
                val activity = subject as InteractiveDramaActivity
                (extra as MutableIntState).intValue > 0 && (activity.isReady.value as Boolean)
            }
            // Always requests page 1 with "6", using the category that the MoreActivity holds.
            10 -> {
                (subject as SquareViewModel).loadSquareList(1, "6", dreamTagCategory = (extra as MoreActivity).dreamTagCategory)
                Unit
            }
            11 -> {
                val activity = subject as PlayDetailsActivity
                val listState = extra as State<BaseListBean<*>?>
                var hasEpisodes = false
                if (listState.value?.body != null) {
                    val body = listState.value?.body
                    // This gives true only when the list body is non-empty and the play view model
                    // already has episodes; a null state value or null body gives false.
                    if (body != null && body.size > 0 && !PlayDetailsActivity.getPlayViewModel(activity).episodes.isEmpty()) {
                        hasEpisodes = true
                    }
                }
                hasEpisodes
            }
            12 -> {
                val activity = subject as PlayDetailsActivity
                val indexState = extra as MutableIntState
                // Closes the selector first, then copies the activity's selectedIndex into the
                // shared index state.
                activity.showSelector.value = false
                indexState.intValue = activity.selectedIndex
                Unit
            }
            13 -> {
                val player = subject as AliPlayer
                val progress = extra as MutableFloatState
                val duration = player.duration.toFloat()
                // Turns a 0..1 fraction into a position in the same unit as duration; for example,
                // 0.25 × 120000 gives 30000.
                progress.floatValue * duration
            }
            14 -> {
                val activity = subject as SettingActivity
                val dialogState = extra as MutableState<Boolean>
                FileUtils.deleteDir(activity.cacheDir)
                // The external cache directory is cleared only when the storage state equals
                // "mounted".
                if (Environment.getExternalStorageState() == "mounted") {
                    FileUtils.deleteDir(activity.externalCacheDir)
                }
                // Clear the image loader's memory cache
                val imageLoader: p_2? = AppServices.imageLoader
                if (imageLoader != null) {
                    // If either the loader or the cache is null, this step is skipped without
                    // error.
                    val memoryCache = imageLoader.f.value as g_2?
                    if (memoryCache != null) {
                        memoryCache.a.b()
                        memoryCache.b.b()
                    }
                }
                // Evict every entry of the image loader's disk cache
                val diskImageLoader: p_2? = AppServices.imageLoader
                if (diskImageLoader != null) {
                    val diskCache = diskImageLoader.g.value as m.c_2?
                    if (diskCache != null) {
                        val lruCache = (diskCache as m.n).b
                        // Holding the lruCache lock keeps the whole clear from interleaving with
                        // other code that locks the same object.
                        synchronized(lruCache) {
                            lruCache.h()
                            // The values are copied into an array first, so the loop walks a fixed
                            // snapshot rather than the live map while m runs on each entry.
                            val entries = lruCache.f.values.toTypedArray()
                            for (entry in entries) {
                                lruCache.m(entry)
                            }
                            // n is set to false only after every entry has been passed to m.
                            lruCache.n = false
                        }
                    }
                }
                // The cache version goes up by one, for example from 3 to 4, so anything reading
                // that state sees a new value.
                val version = activity.cacheVersion.intValue + 1
                activity.cacheVersion.intValue = version
                dialogState.value = false
                "\u6e05\u9664\u7f13\u5b58\u6210\u529f".showToast()
                Unit
            }
            15 -> {
                val activity = subject as CashOutActivity
                val userInfo = extra as UserInfo
                val payType = activity.payType.intValue
                val withdrawDialog = activity.showWithdrawDialog
                // With payType 0, the dialog opens only when wechatBound is set; with 1, it opens
                // when alipayBound is set and otherwise starts a login-state fetch; any other
                // payType does nothing.
                if (payType == 0) {
                    if (userInfo.wechatBound) {
                        withdrawDialog.value = true
                    }
                } else if (activity.payType.intValue == 1) {
                    if (userInfo.alipayBound) {
                        withdrawDialog.value = true
                    } else {
                        val model = activity.cashOutViewModel
                        val callback = CashOutCallback(activity, 7)
                        val action = CashOutAction(0, activity, model, callback)
                        // In this branch the withdraw dialog stays closed, and the fetch gets a
                        // CashOutAction wrapping the model and a CashOutCallback built with 7.
                        BaseViewModel.launch(model, model, AlipayLoginStateFetch(model, action, null))
                    }
                }
                Unit
            }
            16 -> {
                // Starts the play screen with index 0 and false for the given episode.
                PlayDetailsActivity.start(subject as Context, extra as EpisodeBean, 0, false)
                Unit
            }
            else -> {
                val gridState = subject as LazyGridState
                val checkState = extra as CheckState
                // Because && short-circuits, shouldLoadMore is not called when the grid has no
                // items.
                gridState.layoutInfo.totalItemsCount > 0 && checkState.shouldLoadMore()
            }
        }
    }
}
