/*
 * Stores and reads LdWordPortion rows in the ldWordPortion table through Room. The constructor
 * builds one EntityInsertionAdapter from the given RoomDatabase; it pairs an INSERT OR REPLACE
 * statement with a bind method for seven columns. insertAll writes a list in one transaction.
 * findById and findByUnitId each acquire a pooled query, read rows by column name and release the
 * query in finally. The first returns one object or null, and the second returns a list that may
 * be empty.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.LdWordPortion;

import java.util.ArrayList;
import java.util.List;

public final class WordPortionDaoImpl2 implements WordPortionDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LdWordPortion> __insertionAdapterOfLdWordPortion;

    public WordPortionDaoImpl2(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdWordPortion = new EntityInsertionAdapter<LdWordPortion>(roomDatabase) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a portion that clashes with an existing key or unique
                // value overwrites the stored row, so re-inserting a list updates it.
                return "INSERT OR REPLACE INTO `ldWordPortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LdWordPortion ldWordPortion) {
                // Placeholder numbers follow the column list, from portionId at 1 to sourceId at
                // 7. Both long columns are bound directly, and each of the five strings in between
                // gets a null check.
                statement.bindLong(1, ldWordPortion.getPortionId());
                // A null string is stored as SQL NULL through bindNull instead of going to
                // bindString.
                if (ldWordPortion.getPortion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ldWordPortion.getPortion());
                }
                if (ldWordPortion.getZhuyin() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ldWordPortion.getZhuyin());
                }
                if (ldWordPortion.getLuoma() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ldWordPortion.getLuoma());
                }
                if (ldWordPortion.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ldWordPortion.getDescription());
                }
                if (ldWordPortion.getPortionTips() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ldWordPortion.getPortionTips());
                }
                statement.bindLong(7, ldWordPortion.getSourceId());
            }
        };
    }

    @Override // app.data.dao.WordPortionDao
    public void insertAll(List<LdWordPortion> list) {
        this.__db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped, so endTransaction rolls back every row of this call.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLdWordPortion.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.dao.WordPortionDao
    public LdWordPortion findById(long id) {
        LdWordPortion ldWordPortion;
        // The pooled query has one bind slot for the single ?, and LIMIT 1 reads at most one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ldWordPortion WHERE portionId =? LIMIT 1", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are located by name, so a change in SELECT * order does not break the
            // mapping, and a missing column throws.
            int portionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portionId");
            int portionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portion");
            int zhuyinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zhuyin");
            int luomaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "luoma");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int portionTipsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portionTips");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            // moveToFirst fails on an empty result, so the method returns null instead of an
            // object.
            if (cursor.moveToFirst()) {
                ldWordPortion = new LdWordPortion(cursor.getLong(portionIdIndex), cursor.isNull(portionIndex) ? null : cursor.getString(portionIndex), cursor.isNull(zhuyinIndex) ? null : cursor.getString(zhuyinIndex), cursor.isNull(luomaIndex) ? null : cursor.getString(luomaIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(portionTipsIndex) ? null : cursor.getString(portionTipsIndex), cursor.getLong(sourceIdIndex));
            } else {
                ldWordPortion = null;
            }
            return ldWordPortion;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.data.dao.WordPortionDao
    public List<LdWordPortion> findByUnitId(long id) {
        // The query filters on sourceId, with no LIMIT, so every matching row is read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ldWordPortion WHERE sourceId =?", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int portionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portionId");
            int portionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portion");
            int zhuyinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zhuyin");
            int luomaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "luoma");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int portionTipsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portionTips");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            // The list is presized to the cursor's row count. When no row matches, an empty list
            // is returned rather than null.
            ArrayList<LdWordPortion> arrayList = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so each row is visited exactly once, and the
            // loop ends after the last.
            while (cursor.moveToNext()) {
                arrayList.add(new LdWordPortion(cursor.getLong(portionIdIndex), cursor.isNull(portionIndex) ? null : cursor.getString(portionIndex), cursor.isNull(zhuyinIndex) ? null : cursor.getString(zhuyinIndex), cursor.isNull(luomaIndex) ? null : cursor.getString(luomaIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(portionTipsIndex) ? null : cursor.getString(portionTipsIndex), cursor.getLong(sourceIdIndex)));
            }
            return arrayList;
        } finally {
            // The return value was computed before this runs, and the list holds copied values, so
            // closing the cursor and releasing the query here does not affect it.
            cursor.close();
            query.release();
        }
    }
}
