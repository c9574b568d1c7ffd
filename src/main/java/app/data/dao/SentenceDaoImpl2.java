/*
 * Stores and reads LdSentence rows in the ldSentence table through Room. The constructor builds
 * one EntityInsertionAdapter from the given RoomDatabase; it pairs an INSERT OR REPLACE statement
 * with a bind method that maps the eight LdSentence fields onto its placeholders. insertAll pushes
 * a whole list through that adapter inside one transaction. findById acquires a pooled query,
 * reads at most one row by sentenceId and rebuilds the object from the cursor.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdSentence;

import java.util.List;

public final class SentenceDaoImpl2 implements SentenceDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LdSentence> __insertionAdapterOfLdSentence;

    public SentenceDaoImpl2(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdSentence = new EntityInsertionAdapter<LdSentence>(roomDatabase) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a sentence whose key or unique value already exists
                // overwrites the stored row, so inserting the same data twice updates it instead
                // of failing.
                return "INSERT OR REPLACE INTO `ldSentence` (`sentenceId`,`sentence`,`sentencePortion`,`wordList`,`translations`,`mainPic`,`dirCode`,`lessons`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LdSentence ldSentence) {
                // Placeholder numbers follow the column list above, with sentenceId at 1 and
                // lessons at 8. Changing one side without the other stores values in the wrong
                // columns.
                statement.bindLong(1, ldSentence.getSentenceId());
                // A null field is written as SQL NULL through bindNull instead of going to
                // bindString. All seven string columns use this pattern.
                if (ldSentence.getSentence() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ldSentence.getSentence());
                }
                if (ldSentence.getSentencePortion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ldSentence.getSentencePortion());
                }
                if (ldSentence.getWordList() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ldSentence.getWordList());
                }
                if (ldSentence.getTranslations() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ldSentence.getTranslations());
                }
                if (ldSentence.getMainPic() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ldSentence.getMainPic());
                }
                if (ldSentence.getDirCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, ldSentence.getDirCode());
                }
                if (ldSentence.getLessons() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, ldSentence.getLessons());
                }
            }
        };
    }

    @Override // app.data.dao.SentenceDao
    public void insertAll(List<LdSentence> list) {
        // Fails before any transaction is opened if called inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction. If any row throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back every row of this
            // call, not only the failing one.
            this.__insertionAdapterOfLdSentence.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.dao.SentenceDao
    public LdSentence findById(long id) {
        LdSentence ldSentence;
        // The pooled query has one bind slot for the single ?. LIMIT 1 stops after the first
        // match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ldSentence WHERE sentenceId =? LIMIT 1", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name, and a missing column throws instead of
            // yielding misplaced data.
            int sentenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentenceId");
            int sentenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentence");
            int sentencePortionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentencePortion");
            int wordListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordList");
            int translationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
            int mainPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainPic");
            int dirCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dirCode");
            int lessonsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lessons");
            // moveToFirst is false when nothing matches, so the method returns null and callers
            // must check for it.
            if (cursor.moveToFirst()) {
                ldSentence = new LdSentence(cursor.getLong(sentenceIdIndex), cursor.isNull(sentenceIndex) ? null : cursor.getString(sentenceIndex), cursor.isNull(sentencePortionIndex) ? null : cursor.getString(sentencePortionIndex), cursor.isNull(wordListIndex) ? null : cursor.getString(wordListIndex), cursor.isNull(translationsIndex) ? null : cursor.getString(translationsIndex), cursor.isNull(mainPicIndex) ? null : cursor.getString(mainPicIndex), cursor.isNull(dirCodeIndex) ? null : cursor.getString(dirCodeIndex), cursor.isNull(lessonsIndex) ? null : cursor.getString(lessonsIndex));
            } else {
                ldSentence = null;
            }
            return ldSentence;
        } finally {
            // Runs on both return and exception paths, so the cursor is closed and the pooled
            // query is released back to Room.
            cursor.close();
            query.release();
        }
    }
}
