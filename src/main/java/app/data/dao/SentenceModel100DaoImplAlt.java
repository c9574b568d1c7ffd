/*
 * Saves and loads LdSentenceModel100 rows through Room, using four columns. The constructor builds
 * one EntityInsertionAdapter that supplies the INSERT OR REPLACE text and binds each object.
 * insertAll writes a whole list in one Room transaction. findById runs a pooled one-argument query
 * on sentenceId and maps the first row to an object, or returns null when there is none. Both
 * methods check that they are not inside a suspending transaction before they use the shared db.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel100;

import java.util.List;

public final class SentenceModel100DaoImplAlt implements SentenceModel100Dao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<LdSentenceModel100> insertionAdapter;

  public SentenceModel100DaoImplAlt(RoomDatabase db) {
    this.db = db;
    // The adapter is created once and reused by every insertAll call; bind must fill exactly the
    // four placeholders that createQuery declares.
    insertionAdapter = new EntityInsertionAdapter<LdSentenceModel100>(db) {
      @Override
      public String createQuery() {
        // Positions in bind() follow this list: 1 id, 2 sentenceId, 3 sentenceStem, 4 options. A
        // key clash replaces the existing row.
        return "INSERT OR REPLACE INTO `ldSentenceModel100` (`id`,`sentenceId`,`sentenceStem`,`options`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LdSentenceModel100 value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSentenceId());
        // Only sentenceStem and options are checked for null. A null value is stored as SQL NULL,
        // and id and sentenceId are always bound as longs.
        if (value.getSentenceStem() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSentenceStem());
        }
        if (value.getOptions() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOptions());
        }
      }
    };
  }

  @Override
  public void insertAll(List<LdSentenceModel100> myObjects) {
    // The whole list runs inside one transaction, so the rows are written together or not at all.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      insertionAdapter.insert(myObjects);
      // This line is reached only if insert did not throw. endTransaction commits in that case and
      // rolls back otherwise. An empty list commits with nothing written.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public LdSentenceModel100 findById(long id) {
    // The parameter is compared with sentenceId, not id. For example, findById(3) returns the row
    // with sentenceId 3. If several rows match, SQLite picks which one.
    final String _sql = "SELECT * FROM ldSentenceModel100 WHERE sentenceId =? LIMIT 1";
    // The pooled query has one argument slot and goes back to the pool in the finally block, so it
    // must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails before any row is read if a named column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfSentenceStem = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceStem");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final LdSentenceModel100 _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSentenceId;
        _tmpSentenceId = _cursor.getLong(_cursorIndexOfSentenceId);
        final String _tmpSentenceStem;
        if (_cursor.isNull(_cursorIndexOfSentenceStem)) {
          _tmpSentenceStem = null;
        } else {
          _tmpSentenceStem = _cursor.getString(_cursorIndexOfSentenceStem);
        }
        final String _tmpOptions;
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _tmpOptions = null;
        } else {
          _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
        }
        _result = new LdSentenceModel100(_tmpId,_tmpSentenceId,_tmpSentenceStem,_tmpOptions);
      } else {
        // An empty cursor gives null here, never an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
