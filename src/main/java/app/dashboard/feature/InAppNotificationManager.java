/*
 * Keeps process-wide state for one in-app notification in static fields behind the INSTANCE
 * singleton: the current notification, its displayed, visible and dismissed flags, and whether a
 * view was recorded this session. shouldShow checks a per-campaign record loaded through the trip
 * DAO against the notification's limits, and when it allows a view it writes the updated record
 * back. shouldShowOnScreen then gates the current notification per screen on the displayed flag
 * and on a FeatureGatingManager flag. reset clears the display state but not the session flag.
 */
package app.dashboard.feature;

import kotlin.jvm.internal.Intrinsics;

import app.common.DateFormats;
import app.db.DaoProvider;
import app.zalvavik.ZalvaVikDao;
import app.zalvavik.ZalvaVikDbModel;

import com.ixlevio.landing.dashboard.model.InAppNotifResponse;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Tracks the current in-app notification, its display state and how often it was shown.
 */
public final class InAppNotificationManager {

    public static final InAppNotificationManager INSTANCE;

    private static InAppNotifResponse currentNotification;

    private static boolean displayed;

    private static boolean visible;

    /**
     * Set after a recorded view and never cleared here, reset included, so every later shouldShow
     * call returns false.
     */
    private static boolean recordedThisSession;

    private static boolean dismissed;

    private static long lastUpdatedMillis;

    public static final int $stable;

    private InAppNotificationManager() {
    }

    /**
     * Adds one to the shown count, stamps the time in epoch millis and writes the record back, so
     * the limits in shouldShow take this view into account.
     */
    private final void recordView(ZalvaVikDbModel campaignDbModel) {
        campaignDbModel.setNoOfShownSession(campaignDbModel.getNoOfShownSession() + 1);
        campaignDbModel.setLastShownAt(System.currentTimeMillis());
        DaoProvider.INSTANCE.getTripDao().insertOrUpdateData(new ZalvaVikDbModel[]{campaignDbModel});
    }

    public final InAppNotifResponse getCurrentNotification() {
        return currentNotification;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isDismissed() {
        return dismissed;
    }

    public final void reset() {
        dismissed = false;
        displayed = false;
        setCurrentNotification(null);
        visible = false;
    }

    public final void setDismissed(boolean z) {
        dismissed = z;
    }

    public final void setCurrentNotification(InAppNotifResponse inAppNotifResponse) {
        currentNotification = inAppNotifResponse;
        // Every change refreshes the timestamp, clearing to null included.
        lastUpdatedMillis = System.currentTimeMillis();
    }

    public final void setDisplayed(boolean z) {
        displayed = z;
    }

    public final void setVisible(boolean z) {
        visible = z;
    }

    public final boolean shouldShow(InAppNotifResponse inAppNotifResponse) {
        ZalvaVikDao tripDao = DaoProvider.INSTANCE.getTripDao();
        Integer numId = inAppNotifResponse != null ? inAppNotifResponse.getId() : null;
        // Widens the int id to Long for the DAO; a null notification or id looks up null.
        Long longId = numId != null ? Long.valueOf(numId.intValue()) : null;

        ZalvaVikDbModel campaign = tripDao.getDataById(longId);
        if (campaign == null) {
            // A campaign with no stored record gets a new one keyed by the notification id, so the
            // checks below still run.
            campaign = new ZalvaVikDbModel(inAppNotifResponse != null ? inAppNotifResponse.getId() : null, 0, 0L,
                    6, null);
        }

        boolean show = false;
        if (!recordedThisSession) {
            int shown = campaign.getNoOfShownSession();
            Integer numberOfSessions = inAppNotifResponse != null
                    ? inAppNotifResponse.getNumberOfSessions()
                    : null;
            int maxSessions = numberOfSessions != null ? ((int) numberOfSessions) : 0;

            // The check is exclusive: with numberOfSessions 3 it passes for counts 0 to 2, so up
            // to three views. A null limit acts as 0, allowing one.
            if (numberOfSessions != null ? shown < maxSessions : shown <= maxSessions) {
                Integer schedule = inAppNotifResponse != null ? inAppNotifResponse.getRecurrenceSchedule() : null;
                // With recurrence 1, days are compared as formatted strings: shown at 23:50 and
                // asked again at 00:10 the next day gives different strings, so it shows; twice on
                // the same day gives equal strings, so it does not.
                if ((schedule != null) && (schedule == 1)) {
                    // Show at most once per calendar day
                    DateFormat dateFormat = DateFormats.INSTANCE.getDateMonthAbbrDash();
                    String now = dateFormat.format(new Date(System.currentTimeMillis()));
                    String last = dateFormat.format(new Date(campaign.getLastShownAt()));
                    show = !Intrinsics.areEqual(now, last);
                } else {
                    // Any other or missing schedule has no daily limit.
                    show = true;
                }
            }
        }
        if (show) {
            // Only a yes is recorded, so each call can change the stored counts; call it once for
            // each intended display.
            recordView(campaign);
            recordedThisSession = true;
        }
        return show;
    }

    public final boolean shouldShowOnScreen(int screen) {
        InAppNotifResponse notif = currentNotification;
        if (notif == null) return false;
        List triggerScreens = notif.getTriggerScreens();
        // Needs a trigger list containing the screen id, no earlier display, and the
        // general_in_app_notif feature; the feature check runs last, and only when the other
        // checks pass.
        return triggerScreens != null && triggerScreens.contains(screen)
                && !displayed
                && FeatureGatingManager.Companion.getInstance().isFeatureEnabled("general_in_app_notif");
    }

    static {
        InAppNotificationManager inAppNotificationManager = new InAppNotificationManager();
        INSTANCE = inAppNotificationManager;
        // Starts the timestamp at class load, before any notification is set.
        lastUpdatedMillis = System.currentTimeMillis();
        $stable = 8;
    }
}
