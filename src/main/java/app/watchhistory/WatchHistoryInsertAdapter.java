/*
 * Binds a WatchHistory's seventeen fields to a prepared INSERT OR REPLACE statement for
 * watch_history; Room's EntityInsertionAdapter calls bind and executes the SQL from createQuery.
 * InsertWatchHistoryCallable drives it inside its own transaction, so an entity whose key already
 * exists replaces the old row.
 */
package app.watchhistory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history.WatchHistory;

public final class WatchHistoryInsertAdapter extends EntityInsertionAdapter<WatchHistory> {
    public WatchHistoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, WatchHistory watchHistory) {
        WatchHistory watchHistory2 = watchHistory;
        // Bind positions 1 to 17 must follow the column list in createQuery exactly; shifting one
        // binding writes values into the wrong columns.
        supportSQLiteStatement.bindLong(1, watchHistory2.id);
        supportSQLiteStatement.bindLong(2, watchHistory2.videoId);
        supportSQLiteStatement.bindString(3, watchHistory2.videoName);
        supportSQLiteStatement.bindString(4, watchHistory2.imageVUrl);
        supportSQLiteStatement.bindString(5, watchHistory2.imageHUrl);
        supportSQLiteStatement.bindString(6, watchHistory2.episodeId);
        supportSQLiteStatement.bindLong(7, watchHistory2.episodeCurNo);
        supportSQLiteStatement.bindLong(8, watchHistory2.episodeTotal);
        supportSQLiteStatement.bindString(9, watchHistory2.interactiveNode);
        // Booleans are stored as 1 or 0, the same form the read callables turn back into booleans
        // by comparing with zero.
        supportSQLiteStatement.bindLong(10, watchHistory2.isInteractive ? 1L : 0L);
        supportSQLiteStatement.bindLong(11, watchHistory2.isAiActivityId);
        supportSQLiteStatement.bindLong(12, watchHistory2.insertTime);
        supportSQLiteStatement.bindLong(13, watchHistory2.updateTime);
        supportSQLiteStatement.bindString(14, watchHistory2.categoryId);
        supportSQLiteStatement.bindString(15, watchHistory2.categoryName);
        supportSQLiteStatement.bindString(16, watchHistory2.tags);
        supportSQLiteStatement.bindLong(17, watchHistory2.isSync ? 1L : 0L);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity built with id 0 does not store
        // 0 as its key; if id is the table's integer primary key, SQLite then assigns the next
        // rowid, whereas any non-zero id is written as given and replaces a row with that id.
        return "INSERT OR REPLACE INTO `watch_history` (`id`,`videoId`,`videoName`,`imageVUrl`,`imageHUrl`,`episodeId`,`episodeCurNo`,`episodeTotal`,`interactiveNode`,`isInteractive`,`isAiActivityId`,`insertTime`,`updateTime`,`categoryId`,`categoryName`,`tags`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
