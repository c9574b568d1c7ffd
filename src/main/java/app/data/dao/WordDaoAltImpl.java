/*
 * Writes and reads word entries in the ldWord table through Room, each entry spread over thirteen
 * columns of text and numbers. The constructor builds one insertion adapter on the shared
 * RoomDatabase. insertAll gives it a whole list inside one transaction. findById binds one id into
 * a pooled query and rebuilds at most one LdWord from the matching row. The write and read paths
 * use the same thirteen column names, so a column added to one must be added to the other and to
 * the LdWord constructor call.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovia.kids.object.LdWord;

import java.util.List;

public final class WordDaoAltImpl implements WordDao {
    public final RoomDatabase __db;

    /**
     * Created once in the constructor and reused for every insertAll call. It carries the INSERT
     * text and the per-word binding.
     */
    public final EntityInsertionAdapter<LdWord> __insertionAdapterOfLdWord;

    public WordDaoAltImpl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfLdWord = new EntityInsertionAdapter<LdWord>(_db) {
            @Override
            public String createQuery() {
                // Thirteen ? placeholders match the thirteen listed columns, so bind must fill
                // positions 1 to 13. With OR REPLACE, a word that clashes with a stored row on a
                // key replaces that row, and within one list the later of two clashing words is
                // the one kept.
                return "INSERT OR REPLACE INTO `ldWord` (`wordId`,`word`,`zhuyin`,`luoma`,`wordPortion`,`translations`,`explanation`,`mainPic`,`images`,`dirCode`,`lessons`,`pos`,`wordType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LdWord value) {
                // Positions 1 and 13 hold the numeric wordId and wordType and are bound without a
                // null branch. Positions 2 to 12 are text and use bindNull when their getter
                // returns null, because bindString does not take null.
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
                // wordType is bound last because it is the final column in the INSERT list.
                stmt.bindLong(13, value.getWordType());
            }
        };
    }

    /**
     * All rows of the list are written between beginTransaction() and endTransaction();
     * setTransactionSuccessful() is reached only when no row throws.
     */
    @Override
    public void insertAll(List<LdWord> words) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLdWord.insert(words);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns null when no row has the given wordId. For example, findById(12) on a table without
     * wordId 12 makes moveToFirst() return false and _result stays null.
     */
    @Override
    public LdWord findById(long wordId) {
        String _sql = "SELECT * FROM ldWord WHERE wordId =? LIMIT 1";
        // The 1 is the number of placeholders in _sql. The query is taken from Room's shared pool
        // and is returned by release() in the finally block, so it must not be touched after this
        // method ends.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,wordId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db,_statement,false,null);
        try {
            // All thirteen positions are resolved by name before the cursor moves, so the mapping
            // does not depend on the column order SELECT * returns. Any missing column throws here
            // and no LdWord is built.
            int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor,"wordId");
            int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor,"word");
            int _cursorIndexOfZhuyin = CursorUtil.getColumnIndexOrThrow(_cursor,"zhuyin");
            int _cursorIndexOfLuoma = CursorUtil.getColumnIndexOrThrow(_cursor,"luoma");
            int _cursorIndexOfWordPortion = CursorUtil.getColumnIndexOrThrow(_cursor,"wordPortion");
            int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor,"translations");
            int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor,"explanation");
            int _cursorIndexOfMainPic = CursorUtil.getColumnIndexOrThrow(_cursor,"mainPic");
            int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor,"images");
            int _cursorIndexOfDirCode = CursorUtil.getColumnIndexOrThrow(_cursor,"dirCode");
            int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor,"lessons");
            int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor,"pos");
            int _cursorIndexOfWordType = CursorUtil.getColumnIndexOrThrow(_cursor,"wordType");
            LdWord _result = null;
            if(_cursor.moveToFirst()) {
                final long _tmpWordId;
                // wordId is read as a number with no isNull check. The same holds for wordType
                // below.
                _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
                final String _tmpWord;
                // Each text column is checked with isNull first, so SQL NULL becomes Java null
                // rather than whatever getString would return.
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
                // wordType is read with getLong, matching the bindLong used for it on insert.
                _tmpWordType = _cursor.getLong(_cursorIndexOfWordType);
                // Arguments are positional. Their order must stay id, then the eleven text fields
                // in table column order, then wordType, as the LdWord constructor expects.
                _result = new LdWord(_tmpWordId,_tmpWord,_tmpZhuyin,_tmpLuoma,_tmpWordPortion,_tmpTranslations,_tmpExplanation,_tmpMainPic,_tmpImages,_tmpDirCode,_tmpLessons,_tmpPos,_tmpWordType);
            }
            return _result;
        } finally {
            // Runs even if reading a column throws, so the cursor is always closed and release() is
            // always called.
            _cursor.close();
            _statement.release();
        }
    }
}
