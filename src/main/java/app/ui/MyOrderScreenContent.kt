/*
 * Draws the order page for a MyOrderActivity as a full-size column that starts below the status
 * bar, with a title bar on top and a lazy list beneath it. The back icon from OrderBackIconContent
 * gets the same activity, so tapping it calls that activity's onBackPressed. The right side of the
 * title bar comes from MyOrderSingletons.myOrderLambda, and the list content is an ActionCallback
 * built once from the item list.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import androidx.compose.runtime.currentComposer
import app.ui.action.ActionCallback
import com.ht.hantang.R
import com.ht.hantang.view.MyOrderActivity

/**
 * my order page
 *
 * 我的订单页面
 */
@Suppress("FunctionName")
class MyOrderScreenContent(
    private val activity: MyOrderActivity
) {
    @Composable
    operator fun invoke() {
        val statusBarHeight: Dp = getStatusBarHeight()
        // Padding comes before fillMaxSize and background, so the page background color fills only
        // the area below the status bar and not the strip above it.
        Column(modifier = Modifier
            .padding(        // pad the status bar space, to prevent it from being hidden
                top = statusBarHeight
            )
            .fillMaxSize()
            .background(colorResource(
                R.color.page_background
            )),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            /**
             * return button and page title
             *
             * 返回按钮及页面标题
             */
            TitleBar(
                Modifier, "我的订单", Color.Black,
                height = 50.dp,
                navigationIcon = {
                    OrderBackIconContent(activity)()
                },
                rightView = { MyOrderSingletons.myOrderLambda(currentComposer, 0) },
            )
            val items = listOf("", "", "", "", "", "", "", "")
            // Because remember has no key, the ActionCallback is built on first composition only;
            // later changes to items or the count 7 are not picked up unless a key is added.
            LazyColumn(
                contentPadding = PaddingValues(9.dp),
                content = remember { ActionCallback(items, 7) },
            )
        }
    }
}
