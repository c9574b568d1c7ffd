package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentenceModel010;

import java.util.List;

/**
 * Same table and SQL as SentenceModel010DaoImpl, so both must change together if
 * ldSentenceModel010 changes.
 */
public final class SentenceModel010DaoImplAlt implements SentenceModel010Dao {
  public final d.v.l_2 db;

  public final d.v.f_2<LdSentenceModel010> insertionAdapter;

  public SentenceModel010DaoImplAlt(d.v.l_2 db) {
    this.db = db;
    insertionAdapter = new d.v.f_2<LdSentenceModel010>(db) {
      @Override
      public String c() {
        // Bind positions in e() follow this list: 1 id, 2 sentenceId, 3 sentenceStem, 4 options, 5
        // answer. A key clash replaces the old row.
        return "INSERT OR REPLACE INTO `ldSentenceModel010` (`id`,`sentenceId`,`sentenceStem`,`options`,`answer`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(d.x.a.f_2 statement, LdSentenceModel010 value) {
        statement.D0(1, value.getId());
        statement.D0(2, value.getSentenceId());
        // Only the two text fields get a null branch. id, sentenceId and answer are primitives and
        // are bound directly.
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
        statement.D0(5, value.getAnswer());
      }
    };
  }

  @Override
  public void insertAll(List<LdSentenceModel010> myObjects) {
    this.db.b();
    this.db.c();
    try {
      insertionAdapter.f(myObjects);
      // Skipped when insertion throws, while the finally call still runs.
      this.db.n();
    } finally {
      this.db.f();
    }
  }

  @Override
  public LdSentenceModel010 findById(long id) {
    // Matches on sentenceId despite the method name. LIMIT 1 returns at most one row even when
    // duplicates exist.
    final String _sql = "SELECT * FROM ldSentenceModel010 WHERE sentenceId =? LIMIT 1";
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even if reading a column throws.
      _cursor.close();
      _statement.i();
    }
  }
}
