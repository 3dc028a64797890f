/*
 * Full-screen player screen for one AI video. onCreate reads the video id, creates the AliPlayer
 * through a lazy delegate, attaches it to a TextureView, binds its event listeners and sets the
 * Compose content. Compose state fields hold playback, episode and fullscreen status for that
 * content. View models resolve lazily from providers, and the player is released when the activity
 * is destroyed. Callers open the screen through start with the video id.
 */
package com.ht.hantang.view

import ads.PlayerListeners
import ads.SurfaceListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelLazy
import com.aliyun.player.AliPlayer
import com.ht.hantang.DefaultExtrasFactory
import com.ht.hantang.R
import com.ht.hantang.ViewModelStoreProvider
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import dagger.hilt.android.AndroidEntryPoint
import logger.logD
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.sample.EpisodeContainer
import app.compose.sample.getStatusBarHeight
import app.ui.BackIconContent
import app.ui.EpisodePlayLoader
import app.ui.VideoDetailsInitAction
import theme.AppVideoFullScreenTheme
import android.content.Context
import android.content.Intent
import app.ui.AIVideoDetailsListener
import app.ui.AIVideoPlayerCallback
import app.ui.DefaultViewModelFactoryGetter2
import app.ui.VideoDetailsActions
import app.ui.ViewModelFactoryProvider3

@AndroidEntryPoint
class AIVideoDetailsActivity:Hilt_AIVideoDetailsActivity()
{
    /**
     * Assigned in onCreate before setContent, whose AndroidView factory returns it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var textureView:TextureView

    /**
     * Read from the videoIdKey extra in onCreate; it stays 0 when the extra is absent.
     */
    @JvmField
    var videoId:Int=0
    /**
     * A back press turns this off instead of leaving the activity.
     */
    @JvmField
    val isFullscreen = mutableStateOf(false) // 控制全屏状态

    val playViewModelLazy=ViewModelLazy(
        PlayViewModel::class,
        ViewModelStoreProvider(this,1),
        DefaultViewModelFactoryGetter2(this),
        DefaultExtrasFactory(this,1)
    )
    /**
     * Built on the first read of player, which onCreate forces, so the listeners, the texture
     * surface and the release in onDestroy all act on one instance.
     */
    private val playerLazy =
        lazy(VideoDetailsActions(this,0)) as Lazy<AliPlayer>
    val player:AliPlayer
        get() = playerLazy.value
    val isPlaying = mutableStateOf(false)
    val isPaused = mutableStateOf(false)
    val isBuffering = mutableStateOf(false)
    val currentEpisode = mutableStateOf<EpisodeBean?>(null)
    @JvmField
    val positionMs = mutableLongStateOf(0L)
    @JvmField
    val isMuted = mutableStateOf(false)
    val isControlsVisible = mutableStateOf(false)
    val isDragging = mutableStateOf(false)
    val selectedIndex = mutableIntStateOf(0)
    val searchQuery = mutableStateOf("")
    val title = mutableStateOf("")
    val databaseViewModelLazy=ViewModelLazy(
      DatabaseViewModel::class,
      ViewModelStoreProvider(this,2),
      ViewModelFactoryProvider3(this),
      DefaultExtrasFactory(this,2)
    )
    /**
     * Registered as a field initializer, which runs during construction, so the rule that result
     * launchers are registered before the activity starts is kept.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AIVideoDetailsListener(this))
  @JvmField
  val elapsedMs = mutableLongStateOf(0L)
  @JvmField
  val retryLimit = 5

  val episode: EpisodeBean?
    get() = currentEpisode.value

  val playViewModel: PlayViewModel
    get() = playViewModelLazy.value

  /**
   * The first back press only leaves fullscreen; a second one reaches the default handling.
   */
  override fun onBackPressed() {
    if (isFullscreen.value) {
      isFullscreen.value = false
      return
    }
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
      // Called before super.onCreate so the window draws edge to edge; the status-bar padding on
      // the back icon below keeps the icon clear of the status bar.
      enableEdgeToEdge()
      super.onCreate(savedInstanceState)
        videoId=intent.getIntExtra("videoIdKey", 0)
        "videoId = $videoId".logD()
      val player=player
      // Inflated without a parent. The !! throws if the layout lacks ad_player_view, and the
      // surface listener receives the player obtained just above.
      textureView = LayoutInflater.from(this).inflate(R.layout.item_ad_player_texture_view,null,false).findViewById<TextureView>(R.id.ad_player_view)!!.apply {
          surfaceTextureListener = SurfaceListener(player)
      }
      PlayerListeners.listenerMap
      PlayerListeners.bindListeners(player, AIVideoDetailsListener(this),VideoDetailsActions(this,1),
          VideoDetailsActions(this,2), VideoDetailsActions(this,3), AIVideoPlayerCallback(this,0),
          VideoDetailsActions(this,4))
      // details.AIVideoDetailsContent (another version's overlay) stays out: this draws the video, back arrow and the
      // episode cells, loads episode 1 (VideoDetailsInitAction) and plays the first episode that arrives (EpisodePlayLoader).
      setContent { AppVideoFullScreenTheme {
          // Keyed on Unit, so it runs once while this content stays composed.
          LaunchedEffect(Unit) { VideoDetailsInitAction(this@AIVideoDetailsActivity)() }
          // Restarts only when the list size changes: growing from 0 to 10 episodes relaunches the
          // loader, while replacing the contents at the same size does not.
          LaunchedEffect(playViewModel.episodeList.size) { EpisodePlayLoader(this@AIVideoDetailsActivity)() }
          Box(Modifier.fillMaxSize()) {
              AndroidView(factory = { textureView }, modifier = Modifier.fillMaxSize())
              Box(Modifier.padding(top = getStatusBarHeight()).size(48.dp)) { BackIconContent(this@AIVideoDetailsActivity)() }
              Row(Modifier.align(Alignment.BottomStart).padding(12.dp), Arrangement.spacedBy(8.dp)) {
                  // Each item is cast to EpisodeBean, which throws ClassCastException for any
                  // other type; a cell is marked selected when it equals the current episode.
                  playViewModel.episodeList.forEach { val e = it as EpisodeBean; EpisodeContainer(e.episodeNo, selected = e == episode, enabled = e.isLock) }
              }
          }
      } }

  }


  override fun onDestroy() {
    super.onDestroy()
    // Runs after super.onDestroy; reading player here returns the instance onCreate created.
    player.releaseAsync()
  }
  companion object {
    /** Opens the AI (UGC) video [videoId] (deep link `ugcVideo`, the AI works list). */
    @JvmStatic
    fun start(videoId: Int, context: Context) {
      val intent = Intent(context, AIVideoDetailsActivity::class.java).putExtra("videoIdKey", videoId)
      // A non-Activity context has no task to join, so startActivity without
      // FLAG_ACTIVITY_NEW_TASK would throw.
      if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
  }
}
