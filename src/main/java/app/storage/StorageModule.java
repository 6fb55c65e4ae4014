package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import db.cache.DatabaseHelper;

public class StorageModule {
    /**
     * Read on each createDatabase call and passed to DatabaseHelper as the schema version.
     */
    public static int DB_VERSION = 4;

    /**
     * Builds the storage objects the providers hand out: a writable database opened through
     * DatabaseHelper with write-ahead logging enabled, and two PrefsStore instances over separate
     * preference files.
     */
    SQLiteDatabase createDatabase(Context context) {
        SQLiteDatabase writableDatabase = new DatabaseHelper(context, "loco.db", DB_VERSION).getWritableDatabase();
        writableDatabase.enableWriteAheadLogging();
        return writableDatabase;
    }

    PrefsStore createPrefs(Context context, Gson gson) {
        return new PrefsStore("MyPrefs", context, gson);
    }

    PrefsStore createNonDeletingPrefs(Context context, Gson gson) {
        return new PrefsStore("MyPrefsForNonDeletingPrefs", context, gson);
    }

}
