/*
 * Writes and reads word entries in the ldWord table through Room, each spread over thirteen
 * columns. The constructor builds one insertion adapter whose c() returns the INSERT text and
 * whose bind() fills its thirteen placeholders from an LdWord. insertAll passes a list to that
 * adapter between calls on the shared RoomDatabase. findById binds one id into a pooled query and
 * rebuilds at most one LdWord. The INSERT, the name lookups in findById and the LdWord constructor
 * call all list the same columns, so changing one means changing all three.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdWord;

import java.util.List;

public final class WordDaoImpl implements WordDao {
    public final RoomDatabase __db;

    /**
     * Created once per DAO and shared by every insertAll call.
     */
    public final EntityInsertionAdapter<LdWord> __insertionAdapterOfLdWord;

    public WordDaoImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdWord = new EntityInsertionAdapter<LdWord>(_db) {
            // Supplies the SQL text that this adapter binds and runs.
            @Override
            public String c() {
                // Thirteen ? placeholders match the thirteen columns. Because of OR REPLACE, a
                // word that clashes with a stored row on a key overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `ldWord` (`wordId`,`word`,`zhuyin`,`luoma`,`wordPortion`,`translations`,`explanation`,`mainPic`,`images`,`dirCode`,`lessons`,`pos`,`wordType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdWord value) {
                // wordId at 1 and wordType at 13 are numbers bound directly. Positions 2 to 12 are
                // text and take bindNull when the getter returns null, because bindString does not
                // take null.
                stmt.bindLong(1, value.getWordId());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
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
                if (value.getWordPortion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWordPortion());
                }
                if (value.getTranslations() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTranslations());
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExplanation());
                }
                if (value.getMainPic() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMainPic());
                }
                if (value.getImages() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImages());
                }
                if (value.getDirCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDirCode());
                }
                if (value.getLessons() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLessons());
                }
                if (value.getPos() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPos());
                }
                // wordType is last to match the final column in the INSERT list.
                stmt.bindLong(13, value.getWordType());
            }
        };
    }

    @Override
    public void insertAll(List<LdWord> words) {
        this.__db.b();
        this.__db.c();
        // The finally block makes __db.f() run even if f(words) throws. __db.n() is reached only
        // after f(words) returns normally.
        try {
            this.__insertionAdapterOfLdWord.f(words);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    /**
     * Returns null when no row has the given wordId. LIMIT 1 and moveToFirst() mean at most one
     * row is mapped.
     */
    @Override
    public LdWord findById(long wordId) {
        String _sql = "SELECT * FROM ldWord WHERE wordId =? LIMIT 1";
        // The 1 matches the single ? in _sql.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,wordId);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // The value each call returns is used below as the cursor position of that named
            // column. Lookups are by name, so the mapping holds whatever order SELECT * produces.
            int _cursorIndexOfWordId = d.q.f0.a.h(_cursor,"wordId");
            int _cursorIndexOfWord = d.q.f0.a.h(_cursor,"word");
            int _cursorIndexOfZhuyin = d.q.f0.a.h(_cursor,"zhuyin");
            int _cursorIndexOfLuoma = d.q.f0.a.h(_cursor,"luoma");
            int _cursorIndexOfWordPortion = d.q.f0.a.h(_cursor,"wordPortion");
            int _cursorIndexOfTranslations = d.q.f0.a.h(_cursor,"translations");
            int _cursorIndexOfExplanation = d.q.f0.a.h(_cursor,"explanation");
            int _cursorIndexOfMainPic = d.q.f0.a.h(_cursor,"mainPic");
            int _cursorIndexOfImages = d.q.f0.a.h(_cursor,"images");
            int _cursorIndexOfDirCode = d.q.f0.a.h(_cursor,"dirCode");
            int _cursorIndexOfLessons = d.q.f0.a.h(_cursor,"lessons");
            int _cursorIndexOfPos = d.q.f0.a.h(_cursor,"pos");
            int _cursorIndexOfWordType = d.q.f0.a.h(_cursor,"wordType");
            LdWord _result = null;
            if(_cursor.moveToFirst()) {
                final long _tmpWordId;
                // The numeric id is read with no isNull check, as is wordType below. Only the
                // eleven text columns can come back as null.
                _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
                final String _tmpWord;
                // Each text column is checked with isNull before getString, so SQL NULL becomes
                // Java null.
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                final String _tmpZhuyin;
                if (_cursor.isNull(_cursorIndexOfZhuyin)) {
                    _tmpZhuyin = null;
                } else {
                    _tmpZhuyin = _cursor.getString(_cursorIndexOfZhuyin);
                }
                final String _tmpLuoma;
                if (_cursor.isNull(_cursorIndexOfLuoma)) {
                    _tmpLuoma = null;
                } else {
                    _tmpLuoma = _cursor.getString(_cursorIndexOfLuoma);
                }
                final String _tmpWordPortion;
                if (_cursor.isNull(_cursorIndexOfWordPortion)) {
                    _tmpWordPortion = null;
                } else {
                    _tmpWordPortion = _cursor.getString(_cursorIndexOfWordPortion);
                }
                final String _tmpTranslations;
                if (_cursor.isNull(_cursorIndexOfTranslations)) {
                    _tmpTranslations = null;
                } else {
                    _tmpTranslations = _cursor.getString(_cursorIndexOfTranslations);
                }
                final String _tmpExplanation;
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _tmpExplanation = null;
                } else {
                    _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                final String _tmpMainPic;
                if (_cursor.isNull(_cursorIndexOfMainPic)) {
                    _tmpMainPic = null;
                } else {
                    _tmpMainPic = _cursor.getString(_cursorIndexOfMainPic);
                }
                final String _tmpImages;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null;
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages);
                }
                final String _tmpDirCode;
                if (_cursor.isNull(_cursorIndexOfDirCode)) {
                    _tmpDirCode = null;
                } else {
                    _tmpDirCode = _cursor.getString(_cursorIndexOfDirCode);
                }
                final String _tmpLessons;
                if (_cursor.isNull(_cursorIndexOfLessons)) {
                    _tmpLessons = null;
                } else {
                    _tmpLessons = _cursor.getString(_cursorIndexOfLessons);
                }
                final String _tmpPos;
                if (_cursor.isNull(_cursorIndexOfPos)) {
                    _tmpPos = null;
                } else {
                    _tmpPos = _cursor.getString(_cursorIndexOfPos);
                }
                final long _tmpWordType;
                _tmpWordType = _cursor.getLong(_cursorIndexOfWordType);
                // The constructor arguments are positional: id, then the eleven text fields in
                // column order, then wordType.
                _result = new LdWord(_tmpWordId,_tmpWord,_tmpZhuyin,_tmpLuoma,_tmpWordPortion,_tmpTranslations,_tmpExplanation,_tmpMainPic,_tmpImages,_tmpDirCode,_tmpLessons,_tmpPos,_tmpWordType);
            }
            return _result;
        } finally {
            // The cursor is closed before _statement.i() runs, whether the method returns normally
            // or throws.
            _cursor.close();
            _statement.i();
        }
    }
}
