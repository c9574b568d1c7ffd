package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentencePortion;

import d.v.EntityInsertionAdapter;
import d.v.RoomDatabase;
import d.v.RoomSQLiteQuery;
import d.v.u.DBUtil;

import d.x.a.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings("unchecked")
public final class SentencePortionDao_Impl implements SentencePortionDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LdSentencePortion> insertionAdapter;

    public SentencePortionDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LdSentencePortion>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `ldSentencePortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, LdSentencePortion value) {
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
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public LdSentencePortion findById(long portionId) {
        String sql = "SELECT * FROM ldSentencePortion WHERE portionId =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);

        _statement.bindLong(1, portionId);
        this.database.b();
        LdSentencePortion _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorPortionId = d.q.f0.a.h(_cursor, "portionId");
            int _cursorPortion = d.q.f0.a.h(_cursor, "portion");
            int _cursorZhuyin = d.q.f0.a.h(_cursor, "zhuyin");
            int _cursorLuoma = d.q.f0.a.h(_cursor, "luoma");
            int _cursorDescription = d.q.f0.a.h(_cursor, "description");
            int _cursorPortionTips = d.q.f0.a.h(_cursor, "portionTips");
            int _cursorSourceId = d.q.f0.a.h(_cursor, "sourceId");
            if (_cursor.moveToFirst()) {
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
                _result = new LdSentencePortion(portionId1, portion, zhuyin, luoma, description, portionTips, _tmpSourceId);
            }
        } finally {
            _cursor.close();
            _statement.i();
        }
        return _result;
    }
}
