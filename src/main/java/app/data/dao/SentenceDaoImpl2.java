package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentence;

import java.util.List;

/**
 * Maps LdSentence to the ldSentence table. Only bulk inserts and single-row lookups by sentenceId
 * are offered.
 */
public final class SentenceDaoImpl2 implements SentenceDao {
    public final d.v.l_2 __db;
    public final d.v.f_2<LdSentence> __insertionAdapterOfLdSentence;

    public SentenceDaoImpl2(d.v.l_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdSentence = new d.v.f_2<LdSentence>(roomDatabase) {
            @Override
            public String c() {
                // With OR REPLACE, a sentence that conflicts on a unique key replaces the stored
                // row rather than making the insert fail.
                return "INSERT OR REPLACE INTO `ldSentence` (`sentenceId`,`sentence`,`sentencePortion`,`wordList`,`translations`,`mainPic`,`dirCode`,`lessons`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.x.a.f_2 statement, LdSentence ldSentence) {
                // Positions 1 to 8 must match the column list above. sentenceId is the only value
                // bound without a null branch.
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

    @Override // app.data.dao.SentenceDao
    public void insertAll(List<LdSentence> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfLdSentence.f(list);
            // Reached only when the adapter call returns normally. The call in finally runs either
            // way.
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override // app.data.dao.SentenceDao
    public LdSentence findById(long id) {
        LdSentence ldSentence;
        // LIMIT 1 with moveToFirst reads at most one row. The method returns null when no sentence
        // has this id.
        d.v.n_2 query = d.v.n_2.h("SELECT * FROM ldSentence WHERE sentenceId =? LIMIT 1", 1);
        query.D0(1, id);
        this.__db.b();
        Cursor cursor = d.v.u.b_2.b(this.__db, query, false, null);
        try {
            int sentenceIdIndex = d.q.f0.a.h(cursor, "sentenceId");
            int sentenceIndex = d.q.f0.a.h(cursor, "sentence");
            int sentencePortionIndex = d.q.f0.a.h(cursor, "sentencePortion");
            int wordListIndex = d.q.f0.a.h(cursor, "wordList");
            int translationsIndex = d.q.f0.a.h(cursor, "translations");
            int mainPicIndex = d.q.f0.a.h(cursor, "mainPic");
            int dirCodeIndex = d.q.f0.a.h(cursor, "dirCode");
            int lessonsIndex = d.q.f0.a.h(cursor, "lessons");
            if (cursor.moveToFirst()) {
                // Each text column maps to null when stored as NULL. The argument order must match
                // the LdSentence constructor.
                ldSentence = new LdSentence(cursor.getLong(sentenceIdIndex), cursor.isNull(sentenceIndex) ? null : cursor.getString(sentenceIndex), cursor.isNull(sentencePortionIndex) ? null : cursor.getString(sentencePortionIndex), cursor.isNull(wordListIndex) ? null : cursor.getString(wordListIndex), cursor.isNull(translationsIndex) ? null : cursor.getString(translationsIndex), cursor.isNull(mainPicIndex) ? null : cursor.getString(mainPicIndex), cursor.isNull(dirCodeIndex) ? null : cursor.getString(dirCodeIndex), cursor.isNull(lessonsIndex) ? null : cursor.getString(lessonsIndex));
            } else {
                ldSentence = null;
            }
            return ldSentence;
        } finally {
            cursor.close();
            query.i();
        }
    }
}
