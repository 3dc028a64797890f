/*
 * Plays an interactive drama with an AliPlayer that renders onto a TextureView, and keeps
 * playback, branch and overlay state in Compose state fields that the composable content and
 * helper action classes read and write. onCreate reads the video id and starting node from the
 * launch intent, warns when no user token is stored, connects the surface and player listeners,
 * and only then sets the content. Later story-line picks arrive through onNewIntent, which resets
 * the position and the watched set before asking the view model for the chosen episode. addHistory
 * records each episode once per watched set, and ChooseEpisode with showChooseEpisode draws the
 * episode picker.
 */
package com.ht.hantang.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.TextureView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.ht.hantang.R
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.InteractiveDramaViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.UUID
import com.welderex.playlet.common.ext.showToast
import app.compose.sample.TitleBar as TopBar
import app.compose.sample.getStatusBarHeight as statusBarHeight
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable
import logging.LogUtils
import logger.logD
import org.json.JSONObject
import ads.PlayerListeners
import ads.SurfaceListener
import android.content.Context
import androidx.compose.runtime.collectAsState
import app.ui.ChooseNodeClick
import app.ui.ClarityClickAction
import app.ui.DramaStepAction
import app.ui.InteractiveDramaLoader
import app.ui.InteractiveDramaStarter
import app.ui.InteractiveDramaContent
import theme.AppVideoFullScreenTheme
import app.ui.InteractiveEpisodeLoader
import app.ui.InteractiveNodeLoader
import app.ui.ShareActionClick

@AndroidEntryPoint
class InteractiveDramaActivity : Hilt_InteractiveDramaActivity() {

    /**
     * Zero doubles as "no id": a missing intent extra yields 0, and onNewIntent falls back to this
     * field when a new intent carries 0.
     */
    @JvmField
    var videoId: Int = 0//互动剧视频 id

    var interactiveJson: JSONObject? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var textureView: TextureView

    // 互动剧
    val interactiveNodeState = mutableStateOf("")
    /**
     * Delegates to interactiveNodeState, so writes through this property recompose anything
     * observing that state object.
     */
    var interactiveNode by interactiveNodeState
    val rootNodeId = mutableStateOf("")
    val playbackPosition = mutableLongStateOf(0L)
    /**
     * onNewIntent compares an incoming node with this value to skip reloading the branch already
     * chosen, and ChooseEpisode compares it with selectedNodeName.
     */
    var nextNodeId by mutableStateOf("") // 用于存储下一个节点的 ID

    /**
     * Shown as the top bar title outside fullscreen and compared with nextNodeId to decide whether
     * the choice images are visible.
     */
    val selectedNodeName = mutableStateOf("")
    var currentEpisode by mutableStateOf<EpisodeBean?>(null)
    @JvmField
    var isInteractive = true // 标记是否是互动剧

    @JvmField
    val isLoading = mutableStateOf(false)

    val playViewModel by viewModels<PlayViewModel>()
    val databaseViewModel by viewModels<DatabaseViewModel>()
    val interactiveDramaViewModel by viewModels<InteractiveDramaViewModel>()


    /**
     * Created on first access, which normally happens at the start of onCreate's player binding,
     * and released in onDestroy.
     */
    val player: AliPlayer by lazy {
        AliPlayerFactory.createAliPlayer(this)  //初始化阿里播放器
    }
    @JvmField
    val durationMs = mutableLongStateOf(0L)
    @JvmField val maxEpisodeCount = 5
    /**
     * Both switching flags are cleared by onNewIntent whenever it receives a non-blank node and
     * episode number.
     */
    @JvmField
    val isSwitchingNode = mutableStateOf(false)


    //当前呈现的剧集数据
    val episodes = mutableStateListOf<EpisodeBean>()
    @JvmField
    val seekPosition = mutableLongStateOf(0L)

    //已经观看过的 uuid 集合
    private val watchedUuids = arrayListOf("")


    private val selectedEpisodeTitle = mutableStateOf("")

