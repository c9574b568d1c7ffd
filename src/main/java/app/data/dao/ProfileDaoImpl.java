/*
 * Keeps user profiles in the ldProfile table through Room: saving one, reading one by its id
 * column, reading all, and deleting all. The constructor prepares two reusable objects on the
 * shared RoomDatabase: an insertion adapter for saveProfile and a shared DELETE statement for
 * clear. The two read methods instead take a pooled RoomSQLiteQuery on each call and hand it back
 * in a finally block. Each write runs in its own transaction. Both reads map rows to LdProfile the
 * same way, turning SQL NULL text into null.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdProfile;

import java.util.ArrayList;
import java.util.List;

public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase __db;

    /**
     * Used only by saveProfile. It supplies the INSERT text and the binding of one LdProfile's
     * five fields to its placeholders.
     */
    public final EntityInsertionAdapter<LdProfile> __insertionAdapterOfLdProfile;

    /**
     * One compiled DELETE that clear() reuses. Each acquire() must be matched by a release() of
     * the same statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public ProfileDaoImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdProfile = new EntityInsertionAdapter<LdProfile>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets saveProfile act as both insert and update: a profile that
                // clashes with a stored row on a key overwrites that row.
                return "INSERT OR REPLACE INTO `ldProfile` (`id`,`name`,`default_lan`,`age_index`,`image_index`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdProfile value) {
                // The three text fields bind NULL when their getter returns null, since bindString
                // does not take null. The two index values at positions 4 and 5 are numbers and
                // are bound directly.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDefault_lan() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDefault_lan());
                }
                stmt.bindLong(4, value.getAge_index());
                stmt.bindLong(5, value.getImage_index());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every profile row is removed.
                return "DELETE FROM ldProfile";
            }
        };
    }

    /**
     * The argument is matched against the id column. The method returns null when no row matches,
     * and LIMIT 1 keeps the read to a single row.
     */
    @Override
    public LdProfile findByEmail(String email) {
        String _sql = "SELECT * FROM ldProfile WHERE id =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindString(1,email);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // Positions are looked up by name, so the mapping holds whatever order SELECT * gives.
            // A missing column throws here, before the cursor is moved.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
            int _cursorIndexOfDefaultLan = CursorUtil.getColumnIndexOrThrow(_cursor,"default_lan");
            int _cursorIndexOfAgeIndex = CursorUtil.getColumnIndexOrThrow(_cursor,"age_index");
            int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor,"image_index");
            LdProfile _result = null;
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDefault_lan;
                if (_cursor.isNull(_cursorIndexOfDefaultLan)) {
                    _tmpDefault_lan = null;
                } else {
                    _tmpDefault_lan = _cursor.getString(_cursorIndexOfDefaultLan);
                }
                final int _tmpAge_index;
                // The two index columns are read with getInt and no isNull check. Unlike the text
                // columns, they never come back as null.
                _tmpAge_index = _cursor.getInt(_cursorIndexOfAgeIndex);
                final int _tmpImage_index;
                _tmpImage_index = _cursor.getInt(_cursorIndexOfImageIndex);
                _result = new LdProfile(_tmpId,_tmpName,_tmpDefault_lan,_tmpAge_index,_tmpImage_index);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes one profile in a transaction; setTransactionSuccessful() follows only if it did not throw.
     */
    @Override
    public void saveProfile(LdProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLdProfile.insert(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns an empty list, not null, when the table has no rows, because the loop below then
     * never runs.
     */
    @Override
    public List<LdProfile> getAll() {
        final String _sql = "SELECT * FROM ldProfile";
        // The argument count is 0 because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
            final int _cursorIndexOfDefaultLan = CursorUtil.getColumnIndexOrThrow(_cursor,"default_lan");
            final int _cursorIndexOfAgeIndex = CursorUtil.getColumnIndexOrThrow(_cursor,"age_index");
            final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor,"image_index");
            // The list is sized from getCount() so it does not grow while filling. For example,
            // with three stored profiles it starts with capacity 3 and ends holding three items.
            final List<LdProfile> _result = new ArrayList<LdProfile>(_cursor.getCount());
            // A fresh cursor sits before the first row, so each moveToNext() moves to the next
            // row. The loop ends when it returns false after the last row.
            while(_cursor.moveToNext()) {
                final LdProfile _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDefault_lan;
                if (_cursor.isNull(_cursorIndexOfDefaultLan)) {
                    _tmpDefault_lan = null;
                } else {
                    _tmpDefault_lan = _cursor.getString(_cursorIndexOfDefaultLan);
                }
                final int _tmpAge_index;
                _tmpAge_index = _cursor.getInt(_cursorIndexOfAgeIndex);
                final int _tmpImage_index;
                _tmpImage_index = _cursor.getInt(_cursorIndexOfImageIndex);
                _item = new LdProfile(_tmpId,_tmpName,_tmpDefault_lan,_tmpAge_index,_tmpImage_index);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes all profiles in one transaction. If the delete throws, setTransactionSuccessful() is
     * skipped and endTransaction() still runs.
     */
    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before beginTransaction() and released only after
        // endTransaction(), so it is not handed back while the call is still open.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is not used here.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
