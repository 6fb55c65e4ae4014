package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alerts.AlertDataManager;
import app.db.DaoProvider;
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The alerts home's data: the alert reports come from the backend, each with its count of alerts
 * in the chosen range (fetched in batches), and are stored for the list to show.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertCountsTest extends TestBackend.SignedIn {
    @Test
    public void alertReportsAreStoredWithTheirCountsInTheRange() {
        long now = System.currentTimeMillis() / 1000;
        AlertDataManager manager = AlertDataManager.Companion.getOrCreate(now - 7 * 24 * 3600, now);
        manager.start();
        StartTest.waitFor(manager::isInitialised);

        AlertsDao dao = DaoProvider.INSTANCE.getAlertsDao();
        assertEquals("Overspeed", dao.getDataById(1L).getAlertName());
        // Of the two seeded overspeed alerts, only the one of an hour ago lies in the last 7 days.
        assertEquals(Long.valueOf(1), dao.getDataById(1L).getAlertCount());
        assertEquals("Geofence entry", dao.getDataById(2L).getAlertName());
        assertEquals(Long.valueOf(1), dao.getDataById(2L).getAlertCount());
        assertTrue(manager.isInitialised());
    }
}
