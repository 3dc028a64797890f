/*
 * Shows a header with the user's coin and cash balances above a two-tab list of coin and cash
 * balance changes. The starting tab arrives as an intent extra, is copied into typeIndex in
 * onCreate and seeds the pager in AllContainer. After that, the pager's current page writes
 * typeIndex, and the tab headers read it to draw their selection. Each pager page is a
 * DetailsListPage bound to one view model flow by its tab number, and it passes that number down
 * through localTab so DetailsItem can choose whether to show the currency unit. Each page keeps
 * its own paging and refreshing state and hands those holders to the view model.
 */
package com.ht.hantang.view.cashout

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ht.hantang.R
import com.ht.hantang.viewmodel.CashOutViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.CashOutDetailsListBean
import com.welderex.playlet.common.entity.PageBean
import com.welderex.playlet.common.ext.hasDecimal
import com.welderex.playlet.common.ext.toData
import com.welderex.playlet.common.ext.toPrice
import dagger.hilt.android.AndroidEntryPoint
import app.compose.sample.PaginatedLazyColumn
import app.compose.sample.TitleBar
import app.compose.sample.getNavigationBarHeight
import app.compose.sample.getStatusBarHeight
import app.compose.sample.MyImage as myImage
import app.cashout.ui.AllPriceItem
import app.cashout.ui.BackIconContent
import app.cashout.ui.ActivityContent
import app.common.ActivityTag
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.currentComposer
import app.compose.noRippleClickable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CashOutDetailsActivity : Hilt_CashOutDetailsActivity() {

    /**
     * The tab number travels under the key that onCreate reads back. A context that is not an
     * Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added in that case.
     */
    companion object : ActivityTag {
        /** Opens the details on tab [type] (0 coins, 1 cash). */
        fun start(type: Int, context: Context) = context.startActivity(Intent(context, CashOutDetailsActivity::class.java)
            .putExtra("type_index_key", type).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        /**
         * Delegates to start with the same arguments and adds nothing.
         */
        fun startWithType(type: Int, context: Context) = start(type, context)
    }

    private val userViewModel: UserViewModel by viewModels()

    /**
     * One instance serves both pages, and the tab argument to refresh and loadMore tells them
     * apart.
     */
    private val cashOutViewModel: CashOutViewModel by viewModels()

    // 0: coin details tab, 1: cash details tab
    @JvmField val typeIndex = mutableIntStateOf(0)

    // Tab of the page an item is composed in (0 coins, 1 cash).
    private val localTab = compositionLocalOf { 0 }

    @Composable
    fun PageContainer() {
        // Keyed on Unit, so user info is requested once when this composable enters the
        // composition, not on each recomposition.
        LaunchedEffect(Unit){ userViewModel.loadUserInfo() }
        val userInfo by userViewModel.infoFlow.collectAsStateWithLifecycle()
        val statusBarHeight = getStatusBarHeight()

        // The background image fills the whole window, including the area under the status bar.
        // The content column is padded down by the status bar height, because onCreate turns on
        // edge-to-edge drawing.
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart) {
            Image(painter = painterResource(id = R.drawable.my_cash_background),
                contentDescription = null,modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds)

            Column(
                modifier = Modifier.padding(top = statusBarHeight).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar(
                    title = "明细",
                    height = 50.dp,
                    navigationIcon = { BackIconContent(this@CashOutDetailsActivity).invoke(currentComposer, 0) },
                    rightView = {}
                )

                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically) {
                    // A whole-number balance drops its fraction, so 12.0 shows as 12 and 12.5
                    // stays 12.5. With no user info yet, it shows 0.
                    AllPriceItem(
                        title = "金币余额（币）",
                        "${userInfo?.run {
                            if (coinBalance.hasDecimal()) coinBalance
                            else coinBalance.toInt()
                        } ?: 0}"
                    )
                    // A value from toPrice that equals 0f is shown as the fixed text 0.00, since
                    // the float itself would print as 0.0. Any other value is printed as returned,
                    // and missing user info also gives 0.00.
                    AllPriceItem(
                        title = "现金收益（元）",
                        "${ userInfo?.run {
                            if (cashBalance.toPrice() == 0.00f) "0.00"
                            else cashBalance.toPrice()
                        } ?: "0.00" }"
                    )
                }

                AllContainer()
            }
        }
    }

    @Composable
    fun AllContainer(){
        // With edge-to-edge drawing, this bottom padding keeps the card above the navigation bar.
        val paddingBottom = getNavigationBarHeight()
        // initialPage is read only when the pager state is first created, so typeIndex must
        // already hold the intent value by then. The lambda fixes the page count at 2.
        val pagerState = rememberPagerState(initialPage = typeIndex.intValue) { 2 }
        // The pager is the source of truth for the tab. Swiping or tapping both end here, which
        // updates the underline.
        LaunchedEffect(pagerState.currentPage) { typeIndex.intValue = pagerState.currentPage }
        // Both tabs are loaded once, up front, so the page not yet shown already has data when the
        // user swipes to it.
        LaunchedEffect(Unit){
            cashOutViewModel.refresh(0)
            cashOutViewModel.refresh(1)
        }
        val coroutineScope = rememberCoroutineScope()

        Box(modifier = Modifier
            .padding(11.5.dp)
            .padding(bottom = paddingBottom)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(17.dp))
            .padding(horizontal = 18.dp),
            contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // A tap only starts the scroll animation. typeIndex changes later, through the
                // currentPage effect above, so the underline moves when the pager's current page
                // changes rather than at the moment of the tap.
                TitleContainer(onSelect = {
                    coroutineScope.launch { pagerState.animateScrollToPage(it) }
                } )

                HorizontalPager(modifier = Modifier.fillMaxSize(),
                    state = pagerState) {
                    // Each page remembers its own list state, so scroll position is kept per tab
                    // while that page stays composed.
                    DetailsListPage(cashOutViewModel, it, rememberLazyListState())
                }
            }
        }
    }

    @Composable
    fun TitleContainer(onSelect: (Int) -> Unit){
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { onSelect(0) }
                    .padding(vertical = 15.dp),
                    contentAlignment = Alignment.Center) {
                    Column(verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // Keyed on typeIndex, the remember block is rebuilt whenever the tab
                        // changes, so the flag is true only while tab 0 is current.
                        val isGoldDes by remember(typeIndex.intValue) { derivedStateOf { typeIndex.intValue == 0 } }
                        Text(
                            text = "金币明细",
                            fontSize = 14.sp,
                            color = if (isGoldDes) Color.Black else {
                                // The header of the tab that is not selected uses this colour at
                                // normal weight.
                                colorResource(id = R.color.color_000000_a65)
                            },
                            fontWeight = if (isGoldDes) FontWeight.Bold else null,
                            textAlign = TextAlign.Center,
                        )
                        // The gap is always present. Only the 18 by 1.5 dp underline below it
                        // depends on selection.
                        Spacer(modifier = Modifier.height(6.5.dp))
                        if(isGoldDes){
                            Spacer(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(1.5.dp)
                                    .background(Color.Black)
                            )
                        }
                    }
                }

                Box(modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { onSelect(1) }
                    .padding(vertical = 15.dp),
                    contentAlignment = Alignment.Center) {
                    Column(verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // Follows the same rule as the coin header and is true only for tab 1.
                        val isCashDes by remember(typeIndex.intValue) { derivedStateOf { typeIndex.intValue == 1 } }
                        Text(
                            text = "现金明细",
                            fontSize = 14.sp,
                            color = if (isCashDes) Color.Black else {
                                colorResource(id = R.color.color_000000_a65)
                            },
                            fontWeight = if (isCashDes) FontWeight.Bold else null,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(6.5.dp))
                        if (isCashDes) {
                            Spacer(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(1.5.dp)
                                    .background(Color.Black)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun DetailsListPage(
        cashOutViewModel: CashOutViewModel,
        tab: Int,
        lazyListState: LazyListState,
    ){
        // Cleared whenever a new list arrives. Its value is passed to the list as enabled, and the
        // holder itself goes to loadMore.
        val isRefreshing = remember { mutableStateOf(false) }
        // Starts as an all-zero page and is replaced by the page info of each list that carries
        // one.
        val paginationParams = remember { mutableStateOf(PageBean(0, 0, 0, 0)) }
        // Tab 0 reads the coin details (page) and any other tab the cash details (error). Both are collected only
        // while the lifecycle is at least STARTED.
        val data = if (tab == 0) cashOutViewModel.page.collectAsStateWithLifecycle()
        else cashOutViewModel.error.collectAsStateWithLifecycle()

        // Runs each time the collected value changes. A value with no page leaves the previous
        // paging info in place but still clears the refreshing flag.
        LaunchedEffect(data.value) {
            // keep the paging info in step with the latest list
            data.value?.page?.let { paginationParams.value = it }
            isRefreshing.value = false
        }

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(start = 13.dp, top = 15.5.dp, end = 13.dp),
            contentAlignment = Alignment.TopStart) {
            // Null data, a null body and an empty body all show the placeholder with the hint 暂无内容
            // instead of the list.
            if (data.value?.body.isNullOrEmpty()) {
                // 没有数据的时候展示这个
                myImage(
                    modifier = Modifier
                        .width(200.dp)
                        .align(Alignment.Center),
                    imgUrl = "", hasRadius = false, hintTxt = "暂无内容")
            } else {
                // Reached only when the body has at least one element, so data.value is non-null
                // here. Null entries are dropped before display, and each entry is cast to
                // CashOutDetailsListBean. loadMore receives the MutableState holders themselves
                // rather than their values, so it gets the page's paging and refreshing state.
                PaginatedLazyColumn(
                    lazyListState = lazyListState,
                    enabled = isRefreshing.value,
                    items = data.value!!.body.filterNotNull(),
                    emptyList(),
                    onRefresh = { cashOutViewModel.refresh(tab) },
                    onLoadMore = { cashOutViewModel.loadMore(tab, paginationParams, isRefreshing) }){
                    // Providing the tab here lets DetailsItem know which page it sits on without
                    // taking the tab as a parameter.
                    CompositionLocalProvider(localTab provides tab) { DetailsItem(it as CashOutDetailsListBean) }
                }
            }
        }
    }

    @Composable
    fun DetailsItem(itemBean: CashOutDetailsListBean){
        // Zero counts as a gain, so an amount of 0 is shown as +0 in the positive colour.
        val isDrops = itemBean.amount >= 0f
        // Both colours are remembered, so they are built once per item rather than on every
        // recomposition.
        val positiveColor = remember { Color(0xFFFF4D17) }
        val negativeColor = remember { Color(0xFF969696) }
        // 5.0 becomes 5 and -2.5 stays -2.5. The minus sign comes from the number's own text, so a
        // prefix is added below only for non-negative values.
        var amount = if (itemBean.amount.hasDecimal()) itemBean.amount.toString()
        else itemBean.amount.toInt().toString()

        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(text = "${itemBean.remark}", color = Color(0xff000000), fontSize = 14.sp)
                Spacer(modifier = Modifier.height(12.dp))
                // The creation time is shown in the form toData returns.
                Text(text = "${itemBean.createdAt.toData()}",
                    color = Color(0xff848484), fontSize = 11.sp)
            }

            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom) {
                // For example, 5.0 shows as +5 in positiveColor, and -3.0 shows as -3 in
                // negativeColor.
                Text(
                    text = "${if (isDrops) "+$amount" else amount}",
                    color = if (isDrops) positiveColor else negativeColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The unit follows the page the item belongs to, so it appears only on the
                // cash page (1).
                if(localTab.current == 1){
                    // The unit takes the same colour as the amount and is raised 2 dp from the
                    // row's bottom alignment.
                    Text(
                        text = "元",
                        modifier = Modifier.offset(y = (-2).dp),
                        color = if (isDrops) positiveColor else negativeColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge drawing is set up first. PageContainer and
        // AllContainer then pad their content by the status and navigation bar heights.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A missing extra gives tab 0. This must run before setContent so the pager state starts
        // on the requested tab.
        typeIndex.intValue = intent.getIntExtra("type_index_key", 0)

        setContent {
            ActivityContent(this, 1).content(currentComposer, 0)
        }
    }

}
