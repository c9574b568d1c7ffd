/*
 * Writes and reads level rows in the ldLevel table through Room. The constructor builds one
 * insertion adapter on the shared RoomDatabase, and insertAll hands it a whole list inside one
 * transaction. findById binds one id into a pooled query and turns at most one matching row back
 * into an LdLevel. No other state is kept between calls.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdLevel;

import java.util.List;

public final class LevelDaoAltImpl implements LevelDao {
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call; it holds both the INSERT
     * text and the rule for binding one LdLevel to it.
     */
    public final EntityInsertionAdapter<LdLevel> __insertionAdapterOfLdLevel;

    public LevelDaoAltImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdLevel = new EntityInsertionAdapter<LdLevel>(_db) {
            @Override
            public String createQuery() {
                // Because of OR REPLACE, a row that clashes with an existing row on a key
                // overwrites it instead of failing. Rows are written in list order, so if one list
                // holds two levels that clash, the later one is what stays stored.
                return "INSERT OR REPLACE INTO `ldLevel` (`levelId`,`levelName`,`unitList`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdLevel value) {
                stmt.bindLong(1, value.getLevelId());
                // Placeholders count from 1 in the column order of the INSERT. A null string is
                // bound with bindNull because bindString does not take null.
                if (value.getLevelName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLevelName());
                }
                if (value.getUnitList() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUnitList());
                }
            }
        };
    }

    /**
     * setTransactionSuccessful() is reached only when no level throws; endTransaction() always runs.
     */
    @Override
    public void insertAll(List<LdLevel> words) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLdLevel.insert(words);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns null when no row matches. For example, findById(7) with no row whose levelId is 7
     * makes moveToFirst() return false, so _result stays null.
     */
    @Override
    public LdLevel findById(long levelId) {
        String _sql = "SELECT * FROM ldLevel WHERE levelId =? LIMIT 1";
        // The 1 is the number of ? placeholders in _sql. The query comes from Room's shared pool
        // and goes back through release() in the finally block, so it must not be used after this
        // method returns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,levelId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // Columns are found by name, so the mapping does not depend on the order in which
            // SELECT * returns them. A missing column makes getColumnIndexOrThrow throw before any
            // row is read.
            int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor,"levelId");
            int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor,"levelName");
            int _cursorIndexOfUnitList = CursorUtil.getColumnIndexOrThrow(_cursor,"unitList");
            LdLevel _result = null;
            if(_cursor.moveToFirst()) {
                final long _tmpLevelId;
                // levelId is read as a number with no isNull check. Only the two text columns turn
                // SQL NULL into Java null.
                _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                final String _tmpLevelName;
                if (_cursor.isNull(_cursorIndexOfLevelName)) {
                    _tmpLevelName = null;
                } else {
                    _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
                }
                final String _tmpUnitList;
                if (_cursor.isNull(_cursorIndexOfUnitList)) {
                    _tmpUnitList = null;
                } else {
                    _tmpUnitList = _cursor.getString(_cursorIndexOfUnitList);
                }
                _result = new LdLevel(_tmpLevelId,_tmpLevelName,_tmpUnitList);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
