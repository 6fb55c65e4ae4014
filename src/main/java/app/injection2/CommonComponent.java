package app.injection2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.BaseDao;
import app.db.BaseDao_MembersInjector;
import app.di.PrimaryServiceProvider;
import app.di.SecondaryServiceProvider;
import app.di.SharedPrefs;
import app.storage.DatabaseProvider;
import app.storage.NonDeletingPrefsProvider;
import app.storage.PrefsProvider;
import app.storage.PrefsStore;
import app.storage.StorageModule;
import app.util.CursorHelper;
import com.google.gson.Gson;
import com.ixlevio.common.application.LocoApplication;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app-wide component: creates the shared objects once and injects them through the existing
 * injector classes. Each inject overload fills one target.
 */
public final class CommonComponent {
    // Shared objects, made on first use.
    private final StorageModule storageModule = new StorageModule();
    private Gson gson;
    private SharedPrefs sharedPrefs;
    private SharedPrefs nonDeletingSharedPrefs;
    private SQLiteDatabase database;
    private CursorHelper cursorHelper;

    private Context context() {
        return LocoApplication.getInstance().getApplicationContext();
    }

    public synchronized Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /** The "MyPrefs" preferences file. */
    public synchronized SharedPrefs sharedPrefs() {
        if (sharedPrefs == null) {
            PrefsStore store = PrefsProvider.providePrefs(storageModule, context(), gson());
            sharedPrefs = () -> store;
        }
        return sharedPrefs;
    }

    /** The "MyPrefsForNonDeletingPrefs" preferences file, kept across logout. */
    public synchronized SharedPrefs nonDeletingSharedPrefs() {
        if (nonDeletingSharedPrefs == null) {
            PrefsStore store = NonDeletingPrefsProvider.provideNonDeletingPrefs(storageModule, context(), gson());
            nonDeletingSharedPrefs = () -> store;
        }
        return nonDeletingSharedPrefs;
    }

    /** Dispatchers.Default. */
    public CoroutineDispatcher defaultDispatcher() {
        return PrimaryServiceProvider.getService();
    }

    /** Dispatchers.IO. */
    public CoroutineDispatcher ioDispatcher() {
        return SecondaryServiceProvider.provide();
    }

    /** The "loco.db" cache database; opened again when it was closed. */
    public synchronized SQLiteDatabase database() {
        if (database == null || !database.isOpen()) {
            database = DatabaseProvider.provideDatabase(storageModule, context());
        }
        return database;
    }

    public synchronized CursorHelper cursorHelper() {
        if (cursorHelper == null) {
            cursorHelper = new CursorHelper();
        }
        return cursorHelper;
    }

    // inject overloads, one per target.
    public void inject(BaseDao target) {
        BaseDao_MembersInjector.injectDbHelper(target, cursorHelper());
        BaseDao_MembersInjector.injectDatabase(target, database());
    }
}
