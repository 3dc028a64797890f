/*
 * Binds a WatchHistory to an UPDATE statement that rewrites every column of the row with the same
 * id; Room's EntityDeletionOrUpdateAdapter calls bind and runs the SQL from createQuery.
 * UpdateWatchHistoryCallable calls it inside its own transaction.
 */
package app.watchhistory;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history.WatchHistory;

public final class WatchHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<WatchHistory> {
    public WatchHistoryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, WatchHistory watchHistory) {
        WatchHistory watchHistory2 = watchHistory;
        // Positions 1 to 17 fill the SET list in createQuery's column order; position 18 is the
        // WHERE key.
        supportSQLiteStatement.bindLong(1, watchHistory2.id);
        supportSQLiteStatement.bindLong(2, watchHistory2.videoId);
        supportSQLiteStatement.bindString(3, watchHistory2.videoName);
        supportSQLiteStatement.bindString(4, watchHistory2.imageVUrl);
        supportSQLiteStatement.bindString(5, watchHistory2.imageHUrl);
        supportSQLiteStatement.bindString(6, watchHistory2.episodeId);
        supportSQLiteStatement.bindLong(7, watchHistory2.episodeCurNo);
        supportSQLiteStatement.bindLong(8, watchHistory2.episodeTotal);
        supportSQLiteStatement.bindString(9, watchHistory2.interactiveNode);
        // Stored as 1 or 0, mirroring the insert adapter so reads decode either kind of row the
        // same way.
        supportSQLiteStatement.bindLong(10, watchHistory2.isInteractive ? 1L : 0L);
        supportSQLiteStatement.bindLong(11, watchHistory2.isAiActivityId);
        supportSQLiteStatement.bindLong(12, watchHistory2.insertTime);
        supportSQLiteStatement.bindLong(13, watchHistory2.updateTime);
        supportSQLiteStatement.bindString(14, watchHistory2.categoryId);
        supportSQLiteStatement.bindString(15, watchHistory2.categoryName);
        supportSQLiteStatement.bindString(16, watchHistory2.tags);
        supportSQLiteStatement.bindLong(17, watchHistory2.isSync ? 1L : 0L);
        // The id is bound twice: as the new value and as the match key. For an entity with id 7,
        // the row whose id is 7 gets all seventeen columns overwritten and keeps id 7.
        supportSQLiteStatement.bindLong(18, watchHistory2.id);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, which throws and lets the
        // callable's transaction roll back; an id with no matching row updates zero rows without
        // error.
        return "UPDATE OR ABORT `watch_history` SET `id` = ?,`videoId` = ?,`videoName` = ?,`imageVUrl` = ?,`imageHUrl` = ?,`episodeId` = ?,`episodeCurNo` = ?,`episodeTotal` = ?,`interactiveNode` = ?,`isInteractive` = ?,`isAiActivityId` = ?,`insertTime` = ?,`updateTime` = ?,`categoryId` = ?,`categoryName` = ?,`tags` = ?,`isSync` = ? WHERE `id` = ?";
    }
}
