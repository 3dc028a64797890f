/*
 * Implements many small callbacks as one Function1 class. caseIndex picks the branch, first and
 * second hold values captured when the callback is built, and value is the argument passed at call
 * time. Each branch casts those three to the types it needs, so a caller must pair each index with
 * matching captures and argument, or a ClassCastException is thrown. The branches handle
 * navigation, player speed and resolution changes, load errors, login, search, and filling lazy
 * lists and grids. Branches that receive a DisposableEffectScope register a listener or observer
 * and remove it in onDispose.
 */
package unnamed

import app.ui.action.FunctionObserver
import ads.CashOutCallback
import ads.PlayerSetup
import ads.ShareHelper
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.ht.hantang.view.AIVideoDetailsActivity
import com.ht.hantang.view.InputVerCodeActivity
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.MoreActivity
import com.ht.hantang.view.cashout.CashOutActivity
import com.ht.hantang.viewmodel.CashOutViewModel
import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.common.entity.RecommendBean
import com.welderex.playlet.common.entity.TagBean
import com.welderex.playlet.common.entity.deepCopy
import com.welderex.playlet.common.ext.showToast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import history.SearchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.playback.EpisodeTracker
import app.compose.sample.IndexedItemContent
import app.draneto.CategoryTitleItem
import app.draneto.GridItemRenderer
import app.draneto.ItemAccessor
import app.ui.IndexedInvoker
import app.ui.ItemKeyFactory

