/*
 * Room database implementation for the single table watch_history. It lazily builds one shared
 * WatchHistoryDaoImpl, opens SQLite through a RoomOpenHelper driven by AppDatabaseOpenDelegate,
 * and registers the table with the invalidation tracker so observers are told of writes. Room
 * calls createOpenHelper and createInvalidationTracker while the database is being built, before
 * any DAO is used. No auto-migrations are declared, and the DAO needs no type converters.
 */
package com.ht.hantang.Room.entity.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import delegate.AppDatabaseOpenDelegate;
import app.watchhistory.WatchHistoryDao;
import app.watchhistory.WatchHistoryDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published inside the lock is seen fully built by threads that take the
   * unlocked fast path.
   */
  public volatile WatchHistoryDaoImpl _watchHistoryDao;

  @Override
  public final WatchHistoryDao watchHistoryDao() {
    // Double-checked locking: this read skips the lock once the DAO exists, and the second read
    // inside the lock stops two racing threads from each building one.
    if (this._watchHistoryDao != null) {
      return _watchHistoryDao;
    } else {
      synchronized(this) {
        if(this._watchHistoryDao == null) {
          this._watchHistoryDao = new WatchHistoryDaoImpl(this);
        }
        return this._watchHistoryDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `watch_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete failed; the checkpoint folds the
      // write-ahead log into the main file, and VACUUM is skipped while an outer transaction is
      // still open because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only watch_history is tracked, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "watch_history");
  }

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate supplies schema creation and validation; the two fixed strings go to
    // RoomOpenHelper as they are, which checks them against what the database file has stored.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "fda1cee69c9d830142916bdb92b6da7d", "3e853775d44621fbccd3140acf7699cb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list, so the spec map passed in is never read.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list records that this DAO needs no type converters.
    _typeConvertersMap.put(WatchHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
