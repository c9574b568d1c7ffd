/*
 * Saves and loads LdSentenceModel010 rows through Room. The constructor builds one
 * EntityInsertionAdapter: Room calls its createQuery for the SQL and its bind for each object.
 * insertAll writes a whole list inside one Room transaction. findById takes a pooled one-argument
 * query, looks up the first row whose sentenceId matches and turns the cursor into an object, or
 * into null when nothing matches. Both methods share the db field, and both check that they are
 * not running inside a suspending transaction before they touch the database.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel010;

import java.util.List;

public final class SentenceModel010DaoImplAlt implements SentenceModel010Dao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<LdSentenceModel010> insertionAdapter;

  public SentenceModel010DaoImplAlt(RoomDatabase db) {
    this.db = db;
    // The adapter is created once per DAO and reused by every insertAll call, so bind must fill
    // exactly the placeholders that createQuery declares.
    insertionAdapter = new EntityInsertionAdapter<LdSentenceModel010>(db) {
      @Override
      public String createQuery() {
        // Bind positions in bind() follow this list: 1 id, 2 sentenceId, 3 sentenceStem, 4
        // options, 5 answer. A key clash replaces the old row.
        return "INSERT OR REPLACE INTO `ldSentenceModel010` (`id`,`sentenceId`,`sentenceStem`,`options`,`answer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LdSentenceModel010 value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSentenceId());
        // The two String columns are the only ones checked for null. A null getter value is
        // written as SQL NULL, and the three long columns are always bound directly.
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
        statement.bindLong(5, value.getAnswer());
      }
    };
  }

  @Override
  public void insertAll(List<LdSentenceModel010> myObjects) {
    // The suspending-transaction check comes first. beginTransaction then wraps the whole list, so
    // either every row is written or none is.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      insertionAdapter.insert(myObjects);
      // This line is reached only if insert finished without throwing. endTransaction in the
      // finally then commits, and otherwise it rolls back every row of the list. An empty list
      // writes nothing and still commits.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public LdSentenceModel010 findById(long id) {
    // The id parameter is compared with sentenceId, not the id column. For example, findById(7)
    // returns the row whose sentenceId is 7, whatever its id is. If several rows match, SQLite
    // chooses which one comes back.
    final String _sql = "SELECT * FROM ldSentenceModel010 WHERE sentenceId =? LIMIT 1";
    // The query object comes from Room's pool with space for one argument. release in the finally
    // gives it back, so it must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails before any row is read if the result has no column with this
      // name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceId");
      final int _cursorIndexOfSentenceStem = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceStem");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final LdSentenceModel010 _result;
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
        final long _tmpAnswer;
        _tmpAnswer = _cursor.getLong(_cursorIndexOfAnswer);
        _result = new LdSentenceModel010(_tmpId,_tmpSentenceId,_tmpSentenceStem,_tmpOptions,_tmpAnswer);
      } else {
        // When the cursor is empty, the method returns null; it never throws for a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
