package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdWordPortion;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LdWordPortion to the ldWordPortion table. Each query closes its cursor in a finally block,
 * even when a read throws.
 */
public final class WordPortionDaoImpl2 implements WordPortionDao {
    public final d.v.l_2 __db;
    public final d.v.f_2<LdWordPortion> __insertionAdapterOfLdWordPortion;

    public WordPortionDaoImpl2(d.v.l_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdWordPortion = new d.v.f_2<LdWordPortion>(roomDatabase) {
            @Override
            public String c() {
                // With OR REPLACE, a row that conflicts on a unique key is deleted and rewritten.
                // Re-inserting an existing portion overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `ldWordPortion` (`portionId`,`portion`,`zhuyin`,`luoma`,`description`,`portionTips`,`sourceId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.x.a.f_2 statement, LdWordPortion ldWordPortion) {
                // Positions 1 to 7 must match the SQL column list above. Changing one side alone
                // shifts values into the wrong columns.
                statement.D0(1, ldWordPortion.getPortionId());
                // Each text column takes its own path when null. portionId and sourceId are always
                // bound directly.
                if (ldWordPortion.getPortion() == null) {
                    statement.X(2);
                } else {
                    statement.G(2, ldWordPortion.getPortion());
                }
                if (ldWordPortion.getZhuyin() == null) {
                    statement.X(3);
                } else {
                    statement.G(3, ldWordPortion.getZhuyin());
                }
                if (ldWordPortion.getLuoma() == null) {
                    statement.X(4);
                } else {
                    statement.G(4, ldWordPortion.getLuoma());
                }
                if (ldWordPortion.getDescription() == null) {
                    statement.X(5);
                } else {
                    statement.G(5, ldWordPortion.getDescription());
                }
                if (ldWordPortion.getPortionTips() == null) {
                    statement.X(6);
                } else {
                    statement.G(6, ldWordPortion.getPortionTips());
                }
                statement.D0(7, ldWordPortion.getSourceId());
            }
        };
    }

    @Override // app.data.dao.WordPortionDao
    public void insertAll(List<LdWordPortion> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfLdWordPortion.f(list);
            // Reached only when the adapter call returns normally. The call in finally runs either
            // way.
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override // app.data.dao.WordPortionDao
    public LdWordPortion findById(long id) {
        LdWordPortion ldWordPortion;
        // LIMIT 1 with moveToFirst reads at most one row. The method returns null when no portion
        // has this id.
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
        // The argument is matched against sourceId.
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
            // The list is sized from the row count. It is empty, not null, when no row matches.
            ArrayList<LdWordPortion> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new LdWordPortion(cursor.getLong(portionIdIndex), cursor.isNull(portionIndex) ? null : cursor.getString(portionIndex), cursor.isNull(zhuyinIndex) ? null : cursor.getString(zhuyinIndex), cursor.isNull(luomaIndex) ? null : cursor.getString(luomaIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(portionTipsIndex) ? null : cursor.getString(portionTipsIndex), cursor.getLong(sourceIdIndex)));
            }
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the caller gets the list.
            return arrayList;
        } finally {
            cursor.close();
            query.i();
        }
    }
}
