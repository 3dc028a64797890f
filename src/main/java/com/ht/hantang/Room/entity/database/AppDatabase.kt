package com.ht.hantang.Room.entity.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.history.WatchHistory
import app.watchhistory.WatchHistoryDao

/**
 * With exportSchema false, no schema file is written. Any change to the entities needs a higher
 * version and a migration.
 */
@Database(
  entities = [
    WatchHistory::class
  ],
  version = 1,
  exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

  abstract fun watchHistoryDao(): WatchHistoryDao

}