    val nodeTitle = mutableStateOf("")
    val isShowingEpisodes = mutableStateOf(false)
    @JvmField
    val isPaused = mutableStateOf(false)
    val isChoosing = mutableStateOf(false)
    val isFullscreen = mutableStateOf(false)
    val isBuffering = mutableStateOf(false)
    @JvmField
    val isSwitchingEpisode = mutableStateOf(false)
    val selectedIndex = mutableStateOf(false) // the episode sheet's page: true asks for its second tab (故事线)
    val emptyListBean = BaseListBean<EpisodeBean>()

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started. The result is logged; a login's (801) opens the story line ([ShareActionClick]).
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // This local shadows the videoId field and is only logged; the field keeps its value.
        val videoId = it.data?.getIntExtra("videoIdKey", 0)

        LogUtils.d("videoId is $videoId")
        val node = it.data?.getStringExtra("interactiveNodeKey")
        LogUtils.d("node from callback is $node")
        // A new ShareActionClick is built for each result, so it must not rely on its own state
        // from earlier calls.
        ShareActionClick(this).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is already edge-to-edge when the content is
        // set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, and a missing node gives an empty string through orEmpty.
        videoId = intent.getIntExtra("videoIdKey", 0)
        interactiveNode = intent.getStringExtra("interactiveNodeKey").orEmpty()
        logD("互动剧 = videoId = $videoId，interactiveNode = $interactiveNode")

        // A null application context yields a null token, which the check below treats the same as
        // logged out.
        val token = BaseApplication.getContext()
            ?.getSharedPreferences("config_sp_name", MODE_PRIVATE)
            ?.getString("user_token", "")
        // isBlank also covers the empty case; the toast tells the user that progress is saved only
        // after logging in.
        if (token.isNullOrEmpty() || token.isBlank()) {
            "登录后可保存进度".showToast()
        }

        // The local copy is what SurfaceListener captures, and reading it here forces the lazy
        // player to be created.
        val player = this.player
        // 绑定到 TextureView
        textureView =
            LayoutInflater.from(this@InteractiveDramaActivity).inflate(R.layout.activity_interactive_drama_layout, null, false)
                .findViewById<TextureView>(R.id.textureView)!!
                .apply {
                    // Surface texture events from this view are forwarded to the player through
                    // SurfaceListener.
                    this.surfaceTextureListener = SurfaceListener(player)
                }

        // Position reports go to ShareActionClick, errors to ClarityClickAction, state changes to DramaStepAction's steps.
        PlayerListeners.bindListeners(
            player, ShareActionClick(this), DramaStepAction(this, 1), DramaStepAction(this, 2),
            DramaStepAction(this, 3), ClarityClickAction(this, 0), DramaStepAction(this, 4)
        )

