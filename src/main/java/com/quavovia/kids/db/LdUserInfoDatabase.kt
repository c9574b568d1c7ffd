package com.quavovia.kids.db

import android.content.Context
import app.data.dao.BillingStatusDao
import app.data.dao.ProfileDao
import app.data.dao.ProgressDao
import d.v.l_2

abstract class LdUserInfoDatabase : l_2() {
    /**
     * As in the other databases, the property type decides the DAO; userDao returns a
     * BillingStatusDao.
     */
    abstract val userDao: BillingStatusDao
    abstract val profileDao: ProfileDao
    abstract val sessionDao: ProgressDao

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: LdUserInfoDatabase? = null

        fun getDatabase(context: Context): LdUserInfoDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): LdUserInfoDatabase {
            val builder = d.q.f0.a.e(
                context.applicationContext,
                LdUserInfoDatabase::class.java, "LdUserInfoDatabase.db"
            )
            // Unlike the two course databases, this builder is built without calling c() first.
            return builder.b() as LdUserInfoDatabase
        }
    }
}
