/*
 * Builds the one Room database for the app, scoped to the singleton component, and exposes its
 * watch-history DAO to Hilt. The DAO provider is unscoped, but every DAO it returns comes from
 * that same database.
 */
package com.ht.hantang.Room.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ht.hantang.Room.entity.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import logger.logD
import app.watchhistory.WatchHistoryDao

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

  @Provides
  @Singleton
  fun provideAppDatabase(
    @ApplicationContext context: Context
  ): AppDatabase {
    return Room.databaseBuilder(
      context,
      AppDatabase::class.java,
      "db_watch_history"
    )
      .addCallback(object : RoomDatabase.Callback() {
        // Room calls this only when it creates the database file, not on later opens, so the log
        // line marks a newly created database.
        override fun onCreate(db: SupportSQLiteDatabase) {
          super.onCreate(db)
          "db_watch_history onCreate".logD()
        }
      })
      .build()
  }

  @Provides
  fun provideWatchHistoryDao(appDatabase: AppDatabase): WatchHistoryDao {
    return appDatabase.watchHistoryDao()
  }
}
