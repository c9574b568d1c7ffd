/*
 * Writes and reads rows of the ldWordModel010 table through Room, each holding an id, a wordId, a
 * text imageOptions value and a numeric answer. The constructor builds one insertion adapter on
 * the shared RoomDatabase, and insertAll hands it a whole list inside one transaction. findById
 * looks a row up by its wordId through a pooled one-argument query and maps it back into an
 * LdWordModel010.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdWordModel010;

import java.util.List;

public final class WordModelDaoAltImpl implements WordModel010Dao {
    public final RoomDatabase __db;

    /**
     * Created once and reused by every insertAll call. It holds the INSERT text and the binding of
     * one entity to its four placeholders.
     */
    public final EntityInsertionAdapter<LdWordModel010> __insertionAdapterOfLdWordModel010;

    public WordModelDaoAltImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdWordModel010 = new EntityInsertionAdapter<LdWordModel010>(_db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with a stored row on a key replaces it
                // instead of raising a conflict.
                return "INSERT OR REPLACE INTO `ldWordModel010` (`id`,`wordId`,`imageOptions`,`answer`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdWordModel010 value) {
                // id, wordId and answer are numbers bound directly. Only imageOptions, at 3, has a
                // bindNull branch, because bindString does not take null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getWordId());
                if (value.getImageOptions() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageOptions());
                }
                stmt.bindLong(4, value.getAnswer());
            }
        };
    }

    /**
     * setTransactionSuccessful() only follows a write that did not throw; endTransaction() always runs.
     */
    @Override
    public void insertAll(List<LdWordModel010> words) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLdWordModel010.insert(words);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Filters on the wordId column, not id. If several rows share one wordId, LIMIT 1 without
     * ORDER BY leaves which row comes back unspecified by the query. If none match, the result is
     * null.
     */
    @Override
    public LdWordModel010 findById(long wordId) {
        String _sql = "SELECT * FROM ldWordModel010 WHERE wordId =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,wordId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // Positions are looked up by name, so the mapping does not depend on column order. A
            // missing column throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor,"wordId");
            int _cursorIndexOfImageOptions = CursorUtil.getColumnIndexOrThrow(_cursor,"imageOptions");
            int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor,"answer");
            LdWordModel010 _result = null;
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpWordId;
                _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
                final String _tmpImageOptions;
                // Only imageOptions can come back as null. The three numeric columns are read
                // without an isNull check.
                if (_cursor.isNull(_cursorIndexOfImageOptions)) {
                    _tmpImageOptions = null;
                } else {
                    _tmpImageOptions = _cursor.getString(_cursorIndexOfImageOptions);
                }
                final long _tmpAnswer;
                _tmpAnswer = _cursor.getLong(_cursorIndexOfAnswer);
                _result = new LdWordModel010(_tmpId,_tmpWordId,_tmpImageOptions,_tmpAnswer);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
