/*
 * Two payment bottom sheets share a private row-and-radio layout. Pay shows a price, lets the user
 * pick one of two payment methods and reports the choice as 0 or 1 through onPay. PayContainer
 * wraps it in a modal sheet. PlayDetailsPaySheet lays PlayDetailsPriceItem cards out from a VIP
 * plan list, and PlayDetailsPaySheetContainer wraps it in a modal sheet fed from UserViewModel.
 * Both containers and sheets share one MutableState<Boolean> as the only open/close switch: the
 * sheet is composed only while it is true, and every close path sets it to false.
 */
package app.ui.main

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.getStatusBarHeight
import app.compose.noRippleClickable as click
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.VipBean

/**
 * Sheet body for a single known price; the chosen payment method lives only in this composable,
 * and the caller learns it solely through the onPay argument when the pay button is tapped.
 */
@Composable
internal fun Pay(
    showPay: MutableState<Boolean>,
    price: String,
    onPay: (Int) -> Unit = {}
) {
    // Payment method index, 0 for the first (WeChat icon) row and 1 for the second (Alipay icon)
    // row; it starts at 0, so tapping pay without touching a row reports 0.
    val type = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .padding(15.dp)
    ) {
        // Setting showPay to false is what closes the sheet, because PayContainer stops composing
        // ModalBottomSheet once the flag is false.
        Icon(
            imageVector = Icons.Default.Close, contentDescription = null,
            modifier = Modifier.align(Alignment.End).click { showPay.value = false },
            tint = Color(0xFFC2C1C4)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            // Both texts use alignByBaseline so the 20sp currency sign and the 36sp amount share a
            // baseline rather than aligning by their box bottoms.
            Text(
                text = "¥",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.alignByBaseline()
            )
            Text(
                text = price,
                color = Color.Black,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.alignByBaseline()
            )
        }
        Text(
            text = "请选择支付方式",
            color = colorResource(R.color.color_d3d3d3),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 45.5.dp)
        )

        // The whole row, not just the radio button, is the tap target; tapping it writes 0 into
        // type.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .click { type.intValue = 0 },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1f and 0.1f split the row width about 91% to the label and 9% to the radio,
            // e.g. 330dp gives about 300dp and 30dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 21.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_wechat),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
                Text(
                    text = "微信支付",
                    color = Color(0xFF010101),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 10.dp)
                )
            }
            // onClick is null, so the radio only reflects type; selection changes only through the
            // row's click modifier above.
            RadioButton(
                selected = type.intValue == 0,
                onClick = null,
                modifier = Modifier.fillMaxWidth().weight(0.1f)
            )
        }
        // Same layout as the first row, with the 21.5dp gap moved from the inner label row to this
        // outer row, so the gap sits outside the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 21.5.dp)
                .click { type.intValue = 1 },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_zfb),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
                Text(
                    text = "支付宝",
                    color = Color(0xFF010101),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 12.5.dp)
                )
            }
            RadioButton(
                selected = type.intValue == 1,
                onClick = null,
                modifier = Modifier.fillMaxWidth().weight(0.1f)
            )
        }
        // Modifier order matters: the outer padding spaces the button, the background draws the
        // pill shape, and the inner vertical padding adds 10dp top and bottom inside that pill.
        // The click, applied last, covers the padded pill.
        Text(
            text = "立即支付",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 64.5.dp, bottom = 43.dp)
                .fillMaxWidth()
                .background(
                    color = Color(0xFFFF8A21),
                    shape = CircleShape
                )
                .padding(vertical = 10.dp)
                .click { onPay(type.intValue) }
        )
    }
}

/**
 * Shows Pay in a modal bottom sheet while showPay is true; a swipe, a scrim tap or the close icon
 * all end by setting showPay to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PayContainer(
    showPay: MutableState<Boolean> = mutableStateOf(
        true
    ), price: String, onPay: (Int) -> Unit = {}
) {
    // With skipPartiallyExpanded false the sheet may rest in a partially expanded state as well as
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    // This check gates composition, so a false flag removes the sheet entirely rather than hiding
    // it.
    if (showPay.value) {
        // An empty dragHandle lambda draws no handle. The top padding of the status bar height
        // keeps a fully expanded sheet below the status bar.
        ModalBottomSheet(
            onDismissRequest = {
                showPay.value = false
            },
            modifier = Modifier.padding(
                top = getStatusBarHeight()
            ),
            sheetState = sheetState,
            shape = RoundedCornerShape(5.dp),
            dragHandle = {},
            content = { Pay(showPay, price, onPay) }
        )
    }
}

/**
 * Membership purchase sheet. Each VipBean becomes one price card in a single row, and two separate
 * states track the selected plan index and the selected payment method.
 */
