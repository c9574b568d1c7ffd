/*
 * Room DAO implementation for the billingStatus table, where each row holds ten nullable text
 * columns of a BillingStatus. saveStatus writes one entity with INSERT OR REPLACE, so a row that
 * conflicts with an existing key replaces it. findStatus reads back the first row for a language
 * name, and clear deletes every row. Each method first asserts it is not inside a suspending
 * transaction, and both writes run inside a transaction.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.quavovia.kids.object.BillingStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class BillingStatusDao_Impl implements BillingStatusDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor; its bind fills the ten placeholders of createQuery in column
     * order, with 1 for languageName through 10 for grant_type.
     */
    public final EntityInsertionAdapter<BillingStatus> insertionAdapter;

    /**
     * Shared compiled DELETE; clear acquires it and must release it so that Room can reuse the
     * statement.
     */
    public final SharedSQLiteStatement clearStatement;

    public BillingStatusDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BillingStatus>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `billingStatus` (`languageName`,`orderid`,`transactionid`,`productid`,`purchase_date_ms`,`expired_date_ms`,`purchase_date_str`,`expired_date_str`,`from_type`,`grant_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, BillingStatus value) {
                // Every column is text, and a null property is bound as SQL NULL explicitly rather
                // than passed to bindString.
                if (value.getLanguageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLanguageName());
                }
                if (value.getOrderid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderid());
                }
                if (value.getTransactionid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTransactionid());
                }
                if (value.getProductid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProductid());
                }
                if (value.getPurchase_date_ms() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPurchase_date_ms());
                }
                if (value.getExpired_date_ms() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExpired_date_ms());
                }
                if (value.getPurchase_date_str() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPurchase_date_str());
                }
                if (value.getExpired_date_str() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExpired_date_str());
                }
                if (value.getFrom_type() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFrom_type());
                }
                if (value.getGrant_type() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGrant_type());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM billingStatus";
            }
        };
    }

    @Override
    public BillingStatus findStatus(String languageName) {
        String sql = "SELECT * FROM billingStatus WHERE languageName =? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null languageName binds NULL, and since "= NULL" is never true in SQL, the query then
        // matches no row and findStatus returns null.
        if (languageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, languageName);
        }
        // Room rejects this blocking call when it is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        BillingStatus _result = null;
        // The query runs without a cancellation signal (null), and false means the cursor is not
        // copied into memory first.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by column name once, before any row is read, so the column
            // order of SELECT * does not matter; a missing column throws IllegalArgumentException.
            int _cursorLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
            int _cursorOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
            int _cursorTransactionid = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionid");
            int _cursorProductid = CursorUtil.getColumnIndexOrThrow(_cursor, "productid");
            int _cursorPurchaseDateMs = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date_ms");
            int _cursorExpiredDateMs = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_date_ms");
            int _cursorPurchaseDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date_str");
            int _cursorExpiredDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_date_str");
            int _cursorFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorGrantType = CursorUtil.getColumnIndexOrThrow(_cursor, "grant_type");
            // LIMIT 1 together with moveToFirst yields at most one row, and with no row _result
            // stays null.
            if (_cursor.moveToFirst()) {
                final BillingStatus _tmpResult = new BillingStatus();
                String _tmpLanguageName;
                // Each cell is checked with isNull first, so a NULL cell becomes a null field.
                if (_cursor.isNull(_cursorLanguageName)) {
                    _tmpLanguageName = null;
                } else {
                    _tmpLanguageName = _cursor.getString(_cursorLanguageName);
                }
                _tmpResult.setLanguageName(_tmpLanguageName);
                String _tmpOrderid;
                if (_cursor.isNull(_cursorOrderid)) {
                    _tmpOrderid = null;
                } else {
                    _tmpOrderid = _cursor.getString(_cursorOrderid);
                }
                _tmpResult.setOrderid(_tmpOrderid);
                String _tmpTransactionid;
                if (_cursor.isNull(_cursorTransactionid)) {
                    _tmpTransactionid = null;
                } else {
                    _tmpTransactionid = _cursor.getString(_cursorTransactionid);
                }
                _tmpResult.setTransactionid(_tmpTransactionid);
                String _tmpProductid;
                if (_cursor.isNull(_cursorProductid)) {
                    _tmpProductid = null;
                } else {
                    _tmpProductid = _cursor.getString(_cursorProductid);
                }
                _tmpResult.setProductid(_tmpProductid);
                String _tmpPurchase_date_ms;
                if (_cursor.isNull(_cursorPurchaseDateMs)) {
                    _tmpPurchase_date_ms = null;
                } else {
                    _tmpPurchase_date_ms = _cursor.getString(_cursorPurchaseDateMs);
                }
                _tmpResult.setPurchase_date_ms(_tmpPurchase_date_ms);
                String _tmpExpired_date_ms;
                if (_cursor.isNull(_cursorExpiredDateMs)) {
                    _tmpExpired_date_ms = null;
                } else {
                    _tmpExpired_date_ms = _cursor.getString(_cursorExpiredDateMs);
                }
                _tmpResult.setExpired_date_ms(_tmpExpired_date_ms);
                String _tmpPurchase_date_str;
                if (_cursor.isNull(_cursorPurchaseDateStr)) {
                    _tmpPurchase_date_str = null;
                } else {
                    _tmpPurchase_date_str = _cursor.getString(_cursorPurchaseDateStr);
                }
                _tmpResult.setPurchase_date_str(_tmpPurchase_date_str);
                String _tmpExpired_date_str;
                if (_cursor.isNull(_cursorExpiredDateStr)) {
                    _tmpExpired_date_str = null;
                } else {
                    _tmpExpired_date_str = _cursor.getString(_cursorExpiredDateStr);
                }
                _tmpResult.setExpired_date_str(_tmpExpired_date_str);
                String _tmpFrom_type;
                if (_cursor.isNull(_cursorFromType)) {
                    _tmpFrom_type = null;
                } else {
                    _tmpFrom_type = _cursor.getString(_cursorFromType);
                }
                _tmpResult.setFrom_type(_tmpFrom_type);
                String _tmpGrant_type;
                if (_cursor.isNull(_cursorGrantType)) {
                    _tmpGrant_type = null;
                } else {
                    _tmpGrant_type = _cursor.getString(_cursorGrantType);
                }
                _tmpResult.setGrant_type(_tmpGrant_type);
                _result = _tmpResult;
            }
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released even if mapping throws;
            // the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void saveStatus(BillingStatus status) {
        database.assertNotSuspendingTransaction();
        // The single insert runs in a transaction: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(status);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after the
        // transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }
}
