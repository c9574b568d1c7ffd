/*
 * Stores and reads LdProgress rows in the ldProgress table through Room. The constructor builds
 * two statements from the given RoomDatabase, an INSERT OR REPLACE adapter for saveProgress and a
 * DELETE for clear, while findProgress acquires a pooled query on each call. Both writes run in
 * their own transaction, which commits only if setTransactionSuccessful was reached. Every query
 * and statement that is acquired is given back on both the normal and the exception path.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdProgress;

public final class ProgressDaoImpl implements ProgressDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LdProgress> __insertionAdapterOfLdProgress;
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public ProgressDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // INSERT OR REPLACE makes a row that clashes with an existing key or unique value
        // overwrite the old row instead of failing, so saveProgress serves both insert and update.
        this.__insertionAdapterOfLdProgress = new EntityInsertionAdapter<LdProgress>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL. If id is the table's integer rowid key,
                // SQLite then assigns a new id, so an object with id 0 becomes a new row, while id
                // 5 replaces row 5.
                return "INSERT OR REPLACE INTO `ldProgress` (`id`,`profile_id`,`lan`,`lessonstar_a`,`lessonstar_b`,`lessonstar_c`,`main_a`,`main_b`,`main_c`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LdProgress value) {
                // Placeholder numbers follow the column list above, with 1 for id, 2 for
                // profile_id and 9 for main_c. Reordering either side puts values into the wrong
                // columns.
                statement.bindLong(1, value.getId());
                // A null field is stored as SQL NULL through bindNull instead of being passed to
                // bindString. The same pattern repeats for all eight string columns.
                if (value.getProfile_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProfile_id());
                }
                if (value.getLan() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLan());
                }
                if (value.getLessonstar_a() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLessonstar_a());
                }
                if (value.getLessonstar_b() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLessonstar_b());
                }
                if (value.getLessonstar_c() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getLessonstar_c());
                }
                if (value.getMain_a() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMain_a());
                }
                if (value.getMain_b() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMain_b());
                }
                if (value.getMain_c() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMain_c());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM ldProgress";
            }
        };
    }

    @Override // app.data.dao.ProgressDao
    public void saveProgress(LdProgress ldProgress) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Writes a single object. setTransactionSuccessful() runs only if this call returns normally.
            this.__insertionAdapterOfLdProgress.insert(ldProgress);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran, so if insert throws,
            // the row write is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override // app.data.dao.ProgressDao
    public LdProgress findProgress(String profileId, String lan) {
        LdProgress ldProgress;
        // The pooled query has 2 bind slots and must be released after use. LIMIT 1 reads at most
        // one row when several share the same profile_id and lan.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ldProgress WHERE profile_id =? AND lan = ? LIMIT 1", 2);
        // The WHERE clause uses "=", and in SQL NULL = NULL is not true. A null profileId
        // therefore matches no row, and the method returns null.
        if (profileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileId);
        }
        query.bindString(2, lan);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int lanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lan");
            int lessonstarAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lessonstar_a");
            int lessonstarBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lessonstar_b");
            int lessonstarCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lessonstar_c");
            int mainAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_a");
            int mainBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_b");
            int mainCIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_c");
            // moveToFirst is false on an empty result, so callers get null rather than an empty
            // LdProgress.
            if (cursor.moveToFirst()) {
                ldProgress = new LdProgress(cursor.getLong(idIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(lanIndex) ? null : cursor.getString(lanIndex), cursor.isNull(lessonstarAIndex) ? null : cursor.getString(lessonstarAIndex), cursor.isNull(lessonstarBIndex) ? null : cursor.getString(lessonstarBIndex), cursor.isNull(lessonstarCIndex) ? null : cursor.getString(lessonstarCIndex), cursor.isNull(mainAIndex) ? null : cursor.getString(mainAIndex), cursor.isNull(mainBIndex) ? null : cursor.getString(mainBIndex), cursor.isNull(mainCIndex) ? null : cursor.getString(mainCIndex));
            } else {
                ldProgress = null;
            }
            return ldProgress;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.data.dao.ProgressDao
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction opens, so both the catch block and the
        // normal path below must release it.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
            throw e;
        }
        // On the normal path this commits the DELETE, which has no WHERE clause and so removes
        // every ldProgress row.
        this.__db.endTransaction();
        // hand the shared statement back for reuse
        SharedSQLiteStatement preparedStmt = this.__preparedStmtOfClear;
        preparedStmt.release(statement);
    }
}
