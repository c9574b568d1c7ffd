/*
 * Defines the Room database for course content, kept in a file named LdDatabase.db that Room first
 * fills by copying a prepackaged asset. getDatabase, getInstance and db all return one lazily
 * built instance held in the companion. The member functions at the end return the abstract DAO
 * properties under further names, so several names reach the same DAO.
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

abstract class LdDatabase : RoomDatabase() {

    /**
     * Property names and DAO types differ (courseDao is a LessonDao, audioDao a WordDao), so
     * callers must choose by type.
     */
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

        /** The companion under the other names its callers use. */
        @JvmField
        val companion = this

        @JvmStatic
        fun getInstance(context: Context): LdDatabase = getDatabase(context)

        /**
         * Volatile so that a reference written inside the synchronized block is seen by threads
         * reading it without the lock.
         */
        @Volatile
        private var instance: LdDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves later calls, and the second check
         * inside the lock stops two threads that both saw null from building two databases.
         */
        fun getDatabase(context: Context): LdDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): LdDatabase {
            // The application context is used so the singleton does not keep whatever context the
            // first caller passed.
            val builder = androidx.room.Room.databaseBuilder(
                context.applicationContext,
                LdDatabase::class.java, "LdDatabase.db"
            )
            // Room copies the asset only when the database file does not yet exist on the device.
            builder.createFromAsset("database/LdDatabasePreGenerate.db")
            // A schema version with no migration makes Room drop and recreate the tables instead
            // of throwing, so local changes are lost.
            builder.fallbackToDestructiveMigration()
            return builder.build() as LdDatabase
        }

        fun db(context: Context): LdDatabase = getDatabase(context)
    }

    // DAOs under the other names their callers use.
    fun getUnitDao(): UnitDao = historyDao
    fun getWordDao(): WordDao = audioDao
    fun audioDao(): WordDao = audioDao
    fun ldWordDao(): WordDao = audioDao
    fun ldElemDao(): WordModel010Dao = tagDao
    fun sentenceDao(): SentenceDao = vocabDao
    fun sentencePortionDao(): SentencePortionDao = scheduleDao
    fun getSentencePortionDao(): SentencePortionDao = scheduleDao
    fun getSentenceModel010Dao(): SentenceModel010Dao = progressDao
    fun getSentenceModel090Dao(): SentenceModel090Dao = reviewDao
    fun getSentenceModel100Dao(): SentenceModel100Dao = settingsDao
}
