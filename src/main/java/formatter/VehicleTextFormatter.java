package formatter;

import android.content.res.Resources;

import com.ixlevio.R;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of a vehicle row: the subscription's expiry and the time of the last update. */
public final class VehicleTextFormatter {
    private VehicleTextFormatter() {
    }

    /** Times come in seconds or in milliseconds; this gives milliseconds. */
    public static long normalizeMillis(long time) {
        return time < 100_000_000_000L ? time * 1000 : time;
    }

    public static String getRenewalText(VehicleDataModel vehicle, Resources resources) {
        Long expiresAt = vehicle.getExpiresAt();
        String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                .format(new Date(normalizeMillis(expiresAt != null ? expiresAt : 0L)));
        return resources.getString(Boolean.TRUE.equals(vehicle.isExpired()) ? R.string.expired_on_format : R.string.expires_on_format, date);
    }

    public static String formatLastUpdated(Resources resources, Long lastUpdatedAt) {
        if (lastUpdatedAt == null) {
            return "";
        }
        String time = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(new Date(normalizeMillis(lastUpdatedAt)));
        return resources.getString(R.string.last_updated_format, time);
    }
}
