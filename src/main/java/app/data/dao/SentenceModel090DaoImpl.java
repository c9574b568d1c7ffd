/*
 * Saves and loads LdSentenceModel090 rows in the ldSentenceModel090 table, using four columns. The
 * constructor ties an adapter to the shared __db: c() gives the INSERT OR REPLACE text and e()
 * writes one object into positions 1 to 4. insertAll passes the list to that adapter between
 * paired __db calls. findById reads the first row whose sentenceId matches and rebuilds the
 * object, or returns null.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel090;

import java.util.List;

public final class SentenceModel090DaoImpl implements SentenceModel090Dao {
  public final d.v.l_2 __db;

  public final d.v.f_2<LdSentenceModel090> __insertionAdapterOfLdSentenceModel090;

  public SentenceModel090DaoImpl(final d.v.l_2 __db) {
    this.__db = __db;
    // The adapter is built once and used by every insertAll call, so c() and e() must keep the
    // same four columns in the same order.
    this.__insertionAdapterOfLdSentenceModel090 = new d.v.f_2<LdSentenceModel090>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `ldSentenceModel090` (`id`,`sentenceId`,`sentenceStem`,`options`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(final d.x.a.f_2 stmt, final LdSentenceModel090 value) {
        stmt.D0(1, value.getId());
        stmt.D0(2, value.getSentenceId());
        // sentenceStem and options can be null: a null value goes to X and any other value to G at
        // the same position. id and sentenceId always go through D0.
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
      }
    };
  }

  @Override
  public void insertAll(final List<LdSentenceModel090> items) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLdSentenceModel090.f(items);
      // n() runs only after f(items) returns normally; f() in the finally block runs whether or
      // not the insert throws.
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public LdSentenceModel090 findById(final long id) {
    // The lookup key is sentenceId, not id. LIMIT 1 without ORDER BY lets SQLite pick among
    // several matching rows.
    final String _sql = "SELECT * FROM ldSentenceModel090 WHERE sentenceId =? LIMIT 1";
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
      final LdSentenceModel090 _result;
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
        _result = new LdSentenceModel090(_tmpId,_tmpSentenceId,_tmpSentenceStem,_tmpOptions);
      } else {
        // When no row matches, the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and then calls i() on the statement, even after an
      // exception.
      _cursor.close();
      _statement.i();
    }
  }
}
