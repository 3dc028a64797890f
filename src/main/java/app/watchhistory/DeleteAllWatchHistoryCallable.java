/*
 * Deletes every watch-history row in one write transaction and yields Unit; WatchHistoryDaoImpl
 * hands it to CoroutinesRoom. It borrows the DAO's shared delete-all statement, executes it,
 * commits, and hands the statement back even when execution throws.
 */
package app.watchhistory;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllWatchHistoryCallable implements Callable {
    public final WatchHistoryDaoImpl daoImpl;

    public DeleteAllWatchHistoryCallable(WatchHistoryDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        WatchHistoryDeleteStatement watchHistoryDeleteStatement = this.daoImpl.deleteAllStatement;
        WatchHistoryDeleteStatement watchHistoryDeleteStatement2 = this.daoImpl.deleteAllStatement;
        RoomDatabase database = this.daoImpl.database;
        SupportSQLiteStatement acquire = watchHistoryDeleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Only reaching this line commits; if executeUpdateDelete throws, success is never
                // marked and endTransaction rolls the delete back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            watchHistoryDeleteStatement2.release(acquire);
        }
    }
}
