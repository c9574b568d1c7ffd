/*
 * Saves and loads LdSentencePortion rows in the ldSentencePortion table, using seven columns. The
 * constructor ties an adapter to the shared __db: c() gives the INSERT OR REPLACE text and e()
 * writes one object into positions 1 to 7. insertAll passes the list to that adapter between
 * paired __db calls. findById looks up the first row by portionId and rebuilds the object from the
 * cursor, or returns null when nothing matches.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentencePortion;

import java.util.List;

public final class SentencePortionDaoImpl implements SentencePortionDao {
  public final d.v.l_2 __db;

  public final d.v.f_2<LdSentencePortion> __insertionAdapterOfLdSentencePortion;

  public SentencePortionDaoImpl(final d.v.l_2 __db) {
    this.__db = __db;
    // The adapter is built once and reused by every insertAll call. The seven columns in c() must
    // match the positions e() fills: 1 portionId, 2 portion, 3 zhuyin, 4 luoma, 5 description, 6
    // portionTips, 7 sourceId.
    this.__insertionAdapterOfLdSentencePortion = new d.v.f_2<LdSentencePortion>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `ldSentencePortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final d.x.a.f_2 stmt, final LdSentencePortion value) {
        stmt.D0(1, value.getPortionId());
        // The five String fields at positions 2 to 6 each go through the same test: a null value
        // takes X and any other value takes G. Only portionId and sourceId are long values written
        // with D0.
        if (value.getPortion() == null) {
          stmt.X(2);
        } else {
          stmt.G(2, value.getPortion());
        }
        if (value.getZhuyin() == null) {
          stmt.X(3);
        } else {
          stmt.G(3, value.getZhuyin());
        }
        if (value.getLuoma() == null) {
          stmt.X(4);
        } else {
          stmt.G(4, value.getLuoma());
        }
        if (value.getDescription() == null) {
          stmt.X(5);
        } else {
          stmt.G(5, value.getDescription());
        }
        if (value.getPortionTips() == null) {
          stmt.X(6);
        } else {
          stmt.G(6, value.getPortionTips());
        }
        stmt.D0(7, value.getSourceId());
      }
    };
  }

  @Override
  public void insertAll(final List<LdSentencePortion> items) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLdSentencePortion.f(items);
      // n() runs only after f(items) returns normally, so it is skipped when any item fails; f()
      // in the finally block runs in both cases.
      __db.n();
    } finally {
      __db.f();
    }
  }

  @Override
  public LdSentencePortion findById(final long id) {
    // Here the key is portionId, the first column of the INSERT. If several rows match, LIMIT 1
    // without ORDER BY lets SQLite pick one.
    final String _sql = "SELECT * FROM ldSentencePortion WHERE portionId =? LIMIT 1";
    final d.v.n_2 _statement = d.v.n_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.D0(_argIndex, id);
    __db.b();
    final Cursor _cursor = d.v.u.b_2.b(__db, _statement, false, null);
    try {
      // All seven column positions are looked up once, before the row is read, and each is then
      // passed to the matching cursor getter.
      final int _cursorIndexOfPortionId = d.q.f0.a.h(_cursor, "portionId");
      final int _cursorIndexOfPortion = d.q.f0.a.h(_cursor, "portion");
      final int _cursorIndexOfZhuyin = d.q.f0.a.h(_cursor, "zhuyin");
      final int _cursorIndexOfLuoma = d.q.f0.a.h(_cursor, "luoma");
      final int _cursorIndexOfDescription = d.q.f0.a.h(_cursor, "description");
      final int _cursorIndexOfPortionTips = d.q.f0.a.h(_cursor, "portionTips");
      final int _cursorIndexOfSourceId = d.q.f0.a.h(_cursor, "sourceId");
      final LdSentencePortion _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPortionId;
        _tmpPortionId = _cursor.getLong(_cursorIndexOfPortionId);
        final String _tmpPortion;
        // Each String column is checked with isNull before getString, so a NULL in the table comes
        // back as a null field, not as text.
        if (_cursor.isNull(_cursorIndexOfPortion)) {
          _tmpPortion = null;
        } else {
          _tmpPortion = _cursor.getString(_cursorIndexOfPortion);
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPortionTips;
        if (_cursor.isNull(_cursorIndexOfPortionTips)) {
          _tmpPortionTips = null;
        } else {
          _tmpPortionTips = _cursor.getString(_cursorIndexOfPortionTips);
        }
        final long _tmpSourceId;
        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        // The constructor takes its arguments in the same order as the INSERT column list, with
        // sourceId last.
        _result = new LdSentencePortion(_tmpPortionId,_tmpPortion,_tmpZhuyin,_tmpLuoma,_tmpDescription,_tmpPortionTips,_tmpSourceId);
      } else {
        // When no row matches, the method returns null instead of throwing, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor before calling i() on the statement, and both run even
      // after an exception.
      _cursor.close();
      _statement.i();
    }
  }
}