        // The screen's overlay (InteractiveDramaContent) draws the video under its controls, starts the loaders and shows
        // the choices.
        setContent { AppVideoFullScreenTheme { InteractiveDramaContent(this) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy; releaseAsync lets the release finish off the calling
        // thread.
        player.releaseAsync()
    }

    /**
     * setIntent is not called, so getIntent still returns the launch intent, and only the values
     * read below are used.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d("videoId = $videoId")
        LogUtils.d("INTERACTIVENODE_NO_KEY = ${intent.getStringExtra("interactiveNodeKey")}")
        LogUtils.d("VIDEO_ID_KEY = ${intent.getIntExtra("videoIdKey", 0)}")
        LogUtils.d("nextNodeId = $nextNodeId")

        // For example, a story-line intent without a video id keeps playing the current videoId.
        var video = intent.getIntExtra("videoIdKey", 0)
        val node = intent.getStringExtra("interactiveNodeKey")
        val episodeNo = intent.getStringExtra("episodeNoKey")
        if (video == 0) {
            video = videoId
        }
        // Both node and episode number must be non-blank; otherwise the intent is ignored and both
        // switching flags keep their current values.
        if (node != null && !node.isBlank() && episodeNo != null && !episodeNo.isBlank()) {
            // Picking the branch that is already next only ends the switching state, with no
            // reload and no reset.
            if (TextUtils.equals(node, nextNodeId)) {
                isSwitchingNode.value = false
                isSwitchingEpisode.value = false
                return
            }
            LogUtils.d("互动剧 故事线 选中${node}节点，episodeNo为${episodeNo}")
            // The new branch starts from the beginning instead of the previous episode's position.
            playbackPosition.longValue = 0L
            interactiveNode = node
            nextNodeId = node
            // Clearing the set lets addHistory record episodes of the new branch again, even ones
            // watched earlier.
            watchedUuids.clear()
            // The number is trimmed before parsing, so " 3 " loads episode 3; a non-numeric value
            // throws NumberFormatException.
            interactiveDramaViewModel.loadEpisode(video, episodeNo.trim().toInt())
            isSwitchingNode.value = false
            isSwitchingEpisode.value = false
        }
    }

    // 记录观看历史：已登录时上报服务端，否则存入本地数据库
    fun addHistory(bean: EpisodeBean) {
        // Each episode is identified by its UUID, which is checked against the episodes already
        // recorded since the last branch switch.
        val uuid = bean.UUID()
        if (!watchedUuids.contains(uuid)) {
            val token = BaseApplication.getContext()
                ?.getSharedPreferences("config_sp_name", MODE_PRIVATE)
                ?.getString("user_token", "")
            // With a token the episode goes to the server through PlayViewModel; without one it is
            // saved to the local database.
            if (!(token.isNullOrEmpty() || token.isBlank())) {
                logD("addHistory interactiveNode = $interactiveNode")
                logD("addHistory episodeNo = ${bean.episodeNo}")
                // If no drama has loaded yet, dramaBean is null and an empty category string is
                // sent.
                val dramaBean = interactiveDramaViewModel.dramaFlow.value
                playViewModel.loadEpisodes(
                    bean.videoId, bean.episodeNo, bean.interactiveNode, dramaBean?.category?.toString().orEmpty()
                )
            } else {
                // The total comes from the loaded drama, or 0 if it has not loaded, before the
                // bean is stored locally.
                bean.episodeTotal = interactiveDramaViewModel.dramaFlow.value?.episodeTotal ?: 0
                databaseViewModel.saveHistory(bean)
            }
            // Added after either branch, so a failed upload is still counted as recorded and is
            // not retried for this episode.
            watchedUuids.add(bean.UUID())
        }
    }


    //选集效果。如果是全屏，蒙层透明一点。
    @Composable
    fun ChooseEpisode(childrenList: List<EpisodeBean>, isFullscreen: Boolean) {
        // -1 leaves every entry gray; ChooseNodeClick receives this state and can move the white
        // highlight to the tapped index.
        val currentPlayingIndex = remember { mutableIntStateOf(-1) }

        // The mask is 0.5 alpha in fullscreen and 0.8 otherwise, and its empty click handler
        // consumes taps so they do not reach the player controls underneath.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = if (isFullscreen) 0.5f else 0.8f))
                .padding(bottom = if (isFullscreen) 45.dp else 186.dp)
                // 拦截点击
                .noRippleClickable { },
            verticalArrangement = Arrangement.spacedBy(3.5.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on both compared values so the derived flag is rebuilt when either changes;
            // for example, selectedNodeName "A" and nextNodeId "A" hide the choice images.
            val isChoiceShow by remember(isInteractive, selectedNodeName.value, nextNodeId) {
                derivedStateOf { isInteractive && selectedNodeName.value != nextNodeId }
            }
            // Alpha 0 hides the images but keeps their space, so the list below does not jump when
            // the choice appears.
            Image(painter = painterResource(id = R.drawable.episodes_bottom),
                modifier = Modifier
                    .width(if (isFullscreen) 262.dp else 239.dp)
                    .alpha(if (isChoiceShow) 1f else 0f),
                contentDescription = null)

            Image(
                painter = painterResource(id = R.drawable.episodes_left_icon),
                modifier = Modifier.width(20.5.dp).alpha(if (isChoiceShow) 1f else 0f),
                contentDescription = null
            )
            Box(
                modifier = Modifier
                    .padding(top = if (isFullscreen) 38.5.dp else 106.5.dp)
                    .fillMaxWidth()
                    .height(if (isFullscreen) 135.dp else 298.dp)
            ) {
                val listState = rememberLazyGridState()
                // Runs once when the box enters composition, scrolling to the newest episode;
                // later additions to the list do not scroll again, and an empty list is skipped to
                // avoid index -1.
                LaunchedEffect(Unit) {
                    if (childrenList.isNotEmpty()) {
                        listState.scrollToItem(childrenList.lastIndex)
                    }
                }
                // Fullscreen lays the episodes out in two columns in a shorter box; portrait uses
                // a single column.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (isFullscreen) 2 else 1),
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(if (isFullscreen) 10.dp else 9.dp, Alignment.Bottom),
                    horizontalArrangement = Arrangement.spacedBy(if (isFullscreen) 23.5.dp else 0.dp)
                ) {
                    items(childrenList.size) { index ->
                        val bean = childrenList[index]
                        Text(
                            text = "第${bean.episodeNo}集",
                            color = if (currentPlayingIndex.intValue == index) Color.White else Color.Gray,
                            fontSize = if (isFullscreen) 10.5.sp else 13.5.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.noRippleClickable {
                                // Tap handling, including any change to the highlighted index, is
                                // left to ChooseNodeClick.
                                ChooseNodeClick(this@InteractiveDramaActivity, index, bean, currentPlayingIndex).invoke()
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun showChooseEpisode(bean: EpisodeBean?) {
        // The status bar height pads the top bar; the remembered modifier is rebuilt only when
        // that height changes.
        val topPadding = statusBarHeight()
        Box(modifier = Modifier.fillMaxSize()) {
            // The picker is drawn first so the top bar sits above the mask.
            ChooseEpisode(episodes, isFullscreen.value)
            val topBarModifier = remember(topPadding) {
                Modifier
                    .fillMaxSize()
                    .padding(top = topPadding)
            }
            Box(modifier = topBarModifier, contentAlignment = Alignment.TopCenter) {
                // Fullscreen titles the bar with the episode number, or an empty string for a null
                // bean; portrait shows the selected node name.
                if (isFullscreen.value) {
                    TopBar(title = "", titleWidth = 350.dp, navigationIcon = {
                        Text(text = bean?.let { "第${it.episodeNo}集" } ?: "", color = Color.White)
                    })
                } else {
                    TopBar(title = "", navigationIcon = {
                        Text(text = selectedNodeName.value, color = Color.White)
                    })
                }
            }
        }
    }

    companion object {
        /** Compose's stability marker, read by the decompiled callbacks. */
        @JvmField
        val stability = 0

        /**
         * Opens the interactive drama [videoId]; a non-blank [interactiveNode] with its [episodeNo] starts there. An
         * open screen gets the node through onNewIntent (single task).
         */
        @JvmStatic
        fun start(context: Context, videoId: Int, interactiveNode: String = "", episodeNo: String = "") {
            // All three extras are always written, even as empty strings, and onNewIntent ignores
            // blank node or episode values.
            val intent = Intent(context, InteractiveDramaActivity::class.java).putExtra("videoIdKey", videoId)
                .putExtra("interactiveNodeKey", interactiveNode).putExtra("episodeNoKey", episodeNo)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The story line's pick (JS didSelectEpisode): [episodeNo] of [interactiveNode]. */
        @JvmStatic
        fun startWithNode(context: Context, videoId: Int, interactiveNode: String, episodeNo: String) =
            start(context, videoId, interactiveNode, episodeNo)

        /** Deep link `interactiveVideo`, list items and banners of an interactive drama. */
        @JvmStatic
        fun startInteractiveDrama(context: Context, videoId: Int, interactiveNode: String, episodeNo: String) =
            start(context, videoId, interactiveNode, episodeNo)
    }
}
