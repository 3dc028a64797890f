package app.watchhistory;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.history.WatchHistory;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs a single update in its own transaction for updateWatchHistory.
 */
public final class UpdateWatchHistoryCallable implements Callable {
    public final WatchHistoryDaoImpl daoImpl;
    public final WatchHistory entity;

    public UpdateWatchHistoryCallable(WatchHistoryDaoImpl daoImpl, WatchHistory watchHistory) {
        this.daoImpl = daoImpl;
        this.entity = watchHistory;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        WatchHistoryUpdateAdapter watchHistoryUpdateAdapter = this.daoImpl.updateAdapter;
        WatchHistory watchHistory = this.entity;
        RoomDatabase database = this.daoImpl.database;
        database.beginTransaction();
        try {
            watchHistoryUpdateAdapter.handle(watchHistory);
            // Without this mark, endTransaction rolls the update back. A thrown update never
            // reaches it.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
