/*
 * Declares the Room database, holding only the WatchHistory table at schema version 1, plus
 * helpers that pass lifecycle events on to registered callbacks, such as the logging one added in
 * DatabaseModule.
 */
package com.ht.hantang.Room.entity.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.history.WatchHistory
import app.watchhistory.WatchHistoryDao

@Database(
  entities = [
    WatchHistory::class
  ],
  version = 1,
  exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

  abstract fun watchHistoryDao(): WatchHistoryDao

  // What Room's open delegate (delegate.AppDatabaseOpenDelegate) does to the database it opens.
  fun dispatchCreate(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onCreate(db) }
  }

  /**
   * mDatabase is set before the tracker starts and before the onOpen callbacks run. A null
   * callback list skips notification in all three helpers.
   */
  fun dispatchOpen(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }

  fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onDestructiveMigration(db) }
  }

}
