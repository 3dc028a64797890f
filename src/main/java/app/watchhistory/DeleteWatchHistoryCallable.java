/*
 * Deletes the watch-history rows whose video id, episode id and episode number all equal the
 * values captured at construction, inside one write transaction, and yields Unit. The DAO builds
 * it per call, and call() binds the three values to the DAO's shared keyed delete statement before
 * running it.
 */
package app.watchhistory;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteWatchHistoryCallable implements Callable {
    public final WatchHistoryDaoImpl daoImpl;
    public final String episodeId;
    public final int episodeCurNo;
    public final int videoId;

    /**
     * Argument order is video id, episode id, episode number, the same order the DAO method
     * receives them in.
     */
    public DeleteWatchHistoryCallable(WatchHistoryDaoImpl daoImpl, int i, String str, int i2) {
        this.daoImpl = daoImpl;
        this.videoId = i;
        this.episodeId = str;
        this.episodeCurNo = i2;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        WatchHistoryDeleteStatement watchHistoryDeleteStatement = this.daoImpl.deleteByKeyStatement;
        WatchHistoryDeleteStatement watchHistoryDeleteStatement2 = this.daoImpl.deleteByKeyStatement;
        RoomDatabase database = this.daoImpl.database;
        SupportSQLiteStatement acquire = watchHistoryDeleteStatement.acquire();
        // Positions 1 to 3 follow the where clause, so (12, "e5", 3) removes only rows with
        // videoId 12, episodeId "e5" and episodeCurNo 3; a row matching two of the three stays.
        acquire.bindLong(1, this.videoId);
        acquire.bindString(2, this.episodeId);
        acquire.bindLong(3, this.episodeCurNo);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs after the transaction has ended, so the statement returns to the DAO's shared
            // slot whether the delete committed or rolled back.
            watchHistoryDeleteStatement2.release(acquire);
        }
    }
}
