/*
 * Defines the SQLite schema for eleven tables (levels, units, lessons, sentences, words, their
 * portions, and several word and sentence model tables) and hands out one DAO object per table.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables at schema version 2, then asks the configured factory for the SQLite helper that owns the
 * connection. Each DAO getter builds its implementation lazily around this database and caches it
 * in a volatile field, so every later call returns the same instance. The same eleven table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table added to or removed from one list must be changed in all of them.
 */
package com.quavovia.kids.db;

import android.content.Context;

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

/**
 * Concrete database that fills in LdDatabase's hooks for the open helper, the invalidation
 * tracker, the type-converter map, the DAO getters and table clearing; every DAO it hands out is
 * constructed with this instance.
 */
@SuppressWarnings("unchecked")
public final class LdDatabase_Impl extends LdDatabase {
  /**
   * Each DAO field stays null until its getter first runs and then holds that one instance.
   * volatile makes the getters' unlocked first read see a fully constructed object, not a partly
   * published one. The field for LevelDao is filled by getLessonDao.
   */
  public volatile LevelDao _ldLevelDao;

  /**
   * Cached UnitDao; getHistoryDao fills it with a UnitDaoImpl2.
   */
  public volatile UnitDao _ldUnitDao;

  /**
   * Cached LessonDao; getCourseDao fills it with a LessonDaoImpl2.
   */
  public volatile LessonDao _ldLessonDao;

  /**
   * Cached SentenceDao; getVocabDao fills it with a SentenceDaoImpl2.
   */
  public volatile SentenceDao _ldSentenceDao;

  /**
   * Cached WordDao; getAudioDao fills it with a WordDaoAltImpl.
   */
  public volatile WordDao _ldWordDao;

  /**
   * Cached WordPortionDao; getFavoriteDao fills it with a WordPortionDaoImpl2.
   */
  public volatile WordPortionDao _ldWordPortionDao;

  /**
   * Cached SentencePortionDao; getScheduleDao fills it with a SentencePortionDao_Impl.
   */
  public volatile SentencePortionDao _ldSentencePortionDao;

  /**
   * Cached WordModel010Dao; getTagDao fills it with a WordModelDaoAltImpl.
   */
  public volatile WordModel010Dao _ldWordModel010Dao;

  /**
   * Cached SentenceModel010Dao; getProgressDao fills it with a SentenceModel010DaoImplAlt.
   */
  public volatile SentenceModel010Dao _ldSentenceModel010Dao;

  /**
   * Cached SentenceModel100Dao; getSettingsDao fills it with a SentenceModel100DaoImplAlt.
   */
  public volatile SentenceModel100Dao _ldSentenceModel100Dao;

