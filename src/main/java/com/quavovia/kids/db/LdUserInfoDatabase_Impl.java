/*
 * Defines the Room database for three tables (profiles, per-profile progress and billing status)
 * by supplying its open helper, invalidation tracker and DAO instances. createOpenHelper wraps a
 * version-1 schema delegate and hands it to the configured SQLite helper factory. The delegate
 * creates the tables on first open, records the schema hash in room_master_table, and checks on
 * open that each table's columns match the expected layout. Each DAO getter lazily builds one
 * shared instance under double-checked locking, and clearAllTables empties all three tables in one
 * transaction.
 */
package com.quavovia.kids.db;

import android.content.Context;

import app.data.dao.BillingStatusDao;
import app.data.dao.BillingStatusDao_Impl;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.ProgressDao;
import app.data.dao.ProgressDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LdUserInfoDatabase_Impl extends LdUserInfoDatabase {
    /**
     * Set lazily by getProfileDao; volatile so the getter's unlocked first read sees a fully built
     * instance published by another thread.
     */
    public volatile ProfileDao profileDao;
    public volatile ProgressDao progressDao;
    public volatile BillingStatusDao billingDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings passed after the delegate are checked by RoomOpenHelper against the
        // hash stored in room_master_table, so a stored schema that differs from this code's is
        // detected on open.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, so an insert must supply all five values; the text id
                // is the only key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ldProfile` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `default_lan` TEXT NOT NULL, `age_index` INTEGER NOT NULL, `image_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps ids from being reused after rows are deleted; profile_id has
                // no foreign key, so deleting a profile leaves its progress rows in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ldProgress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT NOT NULL, `lan` TEXT NOT NULL, `lessonstar_a` TEXT NOT NULL, `lessonstar_b` TEXT NOT NULL, `lessonstar_c` TEXT NOT NULL, `main_a` TEXT NOT NULL, `main_b` TEXT NOT NULL, `main_c` TEXT NOT NULL)");
                // languageName is the primary key, so there is at most one billing row per
                // language; the millisecond dates are stored as TEXT, not INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `billingStatus` (`languageName` TEXT NOT NULL, `orderid` TEXT NOT NULL, `transactionid` TEXT NOT NULL, `productid` TEXT NOT NULL, `purchase_date_ms` TEXT NOT NULL, `expired_date_ms` TEXT NOT NULL, `purchase_date_str` TEXT NOT NULL, `expired_date_str` TEXT NOT NULL, `from_type` TEXT NOT NULL, `grant_type` TEXT NOT NULL, PRIMARY KEY(`languageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row id 42 with INSERT OR REPLACE keeps a single row; the hash must equal
                // the one passed to RoomOpenHelper below, or the check on open fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '477d53ba25fe3bf38fd9bb0f172a933b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table has a foreign key, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `ldProfile`");
                _db.execSQL("DROP TABLE IF EXISTS `ldProgress`");
                _db.execSQL("DROP TABLE IF EXISTS `billingStatus`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised and before
                // callbacks run, so both see the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS sync triggers before any migration; none of these tables is
                // declared as FTS.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, notNull, primary-key position (1 for the first
                // key column, 0 for none), default value and created-from; ldProfile has only id
                // at position 1. The checks stop at the first table that differs, so later tables
                // are not compared.
                final HashMap<String, TableInfo.Column> _columnsLdProfile = new HashMap<String, TableInfo.Column>(5);
                _columnsLdProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLdProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsLdProfile.put("default_lan", new TableInfo.Column("default_lan", "TEXT", true, 0, null, 1));
                _columnsLdProfile.put("age_index", new TableInfo.Column("age_index", "INTEGER", true, 0, null, 1));
                _columnsLdProfile.put("image_index", new TableInfo.Column("image_index", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLdProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLdProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLdProfile = new TableInfo("ldProfile", _columnsLdProfile, _foreignKeysLdProfile, _indicesLdProfile);
                // TableInfo.read reads the table's real layout from the open database; equals
                // compares the name, columns, foreign keys and indices.
                final TableInfo _existingLdProfile = TableInfo.read(_db, "ldProfile");
                if (!_infoLdProfile.equals(_existingLdProfile)) {
                    // The message names the entity class with the expected and found layouts; a
                    // false result makes opening the database fail.
                    return new RoomOpenHelper.ValidationResult(false, "ldProfile(com.quavovia.kids.object.LdProfile).\n"
                            + " Expected:\n" + _infoLdProfile + "\n"
                            + " Found:\n" + _existingLdProfile);
                }
                final HashMap<String, TableInfo.Column> _columnsLdProgress = new HashMap<String, TableInfo.Column>(9);
                // INTEGER at key position 1 matches the AUTOINCREMENT primary key created above.
                _columnsLdProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLdProgress.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("lan", new TableInfo.Column("lan", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("lessonstar_a", new TableInfo.Column("lessonstar_a", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("lessonstar_b", new TableInfo.Column("lessonstar_b", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("lessonstar_c", new TableInfo.Column("lessonstar_c", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("main_a", new TableInfo.Column("main_a", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("main_b", new TableInfo.Column("main_b", "TEXT", true, 0, null, 1));
                _columnsLdProgress.put("main_c", new TableInfo.Column("main_c", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLdProgress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLdProgress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLdProgress = new TableInfo("ldProgress", _columnsLdProgress, _foreignKeysLdProgress, _indicesLdProgress);
                final TableInfo _existingLdProgress = TableInfo.read(_db, "ldProgress");
                if (!_infoLdProgress.equals(_existingLdProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldProgress(com.quavovia.kids.object.LdProgress).\n"
                            + " Expected:\n" + _infoLdProgress + "\n"
                            + " Found:\n" + _existingLdProgress);
                }
                final HashMap<String, TableInfo.Column> _columnsBillingStatus = new HashMap<String, TableInfo.Column>(10);
                // Single-column key, matching PRIMARY KEY(`languageName`) in the create statement.
                _columnsBillingStatus.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 1, null, 1));
                _columnsBillingStatus.put("orderid", new TableInfo.Column("orderid", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("transactionid", new TableInfo.Column("transactionid", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("productid", new TableInfo.Column("productid", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("purchase_date_ms", new TableInfo.Column("purchase_date_ms", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("expired_date_ms", new TableInfo.Column("expired_date_ms", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("purchase_date_str", new TableInfo.Column("purchase_date_str", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("expired_date_str", new TableInfo.Column("expired_date_str", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("from_type", new TableInfo.Column("from_type", "TEXT", true, 0, null, 1));
                _columnsBillingStatus.put("grant_type", new TableInfo.Column("grant_type", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillingStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillingStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillingStatus = new TableInfo("billingStatus", _columnsBillingStatus, _foreignKeysBillingStatus, _indicesBillingStatus);
                final TableInfo _existingBillingStatus = TableInfo.read(_db, "billingStatus");
                if (!_infoBillingStatus.equals(_existingBillingStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "billingStatus(com.quavovia.kids.object.BillingStatus).\n"
                            + " Expected:\n" + _infoBillingStatus + "\n"
                            + " Found:\n" + _existingBillingStatus);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "477d53ba25fe3bf38fd9bb0f172a933b", "e147a65a75dc6d400aecd9df164706d3");
        // Room needs the context to build the platform helper, so a null context is rejected
        // before any database work starts.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Registering _openHelper as the callback routes the platform's create, open and upgrade
        // events into the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty; the three table names
        // are the tables watched for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ldProfile","ldProgress","billingStatus");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProgressDao.class, Collections.emptyList());
        _typeConvertersMap.put(BillingStatusDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public BillingStatusDao getUserDao() {
        // Fast path without a lock; the re-check inside synchronized ensures that threads racing
        // on first use build only one BillingStatusDao_Impl.
        if (billingDao != null) {
            return billingDao;
        } else {
            synchronized(this) {
                if(billingDao == null) {
                    billingDao = new BillingStatusDao_Impl(this);
                }
                return billingDao;
            }
        }
    }

    @Override
    public ProfileDao getProfileDao() {
        // Same double-checked lazy creation as getUserDao, locking on this database.
        if (profileDao != null) {
            return profileDao;
        } else {
            synchronized(this) {
                if(profileDao == null) {
                    profileDao = new ProfileDaoImpl(this);
                }
                return profileDao;
            }
        }
    }

    @Override
    public ProgressDao getSessionDao() {
        // Same double-checked lazy creation, returning the progress DAO.
        if (progressDao != null) {
            return progressDao;
        } else {
            synchronized(this) {
                if(progressDao == null) {
                    progressDao = new ProgressDaoImpl(this);
                }
                return progressDao;
            }
        }
    }

    /**
     * Empties every table in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless that is allowed in the configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so either all three tables are emptied or none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ldProfile`");
            _db.execSQL("DELETE FROM `ldProgress`");
            // No foreign keys link the tables, so the delete order does not matter.
            _db.execSQL("DELETE FROM `billingStatus`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
