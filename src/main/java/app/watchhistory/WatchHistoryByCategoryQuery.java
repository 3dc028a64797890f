/*
 * Reads the watch_history rows for one category name into a list of WatchHistory objects, run by
 * WatchHistoryDaoImpl.getWatchHistory through CoroutinesRoom outside a transaction. The DAO
 * acquires the query and binds the category name before building this callable, so call() only
 * executes and maps. It uses the same column-to-constructor mapping as the full-table read and
 * releases the query when it finishes.
 */
package app.watchhistory;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.history.WatchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WatchHistoryByCategoryQuery implements Callable {
    public final WatchHistoryDaoImpl daoImpl;
    public final RoomSQLiteQuery query;

    public WatchHistoryByCategoryQuery(WatchHistoryDaoImpl daoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = daoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public List<WatchHistory> call() throws Exception {
        RoomDatabase roomDatabase = this.daoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The category placeholder was already bound by the DAO; this callable never touches
        // bindings.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Column positions are resolved by name once; a result lacking any of the seventeen
            // names throws before any row is read, and the finally block still cleans up.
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
            // An unknown category matches no rows and returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Field order must match WatchHistory's constructor. The two integer flag columns
                // turn into booleans by comparison with zero, so a stored 0 is false and 1 is
                // true, and insertTime and updateTime come back as long values.
                arrayList.add(new WatchHistory(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getString(columnIndexOrThrow14), query.getString(columnIndexOrThrow15), query.getString(columnIndexOrThrow16), query.getInt(columnIndexOrThrow17) != 0));
            }
            return arrayList;
        } finally {
            // Closing the cursor first and then releasing the query returns the pooled
            // RoomSQLiteQuery; this instance must not run the query again after that.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
