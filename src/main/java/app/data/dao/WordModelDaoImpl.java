/*
 * Writes and reads rows of the ldWordModel010 table through Room, each an id, a wordId, a text
 * imageOptions value and a numeric answer. The constructor builds one insertion adapter on the
 * shared RoomDatabase. insertAll passes it a whole list between calls on that database. findById
 * binds a wordId into a pooled query and maps at most one row back into an LdWordModel010.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdWordModel010;

import java.util.List;

public final class WordModelDaoImpl implements WordModel010Dao {
    public final RoomDatabase __db;

    /**
     * Created once per DAO and shared by every insertAll call.
     */
    public final EntityInsertionAdapter<LdWordModel010> __insertionAdapterOfLdWordModel010;

    public WordModelDaoImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdWordModel010 = new EntityInsertionAdapter<LdWordModel010>(_db) {
            @Override
            public String createQuery() {
                // Because of OR REPLACE, a row clashing with a stored row on a key replaces it
                // rather than failing the insert.
                return "INSERT OR REPLACE INTO `ldWordModel010` (`id`,`wordId`,`imageOptions`,`answer`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdWordModel010 value) {
                // The three numeric fields are bound directly. imageOptions at position 3 uses
                // bindNull when absent, since bindString does not take null.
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

    @Override
    public void insertAll(List<LdWordModel010> words) {
        this.__db.b();
        this.__db.c();
        // The finally block makes __db.f() run even if f(words) throws. __db.n() is reached only
        // when f(words) returns normally.
        try {
            this.__insertionAdapterOfLdWordModel010.f(words);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    /**
     * The lookup is by wordId, not by the row's id. With several rows for one wordId, the query
     * does not fix which one LIMIT 1 returns. With none, null is returned.
     */
    @Override
    public LdWordModel010 findById(long wordId) {
        String _sql = "SELECT * FROM ldWordModel010 WHERE wordId =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,wordId);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // Each call's result is used below as the cursor position of that named column, so the
            // mapping does not rely on the column order from SELECT *.
            int _cursorIndexOfId = d.q.f0.a.h(_cursor,"id");
            int _cursorIndexOfWordId = d.q.f0.a.h(_cursor,"wordId");
            int _cursorIndexOfImageOptions = d.q.f0.a.h(_cursor,"imageOptions");
            int _cursorIndexOfAnswer = d.q.f0.a.h(_cursor,"answer");
            LdWordModel010 _result = null;
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpWordId;
                _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
                final String _tmpImageOptions;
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
            // Runs on both normal and exceptional exit: the cursor is closed first, then release()
            // gives the pooled query back.
            _cursor.close();
            _statement.release();
        }
    }
}
