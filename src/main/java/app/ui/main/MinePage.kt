/*
 * Draws the account tab from three view models: UserViewModel.userInfo gives the user, its
 * followFlow gives the server history, and a local state that DatabaseViewModel.queryHistory fills
 * gives the Room history. A derived state picks one of the two histories by whether a user is
 * present. Activity launches arrive as events on MainViewModel.startActivityEvent and are started
 * here, one per event. A lifecycle observer is added only while the tab is selected, and its
 * holder goes to MinePageDisposeEffect for the effect's disposal. The composables below draw the
 * user header states, the balances, the menu and the history row.
 */
package app.ui.main

import android.content.Intent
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.noRippleClickable
import app.compose.sample.MyImage
import app.compose.sample.getStatusBarHeight
import app.play.PlayLauncher
import com.ht.hantang.R
import com.ht.hantang.page.MinePageDisposeEffect
import com.ht.hantang.view.LoginActivity
import com.ht.hantang.view.MyMembersActivity
import com.ht.hantang.view.MyOrderActivity
import com.ht.hantang.view.cashout.CashOutActivity
import com.ht.hantang.view.cashout.CashOutDetailsActivity
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.common.entity.VideoBean
import kotlin.jvm.internal.Ref

/**
 * Tab 3 "我的": the user section (not logged in / expired / logged in), the entries to the user's
 * lists and the history row. While the tab is selected, every resume reloads the user and the
 * history: the server's history when logged in, the local watch history (Room) when not.
 */
@Composable
fun MinePageScreen(
    mainViewModel: MainViewModel = viewModel(),
    userViewModel: UserViewModel = viewModel(),
    databaseViewModel: DatabaseViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val selectedTab = mainViewModel.tabFlow.collectAsStateWithLifecycle()
    val userState = userViewModel.userInfo.collectAsStateWithLifecycle()
    val serverHistory = userViewModel.followFlow.collectAsStateWithLifecycle()
    // Starts as an empty list and is handed to queryHistory, which fills it; until then a
    // logged-out user sees no local entries.
    val localHistory = remember { mutableStateOf(BaseListBean<VideoBean?>()) }
    // Recomputed when any of the three states it reads changes: a null user selects localHistory
    // and any user selects serverHistory, so logging in or out switches the source on the next
    // read.
    val history = remember { derivedStateOf { if (userState.value == null) localHistory.value else serverHistory.value } }
    val context = LocalContext.current
    val startEvent = mainViewModel.startActivityEvent.collectAsStateWithLifecycle()
    // Keyed on the event itself, so each new non-null event runs this block once. Clearing the
    // flow first changes the key to null, which restarts the effect with nothing to do. One event
    // therefore starts one activity, and a later recomposition does not start it again.
    LaunchedEffect(startEvent.value) {
        startEvent.value?.let { (target, extras) ->
            mainViewModel.startActivityEvent.value = null
            context.startActivity(Intent(context, target).putExtras(extras))
        }
    }
    // Keyed on the owner and the selected tab, so changing tab disposes the old effect and runs a
    // new one; on any tab but 3 the holder stays empty.
    DisposableEffect(lifecycleOwner, selectedTab.value) {
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        // The refresh observer is registered only while tab 3 is selected.
        if (selectedTab.value == 3) {
            observer.element = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    userViewModel.getUserInfo()
                    databaseViewModel.queryHistory(lifecycleOwner, localHistory)
                }
            }
            // A newly added observer is brought up to the lifecycle's current state. If the screen
            // is already resumed, it gets ON_RESUME at once, so selecting tab 3 reloads
            // immediately and not only on the next resume.
            lifecycleOwner.lifecycle.addObserver(observer.element!!)
        }
        // The effect must end with a disposal result; it comes from MinePageDisposeEffect, which
        // receives the same holder, empty when tab 3 is not selected.
        MinePageDisposeEffect(databaseViewModel, lifecycleOwner, observer)
    }
    // The grey page has a 260 dp picture at its top, and the list is drawn over it, so the picture
    // sits behind the first items.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        Image(
            painter = painterResource(R.drawable.bg_mine), contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(260.dp), contentScale = ContentScale.FillBounds
        )
        // The top padding is the status bar height plus 12 dp, so the first item starts below the
        // status bar while the picture runs under it.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(top = getStatusBarHeight() + 12.dp, start = 13.dp, end = 13.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Four items in order: the icon row, the user section built from userState, an item
            // built from mainViewModel, and one built from the derived history, so the last
            // follows the login state.
            item { MineIconItem(context)(this) }
            item { MineSectionContent(mainViewModel, userState, 0).invoke(this, currentComposer, 0) }
            item { MineListItemContent(mainViewModel, 0).invoke(this, currentComposer, 0) }
            item { MineListItemContent(history, 1).invoke(this, currentComposer, 0) }
        }
    }
}

/** Logged out: the login entry. */
@Composable
fun NotLoginContainer(mainViewModel: MainViewModel) {
    val context = LocalContext.current
    // This and the expired state both send a tap to LoginActivity; only the texts differ.
    UserHeader(R.mipmap.icon_login_no, "点击登录", "登录后可同步观看记录") { LoginActivity.start(context) }
}

/** A token whose account is no longer enabled: the same entry, asking to log in again. */
@Composable
fun ExpiredContainer(mainViewModel: MainViewModel) {
    val context = LocalContext.current
    UserHeader(R.mipmap.icon_login_no, "登录已失效", "请重新登录") { LoginActivity.start(context) }
}

