package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel090;

import java.util.List;

/**
 * Same table and SQL as SentenceModel090DaoImpl, so both must be kept in step.
 */
public final class SentenceModel090DaoImplAlt implements SentenceModel090Dao {
  public final d.v.l_2 db;

  public final d.v.f_2<LdSentenceModel090> insertionAdapter;

  public SentenceModel090DaoImplAlt(d.v.l_2 db) {
    this.db = db;
    insertionAdapter = new d.v.f_2<LdSentenceModel090>(db) {
      @Override
      public String c() {
        // Positions in e() follow this list: 1 id, 2 sentenceId, 3 sentenceStem, 4 options. A key
        // clash replaces the old row.
        return "INSERT OR REPLACE INTO `ldSentenceModel090` (`id`,`sentenceId`,`sentenceStem`,`options`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(d.x.a.f_2 statement, LdSentenceModel090 value) {
        statement.D0(1, value.getId());
        statement.D0(2, value.getSentenceId());
        // The text fields get a null branch, while the long fields are bound directly.
        if (value.getSentenceStem() == null) {
          statement.X(3);
        } else {
          statement.G(3, value.getSentenceStem());
        }
        if (value.getOptions() == null) {
          statement.X(4);
        } else {
          statement.G(4, value.getOptions());
        }
      }
    };
  }

  @Override
  public void insertAll(List<LdSentenceModel090> myObjects) {
    this.db.b();
    this.db.c();
    try {
      insertionAdapter.f(myObjects);
      // Skipped when insertion throws. The finally call runs either way.
      this.db.n();
    } finally {
      this.db.f();
    }
  }

  @Override
  public LdSentenceModel090 findById(long id) {
    // Looks up by sentenceId although the parameter is named id. At most one row comes back.
    final String _sql = "SELECT * FROM ldSentenceModel090 WHERE sentenceId =? LIMIT 1";
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.D0(_argIndex, id);
    this.db.b();
    final Cursor _cursor = d.v.u.b_2.b(db, _statement, false, null);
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
        // Returns null when no sentence matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
}
