/*
 * Reads and writes LdLesson rows in the ldLesson table through Room's runtime classes. The
 * constructor builds one EntityInsertionAdapter; its createQuery gives a twelve-column INSERT OR
 * REPLACE, and its bind copies one lesson into that statement. insertAll drives it over the whole
 * list inside a single transaction on __db. findById and getAll acquire a RoomSQLiteQuery, run it
 * with DBUtil.query, resolve column positions by name and build one LdLesson per row, then close
 * the cursor and release the query in finally. Each public method calls
 * assertNotSuspendingTransaction on __db before any database work.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdLesson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDaoImpl2 implements LessonDao {
  // The one database every method uses; the insertion adapter is also built on it, so inserts and
  // queries share it.
  public final RoomDatabase __db;

  // Created once and reused: EntityInsertionAdapter prepares the statement from createQuery and
  // calls bind once for each entity, so the SQL column list and the bind positions have to stay in
  // step.
  public final EntityInsertionAdapter<LdLesson> __insertionAdapterOfLdLesson;

  public LessonDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLdLesson = new EntityInsertionAdapter<LdLesson>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a primary or unique key
        // replace it instead of failing the insert, so re-inserting a lesson whose key already
        // exists overwrites the old row.
        return "INSERT OR REPLACE INTO `ldLesson` (`lessonId`,`lessonName`,`description`,`levelId`,`unitId`,`wordList`,`sentenceList`,`normalRegex`,`lastRegex`,`repeatRegex`,`sortIndex`,`unitSortIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LdLesson value) {
        // Bind positions are 1-based and follow createQuery(): 1 lessonId, 2 lessonName, 3
        // description, 4 levelId, 5 unitId, 6 wordList, 7 sentenceList, 8 normalRegex, 9
        // lastRegex, 10 repeatRegex, 11 sortIndex, 12 unitSortIndex.
        stmt.bindLong(1, value.getLessonId());
        // Each of the seven text fields gets its own null branch, so bindString is never handed null.
        if (value.getLessonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // levelId and unitId, like lessonId and the two sort fields, are bound with bindLong and
        // never checked for null.
        stmt.bindLong(4, value.getLevelId());
        stmt.bindLong(5, value.getUnitId());
        if (value.getWordList() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWordList());
        }
        if (value.getSentenceList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSentenceList());
        }
        if (value.getNormalRegex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNormalRegex());
        }
        if (value.getLastRegex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastRegex());
        }
        if (value.getRepeatRegex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRepeatRegex());
        }
        // sortIndex and unitSortIndex are bound as longs here but read back with getInt in
        // findById and getAll.
        stmt.bindLong(11, value.getSortIndex());
        stmt.bindLong(12, value.getUnitSortIndex());
      }
    };
  }

  @Override
  public void insertAll(final List<LdLesson> lessons) {
    // Room throws from assertNotSuspendingTransaction when this blocking call is made inside a
    // suspending transaction; it runs before beginTransaction, so nothing has been opened when it
    // fails.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing: if one row fails,
    // endTransaction runs without setTransactionSuccessful and the rows already written are rolled
    // back.
    __db.beginTransaction();
    // The finally makes __db.endTransaction() run even when insert(lessons) throws.
    // __db.setTransactionSuccessful() is reached only after every row has been passed to insert.
    try {
      __insertionAdapterOfLdLesson.insert(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LdLesson findById(final long lessonId) {
    // LIMIT 1 caps the result at one row even if several rows share this lessonId.
    final String _sql = "SELECT * FROM ldLesson WHERE lessonId =? LIMIT 1";
    // acquire draws a query object from Room's shared pool; the release in the finally returns it
    // for reuse, even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The 1 passed to RoomSQLiteQuery.acquire above matches the single ? in _sql.
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    // Passing false for maybeCopy and null for the cancellation signal means the cursor is used
    // exactly as returned and the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a name is missing from the result, so a table lacking
      // any of these twelve columns fails here before any row is read.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfWordList = CursorUtil.getColumnIndexOrThrow(_cursor, "wordList");
      final int _cursorIndexOfSentenceList = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceList");
      final int _cursorIndexOfNormalRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRegex");
      final int _cursorIndexOfLastRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRegex");
      final int _cursorIndexOfRepeatRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRegex");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfUnitSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "unitSortIndex");
      final LdLesson _result;
      // moveToFirst is false when no row matched, so an unknown lessonId returns null instead of
      // throwing; callers must handle that null.
      if(_cursor.moveToFirst()) {
        final long _tmpLessonId;
        // Only the seven text columns are tested with isNull; lessonId, levelId, unitId and both
        // sort columns are read directly.
        _tmpLessonId = _cursor.getLong(_cursorIndexOfLessonId);
        final String _tmpLessonName;
        if (_cursor.isNull(_cursorIndexOfLessonName)) {
          _tmpLessonName = null;
        } else {
          _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpWordList;
        if (_cursor.isNull(_cursorIndexOfWordList)) {
          _tmpWordList = null;
        } else {
          _tmpWordList = _cursor.getString(_cursorIndexOfWordList);
        }
        final String _tmpSentenceList;
        if (_cursor.isNull(_cursorIndexOfSentenceList)) {
          _tmpSentenceList = null;
        } else {
          _tmpSentenceList = _cursor.getString(_cursorIndexOfSentenceList);
        }
        final String _tmpNormalRegex;
        if (_cursor.isNull(_cursorIndexOfNormalRegex)) {
          _tmpNormalRegex = null;
        } else {
          _tmpNormalRegex = _cursor.getString(_cursorIndexOfNormalRegex);
        }
        final String _tmpLastRegex;
        if (_cursor.isNull(_cursorIndexOfLastRegex)) {
          _tmpLastRegex = null;
        } else {
          _tmpLastRegex = _cursor.getString(_cursorIndexOfLastRegex);
        }
        final String _tmpRepeatRegex;
        if (_cursor.isNull(_cursorIndexOfRepeatRegex)) {
          _tmpRepeatRegex = null;
        } else {
          _tmpRepeatRegex = _cursor.getString(_cursorIndexOfRepeatRegex);
        }
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpUnitSortIndex;
        _tmpUnitSortIndex = _cursor.getInt(_cursorIndexOfUnitSortIndex);
        // Argument order matches the INSERT column list, from lessonId through unitSortIndex, so
        // adding a column means changing this constructor call, createQuery and bind together.
        _result = new LdLesson(_tmpLessonId,_tmpLessonName,_tmpDescription,_tmpLevelId,_tmpUnitId,_tmpWordList,_tmpSentenceList,_tmpNormalRegex,_tmpLastRegex,_tmpRepeatRegex,_tmpSortIndex,_tmpUnitSortIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released inside finally, so both happen on the
      // return path and when any read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LdLesson> getAll() {
    final String _sql = "SELECT * FROM ldLesson";
    // The 0 means no bind arguments, since this SELECT has no ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfWordList = CursorUtil.getColumnIndexOrThrow(_cursor, "wordList");
      final int _cursorIndexOfSentenceList = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceList");
      final int _cursorIndexOfNormalRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "normalRegex");
      final int _cursorIndexOfLastRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRegex");
      final int _cursorIndexOfRepeatRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatRegex");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfUnitSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "unitSortIndex");
      // getCount presizes the list; an empty table returns an empty list, never null.
      final List<LdLesson> _result = new ArrayList<LdLesson>(_cursor.getCount());
      // Each moveToNext moves one row ahead and the loop ends when it returns false, so the list
      // holds exactly one LdLesson per row.
      while(_cursor.moveToNext()) {
        final LdLesson _item;
        final long _tmpLessonId;
        _tmpLessonId = _cursor.getLong(_cursorIndexOfLessonId);
        final String _tmpLessonName;
        if (_cursor.isNull(_cursorIndexOfLessonName)) {
          _tmpLessonName = null;
        } else {
          _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpWordList;
        if (_cursor.isNull(_cursorIndexOfWordList)) {
          _tmpWordList = null;
        } else {
          _tmpWordList = _cursor.getString(_cursorIndexOfWordList);
        }
        final String _tmpSentenceList;
        if (_cursor.isNull(_cursorIndexOfSentenceList)) {
          _tmpSentenceList = null;
        } else {
          _tmpSentenceList = _cursor.getString(_cursorIndexOfSentenceList);
        }
        final String _tmpNormalRegex;
        if (_cursor.isNull(_cursorIndexOfNormalRegex)) {
          _tmpNormalRegex = null;
        } else {
          _tmpNormalRegex = _cursor.getString(_cursorIndexOfNormalRegex);
        }
        final String _tmpLastRegex;
        if (_cursor.isNull(_cursorIndexOfLastRegex)) {
          _tmpLastRegex = null;
        } else {
          _tmpLastRegex = _cursor.getString(_cursorIndexOfLastRegex);
        }
        final String _tmpRepeatRegex;
        if (_cursor.isNull(_cursorIndexOfRepeatRegex)) {
          _tmpRepeatRegex = null;
        } else {
          _tmpRepeatRegex = _cursor.getString(_cursorIndexOfRepeatRegex);
        }
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpUnitSortIndex;
        _tmpUnitSortIndex = _cursor.getInt(_cursorIndexOfUnitSortIndex);
        _item = new LdLesson(_tmpLessonId,_tmpLessonName,_tmpDescription,_tmpLevelId,_tmpUnitId,_tmpWordList,_tmpSentenceList,_tmpNormalRegex,_tmpLastRegex,_tmpRepeatRegex,_tmpSortIndex,_tmpUnitSortIndex);
        // With no ORDER BY in _sql, the list keeps the cursor's row order; sortIndex is carried in
        // each object but not used to sort.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as findById: the cursor is closed, then the pooled query released, on every
      // exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
