package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes LdUnit rows in table ldUnit. The column list in each SQL string, the bind
 * positions and the LdUnit constructor order must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDaoImpl2 implements UnitDao {
  public final d.v.l_2 __db;

  public final d.v.f_2<LdUnit> __insertionAdapterOfLdUnit;

  public UnitDaoImpl2(d.v.l_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLdUnit = new d.v.f_2<LdUnit>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored row
        // instead of failing the batch. If one list holds duplicates, the later item wins.
        return "INSERT OR REPLACE INTO `ldUnit` (`unitId`,`unitName`,`description`,`lessonList`,`levelId`,`sortIndex`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(d.x.a.f_2 stmt, LdUnit value) {
        // Bind positions are 1-based and follow the column order in c(): 1 unitId, 2 unitName, 3
        // description, 4 lessonList, 5 levelId, 6 sortIndex.
        stmt.D0(1, value.getUnitId());
        // Nullable text fields take a separate branch, so G is never handed null.
        if (value.getUnitName() == null) {
          stmt.X(2);
        } else {
          stmt.G(2, value.getUnitName());
        }
        if (value.getDescription() == null) {
          stmt.X(3);
        } else {
          stmt.G(3, value.getDescription());
        }
        if (value.getLessonList() == null) {
          stmt.X(4);
        } else {
          stmt.G(4, value.getLessonList());
        }
        stmt.D0(5, value.getLevelId());
        stmt.D0(6, value.getSortIndex());
      }
    };
  }

  @Override
  public void insertAll(final List<LdUnit> units) {
    __db.b();
    __db.c();
    // The finally makes __db.f() run even when f(units) throws. __db.n() is reached only after
    // every row has been passed to f.
    try {
      __insertionAdapterOfLdUnit.f(units);
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public LdUnit findById(final long unitId) {
    final String _sql = "SELECT * FROM ldUnit WHERE unitId =? LIMIT 1";
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 1);
    int _argIndex = 1;
    // The 1 passed to h above matches the single ? in _sql.
    _statement.D0(_argIndex, unitId);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = d.q.f0.a.h(_cursor, "unitId");
      final int _cursorIndexOfUnitName = d.q.f0.a.h(_cursor, "unitName");
      final int _cursorIndexOfDescription = d.q.f0.a.h(_cursor, "description");
      final int _cursorIndexOfLessonList = d.q.f0.a.h(_cursor, "lessonList");
      final int _cursorIndexOfLevelId = d.q.f0.a.h(_cursor, "levelId");
      final int _cursorIndexOfSortIndex = d.q.f0.a.h(_cursor, "sortIndex");
      final LdUnit _result;
      // LIMIT 1 with moveToFirst yields at most one unit. When no row matches, the method returns
      // null rather than throwing.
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
        // The three String arguments sit side by side, so swapping them still compiles but stores
        // text in the wrong field.
        _result = new LdUnit(_tmpUnitId,_tmpUnitName,_tmpDescription,_tmpLessonList,_tmpLevelId,_tmpSortIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public List<LdUnit> getAll() {
    final String _sql = "SELECT * FROM ldUnit";
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 0);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = d.q.f0.a.h(_cursor, "unitId");
      final int _cursorIndexOfUnitName = d.q.f0.a.h(_cursor, "unitName");
      final int _cursorIndexOfDescription = d.q.f0.a.h(_cursor, "description");
      final int _cursorIndexOfLessonList = d.q.f0.a.h(_cursor, "lessonList");
      final int _cursorIndexOfLevelId = d.q.f0.a.h(_cursor, "levelId");
      final int _cursorIndexOfSortIndex = d.q.f0.a.h(_cursor, "sortIndex");
      // Sized from the row count. An empty table gives an empty list, never null. The SQL has no
      // ORDER BY, so it fixes no order.
      final List<LdUnit> _result = new ArrayList<LdUnit>(_cursor.getCount());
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
}
