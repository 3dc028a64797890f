/*
 * Shows a full-screen page that lists video items in a paginated grid under a title bar and a
 * short "少儿" label. Its data comes from the injected SquareViewModel: resultFlow is collected as
 * lifecycle-aware state, and each emission recomposes the grid and restarts a snapshot collector.
 * A refresh coroutine starts once when the page enters composition. Refresh, load-more and exit
 * all go through DetailsActivityAction with different integer codes, and the activity passes
 * itself as the WelvoMexHost. The static start helper launches the page from any Context.
 */
package com.ht.hantang.view.welvomex

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.sample.PaginatedLazyVerticalGrid
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.welvomex.ui.DetailsActivityAction
import app.welvomex.ui.DetailsContentLambda
import app.welvomex.ui.DetailsVideoItemContent
import app.welvomex.ui.WelvoMexExitButtonContent
import app.welvomex.ui.WelvoMexRefreshCoroutine
import app.welvomex.ui.WelvoMexSnapshotCollector
import app.welvomex.ui.WelvoMexTitleContent
import app.welvomex.ui.WelvoMexHost
import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.Intent
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

/**
 * 青少年模式详情界面
 */
@AndroidEntryPoint
class WelvoMexDetailsActivity : Hilt_WelvoMexDetailsActivity(), WelvoMexHost {

    @JvmField val categoryId = "5"
    /**
     * Compose state that starts false; because ContainerPage reads its value, every write
     * recomposes the grid's enabled flag.
     */
    @JvmField val isRefreshing = mutableStateOf(false)
    val viewModel by viewModels<SquareViewModel>()
    /**
     * Starts with all four PageBean values at zero and is held in Compose state, so anything that
     * reads it recomposes when it is replaced.
     */
    @JvmField val pageInfo = mutableStateOf(PageBean(0, 0, 0, 0))

    @Composable @JvmName("containerPage")
    fun ContainerPage() {
        val statusBarHeight = getStatusBarHeight()

        // Keyed on Unit, so the refresh coroutine starts once when the page enters composition,
        // does not restart on recomposition, and is cancelled when the page leaves.
        LaunchedEffect(Unit) { with(WelvoMexRefreshCoroutine(this@WelvoMexDetailsActivity)) { invoke() } }
        // Collects only while the lifecycle is at least STARTED; reading value here recomposes the
        // page on every new result.
        val listBean = viewModel.resultFlow.collectAsStateWithLifecycle().value
        // Keyed on listBean, so each new result cancels any running collector and starts a fresh
        // one.
        LaunchedEffect(listBean) { with(WelvoMexSnapshotCollector(this@WelvoMexDetailsActivity)) { invoke() } }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so it sits behind the column; FillBounds stretches it to the box
            // without keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.icon_welvomex_account_bg),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize()
            )
            // The window draws edge to edge, so the top padding keeps content out from under the
            // status bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val titleHeight = 150
                // Both slots receive the title bar's own scope and this activity as host.
                TitleBar(
                    height = titleHeight.dp,
                    navigationIcon = { WelvoMexTitleContent(this, this@WelvoMexDetailsActivity)() },
                    rightView = { WelvoMexExitButtonContent(this, this@WelvoMexDetailsActivity)() },
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.d8))
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "少儿",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .align(Alignment.Start),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.Black
                    )
                    // Remembered so the two-colour list is built once instead of on every
                    // recomposition.
                    val gradientColors = remember { listOf(Color(0xFFFF8444), Color(0xFFFF610D)) }
                    // Draws a 20×3.5 dp pill-shaped gradient bar, left-aligned under the label.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 6.5.dp, bottom = 12.5.dp)
                            .size(width = 20.dp, height = 3.5.dp)
                            .background(Brush.horizontalGradient(gradientColors), CircleShape)
                            .align(Alignment.Start)
                    )
                    val isRefreshingState = isRefreshing
                    // The entries list is rebuilt from listBean.body on each recomposition with
                    // nulls dropped; refresh uses action code 0 and load-more uses code 1.
                    PaginatedLazyVerticalGrid(
                        enabled = isRefreshingState.value,
                        entries = listBean.body.filterNotNull().toMutableStateList<Any>(),
                        onRefresh = { DetailsActivityAction(this@WelvoMexDetailsActivity, 0).invoke() },
                        onLoadMore = { DetailsActivityAction(this@WelvoMexDetailsActivity, 1).invoke() },
                        cusItem = { DetailsVideoItemContent(this@WelvoMexDetailsActivity).invoke(it, currentComposer, 0) }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window draw behind the system bars, which the status-bar padding in
        // ContainerPage offsets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { DetailsContentLambda(this, 1).invoke(currentComposer, 0) }
    }

    /** The exit button: asks for the password on the close page. */
    override fun exitWelvoMex() { DetailsActivityAction(this, 3).invoke() }

    companion object {
        /** Opens the teen home; callers then finish every other activity. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WelvoMexDetailsActivity::class.java)
            // An Activity context starts the page in its own task; any other context, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
