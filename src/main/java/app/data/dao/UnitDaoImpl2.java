/*
 * Reads and writes LdUnit rows in the ldUnit table through Room. One EntityInsertionAdapter, built
 * in the constructor, supplies a six-column INSERT OR REPLACE and binds each unit into it;
 * insertAll runs it over the list inside one transaction. findById and getAll acquire a pooled
 * RoomSQLiteQuery, run it with DBUtil.query and map rows to LdUnit by column name. They then close
 * the cursor and release the query in finally.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdUnit;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDaoImpl2 implements UnitDao {
  // Shared by the insertion adapter and every method, so writes and reads go to the same database.
  public final RoomDatabase __db;

  // Built once; its createQuery SQL and its bind positions must change together, because bind
  // fills slots by number.
  public final EntityInsertionAdapter<LdUnit> __insertionAdapterOfLdUnit;

  public UnitDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLdUnit = new EntityInsertionAdapter<LdUnit>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a primary or unique key is replaced rather
        // than rejected.
        return "INSERT OR REPLACE INTO `ldUnit` (`unitId`,`unitName`,`description`,`lessonList`,`levelId`,`sortIndex`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LdUnit value) {
        // Bind positions are 1-based and follow the column order in createQuery(): 1 unitId, 2
        // unitName, 3 description, 4 lessonList, 5 levelId, 6 sortIndex.
        stmt.bindLong(1, value.getUnitId());
        // Nullable text fields take a separate branch, so bindString is never handed null.
        if (value.getUnitName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnitName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLessonList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLessonList());
        }
        // levelId and sortIndex are bound as longs with no null check; sortIndex comes back
        // through getInt when read.
        stmt.bindLong(5, value.getLevelId());
        stmt.bindLong(6, value.getSortIndex());
      }
    };
  }

  @Override
  public void insertAll(final List<LdUnit> units) {
    // The check comes before beginTransaction, so a call from inside a suspending Room transaction
    // throws before anything is opened.
    __db.assertNotSuspendingTransaction();
    // Because the whole list shares one transaction, a failure on any unit rolls back the units
    // already written in this call.
    __db.beginTransaction();
    // The finally makes __db.endTransaction() run even when insert(units) throws.
    // __db.setTransactionSuccessful() is reached only after every row has been passed to insert.
    try {
      __insertionAdapterOfLdUnit.insert(units);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LdUnit findById(final long unitId) {
    // LIMIT 1 caps the result at a single row even if unitId repeats.
    final String _sql = "SELECT * FROM ldUnit WHERE unitId =? LIMIT 1";
    // The query comes from Room's pool; the release in finally returns it for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The 1 passed to RoomSQLiteQuery.acquire above matches the single ? in _sql.
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    // With false and null, the cursor is used as returned and no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column name makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLessonList = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonList");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final LdUnit _result;
      // An unknown unitId leaves moveToFirst false, so null is returned rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLessonList;
        if (_cursor.isNull(_cursorIndexOfLessonList)) {
          _tmpLessonList = null;
        } else {
          _tmpLessonList = _cursor.getString(_cursorIndexOfLessonList);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        _result = new LdUnit(_tmpUnitId,_tmpUnitName,_tmpDescription,_tmpLessonList,_tmpLevelId,_tmpSortIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LdUnit> getAll() {
    final String _sql = "SELECT * FROM ldUnit";
    // Zero bind arguments, matching a SELECT with no ?.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLessonList = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonList");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      // Presized from getCount; no rows gives an empty list, never null.
      final List<LdUnit> _result = new ArrayList<LdUnit>(_cursor.getCount());
      // One LdUnit is added per row, and the loop ends when moveToNext returns false.
      while(_cursor.moveToNext()) {
        final LdUnit _item;
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLessonList;
        if (_cursor.isNull(_cursorIndexOfLessonList)) {
          _tmpLessonList = null;
        } else {
          _tmpLessonList = _cursor.getString(_cursorIndexOfLessonList);
        }
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        _item = new LdUnit(_tmpUnitId,_tmpUnitName,_tmpDescription,_tmpLessonList,_tmpLevelId,_tmpSortIndex);
        // Without ORDER BY, the list follows cursor order, not sortIndex.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally covers both the return and any exception from the reads.
      _cursor.close();
      _statement.release();
    }
  }
}
