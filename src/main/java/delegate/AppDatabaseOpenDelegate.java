/*
 * Room's open helper drives this delegate for AppDatabase. createAllTables builds watch_history on
 * a new file, onValidateSchema checks an opened file against the expected columns, and the other
 * hooks forward events to the database. The CREATE statement and the column() list must agree on
 * all 17 columns, their types and their NOT NULL flags, or opening fails validation.
 */
package delegate;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ht.hantang.Room.entity.database.AppDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open delegate for AppDatabase (version 1): creates, drops and validates the one table,
 * watch_history, whose columns WatchHistoryInsertAdapter and WatchHistoryUpdateAdapter write.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  public final AppDatabase database;

  public AppDatabaseOpenDelegate(AppDatabase database) {
    // Schema version 1, which Room compares with the version stored in the database file.
    super(1);
    this.database = database;
  }

  @Override
  public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
    // Every column is NOT NULL, and id is assigned by AUTOINCREMENT when an insert leaves it out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER NOT NULL, `videoName` TEXT NOT NULL, `imageVUrl` TEXT NOT NULL, `imageHUrl` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `episodeCurNo` INTEGER NOT NULL, `episodeTotal` INTEGER NOT NULL, `interactiveNode` TEXT NOT NULL, `isInteractive` INTEGER NOT NULL, `isAiActivityId` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `tags` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Records the schema's identity hash. INSERT OR REPLACE keeps a single row with id 42 if this
    // runs again.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fda1cee69c9d830142916bdb92b6da7d')");
  }

  @Override
  public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `watch_history`");
    // The table is dropped first, and then the database's callbacks are told of the destructive
    // migration.
    database.dispatchDestructiveMigration(db);
  }

  @Override
  public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    database.dispatchCreate(db);
  }

  @Override
  public void onOpen(@NonNull final SupportSQLiteDatabase db) {
    database.dispatchOpen(db);
  }

  @Override
  public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
    // Room's step before migrations runs: it removes FTS sync triggers.
    androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
  }

  @Override
  @NonNull
  public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(17);
    // id is primary-key position 1; every other column passes 0, which keeps it out of the key.
    column(columns, "id", "INTEGER", 1);
    column(columns, "videoId", "INTEGER", 0);
    column(columns, "videoName", "TEXT", 0);
    column(columns, "imageVUrl", "TEXT", 0);
    column(columns, "imageHUrl", "TEXT", 0);
    column(columns, "episodeId", "TEXT", 0);
    column(columns, "episodeCurNo", "INTEGER", 0);
    column(columns, "episodeTotal", "INTEGER", 0);
    column(columns, "interactiveNode", "TEXT", 0);
    column(columns, "isInteractive", "INTEGER", 0);
    column(columns, "isAiActivityId", "INTEGER", 0);
    column(columns, "insertTime", "INTEGER", 0);
    column(columns, "updateTime", "INTEGER", 0);
    column(columns, "categoryId", "TEXT", 0);
    column(columns, "categoryName", "TEXT", 0);
    column(columns, "tags", "TEXT", 0);
    column(columns, "isSync", "INTEGER", 0);
    final TableInfo expected = new TableInfo("watch_history", columns,
        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo existing = TableInfo.read(db, "watch_history");
    // A mismatch in any column's name, type, nullability or key position, or an extra or missing
    // column, fails here; the message dumps both tables.
    if (!expected.equals(existing)) {
      return new RoomOpenHelper.ValidationResult(false, "watch_history(app.history.WatchHistory).\n"
          + " Expected:\n" + expected + "\n"
          + " Found:\n" + existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  private static void column(HashMap<String, TableInfo.Column> columns, String name, String type, int primaryKeyPosition) {
    // notNull is always true, matching NOT NULL in createAllTables, and no column has a default
    // value.
    columns.put(name, new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
  }
}
