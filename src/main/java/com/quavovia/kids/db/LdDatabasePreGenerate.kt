/*
 * Declares a second Room database with the same eleven DAO properties as LdDatabase. It is kept in
 * its own file, LdDatabasePreGenerate.db, and Room creates it empty instead of copying an asset
 * into it. getDatabase lazily builds one shared instance with double-checked locking. A schema
 * version with no migration makes Room rebuild the tables rather than fail.
 */
package com.quavovia.kids.db

import android.content.Context
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.SentenceDao
import app.data.dao.SentenceModel010Dao
import app.data.dao.SentenceModel090Dao
import app.data.dao.SentenceModel100Dao
import app.data.dao.SentencePortionDao
import app.data.dao.UnitDao
import app.data.dao.WordDao
import app.data.dao.WordModel010Dao
import app.data.dao.WordPortionDao
import androidx.room.RoomDatabase

abstract class LdDatabasePreGenerate : RoomDatabase() {

    abstract val courseDao: LessonDao
    abstract val lessonDao: LevelDao
    abstract val vocabDao: SentenceDao
    abstract val settingsDao: SentenceModel100Dao
    abstract val reviewDao: SentenceModel090Dao
    abstract val progressDao: SentenceModel010Dao
    abstract val tagDao: WordModel010Dao
    abstract val scheduleDao: SentencePortionDao
    abstract val historyDao: UnitDao
    abstract val audioDao: WordDao
    abstract val favoriteDao: WordPortionDao

    companion object {

        /** The companion under the other name its callers use. */
        @JvmField
        val companion = this

        @Volatile
        private var instance: LdDatabasePreGenerate? = null

        /**
         * The first call builds the database; later calls return that same instance whatever
         * context they pass.
         */
        fun getDatabase(context: Context): LdDatabasePreGenerate =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): LdDatabasePreGenerate {
            // The file name matches the asset that LdDatabase copies from, but this builder opens
            // its own file in the app's database directory.
            val builder = androidx.room.Room.databaseBuilder(
                context.applicationContext,
                LdDatabasePreGenerate::class.java, "LdDatabasePreGenerate.db"
            )
            // Unlike LdDatabase, no createFromAsset path is set before building.
            builder.fallbackToDestructiveMigration()
            return builder.build() as LdDatabasePreGenerate
        }
    }
}
