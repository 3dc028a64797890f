/*
 * Saves a watch record to Room while no token is stored. It then stores a login token and wires up
 * what the login screens do next: a WatchHistorySyncHolder pairing the database and play view
 * models, a history load, and an observer on episodesLiveData that runs ActionCallback with code
 * 0. The test waits until every Room row is marked synced. It then checks that the server got
 * exactly one history entry with the saved video and episode.
 */
package com.ht.hantang.mine

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import app.ui.action.ActionCallback
import app.ui.action.FunctionObserver
import app.ui.action.WatchHistorySyncHolder
import app.viewmodel.tasks.LoadWatchHistoryTask
import com.ht.hantang.Room.entity.DatabaseModule
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.module.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.PlayRepository

/** History kept in Room while logged out is sent to the server after login and marked synced. */
@RunWith(RobolectricTestRunner::class)
class HistorySyncTest {
    @get:Rule val backend = BackendRule()

    /**
     * Returns quietly after 400 passes of 20 ms; the assertions after it report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun syncAfterLoginSendsTheLocalHistory() {
        val db = DatabaseViewModel(DatabaseModule.provideWatchHistoryDao(
            DatabaseModule.provideAppDatabase(ApplicationProvider.getApplicationContext())))
        val play = PlayViewModel(PlayRepository(NetworkModule.providePlayService(
            NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))))
        // videoId 3 and episodeNo 4 are the values the server's record must carry later.
        db.saveWatchHistory(EpisodeBean(episodeNo = 4, category = "短剧").apply { videoId = 3; videoName = "Drama 3" })
        // Waits for the row to be written before login, so it starts as local, unsynced history.
        idleUntil { runBlocking { db.watchHistoryDao.getAllWatchHistory() }.isNotEmpty() }

        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
            .putString("user_token", backend.server.login("13800000003")).apply()
        // What the login screens do once logged in (PagerFlowCollector case 2, ResultFlowCollector case 1).
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The holder gives the callback both the Room side and the play service that uploads.
        val holder = WatchHistorySyncHolder(db, play)
        // Loads the Room rows into the view model so that the observer has them to send.
        runBlocking { LoadWatchHistoryTask(holder.databaseViewModel) }
        // A started activity as lifecycle owner lets LiveData deliver the loaded list to the
        // callback.
        db.episodesLiveData.observe(activity, FunctionObserver(ActionCallback(holder, 0), 0))

        // all() on an empty list is true, but the row written earlier keeps the list non-empty.
        idleUntil { runBlocking { db.watchHistoryDao.getAllWatchHistory() }.all { it.isSync } }
        val history = backend.server.user("13800000003")!!.getAsJsonArray("history")
        // single() also shows that the row was sent once and not duplicated.
        assertEquals(3, history.single().asJsonObject.get("videoId").asInt)
        assertEquals(4, history.single().asJsonObject.get("episodeNo").asInt)
        assertTrue(runBlocking { db.watchHistoryDao.getAllWatchHistory() }.single().isSync)
    }
}
