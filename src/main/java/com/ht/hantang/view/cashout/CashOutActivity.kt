/*
 * Renders a withdrawal screen in Jetpack Compose. It shows coin and cash balances with links to a
 * details screen, a grid of withdrawal amounts for the selected account type, and a withdraw
 * button. A bottom sheet lets the user unbind the payout account. The activity's Compose-backed
 * fields (account type, selected price index, sheet flag) are the shared state: every composable
 * below reads them, and click handlers write them, which triggers recomposition. User info comes
 * from UserViewModel and the two price lists from CashOutViewModel; loads for both are triggered
 * in onCreate before any content is set.
 */
package com.ht.hantang.view.cashout

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ht.hantang.R
import com.ht.hantang.viewmodel.CashOutViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.CashOutMenuBean
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.common.ext.hasDecimal
import com.welderex.playlet.common.ext.toPrice
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.common.ActivityTag
import app.log.AppLogger
import app.cashout.ui.CashOutContentComposable
import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Context

@AndroidEntryPoint
class CashOutActivity : Hilt_CashOutActivity() {
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the caller is not an Activity, because Android rejects
     * startActivity from a non-activity context without it.
     */
    companion object : ActivityTag {
        fun start(context: Context) = context.startActivity(Intent(context, CashOutActivity::class.java)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    /**
     * This field is backed by Compose int state, so writing it recomposes every composable here
     * that reads it. It also serves as the index into the price lists passed to AllContainer and
     * as the type argument for withdraw and unbindAccount.
     */
    private var selectedAccountType by mutableIntStateOf(1)// 0:wx 1:ali
    private val userViewModel: UserViewModel by viewModels()

    private val cashOutViewModel: CashOutViewModel by viewModels()
    private var pageIndex by mutableIntStateOf(0)
    /**
     * This is a position in the currently shown price list. It is not reset when the account type
     * changes, so it can point past the end of the other list. Every reader goes through
     * getOrNull, so such an index yields no price instead of throwing.
     */
    private var selectedPriceIndex by mutableIntStateOf(0)
    /**
     * Read and written through .value. The account tip sets it to true only for a bound account;
     * the sheet's dismiss request and the close icon inside the popup set it back to false.
     */
    private val showUnbindSheet = mutableStateOf(false)

    /**
     * Results are only logged here; nothing on this screen reacts to them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("requestCode = $requestCode,resultCode = $resultCode,intent = ${data?.data}")
    }

    /**
     * The new intent's data is only logged; the screen state is left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.log("onNewIntent = ${intent.data}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars. That is why
        // PageContainer pads its column by the status bar height.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Both loads are triggered before setContent, so the flows collected in PageContainer may
        // start out null and fill in later.
        userViewModel.loadUserInfo()
        cashOutViewModel.updateWithdrawalPrice()

        setContent {
            // Rendering is handed to CashOutContentComposable with this activity and the argument
            // 1, passing the current composer and 0 straight to renderContent.
            CashOutContentComposable(this, 1).renderContent(currentComposer, 0)
        }
    }

    /**
     * Builds the full page: background, title bar, balance row, the withdrawal card once data is
     * present, and the unbind sheet overlay. The Box stacks these so the sheet draws above the
     * column.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PageContainer() {

        LaunchedEffect(Unit) {
        }

        // Each flow is collected with lifecycle awareness, so collection pauses below STARTED.
        // Every new value recomposes the parts of this function that read it.
        val userInfoFlow = userViewModel.infoFlow.collectAsStateWithLifecycle()
        val wxPriceListState = cashOutViewModel.wxPriceList.collectAsStateWithLifecycle()
        val aliPriceListState = cashOutViewModel.aliPriceList.collectAsStateWithLifecycle()
        // This is the top inset that edge-to-edge leaves uncovered. The column below uses it as
        // top padding so the title bar is not hidden under the status bar.
        val statusBarHeight = getStatusBarHeight()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Red)
        ) {
            // Background
            Image(
                painter = painterResource(R.drawable.img_cash_out_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Column(modifier = Modifier
                .padding(top = statusBarHeight)
                .fillMaxSize()) {
                TitleBar(
                    title = "提现",
                    height = 50.dp,
                    navigationIcon = {
                        Image(
                            painter = painterResource(R.drawable.icon_back),
                            contentDescription = null,
                            modifier = Modifier.noRippleClickable { finish() }
                        )
                    },
                    rightView = {
                    }
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // When hasDecimal reports true the raw value is shown; otherwise it is
                    // truncated with toInt. For example, 12.5 displays as "12.5" and 12.0 as "12".
                    // A null user or balance falls through orEmpty to an empty string.
                    Item(
                        "金币余额（币）",
                        if (userInfoFlow.value?.coinBalance?.hasDecimal() == true) userInfoFlow.value?.coinBalance
                            .toString() else userInfoFlow.value?.coinBalance?.toInt()
                            ?.toString().orEmpty()
                    ) {
                        // The details screen receives type_index_key 0 for the coin balance and 1
                        // for the cash balance below.
                        startActivity(
                            Intent(this@CashOutActivity, CashOutDetailsActivity::class.java).putExtra("type_index_key", 0)
                        )
                    }
                    // A toPrice result of exactly 0f is forced to "0.00" so a zero balance shows
                    // two decimals. Any other value uses the float's own toString, and a null
                    // balance gives an empty string.
                    Item(
                        "现金收益（元）",
                        if (userInfoFlow.value?.cashBalance?.toPrice() == 0f) "0.00" else
                            userInfoFlow.value?.cashBalance?.toPrice()?.toString().orEmpty()
                    ) {
                        startActivity(
                            Intent(this@CashOutActivity, CashOutDetailsActivity::class.java).putExtra("type_index_key", 1)
                        )
                    }

                }

                // AllContainer
                val userInfo = userInfoFlow.value
                // The card waits for user info and the Alipay list only. A null WeChat list still
                // renders, because AllContainer maps a null sublist to an empty grid.
                if (userInfo != null && aliPriceListState.value != null) {
                    // The order WeChat then Alipay matches the account-type encoding, so
                    // list[selectedAccountType] picks the right amounts.
                    AllContainer(listOf(wxPriceListState.value, aliPriceListState.value), userInfo)
                }
            }

            // UnbindingPopupWindow
            if (showUnbindSheet.value) {
                // Created inside the if, so each opening gets a fresh state. Passing false allows
                // a half-expanded position before full expansion.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
                ModalBottomSheet(
                    onDismissRequest = { showUnbindSheet.value = false },
                    modifier = Modifier,
                    sheetState = sheetState,
                    containerColor = Color.White,
                    dragHandle = {}
                ) {
                    // If user info is null the sheet opens with no content.
                    userInfoFlow.value?.let { UnbindingPopupWindow(it) }
                }
            }
        }
    }

    /**
     * Draws the account-type tab bar over a fixed 44dp background image. The only tab here sets
     * the account type to 1.
     */
    @Composable
    private fun TitleContainer() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // Background
            Image(
                painter = painterResource(R.drawable.img_cash_out_title_bg_1),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable {
                            // Only the account type changes; selectedPriceIndex keeps its old
                            // position in the newly shown list.
                            selectedAccountType = 1
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_cash_out_ali_tab),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.5.dp)
                                .size(18.dp)
                        )

                        Text(
                            text = "支付宝",
                            color = Color.Black,
                            fontSize = 17.sp,
                            lineHeight = 17.sp
                        )

                    }

                }
            }
        }
    }

    /**
     * Renders the white card: tabs, account tip, price grid and withdraw button. Every lookup
     * indexes list first by selectedAccountType and then by selectedPriceIndex, using getOrNull at
     * each level.
     */
    @Composable
    private fun AllContainer(list: List<List<CashOutMenuBean>?>?, userInfoFlow: UserInfo) {

        Box(
            modifier = Modifier
                .padding(11.5.dp)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(17.dp))
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                TitleContainer()

                Text(
                    text = getAccountTip(userInfoFlow),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 14.5.dp, bottom = 13.dp)
                        .noRippleClickable {
                            // Tapping the tip opens the unbind sheet only when the account for the
                            // current type is bound; an unbound tip does nothing on click.
                            val bound =
                                if (selectedAccountType == 0) userInfoFlow.wechatBound else userInfoFlow.alipayBound
                            if (bound) showUnbindSheet.value = true
                        },
                    color = Color(0xFF656565),
                    fontSize = 11.sp

                )

                if (list != null) {
                    // Three fixed columns, so for example five prices lay out as two rows of three
                    // and two.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .padding(horizontal = 14.dp)
                            .fillMaxWidth(),
                        state = rememberLazyGridState(),
                        verticalArrangement = Arrangement.spacedBy(7.dp),
                        horizontalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        // A missing sublist, whether null or because the index is out of range,
                        // becomes an empty grid instead of a crash.
                        val prices = list.getOrNull(selectedAccountType) ?: emptyList()
                        items(prices.size) { index->
                            PriceItem(prices[index], index == selectedPriceIndex) { selectedPriceIndex = index }
                        }
                    }
                }

                // The withdraw button is dimmed while the selected account is unbound or no price is selected
                val withdrawDisabled by remember(userInfoFlow, selectedAccountType) {
                    // The remember keys are the user info and account type. selectedPriceIndex is
                    // read inside derivedStateOf as state, so a price tap also recomputes this.
                    // Example: the account is bound and the list has 3 items; index 4 gives
                    // getOrNull null, so the button is disabled.
                    derivedStateOf {
                        val bound =
                            if (selectedAccountType == 0) userInfoFlow.wechatBound else userInfoFlow.alipayBound
                        !bound || list?.getOrNull(selectedAccountType)?.getOrNull(selectedPriceIndex) == null
                    }
                }

                // The outer padding sets the margin and the inner 12.5dp padding sets the pill
                // height. Disabling only halves the gradient alpha; it does not remove the click
                // handler.
                Text(
                    "立即提现", color = Color.White, fontSize = 18.sp, modifier = Modifier
                        .padding(horizontal = 45.5.dp, vertical = 20.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFF4A12),
                                    Color(0xFFFF6530)
                                )
                            ), shape = CircleShape, alpha = if (withdrawDisabled) 0.5f else 1f
                        )
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 12.5.dp)
                        .noRippleClickable {
                            // The click handler repeats both checks because the dimmed state still
                            // accepts taps. withdraw is called only with a bound account and an
                            // existing price.
                            val bound =
                                if (selectedAccountType == 0) userInfoFlow.wechatBound else userInfoFlow.alipayBound
                            val price = list?.getOrNull(selectedAccountType)?.getOrNull(selectedPriceIndex)
                            if (bound && price != null) cashOutViewModel.withdraw(selectedAccountType, price)
                        }, textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * For type 0 or 1 this returns a bound nickname or a not-bound prompt, each ending in " >".
     * Any other type value yields an empty string.
     */
    @Composable
    private fun getAccountTip(info: UserInfo): String {
        return when (selectedAccountType) {
            0 -> if (info.wechatBound) "已绑定${info.withdrawalWechatNickname} >" else "暂未绑定微信账号 >"
            1 -> if (info.alipayBound) "已绑定${info.withdrawalAlipayNickname} >" else "暂未绑定支付宝账号 >"
            else -> ""
        }
    }

    /**
     * Draws one 76dp amount tile. The background and text color change on selection, and the tap
     * callback comes from the grid, which stores the tile's index.
     */
    @Composable
    private fun PriceItem(bean: CashOutMenuBean, isSelected: Boolean, function: () -> Unit) {
        // The color is remembered once for the tile's lifetime and shared by both text lines when
        // selected.
        var yellow = remember { Color(0xFFFF2323) }

        Box(
            modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .background(
                color = Color(if (isSelected) 0xFFFFF0E6 else 0xFFF9F9F9),
                shape = RoundedCornerShape(8.dp)
            )
        .noRippleClickable { function() },
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The price is shown with its default toString. The unit text next to it is
                // shifted down 2dp so the smaller glyph sits lower, beside the large number.
                Text(
                    text = bean.price.toString(),
                    color = if (isSelected) yellow else Color.Black,
                    fontSize = 22.sp
                )
                Text(
                    text = "元",
                    modifier = Modifier.offset(y = 2.dp),
                    color = if (isSelected) yellow else Color.Black,
                    fontSize = 12.sp
                )
            }
            // The corner badge appears only on the selected tile. Its rounded top-end and
            // bottom-start corners match the tile's 8dp radius at the top-right.
            if (isSelected) {

                Text(
                    text = "每日一次", modifier = Modifier
                        .background(
                            Color(0xFFFC5723),
                            shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.5.dp)
                        .align(Alignment.TopEnd),
                    color = Color.White,
                    fontSize = 9.sp
                )
            }
        }
    }



    /**
     * Sheet body for unbinding. Icon, account label, nickname and tip text all switch on
     * selectedAccountType, where 0 means WeChat and every other value is treated as Alipay.
     */
    @Composable
    fun UnbindingPopupWindow(info: UserInfo) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Background
            Image(
                painter = painterResource(R.drawable.img_cash_out_unbind_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.5.dp, end = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_cash_out_unbind_di),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.5.dp)
                        .size(16.dp)
                        .align(Alignment.End)
                        .noRippleClickable {
                            // Closes the sheet by clearing the same flag that onDismissRequest
                            // clears.
                            showUnbindSheet.value = false
                        }
                )

                Text(
                    text = "解除绑定",
                    color = Color.Black,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold
                )

                Row(
                    modifier = Modifier
                        .padding(top = 17.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Any type other than 0 shows the Alipay icon, matching the label and nickname
                    // choices below.
                    Image(
                        painter = painterResource(if (selectedAccountType == 0) R.drawable.icon_cash_out_unbind_wx else R.drawable.icon_cash_out_unbind_ali),
                        contentDescription = null,
                        modifier = Modifier.size(45.dp)
                    )
                    Column(
                        modifier = Modifier
                            .padding(start = 9.5.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = (if (selectedAccountType == 0) "微信" else "支付宝") + "账户",
                            color = Color.Black,
                            fontSize = 15.sp
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        Text(
                            text = if (selectedAccountType == 0) info.withdrawalWechatNickname
                            else info.withdrawalAlipayNickname,
                            color = Color(0xFF8C8C8C),
                            fontSize = 12.sp
                        )
                    }
                }

                // This name is substituted into each line of the notice text, so a single string
                // covers both account types.
                val accountName = if (selectedAccountType == 0) "微信" else "支付宝"
                Text(
                    text = "温馨提示\n" +
                            "1. 绑定新${accountName}账号时，原${accountName}账号的绑定关系将自动解除。\n" +
                            "2. 已发起至原${accountName}账号的提现金额，仍会按流程提现至原${accountName}账号；若提现失败，金额将自动退回。\n" +
                            "3. 请谨慎操作，同一微信 / 支付宝账号，半年内仅支持解除绑定 1 次。同时一个云帆平台账号半年内解除绑定操作仅能做 1 次。",
                    modifier = Modifier.padding(top = 24.dp),
                    color = Color.Black, fontSize = 12.sp, lineHeight = 20.sp
                )

                // The vertical padding applied before the background acts as margin. The 82.5dp
                // horizontal padding applied after it sets the pill width around the text.
                Text(
                    text = "解除当前绑定",
                    modifier = Modifier
                        .padding(vertical = 21.5.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFF4A12),
                                    Color(0xFFFF6530)
                                )
                            ), shape = CircleShape
                        )
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 82.5.dp, vertical = 10.5.dp)
                        .noRippleClickable {
                            // Only the currently selected type is sent; this handler does not
                            // change showUnbindSheet, so the sheet stays open unless closed
                            // elsewhere.
                            cashOutViewModel.unbindAccount(selectedAccountType)
                        },
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

            }
        }
    }



}

/**
 * Shows one balance column: value on top, grey label below, then a details link. Only the link
 * text is clickable.
 */
@Composable
private fun Item(label: String, value: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(vertical = 13.5.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = value, color = Color.Black, fontSize = 22.sp, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        Text(text = label, color = Color(0xFFB2B2B2), fontSize = 12.sp,  modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This uses the standard clickable, so the link shows a ripple, unlike the
        // noRippleClickable targets elsewhere on the screen.
        Text(text = "明细 >", color = Color(0xFFFFA421), fontSize = 12.sp,  modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .clickable {
                onClick()
            }, textAlign = TextAlign.Center)
    }
}
