/*
 * Supplies one of two reusable delete statements for watch_history, picked by the kind passed at
 * construction. The DAO creates one of each and its delete callables acquire, bind and release
 * them.
 */
package app.watchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchHistoryDeleteStatement extends SharedSQLiteStatement {
    // 0 deletes every row, any other value deletes a single entry
    public final int kind;

    public WatchHistoryDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Any non-zero kind falls through to the keyed delete, whose three placeholders the caller
        // must bind before executing.
        switch (this.kind) {
            case 0:
                return "delete from watch_history";
            default:
                return "delete from watch_history where videoId = ? and episodeId = ? and episodeCurNo = ?";
        }
    }
}