  /**
   * Cached SentenceModel090Dao; getReviewDao fills it with a SentenceModel090DaoImplAlt.
   */
  public volatile SentenceModel090Dao _ldSentenceModel090Dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets the schema version to 2. RoomOpenHelper compares it with the version stored
    // in the file to choose between creating, migrating or simply opening, and calls the delegate
    // methods below to match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run on a file that already holds some of the tables
        // without raising an error. unitList is stored as one TEXT value per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldLevel` (`levelId` INTEGER NOT NULL, `levelName` TEXT NOT NULL, `unitList` TEXT NOT NULL, PRIMARY KEY(`levelId`))");
        // levelId and sortIndex are plain INTEGER columns; no foreign key or index links them to
        // ldLevel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldUnit` (`unitId` INTEGER NOT NULL, `unitName` TEXT NOT NULL, `description` TEXT NOT NULL, `lessonList` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`unitId`))");
        // lessonList in ldUnit and wordList and sentenceList here are all TEXT, so membership
        // between these tables lives in string values, not in join tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldLesson` (`lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `description` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `wordList` TEXT NOT NULL, `sentenceList` TEXT NOT NULL, `normalRegex` TEXT NOT NULL, `lastRegex` TEXT NOT NULL, `repeatRegex` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `unitSortIndex` INTEGER NOT NULL, PRIMARY KEY(`lessonId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldSentence` (`sentenceId` INTEGER NOT NULL, `sentence` TEXT NOT NULL, `sentencePortion` TEXT NOT NULL, `wordList` TEXT NOT NULL, `translations` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, PRIMARY KEY(`sentenceId`))");
        // The largest table, with 13 columns; the HashMap for its expected columns in
        // onValidateSchema is sized to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldWord` (`wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `wordPortion` TEXT NOT NULL, `translations` TEXT NOT NULL, `explanation` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `images` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, `pos` TEXT NOT NULL, `wordType` INTEGER NOT NULL, PRIMARY KEY(`wordId`))");
        // ldWordPortion and ldSentencePortion have the same seven-column layout. sourceId has no
        // foreign key, so nothing in the schema ties it to a row in another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldWordPortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldSentencePortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
        // ldWordModel010 and ldSentenceModel010 each carry an INTEGER answer column.
        // ldSentenceModel100 and ldSentenceModel090 share the other sentence columns but have no
        // answer column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldWordModel010` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `imageOptions` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel010` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel100` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldSentenceModel090` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity row that is checked when the file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the same key even if this runs again. The
        // hash literal must equal the identity hash passed to RoomOpenHelper at the end of the
        // delegate, because the helper compares the stored value with that argument.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9de68e19c5c93e638a214cdf991f4103')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ldLevel`");
        _db.execSQL("DROP TABLE IF EXISTS `ldUnit`");
        _db.execSQL("DROP TABLE IF EXISTS `ldLesson`");
        _db.execSQL("DROP TABLE IF EXISTS `ldSentence`");
        _db.execSQL("DROP TABLE IF EXISTS `ldWord`");
        _db.execSQL("DROP TABLE IF EXISTS `ldWordPortion`");
        _db.execSQL("DROP TABLE IF EXISTS `ldSentencePortion`");
        _db.execSQL("DROP TABLE IF EXISTS `ldWordModel010`");
        _db.execSQL("DROP TABLE IF EXISTS `ldSentenceModel010`");
        _db.execSQL("DROP TABLE IF EXISTS `ldSentenceModel100`");
        _db.execSQL("DROP TABLE IF EXISTS `ldSentenceModel090`");
        // Registered callbacks have no work on this event; they are only null-checked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks run in list order, each receiving the newly created database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the tracker setup and any DAO work started from
        // the callbacks use this database.
        mDatabase = _db;
        // Sets up change tracking on this connection before the callbacks run, so queries they
        // start are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in list order after tracking is set up.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 3 equals the number of columns in ldLevel, so the map never has to
        // resize.
        final HashMap<String, TableInfo.Column> _columnsLdLevel = new HashMap<String, TableInfo.Column>(3);
        // The arguments are column name, SQL type, notNull, primary-key position, default value
        // and origin. Position 1 marks levelId as the first (and only) key column, matching
        // PRIMARY KEY(`levelId`); columns outside the key get 0.
        _columnsLdLevel.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 1, null, 1));
        _columnsLdLevel.put("levelName", new TableInfo.Column("levelName", "TEXT", true, 0, null, 1));
        _columnsLdLevel.put("unitList", new TableInfo.Column("unitList", "TEXT", true, 0, null, 1));
        // Empty foreign-key and index sets state that the expected table has neither, matching the
        // CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdLevel = new TableInfo("ldLevel", _columnsLdLevel, _foreignKeysLdLevel, _indicesLdLevel);
        // Reads the table's actual columns, keys and indices from the open file.
        final TableInfo _existingLdLevel = TableInfo.read(_db, "ldLevel");
        // Any difference fails here. For example, a file whose ldLevel lacks unitList returns
        // false at this point, and later tables are never checked.
        if (! _infoLdLevel.equals(_existingLdLevel)) {
          // The message prints both structures one after the other, so a maintainer can compare
          // them column by column.
          return new RoomOpenHelper.ValidationResult(false, "ldLevel(com.quavovia.kids.object.LdLevel).\n"
                  + " Expected:\n" + _infoLdLevel + "\n"
                  + " Found:\n" + _existingLdLevel);
        }
        // Six expected columns for ldUnit; levelId and sortIndex here are INTEGER with primary-key
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsLdUnit = new HashMap<String, TableInfo.Column>(6);
        _columnsLdUnit.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
        _columnsLdUnit.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, 1));
        _columnsLdUnit.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsLdUnit.put("lessonList", new TableInfo.Column("lessonList", "TEXT", true, 0, null, 1));
        _columnsLdUnit.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
        _columnsLdUnit.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdUnit = new TableInfo("ldUnit", _columnsLdUnit, _foreignKeysLdUnit, _indicesLdUnit);
        final TableInfo _existingLdUnit = TableInfo.read(_db, "ldUnit");
        if (! _infoLdUnit.equals(_existingLdUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "ldUnit(com.quavovia.kids.object.LdUnit).\n"
                  + " Expected:\n" + _infoLdUnit + "\n"
                  + " Found:\n" + _existingLdUnit);
        }
        // Twelve expected columns for ldLesson, the same count as its CREATE statement, with only
        // lessonId at key position 1.
        final HashMap<String, TableInfo.Column> _columnsLdLesson = new HashMap<String, TableInfo.Column>(12);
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdLesson = new TableInfo("ldLesson", _columnsLdLesson, _foreignKeysLdLesson, _indicesLdLesson);
        final TableInfo _existingLdLesson = TableInfo.read(_db, "ldLesson");
        if (! _infoLdLesson.equals(_existingLdLesson)) {
          return new RoomOpenHelper.ValidationResult(false, "ldLesson(com.quavovia.kids.object.LdLesson).\n"
                  + " Expected:\n" + _infoLdLesson + "\n"
                  + " Found:\n" + _existingLdLesson);
        }
        // Eight expected columns for ldSentence; sentenceId is the single key column.
        final HashMap<String, TableInfo.Column> _columnsLdSentence = new HashMap<String, TableInfo.Column>(8);
        _columnsLdSentence.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 1, null, 1));
        _columnsLdSentence.put("sentence", new TableInfo.Column("sentence", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("sentencePortion", new TableInfo.Column("sentencePortion", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("wordList", new TableInfo.Column("wordList", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("translations", new TableInfo.Column("translations", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("mainPic", new TableInfo.Column("mainPic", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("dirCode", new TableInfo.Column("dirCode", "TEXT", true, 0, null, 1));
        _columnsLdSentence.put("lessons", new TableInfo.Column("lessons", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdSentence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdSentence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdSentence = new TableInfo("ldSentence", _columnsLdSentence, _foreignKeysLdSentence, _indicesLdSentence);
        final TableInfo _existingLdSentence = TableInfo.read(_db, "ldSentence");
        if (! _infoLdSentence.equals(_existingLdSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "ldSentence(com.quavovia.kids.object.LdSentence).\n"
                  + " Expected:\n" + _infoLdSentence + "\n"
                  + " Found:\n" + _existingLdSentence);
        }
        // Thirteen expected columns for ldWord; a type change such as wordType from INTEGER to
        // TEXT would fail the comparison below.
        final HashMap<String, TableInfo.Column> _columnsLdWord = new HashMap<String, TableInfo.Column>(13);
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdWord = new TableInfo("ldWord", _columnsLdWord, _foreignKeysLdWord, _indicesLdWord);
        final TableInfo _existingLdWord = TableInfo.read(_db, "ldWord");
        if (! _infoLdWord.equals(_existingLdWord)) {
          return new RoomOpenHelper.ValidationResult(false, "ldWord(com.quavovia.kids.object.LdWord).\n"
                  + " Expected:\n" + _infoLdWord + "\n"
                  + " Found:\n" + _existingLdWord);
        }
        // ldWordPortion and ldSentencePortion expect identical column maps but are read and
        // compared as separate tables.
        final HashMap<String, TableInfo.Column> _columnsLdWordPortion = new HashMap<String, TableInfo.Column>(7);
        _columnsLdWordPortion.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 1, null, 1));
        _columnsLdWordPortion.put("portion", new TableInfo.Column("portion", "TEXT", true, 0, null, 1));
        _columnsLdWordPortion.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", true, 0, null, 1));
        _columnsLdWordPortion.put("luoma", new TableInfo.Column("luoma", "TEXT", true, 0, null, 1));
        _columnsLdWordPortion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsLdWordPortion.put("portionTips", new TableInfo.Column("portionTips", "TEXT", true, 0, null, 1));
        _columnsLdWordPortion.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdWordPortion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdWordPortion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdWordPortion = new TableInfo("ldWordPortion", _columnsLdWordPortion, _foreignKeysLdWordPortion, _indicesLdWordPortion);
        final TableInfo _existingLdWordPortion = TableInfo.read(_db, "ldWordPortion");
        if (! _infoLdWordPortion.equals(_existingLdWordPortion)) {
          return new RoomOpenHelper.ValidationResult(false, "ldWordPortion(com.quavovia.kids.object.LdWordPortion).\n"
                  + " Expected:\n" + _infoLdWordPortion + "\n"
                  + " Found:\n" + _existingLdWordPortion);
        }
        final HashMap<String, TableInfo.Column> _columnsLdSentencePortion = new HashMap<String, TableInfo.Column>(7);
        _columnsLdSentencePortion.put("portionId", new TableInfo.Column("portionId", "INTEGER", true, 1, null, 1));
        _columnsLdSentencePortion.put("portion", new TableInfo.Column("portion", "TEXT", true, 0, null, 1));
        _columnsLdSentencePortion.put("zhuyin", new TableInfo.Column("zhuyin", "TEXT", true, 0, null, 1));
        _columnsLdSentencePortion.put("luoma", new TableInfo.Column("luoma", "TEXT", true, 0, null, 1));
        _columnsLdSentencePortion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsLdSentencePortion.put("portionTips", new TableInfo.Column("portionTips", "TEXT", true, 0, null, 1));
        _columnsLdSentencePortion.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdSentencePortion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdSentencePortion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdSentencePortion = new TableInfo("ldSentencePortion", _columnsLdSentencePortion, _foreignKeysLdSentencePortion, _indicesLdSentencePortion);
        final TableInfo _existingLdSentencePortion = TableInfo.read(_db, "ldSentencePortion");
        if (! _infoLdSentencePortion.equals(_existingLdSentencePortion)) {
          return new RoomOpenHelper.ValidationResult(false, "ldSentencePortion(com.quavovia.kids.object.LdSentencePortion).\n"
                  + " Expected:\n" + _infoLdSentencePortion + "\n"
                  + " Found:\n" + _existingLdSentencePortion);
        }
        // Four expected columns for ldWordModel010, including the INTEGER answer column.
        final HashMap<String, TableInfo.Column> _columnsLdWordModel010 = new HashMap<String, TableInfo.Column>(4);
        _columnsLdWordModel010.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLdWordModel010.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
        _columnsLdWordModel010.put("imageOptions", new TableInfo.Column("imageOptions", "TEXT", true, 0, null, 1));
        _columnsLdWordModel010.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdWordModel010 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdWordModel010 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdWordModel010 = new TableInfo("ldWordModel010", _columnsLdWordModel010, _foreignKeysLdWordModel010, _indicesLdWordModel010);
        final TableInfo _existingLdWordModel010 = TableInfo.read(_db, "ldWordModel010");
        if (! _infoLdWordModel010.equals(_existingLdWordModel010)) {
          return new RoomOpenHelper.ValidationResult(false, "ldWordModel010(com.quavovia.kids.object.LdWordModel010).\n"
                  + " Expected:\n" + _infoLdWordModel010 + "\n"
                  + " Found:\n" + _existingLdWordModel010);
        }
        // Five expected columns: ldSentenceModel010 is the only sentence model table with an
        // answer column.
        final HashMap<String, TableInfo.Column> _columnsLdSentenceModel010 = new HashMap<String, TableInfo.Column>(5);
        _columnsLdSentenceModel010.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLdSentenceModel010.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
        _columnsLdSentenceModel010.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
        _columnsLdSentenceModel010.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
        _columnsLdSentenceModel010.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdSentenceModel010 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdSentenceModel010 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdSentenceModel010 = new TableInfo("ldSentenceModel010", _columnsLdSentenceModel010, _foreignKeysLdSentenceModel010, _indicesLdSentenceModel010);
        final TableInfo _existingLdSentenceModel010 = TableInfo.read(_db, "ldSentenceModel010");
        if (! _infoLdSentenceModel010.equals(_existingLdSentenceModel010)) {
          return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel010(com.quavovia.kids.object.LdSentenceModel010).\n"
                  + " Expected:\n" + _infoLdSentenceModel010 + "\n"
                  + " Found:\n" + _existingLdSentenceModel010);
        }
        // ldSentenceModel100 and ldSentenceModel090 expect the same four columns.
        final HashMap<String, TableInfo.Column> _columnsLdSentenceModel100 = new HashMap<String, TableInfo.Column>(4);
        _columnsLdSentenceModel100.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLdSentenceModel100.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
        _columnsLdSentenceModel100.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
        _columnsLdSentenceModel100.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdSentenceModel100 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdSentenceModel100 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdSentenceModel100 = new TableInfo("ldSentenceModel100", _columnsLdSentenceModel100, _foreignKeysLdSentenceModel100, _indicesLdSentenceModel100);
        final TableInfo _existingLdSentenceModel100 = TableInfo.read(_db, "ldSentenceModel100");
        if (! _infoLdSentenceModel100.equals(_existingLdSentenceModel100)) {
          return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel100(com.quavovia.kids.object.LdSentenceModel100).\n"
                  + " Expected:\n" + _infoLdSentenceModel100 + "\n"
                  + " Found:\n" + _existingLdSentenceModel100);
        }
        final HashMap<String, TableInfo.Column> _columnsLdSentenceModel090 = new HashMap<String, TableInfo.Column>(4);
        _columnsLdSentenceModel090.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLdSentenceModel090.put("sentenceId", new TableInfo.Column("sentenceId", "INTEGER", true, 0, null, 1));
        _columnsLdSentenceModel090.put("sentenceStem", new TableInfo.Column("sentenceStem", "TEXT", true, 0, null, 1));
        _columnsLdSentenceModel090.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdSentenceModel090 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdSentenceModel090 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLdSentenceModel090 = new TableInfo("ldSentenceModel090", _columnsLdSentenceModel090, _foreignKeysLdSentenceModel090, _indicesLdSentenceModel090);
        final TableInfo _existingLdSentenceModel090 = TableInfo.read(_db, "ldSentenceModel090");
        if (! _infoLdSentenceModel090.equals(_existingLdSentenceModel090)) {
          return new RoomOpenHelper.ValidationResult(false, "ldSentenceModel090(com.quavovia.kids.object.LdSentenceModel090).\n"
                  + " Expected:\n" + _infoLdSentenceModel090 + "\n"
                  + " Found:\n" + _existingLdSentenceModel090);
        }
        // Reached only after all eleven comparisons match; the message is null because there is no
        // mismatch to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9de68e19c5c93e638a214cdf991f4103", "48963cdee8e747ff2b13990d09a6ae84");
    // The helper configuration is taken from the database configuration; a null name is passed
    // through to the builder unchanged.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops the build with an IllegalArgumentException before any helper is
    // created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Ties the delegate-backed callback to the helper, so create, upgrade and open events on the
    // file reach the methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite helper is used; this method
    // returns it without opening the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can be observed. A table added to createAllTables without being
    // listed here would not report changes to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ldLevel","ldUnit","ldLesson","ldSentence","ldWord","ldWordPortion","ldSentencePortion","ldWordModel010","ldSentenceModel010","ldSentenceModel100","ldSentenceModel090");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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

  @Override
  public LessonDao getCourseDao() {
    if (_ldLessonDao != null) {
      return _ldLessonDao;
    } else {
      synchronized(this) {
        if(_ldLessonDao == null) {
          _ldLessonDao = new LessonDaoImpl2(this);
        }
        return _ldLessonDao;
      }
    }
  }

  @Override
  public LevelDao getLessonDao() {
    if (_ldLevelDao != null) {
      return _ldLevelDao;
    } else {
      synchronized(this) {
        if(_ldLevelDao == null) {
          _ldLevelDao = new LevelDaoAltImpl(this);
        }
        return _ldLevelDao;
      }
    }
  }

  @Override
  public SentenceDao getVocabDao() {
    if (_ldSentenceDao != null) {
      return _ldSentenceDao;
    } else {
      synchronized(this) {
        if(_ldSentenceDao == null) {
          _ldSentenceDao = new SentenceDaoImpl2(this);
        }
        return _ldSentenceDao;
      }
    }
  }

  @Override
  public SentenceModel010Dao getProgressDao() {
    if (_ldSentenceModel010Dao != null) {
      return _ldSentenceModel010Dao;
    } else {
      synchronized(this) {
        if(_ldSentenceModel010Dao == null) {
          _ldSentenceModel010Dao = new SentenceModel010DaoImplAlt(this);
        }
        return _ldSentenceModel010Dao;
      }
    }
  }

  @Override
  public SentenceModel090Dao getReviewDao() {
    if (_ldSentenceModel090Dao != null) {
      return _ldSentenceModel090Dao;
    } else {
      synchronized(this) {
        if(_ldSentenceModel090Dao == null) {
          _ldSentenceModel090Dao = new SentenceModel090DaoImplAlt(this);
        }
        return _ldSentenceModel090Dao;
      }
    }
  }

  @Override
  public SentenceModel100Dao getSettingsDao() {
    if (_ldSentenceModel100Dao != null) {
      return _ldSentenceModel100Dao;
    } else {
      synchronized(this) {
        if(_ldSentenceModel100Dao == null) {
          _ldSentenceModel100Dao = new SentenceModel100DaoImplAlt(this);
        }
        return _ldSentenceModel100Dao;
      }
    }
  }

  @Override
  public SentencePortionDao getScheduleDao() {
    if (_ldSentencePortionDao != null) {
      return _ldSentencePortionDao;
    } else {
      synchronized(this) {
        if(_ldSentencePortionDao == null) {
          _ldSentencePortionDao = new SentencePortionDao_Impl(this);
        }
        return _ldSentencePortionDao;
      }
    }
  }

  @Override
  public UnitDao getHistoryDao() {
    if (_ldUnitDao != null) {
      return _ldUnitDao;
    } else {
      synchronized(this) {
        if(_ldUnitDao == null) {
          _ldUnitDao = new UnitDaoImpl2(this);
        }
        return _ldUnitDao;
      }
    }
  }

  @Override
  public WordDao getAudioDao() {
    if (_ldWordDao != null) {
      return _ldWordDao;
    } else {
      synchronized(this) {
        if(_ldWordDao == null) {
          _ldWordDao = new WordDaoAltImpl(this);
        }
        return _ldWordDao;
      }
    }
  }

  @Override
  public WordModel010Dao getTagDao() {
    if (_ldWordModel010Dao != null) {
      return _ldWordModel010Dao;
    } else {
      synchronized(this) {
        if(_ldWordModel010Dao == null) {
          _ldWordModel010Dao = new WordModelDaoAltImpl(this);
        }
        return _ldWordModel010Dao;
      }
    }
  }

  @Override
  public WordPortionDao getFavoriteDao() {
    if (_ldWordPortionDao != null) {
      return _ldWordPortionDao;
    } else {
      synchronized(this) {
        if(_ldWordPortionDao == null) {
          _ldWordPortionDao = new WordPortionDaoImpl2(this);
        }
        return _ldWordPortionDao;
      }
    }
  }

  /**
   * Empties every table in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before touching the database, because deleting from every
    // table is blocking work.
    super.assertNotMainThread();
    // Getting the writable database may open the file, which runs the delegate's create, migrate
    // and open steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the database object rather than on _db directly, so the
      // database's own transaction handling is used.
      super.beginTransaction();
      // The schema declares no foreign keys, so the order of these deletes is not constrained.
      // room_master_table is not cleared, so the identity row survives and later opens still pass
      // the identity check.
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
      // Marked successful only after all eleven deletes finish. If any statement throws, this line
      // is skipped and the transaction is not committed.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits if the transaction was marked successful and
      // otherwise rolls back, leaving no table partly cleared.
      super.endTransaction();
    }
  }
}
