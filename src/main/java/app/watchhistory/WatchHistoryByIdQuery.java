/*
 * Looks up one watch-history row by its id and maps it to a WatchHistory, returning null when no
 * row matches. WatchHistoryDaoImpl.getWatchHistoryById acquires the query, binds the id and passes
 * it here to run through CoroutinesRoom outside a transaction. The callable owns the query from
 * then on and releases it after closing the cursor.
 */
package app.watchhistory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.history.WatchHistory;

import java.util.concurrent.Callable;

public final class WatchHistoryByIdQuery implements Callable {
    public final WatchHistoryDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    public WatchHistoryByIdQuery(WatchHistoryDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    @NonNull
    public WatchHistory call() throws Exception {
        WatchHistory watchHistory;
        RoomDatabase database = this.daoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // Every index is resolved by name before the cursor moves, so a missing column throws
            // IllegalArgumentException even when the table is empty.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "videoId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "videoName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "imageVUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "imageHUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "episodeId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "episodeCurNo");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "episodeTotal");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "interactiveNode");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isInteractive");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isAiActivityId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "insertTime");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "isSync");
            // Only the first row is read; if the query somehow returned more, the rest are
            // ignored.
            if (query.moveToFirst()) {
                // Same mapping as the list queries: the integer flag columns become booleans by
                // comparison with zero, and the two time columns are read as long.
                watchHistory = new WatchHistory(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17) != 0);
            } else {
                // No row for the id, for example id 999 in a table without it, leaves the result
                // null, so callers must check for null.
                watchHistory = null;
            }
            return watchHistory;
        } finally {
            // Cleanup order is cursor first, then the pooled query, and it runs on both the found
            // and the not-found path.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
