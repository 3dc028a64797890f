package app.watchhistory;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.history.WatchHistory;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs a single insert in its own transaction for insertWatchHistory.
 */
public final class InsertWatchHistoryCallable implements Callable {
    public final WatchHistoryDaoImpl daoImpl;
    public final WatchHistory entity;

    public InsertWatchHistoryCallable(WatchHistoryDaoImpl daoImpl, WatchHistory watchHistory) {
        this.daoImpl = daoImpl;
        this.entity = watchHistory;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        WatchHistoryInsertAdapter watchHistoryInsertAdapter = this.daoImpl.insertAdapter;
        WatchHistory watchHistory = this.entity;
        RoomDatabase database = this.daoImpl.database;
        database.beginTransaction();
        try {
            watchHistoryInsertAdapter.insert(watchHistory);
            // Only this mark makes endTransaction commit. An exception from insert skips it, so
            // the write is rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
