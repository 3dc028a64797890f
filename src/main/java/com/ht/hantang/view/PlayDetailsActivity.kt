/*
 * Full-screen player page for one video. start packs the video id, episode number, page index and
 * sheet flag into the intent. onCreate turns on edge-to-edge, copies those values into fields and
 * state, and then draws PlayDetailsContent. The mutableStateOf fields live on the activity, so
 * composables that receive the activity recompose when they change. Back closes the episode sheet
 * before leaving, and leaving the app can enter picture-in-picture below API 31.
 */
package com.ht.hantang.view

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import app.ui.PlayDetailsContent
import android.content.Context
import android.content.Intent
import theme.AppVideoFullScreenTheme
import com.ht.hantang.MyApplication
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import dagger.hilt.android.AndroidEntryPoint
import logger.logD as logd

@AndroidEntryPoint
class PlayDetailsActivity : Hilt_PlayDetailsActivity() {

    /**
     * These defaults match the fallbacks onCreate passes to getIntExtra, so a missing extra gives
     * the same value either way.
     */
    var videoId: Int = 0
    var episodeNo: Int = 1
    var curPageIndex: Int = DEFAULT_INDEX
    val tabCount = 3
    /**
     * Plain Compose state on the activity, reset to these values each time the activity is
     * recreated; onCreate then overrides showSheetDialog from the intent.
     */
    val controlsVisible = mutableStateOf(true)
    val isFullscreen = mutableStateOf(false)
    val showSheetDialog = mutableStateOf(false)
    /** Paused by the user: the pager does not swipe then. */
    val isPaused = mutableStateOf(false)

    /**
     * Uses the activity's default factory and creation extras, which carry the intent extras as
     * default arguments for the SavedStateHandle.
     */
    val playViewModel by viewModels<PlayViewModel>(
        factoryProducer = {
            this.defaultViewModelProviderFactory// 获取 Activity 默认的 ViewModel 工厂
        },
        extrasProducer = {
            this.defaultViewModelCreationExtras// 获取默认的 ViewModel 创建参数（SavedStateHandle）
        }
    )

    /**
     * While the sheet is showing, the first back press only hides it; the next press reaches the
     * default handling.
     */
    override fun onBackPressed() {
        if (showSheetDialog.value){
            showSheetDialog.value=false
            return

        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is drawn edge-to-edge from the first frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)




        videoId = intent.getIntExtra("videoIdKey", 0)
        episodeNo = intent.getIntExtra("episodeNoKey", 1)
        curPageIndex = intent.getIntExtra("curPageIndexKey", DEFAULT_INDEX)

        val showSheet = intent.getBooleanExtra("showSheetDialogKey", false)
        showSheetDialog.value=showSheet

        logd("videoId = " + videoId)
        logd("episodeNo = " + episodeNo)

        logd("PlayDetailsActivity taskId = " + taskId)

        setContent {
            AppVideoFullScreenTheme { PlayDetailsContent(this@PlayDetailsActivity) }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives callers that hold only the activity access to its lazily created view model.
         */
        fun getPlayViewModel(activity: PlayDetailsActivity) = activity.playViewModel

        /**
         * Opens a drama at [episodeNo] (its page of [curPageIndex]), with the episode sheet open when
         * [showSheetDialog]: a drama card, a deep link, an episode in a list.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, videoId: Int, curPageIndex: Int = DEFAULT_INDEX, showSheetDialog: Boolean = false, episodeNo: Int = 1) {
            // Extra keys must match the strings onCreate reads. For example, start(ctx, 7) sends
            // episode 1, page 0 and the sheet closed.
            val intent = Intent(context, PlayDetailsActivity::class.java)
                .putExtra("videoIdKey", videoId)
                .putExtra("episodeNoKey", episodeNo)
                .putExtra("curPageIndexKey", curPageIndex)
                .putExtra("showSheetDialogKey", showSheetDialog)
            // Starting an activity from a non-Activity context such as the Application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The drama page of [episode]'s drama at that episode. */
        @JvmStatic
        fun start(context: Context, episode: EpisodeBean, curPageIndex: Int, showSheetDialog: Boolean) =
            start(context, episode.videoId, curPageIndex, showSheetDialog, episode.episodeNo)
    }

    /**
     * Below API 31, this enters picture-in-picture when the user leaves, but only if auto-enter is
     * enabled and the activity is not already in that mode. On API 31 and above it does nothing
     * extra.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // API 31 以下在这里切换画中画
            if (MyApplication.isAutoEnterEnabled.value && !isInPictureInPictureMode) {
                enterPictureInPictureMode()
            }
        }
        super.onUserLeaveHint()
    }

}
