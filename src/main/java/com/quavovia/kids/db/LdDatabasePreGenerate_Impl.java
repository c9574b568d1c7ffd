package com.quavovia.kids.db;

import android.content.Context;

import app.data.dao.LessonDao;
import app.data.dao.LessonDaoImpl;
import app.data.dao.LevelDao;
import app.data.dao.LevelDaoImpl;
import app.data.dao.SentenceDao;
import app.data.dao.SentenceDaoImpl;
import app.data.dao.SentenceModel010Dao;
import app.data.dao.SentenceModel010DaoImpl;
import app.data.dao.SentenceModel090Dao;
import app.data.dao.SentenceModel090DaoImpl;
import app.data.dao.SentenceModel100Dao;
import app.data.dao.SentenceModel100DaoImpl;
import app.data.dao.SentencePortionDao;
import app.data.dao.SentencePortionDaoImpl;
import app.data.dao.UnitDao;
import app.data.dao.UnitDaoImpl;
import app.data.dao.WordDao;
import app.data.dao.WordDaoImpl;
import app.data.dao.WordModel010Dao;
import app.data.dao.WordModelDaoImpl;
import app.data.dao.WordPortionDao;
import app.data.dao.WordPortionDaoImpl;

import d.v.j_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Database over eleven content tables: levels, units, lessons, sentences, words, their portions
 * and four model tables. Each DAO is created on first request and then reused for the life of this
 * object.
 */
public final class LdDatabasePreGenerate_Impl extends LdDatabasePreGenerate {
    /**
     * These fields are volatile because the getters read them outside the lock. Without volatile,
     * a thread could see a DAO reference before it sees that DAO's construction as finished.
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

    /**
     * The eleven table names are plain strings, in the same order they are created and dropped
     * below. Nothing ties them to the CREATE statements, so a table added or renamed there has to
     * be changed here by hand as well.
     */
    @Override
    public j_2 d() {
        return new j_2(this, new HashMap(0), new HashMap(0), "ldLevel", "ldUnit", "ldLesson", "ldSentence", "ldWord", "ldWordPortion", "ldSentencePortion", "ldWordModel010", "ldSentenceModel010", "ldSentenceModel100", "ldSentenceModel090");
    }

