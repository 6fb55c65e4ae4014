/*
 * Holds one process-wide set of three DAOs taken from AppDatabase at class load with the
 * application context, and hands them out through the singleton INSTANCE.
 */
package app.db;

import android.content.Context;

import app.zalvavik.ZalvaVikDao;

import com.ixlevio.alertsAndSubscriptions.model.AlertsDao;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao;

public final class DaoProvider {

    public static final DaoProvider INSTANCE = new DaoProvider();
    /**
     * Must stay above the static block: static initializers run in source order, and the block
     * below needs appContext already set.
     */
    private static final Context appContext = LocoApplication.getInstance().getApplicationContext();
    private static final AlertsDao alertsDao;
    private static final ZalvaVikDao tripDao;
    private static final VehiclesDao vehiclesDao;
    public static final int VERSION = 8;

    static {
        // Runs once, when the class is first used, so the LocoApplication instance must exist by
        // then.
        AppDatabase.Companion companion = AppDatabase.companion;
        alertsDao = companion.getDatabase(appContext).getAlertsDao();
        tripDao = companion.getDatabase(appContext).getDataDao();
        vehiclesDao = companion.getDatabase(appContext).getVehiclesDao();
    }

    private DaoProvider() {
    }

    public final AlertsDao getAlertsDao() {
        return alertsDao;
    }

    public final ZalvaVikDao getTripDao() {
        return tripDao;
    }

    public final VehiclesDao getVehiclesDao() {
        return vehiclesDao;
    }
}
