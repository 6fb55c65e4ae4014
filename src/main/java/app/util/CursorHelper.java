package app.util;

import android.database.Cursor;

import app.callback.ResponseListener;

/**
 * Walks the rows of a query's cursor.
 */
public class CursorHelper {

    /** Hands the cursor, moved to each row in turn, to the listener, then closes it. */
    public void forEachRow(Cursor cursor, ResponseListener responseListener) {
        try {
            while (cursor.moveToNext()) {
                responseListener.onResponse(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
