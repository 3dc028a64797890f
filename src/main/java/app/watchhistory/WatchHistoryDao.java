/*
 * Declares the Room data-access contract for the watch_history table: reads of all rows, rows for
 * a category, and one row by id, plus insert, update, keyed delete and delete-all. Every method
 * takes a Continuation, so Kotlin callers see them as suspending functions, and
 * WatchHistoryDaoImpl supplies the implementations.
 */
package app.watchhistory;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.history.WatchHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WatchHistoryDao {

    @Query("select * from watch_history")
    Object getAllWatchHistory(Continuation<? super List<WatchHistory>> continuation);

    @Query("select * from watch_history where categoryName = :categoryName")
    Object getWatchHistory(String categoryName, Continuation<? super List<WatchHistory>> continuation);

    @Query("select * from watch_history where id = :id")
    Object getWatchHistoryById(int id, Continuation<? super WatchHistory> continuation);

    /**
     * The insert adapter's SQL is INSERT OR REPLACE, so inserting an entity whose key already
     * exists overwrites that row instead of failing.
     */
    @Insert(onConflict = 1)
    Object insertWatchHistory(WatchHistory watchHistory, Continuation<? super Unit> continuation);

    /**
     * Rows are matched on id; an entity whose id is in no row changes nothing and raises no error.
     */
    @Update
    Object updateWatchHistory(WatchHistory watchHistory, Continuation<? super Unit> continuation);

    /**
     * A row is deleted only when all three values match, so one call can remove several rows only
     * if they share the same video, episode id and episode number.
     */
    @Query("delete from watch_history where videoId = :videoId and episodeId = :episodeId and episodeCurNo = :episodeCurNo")
    Object deleteWatchHistory(int videoId, String episodeId, int episodeCurNo, Continuation<? super Unit> continuation);

    @Query("delete from watch_history")
    Object deleteAllWatchHistory(Continuation<? super Unit> continuation);
}
