package app.data.dao;

import android.database.Cursor;

import com.quavovia.kids.object.LdProgress;

/**
 * Maps LdProgress to the ldProgress table. Lookups match profile and language together.
 */
public final class ProgressDaoImpl implements ProgressDao {
    public final d.v.l_2 __db;
    public final d.v.f_2<LdProgress> __insertionAdapterOfLdProgress;
    public final d.v.r __preparedStmtOfClear;

    public ProgressDaoImpl(d.v.l_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfLdProgress = new d.v.f_2<LdProgress>(roomDatabase) {
            @Override
            public String c() {
                // nullif stores an id of 0 as NULL instead of 0. Any other id goes in as given,
                // and OR REPLACE overwrites a row it conflicts with.
                return "INSERT OR REPLACE INTO `ldProgress` (`id`,`profile_id`,`lan`,`lessonstar_a`,`lessonstar_b`,`lessonstar_c`,`main_a`,`main_b`,`main_c`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.x.a.f_2 statement, LdProgress value) {
                // Position 1 feeds the nullif in the SQL. Each of the eight text columns after it
                // takes a separate path when null.
                statement.D0(1, value.getId());
                if (value.getProfile_id() == null) {
                    statement.X(2);
                } else {
                    statement.G(2, value.getProfile_id());
                }
                if (value.getLan() == null) {
                    statement.X(3);
                } else {
                    statement.G(3, value.getLan());
                }
                if (value.getLessonstar_a() == null) {
                    statement.X(4);
                } else {
                    statement.G(4, value.getLessonstar_a());
                }
                if (value.getLessonstar_b() == null) {
                    statement.X(5);
                } else {
                    statement.G(5, value.getLessonstar_b());
                }
                if (value.getLessonstar_c() == null) {
                    statement.X(6);
                } else {
                    statement.G(6, value.getLessonstar_c());
                }
                if (value.getMain_a() == null) {
                    statement.X(7);
                } else {
                    statement.G(7, value.getMain_a());
                }
                if (value.getMain_b() == null) {
                    statement.X(8);
                } else {
                    statement.G(8, value.getMain_b());
                }
                if (value.getMain_c() == null) {
                    statement.X(9);
                } else {
                    statement.G(9, value.getMain_c());
                }
            }
        };
        this.__preparedStmtOfClear = new d.v.r(roomDatabase) {
            @Override
            public String c() {
                // Deletes every progress row for all profiles and languages, not only those of one
                // profile.
                return "DELETE FROM ldProgress";
            }
        };
    }

    @Override // app.data.dao.ProgressDao
    public void saveProgress(LdProgress ldProgress) {
        this.__db.b();
        this.__db.c();
        try {
            // Writes a single object. n() is reached only when this call returns normally.
            this.__insertionAdapterOfLdProgress.g(ldProgress);
            this.__db.n();
        } finally {
            this.__db.f();
        }
    }

    @Override // app.data.dao.ProgressDao
    public LdProgress findProgress(String profileId, String lan) {
        LdProgress ldProgress;
        d.v.n_2 query = d.v.n_2.h("SELECT * FROM ldProgress WHERE profile_id =? AND lan = ? LIMIT 1", 2);
        // A null profileId takes its own path. In SQL, '=' never matches NULL, so such a lookup
        // finds no row and returns null.
        if (profileId == null) {
            query.X(1);
        } else {
            query.G(1, profileId);
        }
        query.G(2, lan);
        this.__db.b();
        Cursor cursor = d.v.u.b_2.b(this.__db, query, false, null);
        try {
            int idIndex = d.q.f0.a.h(cursor, "id");
            int profileIdIndex = d.q.f0.a.h(cursor, "profile_id");
            int lanIndex = d.q.f0.a.h(cursor, "lan");
            int lessonstarAIndex = d.q.f0.a.h(cursor, "lessonstar_a");
            int lessonstarBIndex = d.q.f0.a.h(cursor, "lessonstar_b");
            int lessonstarCIndex = d.q.f0.a.h(cursor, "lessonstar_c");
            int mainAIndex = d.q.f0.a.h(cursor, "main_a");
            int mainBIndex = d.q.f0.a.h(cursor, "main_b");
            int mainCIndex = d.q.f0.a.h(cursor, "main_c");
            // At most one row is read. Null means there is no progress row for this profile and
            // language.
            if (cursor.moveToFirst()) {
                ldProgress = new LdProgress(cursor.getLong(idIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(lanIndex) ? null : cursor.getString(lanIndex), cursor.isNull(lessonstarAIndex) ? null : cursor.getString(lessonstarAIndex), cursor.isNull(lessonstarBIndex) ? null : cursor.getString(lessonstarBIndex), cursor.isNull(lessonstarCIndex) ? null : cursor.getString(lessonstarCIndex), cursor.isNull(mainAIndex) ? null : cursor.getString(mainAIndex), cursor.isNull(mainBIndex) ? null : cursor.getString(mainBIndex), cursor.isNull(mainCIndex) ? null : cursor.getString(mainCIndex));
            } else {
                ldProgress = null;
            }
            return ldProgress;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override // app.data.dao.ProgressDao
    public void clear() {
        this.__db.b();
        d.x.a.f_2 statement = this.__preparedStmtOfClear.a();
        this.__db.c();
        try {
            statement.M();
            this.__db.n();
        } catch (Throwable e) {
            this.__db.f();
            this.__preparedStmtOfClear.d(statement);
            throw e;
        }
        this.__db.f();
        // hand the shared statement back for reuse
        d.v.r preparedStmt = this.__preparedStmtOfClear;
        if (statement == preparedStmt.c) {
            preparedStmt.a_4.set(false);
        }
    }
}
