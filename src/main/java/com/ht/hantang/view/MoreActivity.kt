/*
 * Shows one category group's video entries as a paginated two-column grid, titled with the group
 * name passed in the launching intent. onCreate reads the intent extras and renders the screen
 * through MoreContentRenderer. Page ties its pieces to the view model in this order: one initial
 * load when it first composes, then a page-state update each time resultFlow emits. The grid's
 * refresh reloads page 1, and its load-more step runs only while hasMore is true. pageBean and
 * hasMore are the paging state shared by the load-more callback and PageStateEffect.
 */
package com.ht.hantang.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.OneLineTwo
import app.compose.sample.PaginatedLazyVerticalGrid
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.ui.MoreCloseIcon
import app.ui.MoreContentRenderer
import app.ui.MultiActionLambda
import app.ui.SquareMoreLoader
import com.welderex.playlet.common.entity.VideoBean
import unnamed.ImageState
import unnamed.PageStateEffect
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreActivity : Hilt_MoreActivity() {

    /**
     * Set in onCreate from "more_dreamTagCategory_key" and null when that extra is absent. Page
     * uses it as the title text and as the dreamTagCategory filter for loadSquareList.
     */
    var dreamTagCategory: String? = ""

    /**
     * The view model is fetched under the key "more_china_vm", so within the same
     * ViewModelStoreOwner every call gets one shared instance.
     */
    @Composable
    fun Page(
        model: SquareViewModel = viewModel<SquareViewModel>(key = "more_china_vm")
    ) {
        val statusBarHeight = getStatusBarHeight()
        // pageBean starts at all zeros and hasMore starts false. Load-more therefore does nothing
        // until PageStateEffect has processed a result and set hasMore.
        val pageBean = remember { mutableStateOf(PageBean(0, 0, 0, 0)) }
        val hasMore = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_mine),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize()
            )

            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so emissions made in the background appear when the screen returns.
            val result = model.resultFlow.collectAsStateWithLifecycle()
            // Keyed on Unit, so this runs once when Page enters composition and is not repeated on
            // recomposition.
            LaunchedEffect(Unit) {
                SquareMoreLoader(model, this@MoreActivity).load()
            }

            // Restarts whenever result.value changes by equality, which brings pageBean and
            // hasMore up to date with each new response.
            LaunchedEffect(result.value) {
                PageStateEffect(model, pageBean, hasMore)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
            ) {
                //标题
                TitleBar(
                    title = dreamTagCategory.toString(),
                    titleColor = Color.Black,
                    navigationIcon = { MoreCloseIcon(this@MoreActivity)() },
                    height = 50.dp
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 14.dp, end = 14.dp)
                ) {
                    val hasMoreValue = hasMore.value
                    // This list is rebuilt from the current body on every recomposition of this
                    // box, so it always mirrors the latest result.
                    val values = result.value.body.toMutableStateList()
                    // Both callbacks are remembered against the model and the activity, which
                    // keeps the same lambda across recompositions. Refresh reloads page 1 with "6"
                    // and the current category.
                    val onAction = remember(model, this@MoreActivity) {
                        { model.loadSquareList(1, "6", dreamTagCategory = dreamTagCategory) }
                    }
                    // 末尾请求加载更多数据
                    val loadMoreCallback = remember(model, this@MoreActivity) {
                        { if (hasMore.value) MultiActionLambda(model, pageBean, this@MoreActivity, hasMore, 1)() }
                    }
                    // filterNotNull drops null entries from the body. Each remaining item is cast
                    // to VideoBean, so any other type would throw a ClassCastException. The
                    // load-more callback checks hasMore.value when it is invoked, not when it is
                    // created.
                    PaginatedLazyVerticalGrid(entries = values.filterNotNull().toMutableStateList<Any>(),
                        enabled = false,
                        columns = 2,
                        onRefresh = onAction,
                        onLoadMore = loadMoreCallback,
                    ) { OneLineTwo(it as VideoBean, null, ImageState(this@MoreActivity, 0)) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getStringExtra("more_category_key")
        // Read before setContent, so the title and the refresh filter already have their value on
        // the first composition.
        dreamTagCategory = intent.getStringExtra("more_dreamTagCategory_key")

        setContent {
            MoreContentRenderer(this@MoreActivity, 1)
                .renderContent(currentComposer, 0)
        }

    }

    companion object {
        /** The full grid of one 中国梦 group: its category and the group's name (the page title). */
        fun start(context: Context, category: String, dreamTagCategory: String) {
            // These extra keys must match the strings read in onCreate; a mismatch leaves the
            // title null.
            context.startActivity(Intent(context, MoreActivity::class.java)
                .putExtra("more_category_key", category)
                .putExtra("more_dreamTagCategory_key", dreamTagCategory))
        }
    }
}