    /**
     * Builds the open helper first and only then checks configuration.b. A null there throws
     * IllegalArgumentException after the helper already exists.
     */
    @Override
    public d.x.a.c_2 e(d.v.d_2 configuration) {
        d.v.m_2 openHelper = new d.v.m_2(configuration, new d.v.m_2.a(2) {
            // Creates every table and records the schema identity hash.
            @Override
            public void a(d.x.a.b_2 database) {
                // Every column is NOT NULL, including TEXT columns holding lists such as unitList,
                // so an insert must supply a non-null value for each one. IF NOT EXISTS lets these
                // statements run over tables that already exist without failing.
                database.F("CREATE TABLE IF NOT EXISTS `ldLevel` (`levelId` INTEGER NOT NULL, `levelName` TEXT NOT NULL, `unitList` TEXT NOT NULL, PRIMARY KEY(`levelId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldUnit` (`unitId` INTEGER NOT NULL, `unitName` TEXT NOT NULL, `description` TEXT NOT NULL, `lessonList` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`unitId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldLesson` (`lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `description` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `wordList` TEXT NOT NULL, `sentenceList` TEXT NOT NULL, `normalRegex` TEXT NOT NULL, `lastRegex` TEXT NOT NULL, `repeatRegex` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `unitSortIndex` INTEGER NOT NULL, PRIMARY KEY(`lessonId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldSentence` (`sentenceId` INTEGER NOT NULL, `sentence` TEXT NOT NULL, `sentencePortion` TEXT NOT NULL, `wordList` TEXT NOT NULL, `translations` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, PRIMARY KEY(`sentenceId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldWord` (`wordId` INTEGER NOT NULL, `word` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `wordPortion` TEXT NOT NULL, `translations` TEXT NOT NULL, `explanation` TEXT NOT NULL, `mainPic` TEXT NOT NULL, `images` TEXT NOT NULL, `dirCode` TEXT NOT NULL, `lessons` TEXT NOT NULL, `pos` TEXT NOT NULL, `wordType` INTEGER NOT NULL, PRIMARY KEY(`wordId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldWordPortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldSentencePortion` (`portionId` INTEGER NOT NULL, `portion` TEXT NOT NULL, `zhuyin` TEXT NOT NULL, `luoma` TEXT NOT NULL, `description` TEXT NOT NULL, `portionTips` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`portionId`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldWordModel010` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `imageOptions` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldSentenceModel010` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, `answer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldSentenceModel100` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.F("CREATE TABLE IF NOT EXISTS `ldSentenceModel090` (`id` INTEGER NOT NULL, `sentenceId` INTEGER NOT NULL, `sentenceStem` TEXT NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // id is the INTEGER PRIMARY KEY and the insert always uses the fixed id 42. INSERT
                // OR REPLACE therefore overwrites that one row on a second run rather than adding
                // another.
                database.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal passed as the first string after the callback
                // below; the two copies are kept identical.
                database.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9de68e19c5c93e638a214cdf991f4103')");
            }

            // Drops every table.
            @Override
            public void b(d.x.a.b_2 database) {
                // Only the eleven content tables are dropped; room_master_table stays. IF EXISTS
                // lets this run when some tables were never created.
                database.F("DROP TABLE IF EXISTS `ldLevel`");
                database.F("DROP TABLE IF EXISTS `ldUnit`");
                database.F("DROP TABLE IF EXISTS `ldLesson`");
                database.F("DROP TABLE IF EXISTS `ldSentence`");
                database.F("DROP TABLE IF EXISTS `ldWord`");
                database.F("DROP TABLE IF EXISTS `ldWordPortion`");
                database.F("DROP TABLE IF EXISTS `ldSentencePortion`");
                database.F("DROP TABLE IF EXISTS `ldWordModel010`");
                database.F("DROP TABLE IF EXISTS `ldSentenceModel010`");
                database.F("DROP TABLE IF EXISTS `ldSentenceModel100`");
                database.F("DROP TABLE IF EXISTS `ldSentenceModel090`");
                // Each h_4 entry is only checked for null here. A null entry throws
                // NullPointerException after the tables are already gone; a null list is skipped.
                if (LdDatabasePreGenerate_Impl.this.h_4 != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(LdDatabasePreGenerate_Impl.this.h_4.get(_i));
                    }
                }
            }

            @Override
            public void c(d.x.a.b_2 database) {
                // Same null check on every h_4 entry as after the drops, and no other work. An
                // empty or null list does nothing.
                if (LdDatabasePreGenerate_Impl.this.h_4 != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(LdDatabasePreGenerate_Impl.this.h_4.get(_i));
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void d(d.x.a.b_2 database) {
                // a_4 is set first, so it already holds this database while k() and each h_4 entry
                // run. Entries run in list order, and a null entry throws NullPointerException
                // partway through.
                LdDatabasePreGenerate_Impl.this.a_4 = database;
                LdDatabasePreGenerate_Impl.this.k(database);
                if (LdDatabasePreGenerate_Impl.this.h_4 != null) {
                    int _size = LdDatabasePreGenerate_Impl.this.h_4.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LdDatabasePreGenerate_Impl.this.h_4.get(_i).a(database);
                    }
                }
            }

            @Override
            public void e(d.x.a.b_2 database) {
            }

            @Override
            public void f(d.x.a.b_2 database) {
                d.v.u.b_2.a(database);
            }

            // Compares each table with the expected schema; the first mismatch is reported.
            @Override
            public d.v.m_2.b_2 g(d.x.a.b_2 database) {
                // Tables are checked in creation order and the method returns at the first
                // mismatch. The message therefore names only one table, and later tables go
                // unchecked until that one matches. A true result needs all eleven to match.
                HashMap<String, d.v.u.d_2.a> _columnsLdLevel = new HashMap<>(3);
                // Each expected column must agree with its CREATE statement. The key column,
                // levelId, carries 1 in the fourth argument where every other column carries 0.
                // The same pattern holds for every table below.
                _columnsLdLevel.put("levelId", new d.v.u.d_2.a("levelId", "INTEGER", true, 1, null, 1));
                _columnsLdLevel.put("levelName", new d.v.u.d_2.a("levelName", "TEXT", true, 0, null, 1));
                _columnsLdLevel.put("unitList", new d.v.u.d_2.a("unitList", "TEXT", true, 0, null, 1));
                d.v.u.d_2 _infoLdLevel = new d.v.u.d_2("ldLevel", _columnsLdLevel, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdLevel = d.v.u.d_2.a(database, "ldLevel");
                if (!_infoLdLevel.equals(_existingLdLevel)) {
                    // The message gives the table, its entity class and both descriptions, so the
                    // differing column can be read off by comparing Expected with Found.
                    return new d.v.m_2.b_2(false, "ldLevel(com.quavovia.kids.object.LdLevel).\n Expected:\n" + _infoLdLevel + "\n Found:\n" + _existingLdLevel);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdUnit = new HashMap<>(6);
                _columnsLdUnit.put("unitId", new d.v.u.d_2.a("unitId", "INTEGER", true, 1, null, 1));
                _columnsLdUnit.put("unitName", new d.v.u.d_2.a("unitName", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("description", new d.v.u.d_2.a("description", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("lessonList", new d.v.u.d_2.a("lessonList", "TEXT", true, 0, null, 1));
                _columnsLdUnit.put("levelId", new d.v.u.d_2.a("levelId", "INTEGER", true, 0, null, 1));
                _columnsLdUnit.put("sortIndex", new d.v.u.d_2.a("sortIndex", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdUnit = new d.v.u.d_2("ldUnit", _columnsLdUnit, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdUnit = d.v.u.d_2.a(database, "ldUnit");
                if (!_infoLdUnit.equals(_existingLdUnit)) {
                    return new d.v.m_2.b_2(false, "ldUnit(com.quavovia.kids.object.LdUnit).\n Expected:\n" + _infoLdUnit + "\n Found:\n" + _existingLdUnit);
                }
                // 12 entries here for the 12 columns in the ldLesson CREATE statement. A column
                // added, renamed or retyped in one place but not the other makes this comparison
                // fail.
                HashMap<String, d.v.u.d_2.a> _columnsLdLesson = new HashMap<>(12);
                _columnsLdLesson.put("lessonId", new d.v.u.d_2.a("lessonId", "INTEGER", true, 1, null, 1));
                _columnsLdLesson.put("lessonName", new d.v.u.d_2.a("lessonName", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("description", new d.v.u.d_2.a("description", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("levelId", new d.v.u.d_2.a("levelId", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("unitId", new d.v.u.d_2.a("unitId", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("wordList", new d.v.u.d_2.a("wordList", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("sentenceList", new d.v.u.d_2.a("sentenceList", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("normalRegex", new d.v.u.d_2.a("normalRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("lastRegex", new d.v.u.d_2.a("lastRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("repeatRegex", new d.v.u.d_2.a("repeatRegex", "TEXT", true, 0, null, 1));
                _columnsLdLesson.put("sortIndex", new d.v.u.d_2.a("sortIndex", "INTEGER", true, 0, null, 1));
                _columnsLdLesson.put("unitSortIndex", new d.v.u.d_2.a("unitSortIndex", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdLesson = new d.v.u.d_2("ldLesson", _columnsLdLesson, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdLesson = d.v.u.d_2.a(database, "ldLesson");
                if (!_infoLdLesson.equals(_existingLdLesson)) {
                    return new d.v.m_2.b_2(false, "ldLesson(com.quavovia.kids.object.LdLesson).\n Expected:\n" + _infoLdLesson + "\n Found:\n" + _existingLdLesson);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdSentence = new HashMap<>(8);
                _columnsLdSentence.put("sentenceId", new d.v.u.d_2.a("sentenceId", "INTEGER", true, 1, null, 1));
                _columnsLdSentence.put("sentence", new d.v.u.d_2.a("sentence", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("sentencePortion", new d.v.u.d_2.a("sentencePortion", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("wordList", new d.v.u.d_2.a("wordList", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("translations", new d.v.u.d_2.a("translations", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("mainPic", new d.v.u.d_2.a("mainPic", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("dirCode", new d.v.u.d_2.a("dirCode", "TEXT", true, 0, null, 1));
                _columnsLdSentence.put("lessons", new d.v.u.d_2.a("lessons", "TEXT", true, 0, null, 1));
                d.v.u.d_2 _infoLdSentence = new d.v.u.d_2("ldSentence", _columnsLdSentence, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdSentence = d.v.u.d_2.a(database, "ldSentence");
                if (!_infoLdSentence.equals(_existingLdSentence)) {
                    return new d.v.m_2.b_2(false, "ldSentence(com.quavovia.kids.object.LdSentence).\n Expected:\n" + _infoLdSentence + "\n Found:\n" + _existingLdSentence);
                }
                // 13 entries for ldWord's 13 columns; wordType is the only INTEGER besides the
                // key.
                HashMap<String, d.v.u.d_2.a> _columnsLdWord = new HashMap<>(13);
                _columnsLdWord.put("wordId", new d.v.u.d_2.a("wordId", "INTEGER", true, 1, null, 1));
                _columnsLdWord.put("word", new d.v.u.d_2.a("word", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("zhuyin", new d.v.u.d_2.a("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("luoma", new d.v.u.d_2.a("luoma", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("wordPortion", new d.v.u.d_2.a("wordPortion", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("translations", new d.v.u.d_2.a("translations", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("explanation", new d.v.u.d_2.a("explanation", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("mainPic", new d.v.u.d_2.a("mainPic", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("images", new d.v.u.d_2.a("images", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("dirCode", new d.v.u.d_2.a("dirCode", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("lessons", new d.v.u.d_2.a("lessons", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("pos", new d.v.u.d_2.a("pos", "TEXT", true, 0, null, 1));
                _columnsLdWord.put("wordType", new d.v.u.d_2.a("wordType", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdWord = new d.v.u.d_2("ldWord", _columnsLdWord, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdWord = d.v.u.d_2.a(database, "ldWord");
                if (!_infoLdWord.equals(_existingLdWord)) {
                    return new d.v.m_2.b_2(false, "ldWord(com.quavovia.kids.object.LdWord).\n Expected:\n" + _infoLdWord + "\n Found:\n" + _existingLdWord);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdWordPortion = new HashMap<>(7);
                _columnsLdWordPortion.put("portionId", new d.v.u.d_2.a("portionId", "INTEGER", true, 1, null, 1));
                _columnsLdWordPortion.put("portion", new d.v.u.d_2.a("portion", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("zhuyin", new d.v.u.d_2.a("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("luoma", new d.v.u.d_2.a("luoma", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("description", new d.v.u.d_2.a("description", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("portionTips", new d.v.u.d_2.a("portionTips", "TEXT", true, 0, null, 1));
                _columnsLdWordPortion.put("sourceId", new d.v.u.d_2.a("sourceId", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdWordPortion = new d.v.u.d_2("ldWordPortion", _columnsLdWordPortion, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdWordPortion = d.v.u.d_2.a(database, "ldWordPortion");
                if (!_infoLdWordPortion.equals(_existingLdWordPortion)) {
                    return new d.v.m_2.b_2(false, "ldWordPortion(com.quavovia.kids.object.LdWordPortion).\n Expected:\n" + _infoLdWordPortion + "\n Found:\n" + _existingLdWordPortion);
                }
                // Same seven columns as ldWordPortion, but checked against its own table, so the
                // two tables can drift apart only if both this map and its CREATE statement
                // change.
                HashMap<String, d.v.u.d_2.a> _columnsLdSentencePortion = new HashMap<>(7);
                _columnsLdSentencePortion.put("portionId", new d.v.u.d_2.a("portionId", "INTEGER", true, 1, null, 1));
                _columnsLdSentencePortion.put("portion", new d.v.u.d_2.a("portion", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("zhuyin", new d.v.u.d_2.a("zhuyin", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("luoma", new d.v.u.d_2.a("luoma", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("description", new d.v.u.d_2.a("description", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("portionTips", new d.v.u.d_2.a("portionTips", "TEXT", true, 0, null, 1));
                _columnsLdSentencePortion.put("sourceId", new d.v.u.d_2.a("sourceId", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdSentencePortion = new d.v.u.d_2("ldSentencePortion", _columnsLdSentencePortion, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdSentencePortion = d.v.u.d_2.a(database, "ldSentencePortion");
                if (!_infoLdSentencePortion.equals(_existingLdSentencePortion)) {
                    return new d.v.m_2.b_2(false, "ldSentencePortion(com.quavovia.kids.object.LdSentencePortion).\n Expected:\n" + _infoLdSentencePortion + "\n Found:\n" + _existingLdSentencePortion);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdWordModel010 = new HashMap<>(4);
                _columnsLdWordModel010.put("id", new d.v.u.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLdWordModel010.put("wordId", new d.v.u.d_2.a("wordId", "INTEGER", true, 0, null, 1));
                _columnsLdWordModel010.put("imageOptions", new d.v.u.d_2.a("imageOptions", "TEXT", true, 0, null, 1));
                _columnsLdWordModel010.put("answer", new d.v.u.d_2.a("answer", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdWordModel010 = new d.v.u.d_2("ldWordModel010", _columnsLdWordModel010, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdWordModel010 = d.v.u.d_2.a(database, "ldWordModel010");
                if (!_infoLdWordModel010.equals(_existingLdWordModel010)) {
                    return new d.v.m_2.b_2(false, "ldWordModel010(com.quavovia.kids.object.LdWordModel010).\n Expected:\n" + _infoLdWordModel010 + "\n Found:\n" + _existingLdWordModel010);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdSentenceModel010 = new HashMap<>(5);
                _columnsLdSentenceModel010.put("id", new d.v.u.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel010.put("sentenceId", new d.v.u.d_2.a("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel010.put("sentenceStem", new d.v.u.d_2.a("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel010.put("options", new d.v.u.d_2.a("options", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel010.put("answer", new d.v.u.d_2.a("answer", "INTEGER", true, 0, null, 1));
                d.v.u.d_2 _infoLdSentenceModel010 = new d.v.u.d_2("ldSentenceModel010", _columnsLdSentenceModel010, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdSentenceModel010 = d.v.u.d_2.a(database, "ldSentenceModel010");
                if (!_infoLdSentenceModel010.equals(_existingLdSentenceModel010)) {
                    return new d.v.m_2.b_2(false, "ldSentenceModel010(com.quavovia.kids.object.LdSentenceModel010).\n Expected:\n" + _infoLdSentenceModel010 + "\n Found:\n" + _existingLdSentenceModel010);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdSentenceModel100 = new HashMap<>(4);
                _columnsLdSentenceModel100.put("id", new d.v.u.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel100.put("sentenceId", new d.v.u.d_2.a("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel100.put("sentenceStem", new d.v.u.d_2.a("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel100.put("options", new d.v.u.d_2.a("options", "TEXT", true, 0, null, 1));
                d.v.u.d_2 _infoLdSentenceModel100 = new d.v.u.d_2("ldSentenceModel100", _columnsLdSentenceModel100, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdSentenceModel100 = d.v.u.d_2.a(database, "ldSentenceModel100");
                if (!_infoLdSentenceModel100.equals(_existingLdSentenceModel100)) {
                    return new d.v.m_2.b_2(false, "ldSentenceModel100(com.quavovia.kids.object.LdSentenceModel100).\n Expected:\n" + _infoLdSentenceModel100 + "\n Found:\n" + _existingLdSentenceModel100);
                }
                HashMap<String, d.v.u.d_2.a> _columnsLdSentenceModel090 = new HashMap<>(4);
                _columnsLdSentenceModel090.put("id", new d.v.u.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLdSentenceModel090.put("sentenceId", new d.v.u.d_2.a("sentenceId", "INTEGER", true, 0, null, 1));
                _columnsLdSentenceModel090.put("sentenceStem", new d.v.u.d_2.a("sentenceStem", "TEXT", true, 0, null, 1));
                _columnsLdSentenceModel090.put("options", new d.v.u.d_2.a("options", "TEXT", true, 0, null, 1));
                d.v.u.d_2 _infoLdSentenceModel090 = new d.v.u.d_2("ldSentenceModel090", _columnsLdSentenceModel090, new HashSet(0), new HashSet(0));
                d.v.u.d_2 _existingLdSentenceModel090 = d.v.u.d_2.a(database, "ldSentenceModel090");
                if (!_infoLdSentenceModel090.equals(_existingLdSentenceModel090)) {
                    return new d.v.m_2.b_2(false, "ldSentenceModel090(com.quavovia.kids.object.LdSentenceModel090).\n Expected:\n" + _infoLdSentenceModel090 + "\n Found:\n" + _existingLdSentenceModel090);
                }
                // Reached only when all eleven tables match; the message is null in this case.
                return new d.v.m_2.b_2(true, (String) null);
            }
        }, "9de68e19c5c93e638a214cdf991f4103", "48963cdee8e747ff2b13990d09a6ae84");
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            return configuration.a.a(new d.x.a.c_2.b_2(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * A fresh HashMap is built on every call, so a caller may change the result without affecting
     * later calls. All eleven DAO interfaces appear, each with an empty list.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> g() {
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

    @Override
    public LevelDao getLessonDao() {
        if (this.levelDao != null) {
            return this.levelDao;
        }
        // The lock is this object, shared by every getter below, so only one DAO is being created
        // at a time.
        synchronized (this) {
            if (this.levelDao == null) {
                this.levelDao = new LevelDaoImpl(this);
            }
        }
        return this.levelDao;
    }

    @Override
    public UnitDao getHistoryDao() {
        if (this.unitDao != null) {
            return this.unitDao;
        }
        synchronized (this) {
            if (this.unitDao == null) {
                this.unitDao = new UnitDaoImpl(this);
            }
        }
        return this.unitDao;
    }

    @Override
    public LessonDao getCourseDao() {
        if (this.lessonDao != null) {
            return this.lessonDao;
        }
        synchronized (this) {
            if (this.lessonDao == null) {
                this.lessonDao = new LessonDaoImpl(this);
            }
        }
        return this.lessonDao;
    }

    @Override
    public SentenceDao getVocabDao() {
        if (this.sentenceDao != null) {
            return this.sentenceDao;
        }
        synchronized (this) {
            if (this.sentenceDao == null) {
                this.sentenceDao = new SentenceDaoImpl(this);
            }
        }
        return this.sentenceDao;
    }

    @Override
    public WordDao getAudioDao() {
        if (this.wordDao != null) {
            return this.wordDao;
        }
        synchronized (this) {
            if (this.wordDao == null) {
                this.wordDao = new WordDaoImpl(this);
            }
        }
        return this.wordDao;
    }

    @Override
    public WordPortionDao getFavoriteDao() {
        if (this.wordPortionDao != null) {
            return this.wordPortionDao;
        }
        synchronized (this) {
            if (this.wordPortionDao == null) {
                this.wordPortionDao = new WordPortionDaoImpl(this);
            }
        }
        return this.wordPortionDao;
    }

    @Override
    public SentencePortionDao getScheduleDao() {
        if (this.sentencePortionDao != null) {
            return this.sentencePortionDao;
        }
        synchronized (this) {
            if (this.sentencePortionDao == null) {
                this.sentencePortionDao = new SentencePortionDaoImpl(this);
            }
        }
        return this.sentencePortionDao;
    }

    @Override
    public WordModel010Dao getTagDao() {
        if (this.wordModel010Dao != null) {
            return this.wordModel010Dao;
        }
        synchronized (this) {
            if (this.wordModel010Dao == null) {
                // The implementation class is WordModelDaoImpl, unlike the other getters, where
                // the implementation name follows the interface name.
                this.wordModel010Dao = new WordModelDaoImpl(this);
            }
        }
        return this.wordModel010Dao;
    }

    @Override
    public SentenceModel010Dao getProgressDao() {
        if (this.sentenceModel010Dao != null) {
            return this.sentenceModel010Dao;
        }
        synchronized (this) {
            if (this.sentenceModel010Dao == null) {
                this.sentenceModel010Dao = new SentenceModel010DaoImpl(this);
            }
        }
        return this.sentenceModel010Dao;
    }

    @Override
    public SentenceModel100Dao getSettingsDao() {
        if (this.sentenceModel100Dao != null) {
            return this.sentenceModel100Dao;
        }
        synchronized (this) {
            if (this.sentenceModel100Dao == null) {
                this.sentenceModel100Dao = new SentenceModel100DaoImpl(this);
            }
        }
        return this.sentenceModel100Dao;
    }

    @Override
    public SentenceModel090Dao getReviewDao() {
        if (this.sentenceModel090Dao != null) {
            return this.sentenceModel090Dao;
        }
        synchronized (this) {
            if (this.sentenceModel090Dao == null) {
                this.sentenceModel090Dao = new SentenceModel090DaoImpl(this);
            }
        }
        return this.sentenceModel090Dao;
    }
}
