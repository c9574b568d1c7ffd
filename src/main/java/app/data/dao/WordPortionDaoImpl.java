/*
 * Writes and reads LdWordPortion rows in the ldWordPortion table. The constructor builds an
 * anonymous subclass whose c() returns an INSERT OR REPLACE statement for seven columns and whose
 * e() passes each field with its placeholder position. insertAll hands a whole list to that object
 * between calls on __db. findById reads at most one row by portionId, and findByUnitId collects
 * every row whose sourceId equals its argument. Both rebuild objects from the cursor in the same
 * column order.
 */
package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdWordPortion;

import java.util.ArrayList;
import java.util.List;

public final class WordPortionDaoImpl implements WordPortionDao {
    public final d.v.l_2 __db;
    public final d.v.f_2<LdWordPortion> __insertionAdapterOfLdWordPortion;

    public WordPortionDaoImpl(d.v.l_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdWordPortion = new d.v.f_2<LdWordPortion>(roomDatabase) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, a portion whose key or unique value already exists
                // replaces the stored row instead of causing an error.
                return "INSERT OR REPLACE INTO `ldWordPortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.x.a.f_2 statement, LdWordPortion value) {
                // Positions follow the column list in c(), with portionId at 1 and sourceId at 7.
                // These two are passed to D0 with no null branch, while the five string fields
                // each choose between X and G on a null check.
                statement.D0(1, value.getPortionId());
                if (value.getPortion() == null) {
                    statement.X(2);
                } else {
                    statement.G(2, value.getPortion());
                }
                if (value.getZhuyin() == null) {
                    statement.X(3);
                } else {
                    statement.G(3, value.getZhuyin());
                }
                if (value.getLuoma() == null) {
                    statement.X(4);
                } else {
                    statement.G(4, value.getLuoma());
                }
                if (value.getDescription() == null) {
                    statement.X(5);
                } else {
                    statement.G(5, value.getDescription());
                }
                if (value.getPortionTips() == null) {
                    statement.X(6);
                } else {
                    statement.G(6, value.getPortionTips());
                }
                statement.D0(7, value.getSourceId());
            }
        };
    }

    @Override // app.data.dao.WordPortionDao
    public void insertAll(List<LdWordPortion> list) {
        this.__db.b();
        this.__db.c();
        // The call in finally runs whether or not the insert throws. The call after the insert is
        // reached only when the insert returns normally.
        try {
            this.__insertionAdapterOfLdWordPortion.f(list);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override // app.data.dao.WordPortionDao
    public LdWordPortion findById(long id) {
        LdWordPortion ldWordPortion;
        // The second argument, 1, matches the single ?. LIMIT 1 keeps at most one row.
        d.v.n_2 query = d.v.n_2.h("SELECT * FROM ldWordPortion WHERE portionId =? LIMIT 1", 1);
        query.D0(1, id);
        this.__db.b();
        Cursor cursor = d.v.u.b_2.b(this.__db, query, false, null);
        try {
            int portionIdIndex = d.q.f0.a.h(cursor, "portionId");
            int portionIndex = d.q.f0.a.h(cursor, "portion");
            int zhuyinIndex = d.q.f0.a.h(cursor, "zhuyin");
            int luomaIndex = d.q.f0.a.h(cursor, "luoma");
            int descriptionIndex = d.q.f0.a.h(cursor, "description");
            int portionTipsIndex = d.q.f0.a.h(cursor, "portionTips");
            int sourceIdIndex = d.q.f0.a.h(cursor, "sourceId");
            // An empty result gives null; any matching row is mapped in the constructor's order,
            // ending with sourceId.
            if (cursor.moveToFirst()) {
                ldWordPortion = new LdWordPortion(cursor.getLong(portionIdIndex), cursor.isNull(portionIndex) ? null : cursor.getString(portionIndex), cursor.isNull(zhuyinIndex) ? null : cursor.getString(zhuyinIndex), cursor.isNull(luomaIndex) ? null : cursor.getString(luomaIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(portionTipsIndex) ? null : cursor.getString(portionTipsIndex), cursor.getLong(sourceIdIndex));
            } else {
                ldWordPortion = null;
            }
            return ldWordPortion;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override // app.data.dao.WordPortionDao
    public List<LdWordPortion> findByUnitId(long id) {
        ArrayList<LdWordPortion> arrayList;
        // There is no LIMIT, so every row with this sourceId is returned, in the order SQLite
        // yields them.
        d.v.n_2 query = d.v.n_2.h("SELECT * FROM ldWordPortion WHERE sourceId =?", 1);
        query.D0(1, id);
        this.__db.b();
        Cursor cursor = d.v.u.b_2.b(this.__db, query, false, null);
        try {
            int portionIdIndex = d.q.f0.a.h(cursor, "portionId");
            int portionIndex = d.q.f0.a.h(cursor, "portion");
            int zhuyinIndex = d.q.f0.a.h(cursor, "zhuyin");
            int luomaIndex = d.q.f0.a.h(cursor, "luoma");
            int descriptionIndex = d.q.f0.a.h(cursor, "description");
            int portionTipsIndex = d.q.f0.a.h(cursor, "portionTips");
            int sourceIdIndex = d.q.f0.a.h(cursor, "sourceId");
            // The list is presized from the row count, so it never grows during the loop. With no
            // match the method returns an empty list, not null.
            arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits row 1 first and stops
            // after the last one.
            while (cursor.moveToNext()) {
                arrayList.add(new LdWordPortion(cursor.getLong(portionIdIndex), cursor.isNull(portionIndex) ? null : cursor.getString(portionIndex), cursor.isNull(zhuyinIndex) ? null : cursor.getString(zhuyinIndex), cursor.isNull(luomaIndex) ? null : cursor.getString(luomaIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(portionTipsIndex) ? null : cursor.getString(portionTipsIndex), cursor.getLong(sourceIdIndex)));
            }
        } finally {
            cursor.close();
            query.i();
        }
        // The list is built from values copied out of the cursor, so it stays valid after the
        // finally block has closed the cursor.
        return arrayList;
    }
}
