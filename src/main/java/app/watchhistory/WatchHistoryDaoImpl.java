/*
 * Implements WatchHistoryDao by wrapping each operation in a small Callable and handing it to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given
 * continuation. Writes use the prepared insert and update adapters and the two shared delete
 * statements created once in the constructor; the callables read those through public fields on
 * this object. Reads acquire a fresh RoomSQLiteQuery per call, bind parameters here, and pass
 * ownership to the callable, which releases it.
 */
package app.watchhistory;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.history.WatchHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WatchHistoryDaoImpl implements WatchHistoryDao {
    public final RoomDatabase database;
    public final WatchHistoryDeleteStatement deleteAllStatement;
    public final WatchHistoryDeleteStatement deleteByKeyStatement;
    public final WatchHistoryInsertAdapter insertAdapter;
    public final WatchHistoryUpdateAdapter updateAdapter;

    /**
     * Adapters and delete statements are built once per DAO and shared by every callable it
     * creates; kind 0 selects the delete-all SQL and 1 the keyed delete.
     */
    public WatchHistoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new WatchHistoryInsertAdapter(roomDatabase);
        this.updateAdapter = new WatchHistoryUpdateAdapter(roomDatabase);
        this.deleteAllStatement = new WatchHistoryDeleteStatement(roomDatabase, 0);
        this.deleteByKeyStatement = new WatchHistoryDeleteStatement(roomDatabase, 1);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object deleteAllWatchHistory(Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to treat this as a write; the callable itself still
        // opens and commits its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllWatchHistoryCallable(this), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object deleteWatchHistory(int i, String str, int i2, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteWatchHistoryCallable(this, i, str, i2), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object getAllWatchHistory(Continuation<? super List<WatchHistory>> continuation) {
        // Zero arguments because the SQL has no placeholders; the query is released by
        // GetAllWatchHistoryCallable after it runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from watch_history", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Reads pass false for the transaction flag and supply a cancellation signal so a
        // cancelled coroutine can stop the query.
        return CoroutinesRoom.execute(this.database, false, signal, new GetAllWatchHistoryCallable(this, acquire), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object getWatchHistory(String str, Continuation<? super List<WatchHistory>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from watch_history where categoryName = ?", 1);
        // SQLite placeholders are numbered from 1, so position 1 is the single categoryName
        // parameter.
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new WatchHistoryByCategoryQuery(this, acquire), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object getWatchHistoryById(int i, Continuation<? super WatchHistory> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from watch_history where id = ?", 1);
        // The int id is widened to long for binding; SQLite stores integers as 64-bit values, so
        // nothing is lost.
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new WatchHistoryByIdQuery(this, acquire), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object insertWatchHistory(WatchHistory watchHistory, Continuation<? super Unit> continuation) {
        // Conflict handling comes from the adapter's INSERT OR REPLACE SQL, not from this call.
        return CoroutinesRoom.execute(this.database, true, new InsertWatchHistoryCallable(this, watchHistory), continuation);
    }

    @Override // app.watchhistory.WatchHistoryDao
    public final Object updateWatchHistory(WatchHistory watchHistory, Continuation<? super Unit> continuation) {
        // Like the other writes, this returns whatever CoroutinesRoom.execute returns for the
        // continuation.
        return CoroutinesRoom.execute(this.database, true, new UpdateWatchHistoryCallable(this, watchHistory), continuation);
    }
}
