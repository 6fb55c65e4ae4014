package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import ge.c_2;
import ge.d_2;

public final class DatabaseProvider implements d_2 {
    private final StorageModule module;
    private final d_2 contextProvider;

    public DatabaseProvider(StorageModule module, d_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseProvider create(StorageModule module, d_2 contextProvider) {
        return new DatabaseProvider(module, contextProvider);
    }

    public static SQLiteDatabase provideDatabase(StorageModule module, Context context) {
        return (SQLiteDatabase) c_2.d(module.createDatabase(context));
    }

    @Override
    public SQLiteDatabase get() {
        return provideDatabase(module, (Context) contextProvider.get());
    }
}
