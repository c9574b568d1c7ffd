package com.quavovia.kids.db

import android.content.Context
import app.data.dao.BillingStatusDao
import app.data.dao.ProfileDao
import app.data.dao.ProgressDao
import androidx.room.RoomDatabase

abstract class LdUserInfoDatabase : RoomDatabase() {
    /**
     * As in the other databases, the property type decides the DAO; userDao returns a
     * BillingStatusDao.
     */
    abstract val userDao: BillingStatusDao
    abstract val profileDao: ProfileDao
    abstract val sessionDao: ProgressDao

    companion object {

        /** The companion under the other name its callers use. */
        @JvmField
        val companion = this

        // For Singleton instantiation
        @Volatile
        private var instance: LdUserInfoDatabase? = null

        fun getDatabase(context: Context): LdUserInfoDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): LdUserInfoDatabase {
            val builder = androidx.room.Room.databaseBuilder(
                context.applicationContext,
                LdUserInfoDatabase::class.java, "LdUserInfoDatabase.db"
            )
            // Unlike the two course databases, this builder is built without calling fallbackToDestructiveMigration() first.
            return builder.build() as LdUserInfoDatabase
        }
    }

    // DAOs under the other names their callers use.
    fun profileDao(): ProfileDao = profileDao
    fun sessionDao(): ProgressDao = sessionDao
    fun getProgressDao(): ProgressDao = sessionDao
}