@Composable
internal fun PlayDetailsPaySheet(
    showPay: MutableState<Boolean>,
    vipList: List<VipBean>
) {
    // Index into vipList of the highlighted plan; it starts at 0, so the first card is
    // preselected. With an empty list no card matches and none is drawn.
    val type = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_FF584A))
            .padding(
                start = dimensionResource(R.dimen.dp_15),
                end = dimensionResource(R.dimen.dp_15),
                top = 8.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same close contract as Pay: clearing showPay makes PlayDetailsPaySheetContainer drop the
        // sheet.
        Image(
            painter = painterResource(R.drawable.icon_close), contentDescription = null,
            modifier = Modifier
                .size(27.dp)
                .align(Alignment.End)
                .click { showPay.value = false }
        )
        Text("开通会员 全场所有剧集免费看", fontSize = 20.sp, fontWeight = FontWeight.Bold)

        Row(
            modifier = Modifier
                .padding(top = 13.5.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Every card gets weight 1f, so the cards share the row width equally after the
            // spacers; tapping a card stores its list index in type.
            vipList.forEachIndexed { index, price ->
                PlayDetailsPriceItem(
                    modifier = Modifier.weight(1f),
                    price = price.price,
                    validityTime = price.validityTime, onClick = { type.intValue = index },
                    enabled = type.intValue == index
                )
                // A 12dp spacer goes only between cards, e.g. three plans give spacers after
                // indices 0 and 1 but not after 2.
                if (index != vipList.size - 1) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
        Text(
            text = "开通后，全场所有剧集免费看3天",
            color = Color(0xFF000000),
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 13.dp).align(Alignment.Start)
        )
        // Payment method choice, independent of the plan index above: 0 for the first row and 1
        // for the second, starting at 0.
        val payType = remember { mutableIntStateOf(0) }
        Column(
            modifier = Modifier
                .padding(top = 14.5.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(15.dp))
                .padding(
                    start = dimensionResource(R.dimen.dp_15), top = 23.dp,
                    end = dimensionResource(R.dimen.dp_15), bottom = 23.dp,
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping anywhere in the row selects method 0; the trailing image below is only an
            // indicator and has no click of its own.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .click { payType.intValue = 0 },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_weixin2),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                    Text(
                        text = "微信支付",
                        color = Color(0xFF010101),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(start = 10.dp)
                    )
                }
                // The selected or unselected drawable is picked from payType on each
                // recomposition, so changing payType swaps the icon.
                Image(
                    painter = painterResource(
                        if (payType.intValue == 0)
                            R.drawable.icon_selected else R.drawable.icon_unselected
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(
                        20.dp
                    )
                )
            }
            // Mirror of the first method row for index 1, with the 21.5dp gap placed outside the
            // clickable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 21.5.dp)
                    .click { payType.intValue = 1 },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_alipay2),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                    Text(
                        text = "支付宝支付",
                        color = Color(0xFF010101),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(start = 12.5.dp)
                    )
                }
                Image(
                    painter = painterResource(
                        if (payType.intValue == 1) {
                            R.drawable.icon_selected
                        } else {
                            R.drawable.icon_unselected
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // Same layering as the Pay button: outer padding, then the pill background, then 10dp
        // inner vertical padding, then the click over the padded pill.
        Text(
            text = "立即开通",
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 32.dp)
                .fillMaxWidth()
                .background(
                    color = Color(0xFFFF8A21),
                    shape = CircleShape
                )
                .padding(vertical = 10.dp)
                .click { }
        )
    }
}

/**
 * Loads the VIP plan list and shows PlayDetailsPaySheet in a modal sheet while showPay is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayDetailsPaySheetContainer(
    showPay: MutableState<Boolean> = mutableStateOf(true),
    playViewModel: PlayViewModel,
    userViewModel: UserViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle reads lastFlow only while the lifecycle is at least started, so
    // the sheet content recomposes whenever a new value arrives.
    val userState = userViewModel.lastFlow.collectAsStateWithLifecycle()
    // The Unit key runs getVipList once each time this container enters composition, whether or
    // not the sheet is currently showing, and not on later recompositions.
    LaunchedEffect(Unit) { userViewModel.getVipList() }
    // skipPartiallyExpanded true makes the sheet open straight to full expansion.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // As in PayContainer, the flag controls whether the sheet exists at all.
    if (showPay.value) {
        // filterNotNull drops null entries from the body list, so card indices count only the
        // non-null plans, e.g. [a, null, b] becomes [a, b] with b at index 1.
        ModalBottomSheet(
            onDismissRequest = {
                showPay.value = false
            },
            modifier = Modifier.padding(
                top = getStatusBarHeight()
            ),
            sheetState = sheetState,
            shape = RoundedCornerShape(5.dp),
            dragHandle = {},
            content = { PlayDetailsPaySheet(showPay, userState.value.body.filterNotNull()) }
        )
    }
}

/**
 * One selectable plan card. A state drawable fills the box behind a clickable column that holds
 * the duration label, a divider and the price.
 */
@Composable
internal fun PlayDetailsPriceItem(
    modifier: Modifier,
    price: String,
    validityTime: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    // The accent color is built once per composition instance and reused for the currency sign and
    // the price.
    val color = remember { Color(0xFFFF891A) }
    // The caller's modifier comes first, so its row weight is applied before the fixed 98.5dp
    // height set here.
    Box(
        modifier = modifier
            .width(113.dp)
            .height(98.5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The enabled flag only switches the background drawable between the selected and
        // unselected art; it does not disable clicks.
        Image(
            painter = painterResource(
                if (enabled) R.drawable.icon_selected_price
                else R.drawable.icon_unselected_price
            ), contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The column fills the whole card, so a tap anywhere on it calls onClick, which in
        // PlayDetailsPaySheet stores this card's index.
        Column(
            modifier = Modifier
                .fillMaxSize().click { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // validityTime is placed into the label as given, directly before a fixed suffix, with
            // no parsing or validation.
            Text(
                "${validityTime}天体验卡", color = Color.Black, fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 12.5.dp)
            )
            // A 1dp-tall strip inset 18dp on each side, drawn as a divider under the duration
            // label.
            Spacer(
                modifier = Modifier
                    .padding(start = 18.dp, top = 5.dp, end = 18.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFF9F9F9))
            )
            Row(
                modifier = Modifier.padding(top = 14.5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // Baseline alignment keeps the 14sp currency sign level with the 30sp price.
                Text(
                    "¥", color = color,
                    fontSize = 14.sp,
                    modifier = Modifier.alignByBaseline()
                )
                Text(
                    price, color = color,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.alignByBaseline()
                )
            }
        }
    }
}
