/*
 * Base for DAOs over one injected SQLiteDatabase: getDatabase re-runs injection when the held
 * database is closed, runInTransaction wraps a callback in begin, mark-successful and end, and
 * query hands a raw SQL result to the injected CursorHelper row by row.
 */
package app.db;

import app.injection2.AppComponentHolder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callback.ResponseListener;
import app.callback.TransactionCallback;
import app.util.CursorHelper;

public abstract class BaseDao {
    protected SQLiteDatabase database;

    protected CursorHelper dbHelper;

    /**
     * Returns the callback's Long, or 0 when execute throws or returns null, since unboxing null
     * then fails before setTransactionSuccessful is reached.
     */
    public long runInTransaction(TransactionCallback transaction) {
        long output = 0;
        try {
            getDatabase().beginTransaction();
            output = (Long) transaction.execute();
            getDatabase().setTransactionSuccessful();
        } catch (Exception error) {
            // the transaction is not marked successful, so ending it rolls it back
        }  finally {
            try {
                getDatabase().endTransaction();
            } catch (Exception error) {
                error.toString();
            }
        }
        return output;
    }

    public SQLiteDatabase getDatabase() {
        // The database field must already be set by injection before the first call; a closed one
        // makes this DAO be injected again before it is returned.
        if (!database.isOpen()) {
            AppComponentHolder.getInstance().getCommonComponent().inject(this);
        }
        return database;
    }

    public void query(String query, ResponseListener responseListener) {
        try {
            Cursor cursor = getDatabase().rawQuery(query, null);
            dbHelper.forEachRow(cursor, responseListener);
        } catch (IllegalStateException error) {
            error.toString();
        }
    }
}
