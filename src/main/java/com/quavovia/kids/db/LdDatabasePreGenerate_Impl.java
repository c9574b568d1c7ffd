/*
 * Builds and opens the LdDatabasePreGenerate database: eleven tables, ldLevel and ldUnit through
 * ldSentenceModel090, plus one DAO object per table. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 2, and that delegate creates, drops, validates and opens the tables.
 * The configured SQLite helper factory then builds the helper around the delegate. On open, the
 * delegate stores the database in mDatabase, starts the invalidation tracker and runs the
 * registered callbacks, in that order. Each DAO getter builds its implementation lazily, at most
 * once per instance, under a lock on the database object. clearAllTables deletes every row of all
 * eleven tables in one transaction.
 */
package com.quavovia.kids.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.LessonDao;
import app.data.dao.LessonDaoImpl2;
import app.data.dao.LevelDao;
import app.data.dao.LevelDaoAltImpl;
import app.data.dao.SentenceDao;
import app.data.dao.SentenceDaoImpl2;
import app.data.dao.SentenceModel010Dao;
import app.data.dao.SentenceModel010DaoImplAlt;
import app.data.dao.SentenceModel090Dao;
import app.data.dao.SentenceModel090DaoImplAlt;
import app.data.dao.SentenceModel100Dao;
import app.data.dao.SentenceModel100DaoImplAlt;
import app.data.dao.SentencePortionDao;
import app.data.dao.SentencePortionDao_Impl;
import app.data.dao.UnitDao;
import app.data.dao.UnitDaoImpl2;
import app.data.dao.WordDao;
import app.data.dao.WordDaoAltImpl;
import app.data.dao.WordModel010Dao;
import app.data.dao.WordModelDaoAltImpl;
import app.data.dao.WordPortionDao;
import app.data.dao.WordPortionDaoImpl2;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LdDatabasePreGenerate_Impl extends LdDatabasePreGenerate {
    /**
     * Each DAO field starts null, and its getter fills it at most once. The fields are volatile so
     * that the getter's unlocked read sees an object another thread has fully published, not a
     * half-built one.
     */
    public volatile LevelDao levelDao;
    public volatile LessonDao lessonDao;
    public volatile SentenceDao sentenceDao;
    public volatile WordDao wordDao;
    public volatile WordPortionDao wordPortionDao;

    public volatile SentencePortionDao sentencePortionDao;
    public volatile WordModel010Dao wordModel010Dao;
    public volatile SentenceModel010Dao sentenceModel010Dao;
    public volatile SentenceModel100Dao sentenceModel100Dao;
    public volatile SentenceModel090Dao sentenceModel090Dao;

    public volatile UnitDao unitDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are mapped. Observers are
        // therefore tracked against exactly these eleven table names, and a table left out of this
        // list cannot be observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ldLevel", "ldUnit", "ldLesson", "ldSentence", "ldWord", "ldWordPortion", "ldSentencePortion", "ldWordModel010", "ldSentenceModel010", "ldSentenceModel100", "ldSentenceModel090");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) sets schema version 2. The first string passed after the delegate is the
        // same identity hash that createAllTables writes into room_master_table. RoomOpenHelper
        // compares the stored value with the two hashes given here, so a schema change must update
        // these strings and the inserted row together.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Creates every table and records the schema identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // IF NOT EXISTS makes each statement do nothing when the table is already present.
                // Every column is NOT NULL, and each table has a single INTEGER primary key column
                // with no foreign keys or indices, which is exactly what onValidateSchema expects.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldLevel` (`levelId` INTEGER NOT NULL, `levelName` TEXT NOT NULL, `unitList` TEXT NOT NULL, PRIMARY KEY(`levelId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldUnit` (`unitId` INTEGER NOT NULL, `unitName` TEXT NOT NULL, `description` TEXT NOT NULL, `lessonList` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`unitId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldLesson` (`lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `description` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `wordList` TEXT NOT NULL, `sentenceList` TEXT NOT NULL, `normalRegex` TEXT NOT NULL, `lastRegex` TEXT NOT NULL, `repeatRegex` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `unitSortIndex` INTEGER NOT NULL, PRIMARY KEY(`lessonId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldSentence` (`sentenceId` INTEGER NOT NULL, `sentence` TEXT NOT NULL, `sentencePortion` TEXT NOT NULL, `wordList` TEXT NOT NULL, `translations` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, PRIMARY KEY(`sentenceId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldWord` (`wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `wordPortion` TEXT NOT NULL, `translations` TEXT NOT NULL, `explanation` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `images` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, `pos` TEXT NOT NULL, `wordType` INTEGER NOT NULL, PRIMARY KEY(`wordId`))");
                // ldWordPortion and ldSentencePortion have the same seven columns; only the table
                // name differs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldWordPortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldSentencePortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldWordModel010` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `imageOptions` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel010` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel100` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel090` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds one identity row. INSERT OR REPLACE on the fixed id 42
                // overwrites that row instead of adding a second one each time this runs.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9de68e19c5c93e638a214cdf991f4103')");
            }

            // Drops every table.
            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // IF EXISTS keeps each drop from failing when the table is absent.
                // room_master_table is not dropped, so its identity row survives this method.
                database.execSQL("DROP TABLE IF EXISTS `ldLevel`");
                database.execSQL("DROP TABLE IF EXISTS `ldUnit`");
                database.execSQL("DROP TABLE IF EXISTS `ldLesson`");
                database.execSQL("DROP TABLE IF EXISTS `ldSentence`");
                database.execSQL("DROP TABLE IF EXISTS `ldWord`");
                database.execSQL("DROP TABLE IF EXISTS `ldWordPortion`");
                database.execSQL("DROP TABLE IF EXISTS `ldSentencePortion`");
                database.execSQL("DROP TABLE IF EXISTS `ldWordModel010`");
                database.execSQL("DROP TABLE IF EXISTS `ldSentenceModel010`");
                database.execSQL("DROP TABLE IF EXISTS `ldSentenceModel100`");
                database.execSQL("DROP TABLE IF EXISTS `ldSentenceModel090`");
                // Each callback is only checked for null here. A null entry throws
                // NullPointerException after the tables are already gone; a null list is skipped.
                if (LdDatabasePreGenerate_Impl.this.mCallbacks != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(LdDatabasePreGenerate_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // Same null check on every callback as after the drops, and no other work. An
                // empty or null list does nothing.
                if (LdDatabasePreGenerate_Impl.this.mCallbacks != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(LdDatabasePreGenerate_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set first, so it holds this database while the tracker and each callback
                // run. Entries run in list order, and a null entry throws NullPointerException
                // partway through.
                LdDatabasePreGenerate_Impl.this.mDatabase = database;
                LdDatabasePreGenerate_Impl.this.internalInitInvalidationTracker(database);
                if (LdDatabasePreGenerate_Impl.this.mCallbacks != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LdDatabasePreGenerate_Impl.this.mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Before migrations run, DBUtil.dropFtsSyncTriggers removes any FTS content sync
                // triggers it finds. No table in this schema is declared as FTS.
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Compares each table with the expected schema; the first mismatch is reported.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each block builds the expected columns of one table and compares them with what
                // TableInfo.read finds in the live database. In each Column, true means NOT NULL,
                // and the fourth argument is the primary-key position: 1 for the key column and 0
                // for the rest. Default values are null. The map capacity equals the column count,
                // here 3.
                HashMap<String, TableInfo.Column> _columnsLdLevel = new HashMap<>(3);
                _columnsLdLevel.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 1, null, 1));
                _columnsLdLevel.put("levelName", new TableInfo.Column("levelName", "TEXT", true, 0, null, 1));
                _columnsLdLevel.put("unitList", new TableInfo.Column("unitList", "TEXT", true, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices, and there are none
                // of either.
                TableInfo _infoLdLevel = new TableInfo("ldLevel", _columnsLdLevel, new HashSet(0), new HashSet(0));
                TableInfo _existingLdLevel = TableInfo.read(database, "ldLevel");
                // The method returns at the first mismatch, so later tables are not read. Example:
                // if ldUnit on disk lacked sortIndex, ldLevel passes and ldUnit fails. The message
                // then names ldUnit and its entity class and prints both the expected and the
                // found TableInfo, and ldLesson onward is never checked.
                if (!_infoLdLevel.equals(_existingLdLevel)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldLevel(com.quavovia.kids.object.LdLevel).\n Expected:\n" + _infoLdLevel + "\n Found:\n" + _existingLdLevel);
                }
                HashMap<String, TableInfo.Column> _columnsLdUnit = new HashMap<>(6);
                _columnsLdUnit.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
                _columnsLdUnit.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("lessonList", new TableInfo.Column("lessonList", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
                _columnsLdUnit.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdUnit = new TableInfo("ldUnit", _columnsLdUnit, new HashSet(0), new HashSet(0));
                TableInfo _existingLdUnit = TableInfo.read(database, "ldUnit");
                if (!_infoLdUnit.equals(_existingLdUnit)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldUnit(com.quavovia.kids.object.LdUnit).\n Expected:\n" + _infoLdUnit + "\n Found:\n" + _existingLdUnit);
                }
                // These names, types and key positions must match the CREATE TABLE for ldLesson in
                // createAllTables. The comparison checks each column's type, NOT NULL flag and key
                // position, so changing one side alone makes validation fail.
                HashMap<String, TableInfo.Column> _columnsLdLesson = new HashMap<>(12);
                _columnsLdLesson.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 1, null, 1));
                _columnsLdLesson.put("lessonName", new TableInfo.Column("lessonName", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("wordList", new TableInfo.Column("wordList", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("sentenceList", new TableInfo.Column("sentenceList", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("normalRegex", new TableInfo.Column("normalRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("lastRegex", new TableInfo.Column("lastRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("repeatRegex", new TableInfo.Column("repeatRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("unitSortIndex", new TableInfo.Column("unitSortIndex", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdLesson = new TableInfo("ldLesson", _columnsLdLesson, new HashSet(0), new HashSet(0));
                TableInfo _existingLdLesson = TableInfo.read(database, "ldLesson");
                if (!_infoLdLesson.equals(_existingLdLesson)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldLesson(com.quavovia.kids.object.LdLesson).\n Expected:\n" + _infoLdLesson + "\n Found:\n" + _existingLdLesson);
                }
                HashMap<String, TableInfo.Column> _columnsLdSentence = new HashMap<>(8);
                _columnsLdSentence.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 1, null, 1));
                _columnsLdSentence.put("sentence", new TableInfo.Column("sentence", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("sentencePortion", new TableInfo.Column("sentencePortion", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("wordList", new TableInfo.Column("wordList", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("translations", new TableInfo.Column("translations", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("mainPic", new TableInfo.Column("mainPic", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("dirCode", new TableInfo.Column("dirCode", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("lessons", new TableInfo.Column("lessons", "TEXT", true, 0, null, 1));
                TableInfo _infoLdSentence = new TableInfo("ldSentence", _columnsLdSentence, new HashSet(0), new HashSet(0));
                TableInfo _existingLdSentence = TableInfo.read(database, "ldSentence");
                if (!_infoLdSentence.equals(_existingLdSentence)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldSentence(com.quavovia.kids.object.LdSentence).\n Expected:\n" + _infoLdSentence + "\n Found:\n" + _existingLdSentence);
                }
                // ldWord is the widest table at thirteen columns. wordType is its only INTEGER
                // column besides the wordId key.
                HashMap<String, TableInfo.Column> _columnsLdWord = new HashMap<>(13);
                _columnsLdWord.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 1, null, 1));
                _columnsLdWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("luoma", new TableInfo.Column("luoma", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("wordPortion", new TableInfo.Column("wordPortion", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("translations", new TableInfo.Column("translations", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("mainPic", new TableInfo.Column("mainPic", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("dirCode", new TableInfo.Column("dirCode", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("lessons", new TableInfo.Column("lessons", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("wordType", new TableInfo.Column("wordType", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdWord = new TableInfo("ldWord", _columnsLdWord, new HashSet(0), new HashSet(0));
                TableInfo _existingLdWord = TableInfo.read(database, "ldWord");
                if (!_infoLdWord.equals(_existingLdWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldWord(com.quavovia.kids.object.LdWord).\n Expected:\n" + _infoLdWord + "\n Found:\n" + _existingLdWord);
                }
                HashMap<String, TableInfo.Column> _columnsLdWordPortion = new HashMap<>(7);
                _columnsLdWordPortion.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 1, null, 1));
                _columnsLdWordPortion.put("portion", new TableInfo.Column("portion", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("luoma", new TableInfo.Column("luoma", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("portionTips", new TableInfo.Column("portionTips", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdWordPortion = new TableInfo("ldWordPortion", _columnsLdWordPortion, new HashSet(0), new HashSet(0));
                TableInfo _existingLdWordPortion = TableInfo.read(database, "ldWordPortion");
                if (!_infoLdWordPortion.equals(_existingLdWordPortion)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldWordPortion(com.quavovia.kids.object.LdWordPortion).\n Expected:\n" + _infoLdWordPortion + "\n Found:\n" + _existingLdWordPortion);
                }
                HashMap<String, TableInfo.Column> _columnsLdSentencePortion = new HashMap<>(7);
                _columnsLdSentencePortion.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 1, null, 1));
                _columnsLdSentencePortion.put("portion", new TableInfo.Column("portion", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("luoma", new TableInfo.Column("luoma", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("portionTips", new TableInfo.Column("portionTips", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdSentencePortion = new TableInfo("ldSentencePortion", _columnsLdSentencePortion, new HashSet(0), new HashSet(0));
                TableInfo _existingLdSentencePortion = TableInfo.read(database, "ldSentencePortion");
                if (!_infoLdSentencePortion.equals(_existingLdSentencePortion)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldSentencePortion(com.quavovia.kids.object.LdSentencePortion).\n Expected:\n" + _infoLdSentencePortion + "\n Found:\n" + _existingLdSentencePortion);
                }
                // The model tables key on their own id column. wordId and sentenceId are plain
                // INTEGER columns at key position 0, and since no foreign keys are declared, the
                // database does not check that they point to existing rows.
                HashMap<String, TableInfo.Column> _columnsLdWordModel010 = new HashMap<>(4);
                _columnsLdWordModel010.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLdWordModel010.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
                _columnsLdWordModel010.put("imageOptions", new TableInfo.Column("imageOptions", "TEXT", true, 0, null, 1));
                _columnsLdWordModel010.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdWordModel010 = new TableInfo("ldWordModel010", _columnsLdWordModel010, new HashSet(0), new HashSet(0));
                TableInfo _existingLdWordModel010 = TableInfo.read(database, "ldWordModel010");
                if (!_infoLdWordModel010.equals(_existingLdWordModel010)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldWordModel010(com.quavovia.kids.object.LdWordModel010).\n Expected:\n" + _infoLdWordModel010 + "\n Found:\n" + _existingLdWordModel010);
                }
                HashMap<String, TableInfo.Column> _columnsLdSentenceModel010 = new HashMap<>(5);
                _columnsLdSentenceModel010.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel010.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel010.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel010.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel010.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
                TableInfo _infoLdSentenceModel010 = new TableInfo("ldSentenceModel010", _columnsLdSentenceModel010, new HashSet(0), new HashSet(0));
                TableInfo _existingLdSentenceModel010 = TableInfo.read(database, "ldSentenceModel010");
                if (!_infoLdSentenceModel010.equals(_existingLdSentenceModel010)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel010(com.quavovia.kids.object.LdSentenceModel010).\n Expected:\n" + _infoLdSentenceModel010 + "\n Found:\n" + _existingLdSentenceModel010);
                }
                // ldSentenceModel100 and ldSentenceModel090 have the same four columns; neither
                // has the answer column that ldSentenceModel010 carries.
                HashMap<String, TableInfo.Column> _columnsLdSentenceModel100 = new HashMap<>(4);
                _columnsLdSentenceModel100.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel100.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel100.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel100.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
                TableInfo _infoLdSentenceModel100 = new TableInfo("ldSentenceModel100", _columnsLdSentenceModel100, new HashSet(0), new HashSet(0));
                TableInfo _existingLdSentenceModel100 = TableInfo.read(database, "ldSentenceModel100");
                if (!_infoLdSentenceModel100.equals(_existingLdSentenceModel100)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel100(com.quavovia.kids.object.LdSentenceModel100).\n Expected:\n" + _infoLdSentenceModel100 + "\n Found:\n" + _existingLdSentenceModel100);
                }
                HashMap<String, TableInfo.Column> _columnsLdSentenceModel090 = new HashMap<>(4);
                _columnsLdSentenceModel090.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel090.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel090.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel090.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
                TableInfo _infoLdSentenceModel090 = new TableInfo("ldSentenceModel090", _columnsLdSentenceModel090, new HashSet(0), new HashSet(0));
                TableInfo _existingLdSentenceModel090 = TableInfo.read(database, "ldSentenceModel090");
                if (!_infoLdSentenceModel090.equals(_existingLdSentenceModel090)) {
                    return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel090(com.quavovia.kids.object.LdSentenceModel090).\n Expected:\n" + _infoLdSentenceModel090 + "\n Found:\n" + _existingLdSentenceModel090);
                }
                // This line is reached only when all eleven tables match, and the valid result
                // carries a null message.
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "9de68e19c5c93e638a214cdf991f4103", "48963cdee8e747ff2b13990d09a6ae84");
        // The configured factory builds the SQLite helper with openHelper as its callback, so the
        // delegate above runs through that helper's create, upgrade and open events. A null
        // context throws IllegalArgumentException, and in that case no helper is built.
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them asks for a type converter. The map has
        // eleven entries, one for each DAO field.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(LevelDao.class, Collections.emptyList());
        _typeConvertersMap.put(UnitDao.class, Collections.emptyList());
        _typeConvertersMap.put(LessonDao.class, Collections.emptyList());
        _typeConvertersMap.put(SentenceDao.class, Collections.emptyList());
        _typeConvertersMap.put(WordDao.class, Collections.emptyList());
        _typeConvertersMap.put(WordPortionDao.class, Collections.emptyList());
        _typeConvertersMap.put(SentencePortionDao.class, Collections.emptyList());
        _typeConvertersMap.put(WordModel010Dao.class, Collections.emptyList());
        _typeConvertersMap.put(SentenceModel010Dao.class, Collections.emptyList());
        _typeConvertersMap.put(SentenceModel100Dao.class, Collections.emptyList());
        _typeConvertersMap.put(SentenceModel090Dao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * getLessonDao returns the LevelDao held in levelDao, not lessonDao. The unlocked read returns
     * quickly once the field is set. The second check inside synchronized(this) stops two threads
     * that both saw null from building two LevelDaoAltImpl objects.
     */
    @Override
    public LevelDao getLessonDao() {
        if (this.levelDao != null) {
            return this.levelDao;
        }
        // The lock is the database object itself, shared by all eleven getters. While one DAO is
        // being built for the first time, any other getter that reaches its lock waits.
        synchronized (this) {
            if (this.levelDao == null) {
                this.levelDao = new LevelDaoAltImpl(this);
            }
        }
        return this.levelDao;
    }

    /**
     * getHistoryDao returns the UnitDao held in unitDao. Like every other getter, it builds
     * UnitDaoImpl2 with this database and keeps it for later calls.
     */
    @Override
    public UnitDao getHistoryDao() {
        if (this.unitDao != null) {
            return this.unitDao;
        }
        synchronized (this) {
            if (this.unitDao == null) {
                this.unitDao = new UnitDaoImpl2(this);
            }
        }
        return this.unitDao;
    }

    /**
     * getCourseDao returns the LessonDao held in lessonDao, built once as LessonDaoImpl2.
     */
    @Override
    public LessonDao getCourseDao() {
        if (this.lessonDao != null) {
            return this.lessonDao;
        }
        synchronized (this) {
            if (this.lessonDao == null) {
                this.lessonDao = new LessonDaoImpl2(this);
            }
        }
        return this.lessonDao;
    }

    /**
     * getVocabDao returns the SentenceDao held in sentenceDao, built once as SentenceDaoImpl2.
     */
    @Override
    public SentenceDao getVocabDao() {
        if (this.sentenceDao != null) {
            return this.sentenceDao;
        }
        synchronized (this) {
            if (this.sentenceDao == null) {
                this.sentenceDao = new SentenceDaoImpl2(this);
            }
        }
        return this.sentenceDao;
    }

    /**
     * getAudioDao returns the WordDao held in wordDao, built once as WordDaoAltImpl.
     */
    @Override
    public WordDao getAudioDao() {
        if (this.wordDao != null) {
            return this.wordDao;
        }
        synchronized (this) {
            if (this.wordDao == null) {
                this.wordDao = new WordDaoAltImpl(this);
            }
        }
        return this.wordDao;
    }

    /**
     * getFavoriteDao returns the WordPortionDao held in wordPortionDao, built once as
     * WordPortionDaoImpl2.
     */
    @Override
    public WordPortionDao getFavoriteDao() {
        if (this.wordPortionDao != null) {
            return this.wordPortionDao;
        }
        synchronized (this) {
            if (this.wordPortionDao == null) {
                this.wordPortionDao = new WordPortionDaoImpl2(this);
            }
        }
        return this.wordPortionDao;
    }

    /**
     * getScheduleDao returns the SentencePortionDao held in sentencePortionDao, built once as
     * SentencePortionDao_Impl.
     */
    @Override
    public SentencePortionDao getScheduleDao() {
        if (this.sentencePortionDao != null) {
            return this.sentencePortionDao;
        }
        synchronized (this) {
            if (this.sentencePortionDao == null) {
                this.sentencePortionDao = new SentencePortionDao_Impl(this);
            }
        }
        return this.sentencePortionDao;
    }

    /**
     * getTagDao returns the WordModel010Dao held in wordModel010Dao. The same double check
     * applies: at most one object is stored, even when several threads call this method at once.
     */
    @Override
    public WordModel010Dao getTagDao() {
        if (this.wordModel010Dao != null) {
            return this.wordModel010Dao;
        }
        synchronized (this) {
            if (this.wordModel010Dao == null) {
                // The implementation class is WordModelDaoAltImpl, unlike the other getters, where
                // the implementation name follows the interface name.
                this.wordModel010Dao = new WordModelDaoAltImpl(this);
            }
        }
        return this.wordModel010Dao;
    }

    /**
     * getProgressDao returns the SentenceModel010Dao held in sentenceModel010Dao, built once as
     * SentenceModel010DaoImplAlt.
     */
    @Override
    public SentenceModel010Dao getProgressDao() {
        if (this.sentenceModel010Dao != null) {
            return this.sentenceModel010Dao;
        }
        synchronized (this) {
            if (this.sentenceModel010Dao == null) {
                this.sentenceModel010Dao = new SentenceModel010DaoImplAlt(this);
            }
        }
        return this.sentenceModel010Dao;
    }

    /**
     * getSettingsDao returns the SentenceModel100Dao held in sentenceModel100Dao, built once as
     * SentenceModel100DaoImplAlt.
     */
    @Override
    public SentenceModel100Dao getSettingsDao() {
        if (this.sentenceModel100Dao != null) {
            return this.sentenceModel100Dao;
        }
        synchronized (this) {
            if (this.sentenceModel100Dao == null) {
                this.sentenceModel100Dao = new SentenceModel100DaoImplAlt(this);
            }
        }
        return this.sentenceModel100Dao;
    }

    /**
     * getReviewDao returns the SentenceModel090Dao held in sentenceModel090Dao, built once as
     * SentenceModel090DaoImplAlt.
     */
    @Override
    public SentenceModel090Dao getReviewDao() {
        if (this.sentenceModel090Dao != null) {
            return this.sentenceModel090Dao;
        }
        synchronized (this) {
            if (this.sentenceModel090Dao == null) {
                this.sentenceModel090Dao = new SentenceModel090DaoImplAlt(this);
            }
        }
        return this.sentenceModel090Dao;
    }

    /**
     * Empties every table in one transaction.
     */
    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the main thread unless the configuration allows
        // main-thread queries, so this method belongs on a background thread.
        super.assertNotMainThread();
        // Getting the writable database may open it first, which runs the delegate's create,
        // migrate or open steps before any delete.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the database class rather than on _db directly, and
            // it starts before the first DELETE so that all eleven statements share it.
            super.beginTransaction();
            // The delete order does not matter, since no table declares foreign keys. A DELETE
            // without WHERE removes every row but keeps the table and its columns.
            _db.execSQL("DELETE FROM `ldLevel`");
            _db.execSQL("DELETE FROM `ldUnit`");
            _db.execSQL("DELETE FROM `ldLesson`");
            _db.execSQL("DELETE FROM `ldSentence`");
            _db.execSQL("DELETE FROM `ldWord`");
            _db.execSQL("DELETE FROM `ldWordPortion`");
            _db.execSQL("DELETE FROM `ldSentencePortion`");
            _db.execSQL("DELETE FROM `ldWordModel010`");
            _db.execSQL("DELETE FROM `ldSentenceModel010`");
            _db.execSQL("DELETE FROM `ldSentenceModel100`");
            _db.execSQL("DELETE FROM `ldSentenceModel090`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally on success and failure alike. If any DELETE throws,
            // setTransactionSuccessful is skipped and the transaction rolls back, so the tables
            // are either all cleared or left as they were.
            super.endTransaction();
        }
    }
}
