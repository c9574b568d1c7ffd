/*
 * Saves and loads LdSentenceModel010 rows in the ldSentenceModel010 table. The constructor wraps
 * the shared __db in an adapter: its c() gives the INSERT OR REPLACE text and its e() writes one
 * object into the five placeholders. insertAll passes the whole list to that adapter between
 * paired __db calls. findById runs a one-row SELECT on sentenceId and rebuilds the object from the
 * cursor.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel010;

import java.util.List;

public final class SentenceModel010DaoImpl implements SentenceModel010Dao {
  public final d.v.l_2 __db;

  public final d.v.f_2<LdSentenceModel010> __insertionAdapterOfLdSentenceModel010;

  public SentenceModel010DaoImpl(final d.v.l_2 __db) {
    this.__db = __db;
    // The adapter is built once and reused by every insertAll call, so c() and e() must keep the
    // same five columns in the same order.
    this.__insertionAdapterOfLdSentenceModel010 = new d.v.f_2<LdSentenceModel010>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `ldSentenceModel010` (`id`,`sentenceId`,`sentenceStem`,`options`,`answer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final d.x.a.f_2 stmt, final LdSentenceModel010 value) {
        stmt.D0(1, value.getId());
        stmt.D0(2, value.getSentenceId());
        // Only sentenceStem and options can be null. A null value takes the X branch at its
        // position and any other value takes G, so positions 3 and 4 are filled either way.
        if (value.getSentenceStem() == null) {
          stmt.X(3);
        } else {
          stmt.G(3, value.getSentenceStem());
        }
        if (value.getOptions() == null) {
          stmt.X(4);
        } else {
          stmt.G(4, value.getOptions());
        }
        stmt.D0(5, value.getAnswer());
      }
    };
  }

  @Override
  public void insertAll(final List<LdSentenceModel010> items) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLdSentenceModel010.f(items);
      // n() is the last step in the try, so it is skipped if f(items) throws, while f() in the
      // finally runs in both cases.
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public LdSentenceModel010 findById(final long id) {
    // The argument is compared with sentenceId, not the id column. If several rows match, LIMIT 1
    // with no ORDER BY lets SQLite pick the row.
    final String _sql = "SELECT * FROM ldSentenceModel010 WHERE sentenceId =? LIMIT 1";
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.D0(_argIndex, id);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.q.f0.a.h(_cursor, "id");
      final int _cursorIndexOfSentenceId = d.q.f0.a.h(_cursor, "sentenceId");
      final int _cursorIndexOfSentenceStem = d.q.f0.a.h(_cursor, "sentenceStem");
      final int _cursorIndexOfOptions = d.q.f0.a.h(_cursor, "options");
      final int _cursorIndexOfAnswer = d.q.f0.a.h(_cursor, "answer");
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
        // When no row matches, the method returns null instead of throwing, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before i() is called on the statement, and the finally block makes
      // sure both run even when a column lookup throws.
      _cursor.close();
      _statement.i();
    }
  }
}