// 按 caseIndex 分派到不同的回调逻辑，first 与 second 为各回调捕获的参数
class DispatchLambda(val caseIndex: Int, val first: Any?, val second: Any?) :
    Function1<Any?, Any?> {
    /**
     * Any caseIndex outside 0 to 17, including a negative one, falls through to the else branch.
     * Each branch returns its last expression.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // When bean is null, both extras arrive as the text "null", because toString on a null
        // receiver returns that string.
        0 -> run {
            val context = first as Context
            val bean = second as RecommendBean?
            MoreActivity.start(context, bean?.category.toString(), bean?.dreamTagCategory.toString())
            Unit
        }
        1 -> run {
            val model = first as CashOutViewModel
            val owner = second as LifecycleOwner
            val bean = value as LoginStateBean
            val req = SendAuth.Req().apply { scope = "snsapi_userinfo" }
            // The auth request is sent only when ShareHelper.wxApi is non-null, but the records
            // observer below is registered either way, once per invocation.
            ShareHelper.wxApi?.sendReq(req)
            model.records.observe(owner, FunctionObserver(CashOutCallback(model, bean, owner, 2), 1))
        }
        2 -> run {
            val player = first as AliPlayer
            val state = second as MutableState<Boolean>
            val floatValue = value as Float
            // Applies the chosen speed first and only then clears the captured Boolean state.
            player.setSpeed(floatValue)
            state.value = false
        }
        3 -> run {
            val bean = first as EpisodeBean
            val function = second as () -> Unit
            val info = value as ErrorInfo
            // Every load failure is reported. The captured function runs only for HTTP 403 or 404
            // network errors, so other codes are tracked without calling it.
            EpisodeTracker.trackLoadFailure(bean, info.code.toString(), info.msg)
            if (info.code.value == ErrorCode.ERROR_NETWORK_HTTP_403.value || info.code == ErrorCode.ERROR_NETWORK_HTTP_404) {
                function()
            }
        }
        4 -> run {
            val activity = first as ComponentActivity
            val state = second as MutableState<Boolean>
            val scope = value as DisposableEffectScope
            val listener = androidx.fragment.app.b_2(state, 2)
            activity.addOnPictureInPictureModeChangedListener(listener)
            // Removing the listener in onDispose detaches it from the activity once the effect
            // leaves composition.
            scope.onDispose { activity.removeOnPictureInPictureModeChangedListener(listener) }
        }
        5 -> run {
            val state = first as MutableState<Boolean>
            val state1 = second as MutableState<Boolean>
            val b1 = value as Boolean
            val booleanValue = b1
            // The flag takes the new value before the toast, which announces whether clear-screen
            // mode was turned on or off. The second state is then reset to false.
            state.value = b1
            showToast("${if (booleanValue) "打开" else "关闭"}清屏模式")
            state1.value = false
        }
        6 -> run {
            val iterable = first as List<TagBean>
            val state = second as MutableState<Any?>
            val scope = value as LazyGridScope
            // Each tag group adds one header item spanned by UiCallbackLambda(10), then one grid
            // cell per entry of its tagList. An empty tagList yields only the header.
            iterable.forEach { bean ->
                scope.item(
                    span = UiCallbackLambda(10),
                    content = composableLambdaInstance(1917002010, true, CategoryTitleItem(bean))
                        as @Composable LazyGridItemScope.() -> Unit
                )
                val tagList = bean.tagList
                scope.items(
                    count = tagList.size,
                    key = null,
                    span = null,
                    contentType = ItemAccessor(tagList, 0),
                    itemContent = composableLambdaInstance(1229287273, true, GridItemRenderer(state, 0, tagList))
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
        }
        7 -> run {
            val bean = first as EpisodeBean
            val activity = second as AIVideoDetailsActivity
            var intValue = value as Int
            // Any index at or past the last entry is clamped to lastIndex. For example, with three
            // URLs, index 5 becomes 2.
            if (intValue >= bean.playUrlList.size - 1) {
                intValue = bean.playUrlList.lastIndex
            }
            // A duration of 0 is Toast.LENGTH_SHORT. The message reads currentResolution from the
            // activity, not the chosen index.
            Toast.makeText(activity, "已切换至${activity.currentResolution.value}清晰度", 0).show()
            // Rebuilds the player with the chosen URL and its toward value, starting from the
            // saved positionMs.
            PlayerSetup.setupPlayer(
                activity.player,
                bean.playUrlList[intValue].playUrl,
                activity.positionMs.longValue,
                bean.playUrlList[intValue].toward,
                true
            )
            activity.isPaused.value = false
            activity.isMuted.value = false
        }
        8 -> run {
            val activity = first as InputVerCodeActivity
            val state = second as MutableState<String>
            val s = value as String
            // The entered code is written to state and then read back from it for codeLogin.
            // mobile and smsToken must already be set on the activity, or !! throws a
            // NullPointerException.
            state.value = s
            val value2 = activity.userViewModelLazy.value
            val value3 = state.value
            val e2 = activity.mobile!!
            val f1 = activity.smsToken!!
            value2.codeLogin(value3, e2, f1)
            Unit
        }
        9 -> run {
            val owner = first as LifecycleOwner
            val activity = second as InteractiveDramaActivity
            val scope = value as DisposableEffectScope
            val observer = androidx.navigation.a_2(activity, 2)
            owner.lifecycle.addObserver(observer)
            // The observer is tied to the owner's lifecycle only while the effect is in
            // composition.
            scope.onDispose { owner.lifecycle.removeObserver(observer) }
        }
        10 -> run {
            val activity = first as InteractiveDramaActivity
            val state = second as State<EpisodeBean?>
            val booleanValue = value as Boolean
            val model = activity.interactiveDramaViewModel
            // Copies the current episode with the chase flag and the current time; state.value
            // must be non-null here. The view model and emptyListBean then both receive the same
            // flag.
            val bean = deepCopy(state.value!!, booleanValue, System.currentTimeMillis())
            model.updateEpisode(bean)
            activity.emptyListBean.setChase(booleanValue)
            Unit
        }
        11 -> run {
            val bean = first as EpisodeBean
            val activity = second as InteractiveDramaActivity
            var intValue = value as Int
            // Applies the same clamp as branch 7, but restarts from seekPosition and clears
            // isLoading as well as isPaused.
            if (intValue >= bean.playUrlList.size - 1) {
                intValue = bean.playUrlList.lastIndex
            }
            Toast.makeText(activity, "已切换至${activity.nodeTitle.value}清晰度", 0).show()
            PlayerSetup.setupPlayer(
                activity.player,
                bean.playUrlList[intValue].playUrl,
                activity.seekPosition.longValue,
                bean.playUrlList[intValue].toward,
                true
            )
            activity.isLoading.value = false
            activity.isPaused.value = false
        }
        12 -> run {
            val state = first as MutableIntState
            val state1 = second as MutableState<View>
            val view = value as View?
            state.intValue = 0
            state1.value = view!!
        }
        13 -> run {
            val controller = first as SoftwareKeyboardController?
            val list = second as SnapshotStateList<String>
            val s = value as String
            controller?.hide()
            SearchHistoryStore.save(s)
            // The query is inserted at the front only when it is absent. A repeated search
            // therefore adds no duplicate and does not move the existing entry.
            if (!list.contains(s)) {
                list.add(0, s)
            }
        }
        14 -> run {
            val model = first as SearchViewModel
            val s = second as String
            val scope = value as DisposableEffectScope
            model.search(s)
            // The search starts when the effect enters composition, and clearSearch runs when it
            // is disposed.
            scope.onDispose { model.clearSearch() }
        }
        15 -> run {
            val list = first as List<List<Any?>?>
            val activity = second as CashOutActivity
            val scope = value as LazyGridScope
            // selectedAccountType.intValue picks the sublist to show. It must be a valid index,
            // and that entry must be non-null.
            val list1 = list[activity.selectedAccountType.intValue]!!
            scope.items(
                count = list1.size,
                key = null,
                span = null,
                contentType = ItemAccessor(list1, 8),
                itemContent = composableLambdaInstance(1229287273, true, GridItemRenderer(activity, 2, list1))
                    as @Composable LazyGridItemScope.(Int) -> Unit
            )
        }
        16 -> run {
            val coroutineScope = first as CoroutineScope
            val state = second as PagerState
            val intValue = value as Int
            // animateScrollToPage suspends, so it runs in a new coroutine on the captured scope,
            // and the branch returns at once.
            coroutineScope.launch { state.animateScrollToPage(intValue) }
            Unit
        }
        17 -> run {
            val list = first as List<Any?>
            val function = second as Function4<*, *, *, *, *>
            val scope = value as LazyListScope
            val keyFactory = ItemKeyFactory(3)
            // Keys come from IndexedInvoker with ItemKeyFactory(3), and IndexedItemContent draws
            // each row using the captured four-argument function.
            scope.items(
                count = list.size,
                key = IndexedInvoker(list, 2, keyFactory),
                contentType = ItemAccessor(list, 9),
                itemContent = composableLambdaInstance(-1091073711, true, IndexedItemContent(list, function, 0))
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
        else -> run {
            val owner = first as LifecycleOwner
            val state = second as MutableState<Boolean>
            val scope = value as DisposableEffectScope
            // Uses the same register-then-dispose pattern as branch 9, but this observer wraps the
            // Boolean state.
            val observer = androidx.navigation.a_2(state, 3)
            owner.lifecycle.addObserver(observer)
            scope.onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
}
