/*
 * Writes and reads LdSentence rows in the ldSentence table. The constructor builds an anonymous
 * subclass whose c() returns an INSERT OR REPLACE statement and whose e() passes each LdSentence
 * field with its placeholder position, 1 through 8, in that statement's column order. insertAll
 * hands the whole list to that object between calls on __db. findById runs a one-row SELECT by
 * sentenceId and rebuilds the object from the cursor.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentence;

import java.util.List;

public final class SentenceDaoImpl implements SentenceDao {
    public final d.v.l_2 __db;
    public final d.v.f_2<LdSentence> __insertionAdapterOfLdSentence;

    public SentenceDaoImpl(d.v.l_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdSentence = new d.v.f_2<LdSentence>(roomDatabase) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, a row that clashes with an existing key or unique value
                // replaces the stored one, so inserting a sentence again overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `ldSentence` (`sentenceId`,`sentence`,`sentencePortion`,`wordList`,`translations`,`mainPic`,`dirCode`,`lessons`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.x.a.f_2 statement, LdSentence ldSentence) {
                // Positions must follow the column list in c(), with sentenceId at 1 and lessons
                // at 8. A null field goes to X with its position and a set field goes to G, so
                // both branches of each pair must use the same number.
                statement.D0(1, ldSentence.getSentenceId());
                if (ldSentence.getSentence() == null) {
                    statement.X(2);
                } else {
                    statement.G(2, ldSentence.getSentence());
                }
                if (ldSentence.getSentencePortion() == null) {
                    statement.X(3);
                } else {
                    statement.G(3, ldSentence.getSentencePortion());
                }
                if (ldSentence.getWordList() == null) {
                    statement.X(4);
                } else {
                    statement.G(4, ldSentence.getWordList());
                }
                if (ldSentence.getTranslations() == null) {
                    statement.X(5);
                } else {
                    statement.G(5, ldSentence.getTranslations());
                }
                if (ldSentence.getMainPic() == null) {
                    statement.X(6);
                } else {
                    statement.G(6, ldSentence.getMainPic());
                }
                if (ldSentence.getDirCode() == null) {
                    statement.X(7);
                } else {
                    statement.G(7, ldSentence.getDirCode());
                }
                if (ldSentence.getLessons() == null) {
                    statement.X(8);
                } else {
                    statement.G(8, ldSentence.getLessons());
                }
            }
        };
    }

    @Override
    public void insertAll(List<LdSentence> list) {
        this.__db.b();
        this.__db.c();
        // The call in finally runs whether or not the insert throws. The call after the insert is
        // reached only when the insert returns normally.
        try {
            this.__insertionAdapterOfLdSentence.f(list);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public LdSentence findById(long byId) {
        LdSentence sentence;
        // The second argument, 1, matches the single ? in the SQL. LIMIT 1 keeps at most one row.
        d.v.n_2 sql = d.v.n_2.h("SELECT * FROM ldSentence WHERE sentenceId =? LIMIT 1", 1);
        sql.D0(1, byId);
        this.__db.b();
        Cursor cursor = d.v.u.b_2.b(this.__db, sql, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not affect the
            // mapping.
            int columnIndex = d.q.f0.a.h(cursor, "sentenceId");
            int columnIndex2 = d.q.f0.a.h(cursor, "sentence");
            int columnIndex3 = d.q.f0.a.h(cursor, "sentencePortion");
            int columnIndex4 = d.q.f0.a.h(cursor, "wordList");
            int columnIndex5 = d.q.f0.a.h(cursor, "translations");
            int columnIndex6 = d.q.f0.a.h(cursor, "mainPic");
            int columnIndex7 = d.q.f0.a.h(cursor, "dirCode");
            int columnIndex8 = d.q.f0.a.h(cursor, "lessons");
            // An empty result yields null, not an empty LdSentence.
            if (cursor.moveToFirst()) {
                sentence = new LdSentence(cursor.getLong(columnIndex), cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
            } else {
                sentence = null;
            }
            return sentence;
        } finally {
            // Runs on both the return path and the exception path, so the cursor is always closed
            // before sql.i() is called.
            cursor.close();
            sql.i();
        }
    }
}