/** Logged in: the user from /manager/my/detail with coins and cash. */
@Composable
fun SuccessContainer(userInfo: UserInfo) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            MyImage(
                Modifier.size(64.dp), userInfo.avatarUrl, radius = 100f, width = 32.dp,
                holdDrawable = R.mipmap.icon_login_ok, imgSize = 32.dp
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(userInfo.nickname, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("ID: ${userInfo.id}", color = Color(0xFF6C6C6C), fontSize = 12.sp)
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Coins print with no decimals and cash with two, e.g. 12.6 coins show "13" and 3.456
            // cash shows "3.46". A tap on coins opens the cash-out details with 0, and a tap on
            // cash opens cash-out.
            BalanceItem(formatBalance(userInfo.coinBalance, 0), "金币") { CashOutDetailsActivity.start(0, context) }
            BalanceItem(formatBalance(userInfo.cashBalance, 2), "现金(元)") { CashOutActivity.start(context) }
        }
    }
}

/** Entries to the user's lists. */
@Composable
fun MineMenu(mainViewModel: MainViewModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The first three entries go through BannerClickHandler with indexes 0, 1 and 2, while
        // membership and orders start their activities directly.
        MineMenuItem(Modifier, "我的追剧", R.mipmap.ic_follow_big) { BannerClickHandler(context, mainViewModel, 0).invoke() }
        MineMenuItem(Modifier, "我的点赞", R.mipmap.ic_like_big) { BannerClickHandler(context, mainViewModel, 1).invoke() }
        MineMenuItem(Modifier, "观看历史", R.drawable.ic_playing) { BannerClickHandler(context, mainViewModel, 2).invoke() }
        MineMenuItem(Modifier, "我的会员", R.drawable.ic_vip_stamp) { MyMembersActivity.start(context) }
        MineMenuItem(Modifier, "我的订单", R.drawable.ic_storyline) { MyOrderActivity.start(context) }
    }
}

@Composable
fun MineMenuItem(modifier: Modifier, title: String, icon: Int, onClick: () -> Unit) {
    // The whole column is the tap target, with no ripple.
    Column(modifier = modifier.noRippleClickable(onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(icon), contentDescription = title, modifier = Modifier.size(28.dp))
        Text(title, modifier = Modifier.padding(top = 6.dp), color = Color.Black, fontSize = 12.sp)
    }
}

/** The history row: the latest watched dramas. */
@Composable
fun HistoryContainer(history: BaseListBean<*>) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("观看历史", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.weight(1f))
            // Only the text "全部" takes the tap; the arrow beside it does not.
            Text("全部", Modifier.noRippleClickable { NavigationAction(context, 0).invoke() }, color = Color(0xFF6C6C6C), fontSize = 12.sp)
            Image(painterResource(R.mipmap.ht_arrow_right), null, Modifier.padding(start = 4.dp).size(6.dp, 10.dp))
        }
        // Keeps only VideoBean entries and drops nulls, so a body of nothing but nulls shows the
        // empty text rather than blank cells.
        val items = history.body.filterIsInstance<VideoBean>()
        if (items.isEmpty()) {
            Text("暂无观看记录", modifier = Modifier.padding(top = 12.dp), color = Color(0xFF6C6C6C), fontSize = 12.sp)
        } else {
            LazyRow(modifier = Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(items) { video -> HistoryItem(video) }
            }
        }
    }
}

@Composable
private fun HistoryItem(video: VideoBean) {
    val context = LocalContext.current
    Column(modifier = Modifier.width(90.dp).noRippleClickable {
        // A tap starts playback at the entry's episode with the video's own type, ids, node and
        // interactive flag; the other arguments are fixed.
        with(video) { PlayLauncher.start(context, videoType, videoId, videoThirdId, interactiveNode, episodeNo, isInteractive, "", null, 0, false) }
    }) {
        MyImage(Modifier.size(90.dp, 120.dp), video.vCoverUrl, holdDrawable = R.mipmap.cover_placeholder_v, imgSize = 40.dp)
        // A missing name shows as an empty line, and a long name is cut to one line with an
        // ellipsis.
        Text(
            video.videoName.orEmpty(), modifier = Modifier.padding(top = 6.dp), color = Color.Black,
            fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        // Interactive dramas have no episode number to show.
        if (!video.isInteractive) {
            // For example, episodeNo 5 shows 观看至第5集.
            Text("观看至第${video.episodeNo}集", color = Color(0xFF6C6C6C), fontSize = 10.sp)
        }
    }
}

@Composable
private fun UserHeader(icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
    // The whole row, picture and texts alike, takes the tap.
    Row(modifier = Modifier.fillMaxWidth().noRippleClickable(onClick), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), null, Modifier.size(64.dp))
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(title, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = Color(0xFF6C6C6C), fontSize = 12.sp)
        }
    }
}

@Composable
private fun BalanceItem(value: String, label: String, onClick: () -> Unit) {
    Column(modifier = Modifier.noRippleClickable(onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = Color(0xFF6C6C6C), fontSize = 12.sp)
    }
}

/**
 * The pattern is built from decimals, e.g. 2 gives "%.2f"; String.format uses the default locale,
 * so the decimal mark follows the device language.
 */
private fun formatBalance(value: Float, decimals: Int) = String.format("%.${decimals}f", value)
