/*
 * Holds one Room database per process, stored in the file name "loco_room.db", and hands out its
 * five DAOs. Callers get it through getDatabase, which delegates to the companion. The companion
 * builds the database lazily on first use and keeps it in the shared static instance field,
 * guarded by lock. clearAllData empties every table through the DAOs.
 */
package com.ixlevio.common.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.zalvavik.ZalvaVikDao;
import com.ixlevio.accesscontrol.model.PermissionsDao;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao;
import com.ixlevio.notification.model.NotificationEventDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final Companion companion = new Companion(null);

    public static final int version = 8;
    /**
     * Volatile makes a thread that sees a non-null value on the unlocked fast path also see the
     * fully built database.
     */
    private static volatile AppDatabase instance = null;
    private static final Object lock = new Object();

    public abstract NotificationEventDao getNotificationEventDao();
    public abstract PermissionsDao getPermissionsDao();
    public abstract ZalvaVikDao getDataDao();
    public abstract AlertsDao getAlertsDao();
    public abstract VehiclesDao getVehiclesDao();

    public static AppDatabase getDatabase(Context context) {
        return companion.getDatabase(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Fast path: once built, every later call returns without taking the lock.
            AppDatabase appDatabase = instance;
            if (appDatabase == null) {
                // Double-checked locking so only one instance is ever built
                synchronized (lock) {
                    // Re-read under the lock, because another thread may have built and stored the
                    // database while this one waited.
                    appDatabase = instance;
                    if (appDatabase == null) {
                        appDatabase = companion.buildDatabase(context);
                        instance = appDatabase;
                    }
                }
                return appDatabase;
            }
            return appDatabase;
        }

        private final AppDatabase buildDatabase(Context context) {
            // Queries run on the calling thread: the permission check reads the table synchronously.
            return Room.databaseBuilder(context, AppDatabase.class, "loco_room.db").allowMainThreadQueries().build();
        }
    }

    /**
     * Each delete runs as a separate call in this order, so an exception partway leaves the later
     * tables untouched.
     */
    public final void clearAllData() {
        getNotificationEventDao().deleteAll();
        getPermissionsDao().deleteAll();
        getAlertsDao().deleteAllData();
        getDataDao().deleteAllData();
        getVehiclesDao().deleteAllData();
    }
}
