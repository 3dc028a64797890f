/*
 * Hosts the main tabbed screen: a Compose pager with a custom bottom bar, an update dialog, an
 * exit-confirmation dialog, and routing of incoming deep links to detail activities. The selected
 * tab moves one way: tab clicks and launch or new intents write mainViewModel.tabState, Pager
 * reacts to tabFlow by scrolling the pager, and the bottom bar redraws from the pager's current
 * page. Back presses go through the view model first, clearing loading and then raising the exit
 * dialog before the activity may close. Install parameters are requested while a stored flag is
 * unset, and players held in PlayerListeners are released on destroy.
 */
package com.ht.hantang.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.main.PagerContent
import app.ui.MainActivityContent
import app.ui.UpdateDialogCoroutine
import androidx.compose.runtime.currentComposer
import app.log.AppLogger
import app.compose.sample.getNavigationBarHeight
import app.compose.sample.BaseDialog as baseDialog
import app.compose.sample.UpdateDialog as updateDialog
import app.compose.noRippleClickable as clickableItem
import app.common.ActivityTag
import ads.PlayerListeners
import com.aliyun.player.AliPlayer
import com.ht.hantang.R
import com.ht.hantang.viewmodel.MainViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity hosting the tab pager; setContent hands off to MainActivityContent, which receives this
 * activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
   /**
    * Tab labels, one per pager page; their count sets the pager's page count, so tabIcons and
    * selectedTabIcons must hold the same number of entries.
    */
   @JvmField
   val tabTitles: List<String> = listOf("刷剧", "剧场", "福利", "我的")

   /**
    * Icons for unselected tabs, indexed in step with tabTitles.
    */
   @JvmField
   val tabIcons: List<Int> = listOf(
      R.drawable.first_tab_icon_un,
      R.drawable.second_tab_icon_un,
      R.drawable.third_tab_icon_un,
      R.drawable.fourth_tab_icon
   )

   /**
    * Icons for the selected tab, indexed in step with tabTitles.
    */
   @JvmField
   val selectedTabIcons: List<Int> = listOf(
      R.drawable.first_tab_icon_sel,
      R.drawable.second_tab_icon_sel,
      R.drawable.third_tab_icon_sel,
      R.drawable.fourth_tab_icon_sel
   )
   private val viewModel: MainViewModel by viewModels()

   // Receives the Umeng install-link callbacks
   val deepLinkListener: UMLinkListener = object : UMLinkListener {
      override fun onLink(path: String?, queryParams: HashMap<String, String>?) {
      }

      override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
      }

      override fun onError(error: String?) {
      }
   }
   /**
    * Mirrors the pager's current page; Pager rewrites it after each scroll driven by tabFlow, and
    * it starts at defaultPage.
    */
   @JvmField
   val selectedTabIndex = mutableIntStateOf(defaultPage)
   /**
    * Initial pager page read from the launch intent in onCreate; it is set before setContent so
    * rememberPagerState sees it, and onNewIntent does not change it.
    */
   var initPageIndex = 0
      private set

   /**
    * Exposes the private activity-scoped view model under a second name.
    */
   val mainViewModel: MainViewModel
      get() = viewModel

   /**
    * Draws one weighted column per tab and reports taps through onTabClick without changing any
    * state itself. Tab 0 gets a black bar, its own accent colour, medium weight and
    * half-transparent icons on the other tabs; any other tab gets a white bar, black bold text and
    * full-opacity icons. For example, with selected = 2 the bar is white, tab 2 shows its selected
    * icon in black bold, and tabs 0, 1 and 3 are grey at full opacity.
    */
   @Composable
   fun BottomNavigationComponent(
      selected: Int, onTabClick: (Int) -> Unit = {}
   ) {
      val selectedColor = Color(0xFFC7591F)
      val bottomNavigationBarHeight = getNavigationBarHeight()
      val unselectedColor = Color(0xFF9F9F9F)

      // Bottom padding keeps the 65dp bar above the system navigation bar.
      Box(
         modifier = Modifier
            .padding(bottom = bottomNavigationBarHeight)
            .fillMaxWidth()
            .height(65.dp)
            .background(if (selected == 0) Color.Black else Color.White),
         contentAlignment = Alignment.TopStart
      ) {
         Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
         ) {
            // The index passed to onTabClick is the position in tabTitles, which matches the pager
            // page.
            tabTitles.forEachIndexed { index, title ->
               Column(
                  modifier = Modifier
                     .weight(1f)
                     .height(65.dp)
                     .clickableItem {
                        onTabClick(index)
                     },
                  verticalArrangement = Arrangement.Center,
                  horizontalAlignment = Alignment.CenterHorizontally
               ) {
                  Image(
                     painter = painterResource(
                        id = if (index == selected) selectedTabIcons[index] else tabIcons[index]
                     ),
                     contentDescription = tabTitles[index],
                     modifier = Modifier
                        .size(width = 20.5.dp, height = 18.dp)
                        .alpha(if (selected == 0 && selected != index) 0.5f else 1f) // 使用 alpha 控制选中状态
                  )
                  Text(
                     text = title,
                     modifier = Modifier,
                     color = if (index == selected) {
                        if (selected == 0) selectedColor else Color.Black
                     } else {
                        unselectedColor
                     },
                     fontSize = 12.sp,
                     fontWeight = if (index == selected) {
                        if (selected == 0) FontWeight.Medium else {
                           FontWeight.Bold
                        }
                     } else null
                  )
               }
            }
         }
      }
   }

   /**
    * Builds the pager, the bottom bar and both dialogs. The version check runs once when this
    * enters composition, and the update dialog reacts to each new userFlow value.
    */
   @Composable
   @JvmName("pager")
   fun Pager(mainViewModel: MainViewModel) {
      val collectAsStateWithLifecycle = mainViewModel.userFlow.collectAsStateWithLifecycle()
      val showDialog = remember { mutableStateOf(false) }
      LaunchedEffect(Unit) {
         viewModel.checkVersion()
      }
      // An update with an id and a version opens the update dialog. The !! below relies on showDialog being
      // set only from here.
      LaunchedEffect(collectAsStateWithLifecycle.value) {
         UpdateDialogCoroutine(showDialog, collectAsStateWithLifecycle)()
      }
      // Paging happens only in code because user swiping is disabled below.
      val pagerState = rememberPagerState(
         initialPage = initPageIndex,
         pageCount = { tabTitles.size }
      )
      val collectAsState = mainViewModel.tabFlow.collectAsState()

      // Keyed on the tab value, so each new tabState value scrolls the pager there and then syncs
      // selectedTabIndex to the page the pager actually lands on.
      LaunchedEffect(collectAsState.value) {
         pagerState.scrollToPage(mainViewModel.tabFlow.value)
         selectedTabIndex.intValue = pagerState.currentPage
      }
      val updateFlowState = mainViewModel.updateFlow.collectAsStateWithLifecycle()
      Box(
         modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
      ) {
         Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ) {
            // With four pages, beyondViewportPageCount = 4 keeps every page composed while hidden,
            // and key = { it } ties each page's state to its index.
            HorizontalPager(
               state = pagerState,
               modifier = Modifier.weight(1f),
               beyondViewportPageCount = 4,
               userScrollEnabled = false,
               key = { it },
            ) { page ->
               PagerContent(mainViewModel, 1).render(this, page, currentComposer, 0)
            }
            val currentPage = pagerState.currentPage
            // A tap only writes tabState; the pager moves through the tabFlow effect above.
            BottomNavigationComponent(selected = currentPage, onTabClick = {
               mainViewModel.tabState.value = it
            })
         }
         // updateFlow true shows the exit-confirmation dialog; both buttons clear updateState, and
         // confirm also finishes the activity.
         if (updateFlowState.value) {
            // Remembered inside the if, so the dialog visibility resets to true each time this
            // branch re-enters composition.
            val exitDialog = remember { mutableStateOf(true) }
            val message = remember {
               AnnotatedString.Builder().apply {
                  append("确定退出？")
               }.toAnnotatedString()
            }
            baseDialog(
               exitDialog,
               title = "温馨提示",
               content = message,
               cancelText = "取消",
               confirmText = "确定",
               onConfirm = {
                  exitDialog.value = false
                  mainViewModel.updateState.value = false
                  finish()
               },
               onCancel = {
                  exitDialog.value = false
                  mainViewModel.updateState.value = false
               })
         }

         if (showDialog.value) {
            updateDialog(collectAsStateWithLifecycle.value!!, showDialog, false, false,
               onCancel = {
                  showDialog.value = false
               },
               onConfirm = {
                  showDialog.value = false
               })

         }
      }
   }

   /**
    * Routes a link by its page parameter, but only when page is non-blank and videoId is present
    * and non-zero. For example, page=videoDetail&videoId=12 starts PlayDetailsActivity with id 12
    * and episode 1; an unrecognised page value with a valid id does nothing.
    */
   fun handleDeepLink(context: Context, uri: Uri) {
      val page = uri.getQueryParameter("page") ?: ""
      // toIntOrNull() gives null on a non-numeric videoId or episodeNo, so a malformed videoId
      // opens nothing and a malformed episodeNo falls back to the default.
      val videoId = uri.getQueryParameter("videoId")?.toIntOrNull()
      val episodeNo = uri.getQueryParameter("episodeNo")?.toIntOrNull()
      AppLogger.log("page = $page")
      AppLogger.log("videoId = $videoId")
      AppLogger.log("episodeNo = $episodeNo")

      if (page.isBlank()) return
      if (videoId != null && videoId != 0) {
         when (page) {
            "videoDetail" -> PlayDetailsActivity.start(
               context, videoId, 0, false, episodeNo ?: 1
            )

            "ugcVideo" -> AIVideoDetailsActivity.start(videoId, this)
            "interactiveVideo" -> {
               // A missing interactiveNode is passed on as an empty string.
               val interactiveNode = uri.getQueryParameter("interactiveNode") ?: ""
               AppLogger.log("interactiveNode = $interactiveNode")
               InteractiveDramaActivity.startInteractiveDrama(
                  this, videoId, interactiveNode, ""
               )
            }
         }
      }
   }

   /**
    * Back is consumed in stages: first it clears an active loading state, then it raises the exit
    * dialog. Only while updateFlow is already true does the default back handling run.
    */
   override fun onBackPressed() {
      if (mainViewModel.loadingFlow.value) {
         mainViewModel.loadingState.value = false
         return
      }
      if (!mainViewModel.updateFlow.value) {
         mainViewModel.updateState.value = true
         return
      }
      super.onBackPressed()
   }

   /**
    * The tab index is read and written to tabState before content is set, so the first composition
    * starts on the requested page.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // A missing extra yields page 0.
      initPageIndex = intent.getIntExtra("init_page_index_key", 0)
      AppLogger.log("initPageIndex = $initPageIndex")
      mainViewModel.tabState.value = initPageIndex
      AppLogger.log("MainActivity taskId = $taskId")
      AppLogger.log("MainActivity Process.myPid() = ${Process.myPid()}")
      setContent { MainActivityContent(this, 1).invoke(currentComposer, 0) }
      mainViewModel.toast.observe(this) {
         Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
      }
      // The is_first_um flag defaults to true, so install parameters are requested until the flag
      // has been written false right after the request.
      val detailAdConfigVal =
         BaseApplication.getContext().getSharedPreferences("config_sp_name", Context.MODE_PRIVATE)
            ?.getBoolean("is_first_um", true)
      if (detailAdConfigVal == null || detailAdConfigVal) {
         MobclickLink.getInstallParams(this, deepLinkListener)
         BaseApplication.getContext().getSharedPreferences("config_sp_name", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("is_first_um", false)?.apply()
      }
      // A launch with link data is routed the same way as one delivered later through onNewIntent.
      intent?.data?.let {
         AppLogger.log("link MainActivity onLink:${it.getQueryParameter("videoId")}")
         handleDeepLink(this, it)
      }
   }

   /**
    * Each listenerMap value is cast to a Pair whose first element is an AliPlayer; every such
    * player is released asynchronously before the map is emptied.
    */
   override fun onDestroy() {
      super.onDestroy()
      PlayerListeners.listenerMap.values.forEach {
         (it as Pair<AliPlayer, *>).first.releaseAsync()
      }
      PlayerListeners.listenerMap.clear()
   }

   /**
    * -1 marks a missing extra; tabState is written only for a present index that differs from the
    * current tab, and any link data is then routed.
    */
   override fun onNewIntent(intent: Intent) {
      super.onNewIntent(intent)
      val pageIndex = intent.getIntExtra("init_page_index_key", -1)
      if (pageIndex != -1 && pageIndex != mainViewModel.tabFlow.value) {
         mainViewModel.tabState.value = pageIndex
      }
      intent.data?.let {
         handleDeepLink(this, it)
      }
   }

   /**
    * defaultPage seeds selectedTabIndex when the activity is created.
    */
   companion object {
      @JvmField
      val defaultPage = 0
   }
}
