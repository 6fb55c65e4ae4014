/*
 * Shares notification helpers through static calls: a count timestamp kept in preferences under
 * notification_count_timestamp, and a check of whether the system lets the app post notifications.
 * getCountTimestamp reads the stored value and raises it to a floor derived from the current time.
 * setCountTimestamp writes a value back unchanged.
 */
package app.notifications;

import app.ui.extensions.ViewUtilsKt;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.util.Iterator;
import java.util.List;

import app.util.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsManager;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    /**
     * Returns the larger of the stored timestamp and minTimestamp, both in the seconds produced by
     * millisToSeconds. When nothing is stored, the current time in seconds is used as the default
     * before the comparison.
     */
    public static long getCountTimestamp() {
        long minTimestamp = ViewUtilsKt.millisToSeconds(DateTimeUtils.endOfDayWithOffset(System.currentTimeMillis(), 7));
        long timestamp = PrefsManager.getInstance().getLong("notification_count_timestamp", ViewUtilsKt.millisToSeconds(System.currentTimeMillis()));
        if (timestamp < minTimestamp) {
            return minTimestamp;
        }
        return timestamp;
    }

    public static boolean areNotificationsEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(manager, "from(...)");
        if (!manager.areNotificationsEnabled()) {
            return false;
        }
        // On API 26 and later, a single channel with importance 0 makes the result false even when
        // notifications are enabled app-wide. An empty channel list returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List list = manager.getNotificationChannels();
            Intrinsics.checkNotNullExpressionValue(list, "getNotificationChannels(...)");
            Iterator iterator = ((Iterable) list).iterator();
            Object channel;
            // Look for any channel the user has turned off (importance NONE).
            do {
                if (!iterator.hasNext()) {
                    channel = null;
                    break;
                }
                channel = iterator.next();
            } while (((NotificationChannel) channel).getImportance() != 0);
            return channel == null;
        }
        return true;
    }

    public final void setCountTimestamp(long timestamp) {
        PrefsManager.getInstance().putLong("notification_count_timestamp", timestamp);
    }

    private NotificationHelper() {}
}
