/*
 * Supplies the SQLiteDatabase built by StorageModule.createDatabase, taking a Context from its
 * provider on each get. provideDatabase passes the module's result through
 * checkNotNullFromProvides, which throws on null. Every get calls createDatabase again; nothing
 * here caches the result.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
    private final StorageModule module;
    private final Provider contextProvider;

    public DatabaseProvider(StorageModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseProvider create(StorageModule module, Provider contextProvider) {
        return new DatabaseProvider(module, contextProvider);
    }

    public static SQLiteDatabase provideDatabase(StorageModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createDatabase(context));
    }

    @Override
    public SQLiteDatabase get() {
        return provideDatabase(module, (Context) contextProvider.get());
    }
}
