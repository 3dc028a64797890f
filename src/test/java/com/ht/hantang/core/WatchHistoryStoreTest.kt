/*
 * Saves an EpisodeBean through DatabaseViewModel into the Room database built by DatabaseModule.
 * It reads the bean back with LoadWatchHistoryTask and checks which bean fields land in which row
 * fields.
 */
package com.ht.hantang.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.tasks.LoadWatchHistoryTask
import com.ht.hantang.Room.entity.DatabaseModule
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An episode saved by DatabaseViewModel lands in Room's watch_history and is read back. */
@RunWith(RobolectricTestRunner::class)
class WatchHistoryStoreTest {
    @Test
    fun savedEpisodeIsReadBack() {
        val dao = DatabaseModule.provideWatchHistoryDao(DatabaseModule.provideAppDatabase(ApplicationProvider.getApplicationContext()))
        val vm = DatabaseViewModel(dao)
        // Per the final assertion, episodeNo 3 becomes the row's episodeCurNo and videoThirdId t7
        // becomes its episodeId.
        val episode = EpisodeBean(episodeNo = 3, category = "c1").apply { videoId = 7; videoName = "drama 7"; videoThirdId = "t7" }
        vm.saveWatchHistory(episode)
        // The save is asynchronous, so each pass drains the looper and reloads the list until a
        // row appears. It tries at most 400 times with 20 ms sleeps.
        for (attempt in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { LoadWatchHistoryTask(vm) }
            if (vm.episodesState.value.isNotEmpty()) break
            Thread.sleep(20)
        }
        val row = vm.episodesState.value.single()
        // A freshly saved row is not yet synced, so isSync must be false.
        assertEquals(listOf(7, "drama 7", "t7", 3, false), listOf(row.videoId, row.videoName, row.episodeId, row.episodeCurNo, row.isSync))
    }
}
