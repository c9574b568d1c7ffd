/*
 * Maps LdLesson objects to and from rows of the ldLesson table using hand-written SQL. The
 * constructor keeps __db and builds one anonymous f_2 object; its c() supplies a twelve-column
 * INSERT OR REPLACE, and its e(stmt, value) copies one lesson's fields into numbered slots.
 * insertAll passes the whole list to that object between calls on __db. findById and getAll each
 * build a query object from a SELECT string, take the Cursor returned by d.v.u.b_2.b, find the
 * twelve columns by name and turn rows into new LdLesson objects, closing the cursor in a finally
 * block.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdLesson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDaoImpl implements LessonDao {
  // Shared by every method: the constructor gives it to the insert object, insertAll makes its
  // b(), c(), n() and f() calls on it, and each query passes it with its statement to d.v.u.b_2.b.
  public final d.v.l_2 __db;

  public final d.v.f_2<LdLesson> __insertionAdapterOfLdLesson;

  public LessonDaoImpl(d.v.l_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLdLesson = new d.v.f_2<LdLesson>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a row that clashes with an existing row on a primary or unique key
        // replaces that row instead of failing the insert. The twelve ? slots are numbered 1 to 12
        // in the listed column order.
        return "INSERT OR REPLACE INTO `ldLesson` (`lessonId`,`lessonName`,`description`,`levelId`,`unitId`,`wordList`,`sentenceList`,`normalRegex`,`lastRegex`,`repeatRegex`,`sortIndex`,`unitSortIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(d.x.a.f_2 stmt, LdLesson value) {
        // Slot numbers must match the column order in c(): slot 1 is lessonId, 4 is levelId, 5 is
        // unitId, 11 is sortIndex and 12 is unitSortIndex, so reordering one side without the
        // other writes values into the wrong columns.
        stmt.D0(1, value.getLessonId());
        // Each of the seven text getters is checked for null, choosing X(position) when it is null
        // and G(position, text) otherwise; the five numeric getters go straight to D0 with no
        // check.
        if (value.getLessonName() == null) {
          stmt.X(2);
        } else {
          stmt.G(2, value.getLessonName());
        }
        if (value.getDescription() == null) {
          stmt.X(3);
        } else {
          stmt.G(3, value.getDescription());
        }
        stmt.D0(4, value.getLevelId());
        stmt.D0(5, value.getUnitId());
        if (value.getWordList() == null) {
          stmt.X(6);
        } else {
          stmt.G(6, value.getWordList());
        }
        if (value.getSentenceList() == null) {
          stmt.X(7);
        } else {
          stmt.G(7, value.getSentenceList());
        }
        if (value.getNormalRegex() == null) {
          stmt.X(8);
        } else {
          stmt.G(8, value.getNormalRegex());
        }
        if (value.getLastRegex() == null) {
          stmt.X(9);
        } else {
          stmt.G(9, value.getLastRegex());
        }
        if (value.getRepeatRegex() == null) {
          stmt.X(10);
        } else {
          stmt.G(10, value.getRepeatRegex());
        }
        // sortIndex and unitSortIndex are written through D0 but read back with getInt in findById
        // and getAll, while the three id fields are read with getLong.
        stmt.D0(11, value.getSortIndex());
        stmt.D0(12, value.getUnitSortIndex());
      }
    };
  }

  @Override
  public void insertAll(final List<LdLesson> lessons) {
    // The calls on __db keep a fixed order: b() and c() before the batch, n() only after
    // f(lessons) returns without throwing, and f() in the finally so it runs on both the normal
    // and the exception path.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLdLesson.f(lessons);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public LdLesson findById(final long lessonId) {
    // LIMIT 1 means at most one row comes back even if several rows share this lessonId.
    final String _sql = "SELECT * FROM ldLesson WHERE lessonId =? LIMIT 1";
    // The 1 given to h equals the number of ? in _sql, and position 1 then receives lessonId
    // through D0.
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.D0(_argIndex, lessonId);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and reused for every
      // field below.
      final int _cursorIndexOfLessonId = d.q.f0.a.h(_cursor, "lessonId");
      final int _cursorIndexOfLessonName = d.q.f0.a.h(_cursor, "lessonName");
      final int _cursorIndexOfDescription = d.q.f0.a.h(_cursor, "description");
      final int _cursorIndexOfLevelId = d.q.f0.a.h(_cursor, "levelId");
      final int _cursorIndexOfUnitId = d.q.f0.a.h(_cursor, "unitId");
      final int _cursorIndexOfWordList = d.q.f0.a.h(_cursor, "wordList");
      final int _cursorIndexOfSentenceList = d.q.f0.a.h(_cursor, "sentenceList");
      final int _cursorIndexOfNormalRegex = d.q.f0.a.h(_cursor, "normalRegex");
      final int _cursorIndexOfLastRegex = d.q.f0.a.h(_cursor, "lastRegex");
      final int _cursorIndexOfRepeatRegex = d.q.f0.a.h(_cursor, "repeatRegex");
      final int _cursorIndexOfSortIndex = d.q.f0.a.h(_cursor, "sortIndex");
      final int _cursorIndexOfUnitSortIndex = d.q.f0.a.h(_cursor, "unitSortIndex");
      final LdLesson _result;
      // moveToFirst returns false when no row matched, so an unknown lessonId yields null instead
      // of throwing; callers have to handle that null.
      if(_cursor.moveToFirst()) {
        final long _tmpLessonId;
        // Only the seven text columns get an isNull check; lessonId, levelId, unitId and both sort
        // columns are read directly.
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
        // Constructor arguments follow the same order as the INSERT column list, lessonId first
        // and unitSortIndex last.
        _result = new LdLesson(_tmpLessonId,_tmpLessonName,_tmpDescription,_tmpLevelId,_tmpUnitId,_tmpWordList,_tmpSentenceList,_tmpNormalRegex,_tmpLastRegex,_tmpRepeatRegex,_tmpSortIndex,_tmpUnitSortIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup calls sit in finally, so they run after the return value is ready and also
      // when anything in the try throws.
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public List<LdLesson> getAll() {
    final String _sql = "SELECT * FROM ldLesson";
    // The 0 passed to h matches the absence of any ? in this SELECT.
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 0);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLessonId = d.q.f0.a.h(_cursor, "lessonId");
      final int _cursorIndexOfLessonName = d.q.f0.a.h(_cursor, "lessonName");
      final int _cursorIndexOfDescription = d.q.f0.a.h(_cursor, "description");
      final int _cursorIndexOfLevelId = d.q.f0.a.h(_cursor, "levelId");
      final int _cursorIndexOfUnitId = d.q.f0.a.h(_cursor, "unitId");
      final int _cursorIndexOfWordList = d.q.f0.a.h(_cursor, "wordList");
      final int _cursorIndexOfSentenceList = d.q.f0.a.h(_cursor, "sentenceList");
      final int _cursorIndexOfNormalRegex = d.q.f0.a.h(_cursor, "normalRegex");
      final int _cursorIndexOfLastRegex = d.q.f0.a.h(_cursor, "lastRegex");
      final int _cursorIndexOfRepeatRegex = d.q.f0.a.h(_cursor, "repeatRegex");
      final int _cursorIndexOfSortIndex = d.q.f0.a.h(_cursor, "sortIndex");
      final int _cursorIndexOfUnitSortIndex = d.q.f0.a.h(_cursor, "unitSortIndex");
      // getCount presizes the list; an empty table gives an empty list, never null.
      final List<LdLesson> _result = new ArrayList<LdLesson>(_cursor.getCount());
      // Each moveToNext advances one row and the loop stops when it returns false, adding exactly
      // one LdLesson per row seen.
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
        // There is no ORDER BY, so the list follows whatever order the cursor yields; sortIndex
        // and unitSortIndex are returned but not used for ordering here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
}
