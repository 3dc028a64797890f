package com.ht.hantang.view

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
import app.compose.sample.CommonCompose
import app.compose.sample.PaginatedGrid
import app.ui.MoreCloseIcon
import app.ui.MoreContentRenderer
import app.ui.MultiActionLambda
import app.ui.SquareMoreLoader
import app.ui.SquareStateObserver
import app.ui.action.ActionDispatcher
import app.ui.main.MineListItemContent
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreActivity : Hilt_MoreActivity() {

    /**
     * Set from the intent in onCreate before setContent, so the title in Page sees it on the first
     * composition. An absent extra leaves it null.
     */
    var dreamTagCategory: String? = ""

    @Composable
    fun Page(
        model: SquareViewModel = viewModel<SquareViewModel>(key = "more_china_vm")
    ) {
        val statusBarHeight = CommonCompose.getStatusBarHeight()
        // Remembered so they survive recomposition. The load-more callback and the result observer
        // receive these same state objects, so their writes drive the grid.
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

            // Collects only while the lifecycle is at least STARTED, and stops when the activity
            // goes to the background.
            val result = model.resultFlow.collectAsStateWithLifecycle()
            // Keyed on Unit, so the initial load runs once when Page enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                SquareMoreLoader(model, this@MoreActivity)
            }

            // Keyed on the collected value, so this effect is cancelled and restarted each time
            // the flow emits a new result.
            LaunchedEffect(result.value) {
                SquareStateObserver(model, pageBean, hasMore)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
            ) {
                //标题
                CommonCompose.TitleBar(
                    title = dreamTagCategory.toString(),
                    textColor = Color.Black,
                    onBack = { MoreCloseIcon(this@MoreActivity) },
                    iconSize = 50.dp
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 14.dp, end = 14.dp)
                ) {
                    val hasMoreValue = hasMore.value
                    val values = result.value.body.toMutableStateList()
                    // Keyed on model and activity, so the grid gets the same dispatcher across
                    // recompositions unless one of them changes.
                    val onAction = remember(model, this@MoreActivity) {
                        ActionDispatcher(context = this@MoreActivity, viewModelAction = model, order = 10)
                    }
                    // 末尾请求加载更多数据
                    val loadMoreCallback = remember(model, this@MoreActivity) {
                        MultiActionLambda(context = this@MoreActivity, viewModel = model, pageBean = pageBean,hasMore = hasMore, order = 1)
                    }
                    PaginatedGrid.PaginatedLazyVerticalGrid(data = values,
                        hasMore = hasMoreValue,
                        gridCellsCount = 2,
                        onAction = onAction,
                        onLoadMore = loadMoreCallback,
                        itemContent = MineListItemContent(context = this@MoreActivity, order = 2),
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.getStringExtra("more_category_key")
        dreamTagCategory = intent.getStringExtra("more_dreamTagCategory_key")

        // The intent extras are read above this call, so the composable content never sees the
        // field defaults.
        setContent {
            MoreContentRenderer(context= this@MoreActivity,order = 1)
                .renderContent()
        }

    }

    companion object
}
