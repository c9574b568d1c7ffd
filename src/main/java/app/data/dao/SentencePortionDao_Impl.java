/*
 * Room DAO implementation for the ldSentencePortion table. insertAll writes a list of
 * LdSentencePortion in one transaction with INSERT OR REPLACE, and findById reads back the row
 * with a given portionId, or null. portionId and sourceId are stored as integers, and the other
 * five columns as nullable text.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentencePortion;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings("unchecked")
public final class SentencePortionDao_Impl implements SentencePortionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LdSentencePortion> insertionAdapter;

    public SentencePortionDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LdSentencePortion>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ldSentencePortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, LdSentencePortion value) {
                // portionId and sourceId are bound directly with bindLong; only the five text
                // columns get a null check, which binds SQL NULL.
                stmt.bindLong(1, value.getPortionId());
                if (value.getPortion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPortion());
                }
                if (value.getZhuyin() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getZhuyin());
                }
                if (value.getLuoma() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLuoma());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getPortionTips() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPortionTips());
                }
                stmt.bindLong(7, value.getSourceId());
            }
        };
    }

    @Override
    public void insertAll(List<LdSentencePortion> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes through one transaction, so if any row throws,
            // setTransactionSuccessful is skipped and none of the rows are kept; an empty list
            // writes nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LdSentencePortion findById(long portionId) {
        // LIMIT 1 together with moveToFirst gives at most one row, and an unknown id returns null.
        String sql = "SELECT * FROM ldSentencePortion WHERE portionId =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);

        _statement.bindLong(1, portionId);
        this.database.assertNotSuspendingTransaction();
        LdSentencePortion _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved by column name, so the table's column order does not matter; a
            // missing column throws.
            int _cursorPortionId = CursorUtil.getColumnIndexOrThrow(_cursor, "portionId");
            int _cursorPortion = CursorUtil.getColumnIndexOrThrow(_cursor, "portion");
            int _cursorZhuyin = CursorUtil.getColumnIndexOrThrow(_cursor, "zhuyin");
            int _cursorLuoma = CursorUtil.getColumnIndexOrThrow(_cursor, "luoma");
            int _cursorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorPortionTips = CursorUtil.getColumnIndexOrThrow(_cursor, "portionTips");
            int _cursorSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            if (_cursor.moveToFirst()) {
                // The two integer columns are read with getLong and have no isNull check, unlike
                // the text columns.
                long portionId1 = _cursor.getLong(_cursorPortionId);
                String portion;
                if (_cursor.isNull(_cursorPortion)) {
                    portion = null;
                } else {
                    portion = _cursor.getString(_cursorPortion);
                }
                String zhuyin;
                if (_cursor.isNull(_cursorZhuyin)) {
                    zhuyin = null;
                } else {
                    zhuyin = _cursor.getString(_cursorZhuyin);
                }
                String luoma;
                if (_cursor.isNull(_cursorLuoma)) {
                    luoma = null;
                } else {
                    luoma = _cursor.getString(_cursorLuoma);
                }
                String description;
                if (_cursor.isNull(_cursorDescription)) {
                    description = null;
                } else {
                    description = _cursor.getString(_cursorDescription);
                }
                String portionTips;
                if (_cursor.isNull(_cursorPortionTips)) {
                    portionTips = null;
                } else {
                    portionTips = _cursor.getString(_cursorPortionTips);
                }
                final long _tmpSourceId;
                _tmpSourceId = _cursor.getLong(_cursorSourceId);
                // Unlike BillingStatus, this entity is built through its constructor, with
                // arguments in the order portionId, portion, zhuyin, luoma, description,
                // portionTips, sourceId.
                _result = new LdSentencePortion(portionId1, portion, zhuyin, luoma, description, portionTips, _tmpSourceId);
            }
        } finally {
            // The cursor and the pooled query are freed even when reading throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
